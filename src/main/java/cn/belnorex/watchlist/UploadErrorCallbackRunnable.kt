/*
 * Runnable used by UploadExceptionHandler; running it invokes the callback with the error.
 */
package cn.belnorex.watchlist

class UploadErrorCallbackRunnable(private val callback: (Throwable) -> Unit,private val error: Throwable) : Runnable {

    override fun run() {
        callback(error)
    }
}
