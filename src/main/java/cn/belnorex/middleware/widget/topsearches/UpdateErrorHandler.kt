/*
 * Handles a failed status update by logging it and re-emitting the current status. That value is
 * still the old one, since updateHotStockRecommendStatus writes only after the request returns.
 */
package cn.belnorex.middleware.widget.topsearches

import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class UpdateErrorHandler : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Logs.e(exception)
        // Re-emit the current status so observers restore their state
        HotStockReminderManager.mutableStatus.value = HotStockReminderManager.mutableStatus.value
    }
}
