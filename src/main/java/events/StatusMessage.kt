package events

/**
 * Posted on the event bus when a response carries a status code that the open screen may handle.
 */
data class StatusMessage(val code: String?, val msg: String?)
