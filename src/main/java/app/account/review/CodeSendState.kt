/*
 * Models the states of sending a code: idle, sending, sent, a countdown with its count, an
 * activated code, or a failure with its cause.
 */
package app.account.review

internal sealed class CodeSendState {
    companion object;

    object Idle : CodeSendState()
    object Sending : CodeSendState()
    object Sent : CodeSendState()
    class Countdown(val times: Long) : CodeSendState()
    class Activated(val activeCode: String) : CodeSendState()
    class Failed(val throwable: Throwable) : CodeSendState()
}
