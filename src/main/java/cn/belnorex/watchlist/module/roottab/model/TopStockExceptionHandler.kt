/*
 * Coroutine exception handler for failed pinning of a stock in a group. It logs the exception,
 * shows it on the top activity through ErrorHelper when one exists, and then reports false to the
 * optional callback.
 */
package cn.belnorex.watchlist.module.roottab.model

import app.activity.ActivityStackManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TopStockExceptionHandler(private val callback: ((result: Boolean) -> Unit)?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception, "Top stock in group failed")
        ActivityStackManager.getInstance().topActivity?.let {
            ErrorHelper.handleError(it, exception)
        }
        callback?.invoke(false)
    }

}
