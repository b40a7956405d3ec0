/*
 * Turns any exception thrown in tradePwdFailCount into LoadState.Exception on tradePwdResult, the
 * same state type the method sets for a non-success response; nothing is logged here.
 */
package cn.belnorex.mine.business

import app.trade.model.LoadState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement

class TradePwdFailCountErrorHandler(private val model: BaseAccountInfoViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.tradePwdResult.value = LoadState.Exception(exception)
    }
}
