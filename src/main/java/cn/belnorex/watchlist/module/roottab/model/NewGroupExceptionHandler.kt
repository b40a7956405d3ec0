/*
 * Coroutine exception handler for a failed group creation. It logs the error, then passes false
 * and a null tab id to the optional callback. After that it hands the exception to ErrorHelper on
 * the top activity, together with an ErrorCodeHandler for code-specific alerts. If no activity is
 * on top, no error is shown.
 */
package cn.belnorex.watchlist.module.roottab.model

import app.activity.ActivityStackManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class NewGroupExceptionHandler(private val callback: ((newGroup: Boolean, tabId: String?) -> Unit)?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception, "New watch group failed")
        callback?.invoke(false, null)

        ActivityStackManager.getInstance().topActivity?.let {
            ErrorHelper.handleError(it, exception, ErrorCodeHandler(it))
        }
    }

}
