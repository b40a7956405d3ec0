/*
 * Handles an uncaught exception from deleting a watchlist group. It logs the exception, reports
 * false, then shows an error on the top activity when there is one.
 */
package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import app.activity.ActivityStackManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DeleteWatchGroupErrorHandler(private val callback: ((Boolean) -> Unit?)?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception, "Delete watch group failed")
        // Here the callback runs before the error display, the reverse of the other handlers in
        // this package.
        callback?.invoke(false)
        ActivityStackManager.instance.topActivity?.let { ErrorHelper.handleErrorAlt(it, exception) }
    }
}
