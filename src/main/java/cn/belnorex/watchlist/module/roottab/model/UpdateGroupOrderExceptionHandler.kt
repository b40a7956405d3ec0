/*
 * Coroutine exception handler for a failed group reorder. It logs the exception and reports false
 * through the optional callback. Only then does it show the error via ErrorHelper, and only on a
 * top activity when one exists.
 */
package cn.belnorex.watchlist.module.roottab.model

import app.activity.ActivityStackManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UpdateGroupOrderExceptionHandler(private val callback: ((result: Boolean) -> Unit)?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception, "Update group order failed")

        callback?.invoke(false)

        ActivityStackManager.getInstance().topActivity?.let {
            ErrorHelper.handleError(it, exception)
        }

    }

}
