/*
 * Coroutine exception handler for recording a picked stock into search history; it logs the
 * failure with the stock's string form and changes no view model state.
 */
package cn.belnorex.trade.business

import app.asset.model.StockInfo
import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RecordResultExceptionHandler(private val itemModel: StockInfo) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(
            exception,
            "trade record result $itemModel failed, error = $exception"
        )
    }
}
