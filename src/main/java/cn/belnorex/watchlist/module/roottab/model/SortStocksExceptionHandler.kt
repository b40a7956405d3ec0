/*
 * Coroutine exception handler for failed sorting of stocks in a group. It logs the exception,
 * shows it through ErrorHelper on the top activity if one exists, and only afterwards passes false
 * to the optional callback.
 */
package cn.belnorex.watchlist.module.roottab.model

import app.activity.ActivityStackManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SortStocksExceptionHandler(private val callback: ((result: Boolean) -> Unit)?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception, "Sort stocks in group failed")

        ActivityStackManager.getInstance().topActivity?.let {
            ErrorHelper.handleError(it, exception)
        }

        callback?.invoke(false)
    }

}
