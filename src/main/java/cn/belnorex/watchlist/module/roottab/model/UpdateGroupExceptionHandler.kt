/*
 * Coroutine exception handler for a failed group update. It logs the exception and passes false to
 * the callback first. After that it displays the error through ErrorHelper if a top activity
 * exists.
 */
package cn.belnorex.watchlist.module.roottab.model

import app.activity.ActivityStackManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class UpdateGroupExceptionHandler(private val callback: ((result: Boolean) -> Unit)?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception, "Update group failed")

        callback?.invoke(false)

        ActivityStackManager.getInstance().topActivity?.let {
            ErrorHelper.handleError(it, exception)
        }
    }

}
