/*
 * Binds an error to its callback so both run as one Runnable.
 */
package cn.belnorex.watchlist

/**
 * 【错误结果回调】的runnable
 */
class ErrorCallbackRunnable(
    private val callback: (Throwable) -> Unit,
    private val error: Throwable
) : Runnable {
    override fun run() {
        callback(error)
    }
}
