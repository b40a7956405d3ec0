/*
 * Submits a stock order from an OrderInputState and reports the outcome through the status
 * LiveData. stockOrder launches in viewModelScope and asks StockTradeStrategyFactory for a
 * strategy for the current client id. It then calls createOrder, modifyOrder or cancelOrder
 * according to transactionType, logging before and after the call. A normal finish sets
 * Status.Success. Any exception goes to OrderExceptionHandler, which sets Status.Failed and sends
 * an analytics error report.
 */
package cn.belnorex.trade.widget.stocktradekeyboard

import analytics.AppEventReporter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.trade.model.OrderInputState
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TradeOrderConfirmDialogViewModel : ViewModel() {

    /**
     * Receives Status.Success after a completed request or Status.Failed from the handler. It is
     * written with value from viewModelScope, which runs on the main dispatcher.
     */
    val status: MutableLiveData<Status> = MutableLiveData<Status>()

    class OrderExceptionHandler(
        private val tradePageParams: OrderInputState,
        private val viewModel: TradeOrderConfirmDialogViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Maps "0" to create, "B" to modify and "2" to cancel for the error message. Other
            // codes give an empty word.
            val actionName: String = when (tradePageParams.transactionType) {
                "0" -> "create"
                "B" -> "modify"
                "2" -> "cancel"
                else -> ""
            }
            viewModel.status.value = Status.Failed(exception)

            analytics.AppEventReporter.logError(
                "super_app_trade",
                exception,
                "stock trade $actionName order request failed"
            )
            analytics.AppEventReporter.triggerForceUpload()
        }
    }

    @Suppress("KotlinConstantConditions")
    fun stockOrder(tradePageParams: OrderInputState): Job {
        return viewModelScope.launch(
            context = OrderExceptionHandler(
                tradePageParams = tradePageParams,
                viewModel = this
            )
        ) {
            val userProtocol = MiddlewareManager.getUserProtocol()
            val tradeAccountId =
                userProtocol.getCurrentClientId() //订单添加交易账户信息

            // This parameter summary appears only in the start log messages, not in the success
            // messages.
            val requestAllParams = "bidAsk = ${tradePageParams.bidAsk}, marketCode = " +
                    "${tradePageParams.marketCode}, stockCode = ${tradePageParams.stockCode}, " +
                    "orderProp = ${tradePageParams.orderProp}, sessionType = ${tradePageParams.sessionType}, " +
                    "isConditionOrder = ${tradePageParams.isCondition}"

            // The strategy is built before transactionType is checked. A failure in the factory is
            // therefore reported through the handler like a failed request.
            val strategy = StockTradeStrategyFactory
                .createStrategy(tradePageParams, tradeAccountId)
            val orderType = tradePageParams.transactionType
            // Each branch logs its start, suspends on one strategy call, then logs success. If the
            // call throws, the success log and Status.Success are both skipped.
            when (orderType) {
                "0" -> {
                    analytics.AppEventReporter.logInfo(
                        "super_app_trade",
                        "stock trade create order start request, params: $requestAllParams"
                    )
                    strategy.createOrder()
                    analytics.AppEventReporter.logInfo(
                        "super_app_trade",
                        "stock trade create order request success"
                    )
                }

                "B" -> {
                    analytics.AppEventReporter.logInfo(
                        "super_app_trade",
                        "stock trade modify order start request, params: $requestAllParams"
                    )
                    strategy.modifyOrder()
                    analytics.AppEventReporter.logInfo(
                        "super_app_trade",
                        "stock trade modify order request success"
                    )
                }

                "2" -> {
                    analytics.AppEventReporter.logInfo(
                        "super_app_trade",
                        "stock trade cancel order start request, params: $requestAllParams"
                    )
                    strategy.cancelOrder()
                    analytics.AppEventReporter.logInfo(
                        "super_app_trade",
                        "stock trade cancel order request success"
                    )
                }

                else -> {

                }
            }
            // Set only after the chosen strategy call has returned normally.
            status.value = Status.Success
        }
    }
}
