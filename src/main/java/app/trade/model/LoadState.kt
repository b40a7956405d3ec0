/*
 * Singleton states Loading, Idle and Empty sit beside four error states that each carry a
 * Throwable.
 */
package app.trade.model

sealed class LoadState {
    object Loading : LoadState()
    object Idle : LoadState()
    class Timeout(val error: Throwable) : LoadState()
    class Failure(val error: Throwable) : LoadState()
    class Rejected(val error: Throwable) : LoadState()
    class Exception(val error: Throwable) : LoadState()
    object Empty : LoadState()
}
