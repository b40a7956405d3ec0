/*
 * Handles a failed stock remind query. It logs the error and posts null to the model's
 * stockRemind, so observers get an empty result instead of no update.
 */
package cn.belnorex.stock.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class StockRemindQueryErrorHandler(
    errorKey: CoroutineExceptionHandler.Key,
    private val model: StockRemindViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(errorKey) {
    override fun handleException(context: CoroutineContext, error: Throwable) {
        cn.belnorex.logger.Logs.d("failed to query stock remind, error = $error")
        model.stockRemind.postValue(null)
    }

}
