package events

/**
 * Posted on the event bus when the auto-login verification has passed by the login password.
 */
class VerificationPassedEvent
