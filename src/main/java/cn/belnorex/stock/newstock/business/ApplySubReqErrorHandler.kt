/*
 * Handles an uncaught failure in the IPO subscription coroutine whose context holds it. It logs
 * the error, closes the subscription dialog on the main thread, and sets the view model's
 * applyStatus to Status.Failed.
 */
package cn.belnorex.stock.newstock.business

import androidx.lifecycle.viewModelScope
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.newstock.widget.IPOApplyDialog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 新股申购请求异常处理
 */
class ApplySubReqErrorHandler(
    private val model: NewStockTradeViewModel,
    private val dialog: IPOApplyDialog
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.d("failed to query ipo apply detail en or ipo balance, error = $exception")
        // The dismissal goes to the main dispatcher because the handler runs on whatever thread
        // the coroutine failed on.
        model.viewModelScope.launch(Dispatchers.Main) {
            dialog.dismiss()
        }
        model.applyStatus.value = Status.Failed(exception)
    }
}
