/*
 * Handles any uncaught failure in a query coroutine whose context holds this handler. It logs the
 * exception and sets the view model's statusData to Status.Failed with that exception.
 */
package cn.belnorex.stock.newstock.business

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 查询类请求统一的异常处理
 */
class QueryErrorHandler(
    private val model: NewStockTradeViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.d("failed to query ipo apply detail en or ipo balance, error = $exception")
        model.statusData.value = Status.Failed(exception)
    }
}
