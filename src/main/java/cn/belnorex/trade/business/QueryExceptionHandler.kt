/*
 * Coroutine exception handler that logs an uncaught failure and reports it on the given view
 * model's result stream as a failed result for one action.
 */
package cn.belnorex.trade.business

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key goes to the context element; the caller passes the CoroutineExceptionHandler key, so
 * launch uses this object as its handler.
 */
class QueryExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: TradeOrderDetailsViewModel,
    private val action: Action
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.e(exception)
        // The failed result carries no data, only the action and the exception.
        model.resultLiveData.postValue(Result.Failed(action, null, exception))
    }

}
