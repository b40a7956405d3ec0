/*
 * Tracks idle, loading, or failed states; Failed carries the throwable.
 */
package app.account.review

sealed class ErrorStatus {

    object Idle : ErrorStatus()

    object Loading : ErrorStatus()

    class Failed(
        val throwable: Throwable,
    ) : ErrorStatus()
}
