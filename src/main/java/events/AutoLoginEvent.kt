package events

/**
 * Posted on the event bus when the user is to be offered auto login; the main screen queues the
 * prompt.
 */
class AutoLoginEvent
