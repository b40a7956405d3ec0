/*
 * Catches exceptions from the remind-save coroutine and logs them. It then posts Status.Failed
 * carrying the error to remindStatus, the same LiveData that receives Status.Success when a save
 * completes.
 */
package cn.belnorex.stock.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class StockRemindUpdateErrorHandler(
    errorKey: CoroutineExceptionHandler.Key,
    private val model: StockRemindViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(errorKey) {
    override fun handleException(context: CoroutineContext, error: Throwable) {
        cn.belnorex.logger.Logs.d("failed to update stock remind, error = $error")
        model.remindStatus.postValue(cn.belnorex.middleware.model.Status.Failed(error))
    }

}
