/*
 * Failure outcomes of a fetch, distinguished by kind, each carrying a Throwable.
 */
package app.trade.model

sealed class FetchOutcome {
    class Failed(val error: Throwable) : FetchOutcome()
    class Unavailable(val error: Throwable) : FetchOutcome()
}
