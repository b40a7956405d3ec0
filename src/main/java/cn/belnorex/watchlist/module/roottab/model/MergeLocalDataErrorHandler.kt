/*
 * Logs an uncaught exception from merging local data and shows it through the error helper. It
 * takes no callback, so nothing is reported back to a caller.
 */
package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import app.activity.ActivityStackManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MergeLocalDataErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception, "Merge local datas failed")
        // Uses currentActivity, not topActivity, and shows nothing when it is null.
        ActivityStackManager.instance.currentActivity?.let { ErrorHelper.handleErrorAlt(it, exception) }
    }
}
