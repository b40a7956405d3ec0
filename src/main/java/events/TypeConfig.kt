package events

/**
 * Posted on the event bus to finish the open screens; type tells why.
 */
data class TypeConfig(val type: String? = null)
