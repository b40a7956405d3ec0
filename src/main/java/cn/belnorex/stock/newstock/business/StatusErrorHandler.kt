/*
 * Turns an uncaught exception in a coroutine that carries this handler into Status.Failed on the
 * view model's statusData. It does no logging and leaves every dialog alone.
 */
package cn.belnorex.stock.newstock.business

import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 通用状态异常处理
 */
class StatusErrorHandler(
    private val model: NewStockTradeViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.statusData.value = Status.Failed(exception)
    }
}
