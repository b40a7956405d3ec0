/*
 * Runnable that, when run, passes its stored throwable to its callback.
 */
package cn.belnorex.watchlist

class ErrorCallbackRunnable2(private val callback: (Throwable) -> Unit,private val error: Throwable) : Runnable {
    override fun run() {
        callback(error)
    }
}
