/*
 * Coroutine exception handler for the stock info request. It logs the error and posts null to the
 * model's stockInfo, so observers still receive a value when the query fails.
 */
package cn.belnorex.stock.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class StockInfoErrorHandler(errorKey: CoroutineExceptionHandler.Key,
                            private val model: StockRemindViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(errorKey) {
    override fun handleException(context: CoroutineContext, error: Throwable) {
        cn.belnorex.logger.Logs.d("failed to query stock info, error = $error")
        model.stockInfo.postValue(null)
    }
}
