/*
 * Coroutine exception handler for a failed special-focus request. It logs the error and passes
 * false to the callback before any UI work. It then shows the exception through ErrorHelper, but
 * only when a top activity exists.
 */
package cn.belnorex.watchlist.module.roottab.model

import app.activity.ActivityStackManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SpecialFocusExceptionHandler(private val callback: ((result: Boolean) -> Unit)?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception, "Special focus watch failed")

        callback?.invoke(false)

        ActivityStackManager.getInstance().topActivity?.let {
            ErrorHelper.handleError(it, exception)
        }
    }

}
