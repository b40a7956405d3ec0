/*
 * Serves as a coroutine exception handler for deleting watchlist data over the network. It logs
 * the exception, lets the error helper show it on the top activity if there is one, and reports
 * false.
 */
package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import app.activity.ActivityStackManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DeleteWatchlistNetworkErrorHandler(private val callback: ((Boolean) -> Unit)?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception, "delete Watchlist form network failed")
        ActivityStackManager.instance.topActivity?.let { ErrorHelper.handleErrorAlt(it, exception) }
        // Reached even when no activity is on top.
        callback?.invoke(false)
    }
}
