/*
 * Handles a failed status query by logging the error and handing it to the caller's onError. It
 * then re-assigns the current status so observers are notified again.
 */
package cn.belnorex.middleware.widget.topsearches

import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class QueryErrorHandler(
    private val onError: (Throwable) -> Unit,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Logs.e(exception)
        // This runs before the re-emit, so the caller reacts first.
        onError(exception)
        // Re-emit the current status so observers restore their state
        HotStockReminderManager.mutableStatus.value = HotStockReminderManager.mutableStatus.value
    }
}
