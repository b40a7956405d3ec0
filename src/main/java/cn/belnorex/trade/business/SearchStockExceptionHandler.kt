/*
 * Coroutine exception handler for a keyword search: it logs the keyword and error, then posts
 * Status.Failed to the owning view model, so searchStock accepts the same keyword again.
 */
package cn.belnorex.trade.business

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SearchStockExceptionHandler(
    private val keyword: String,
    private val model: TradeStockSearchViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception, "search stock for $keyword failed, error = $exception")
        model.mutableSearchStatus.value = Status.Failed(exception)
    }
}
