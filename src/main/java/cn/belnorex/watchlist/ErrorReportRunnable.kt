/*
 * Runnable that passes its stored error to callback when run.
 */
package cn.belnorex.watchlist

class ErrorReportRunnable(private val callback: (Throwable) -> Unit, private val error: Throwable): Runnable {

    override fun run() {
        callback(error)
    }

}
