/*
 * Loads today's orders for the trading screen and runs order cancel or change requests, publishing
 * each outcome through LiveData. queryTodayOrder works out a currency code and an account, fetches
 * the orders and publishes them as a Success. Each order item carries a callback that runs a trade
 * verification, then a confirmation dialog, and finally changeOrder. Both requests run in
 * viewModelScope with their own exception handler, which turns a thrown error into a Failed value
 * on the matching LiveData. Observers therefore get either Success or Failed on orders and
 * changeOrderResult, never a bare exception.
 */
package cn.belnorex.trade.business

import android.app.Application
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.activity.ActivityStackManager
import app.asset.model.TradeOrderModel
import app.asset.model.toOrderItems
import app.resources2.StringIds
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.trade.model.TradeMarket
import cn.belnorex.trade.service.TradeGlobalData
import cn.belnorex.trade.service.TradeStockService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import trade.dialog.TradeDialogFactory
import ui.option.OptionItem
import cn.belnorex.supery.R

class TradeTodayOrderViewModel(
    application: Application
) : AndroidViewModel(application) {
    /**
     * Holds the last query outcome tagged with the Action that asked for it;
     * QueryTodayOrderErrorHandler also writes failures here.
     */
    private val _orders = MutableLiveData<Result<List<TradeOrderModel>?>>()
    /**
     * Set only by changeOrder and ChangeOrderErrorHandler, always with a new Action.InitLoading().
     */
    private val _changeOrderResult = ExternalLiveData<Result<Any?>>()

    val orders: MutableLiveData<Result<List<TradeOrderModel>?>>
        get() = _orders
    val changeOrderResult: ExternalLiveData<Result<Any?>>
        get() = _changeOrderResult

    /**
     * A new list is built on each read, so labels follow the current string resources; the first
     * entry's empty optionData is the all-statuses choice.
     */
    val statusFilters: List<OptionItem<String>> get() {
        return listOf(
            OptionItem(optionText = getStringValue(StringIds.orderStatusAll), optionData = ""),
            OptionItem(optionText = getStringValue(StringIds.orderStatusToSubmit), optionData = "TO_SUBMIT"),
            OptionItem(optionText = getStringValue(StringIds.orderStatusToTrade), optionData = "TO_TRADE"),
            OptionItem(optionText = getStringValue(StringIds.orderStatusFilled), optionData = "FILLED"),
            OptionItem(optionText = getStringValue(StringIds.orderStatusCancelled), optionData = "CANCELLED"),
            OptionItem(optionText = getStringValue(StringIds.orderStatusPartial), optionData = "PARTIAL"),
            OptionItem(optionText = getStringValue(StringIds.orderStatusFailed), optionData = "FAILED")
        )
    }

    /**
     * fragmentManager is captured by every order's callback and used later to show the
     * verification dialog, so it must still be usable when an item fires.
     */
    fun queryTodayOrder(
        fragmentManager: FragmentManager,
        fundAccType: Int,
        action: Action
    ) {
        // Any exception in this block is caught by the handler, which publishes Failed with the
        // same action instead of crashing.
        viewModelScope.launch(QueryTodayOrderErrorHandler(this, action)) {
            // Turns the global market into the code the service expects: CnhMarket gives "0",
            // UsdMarket gives "1", and every other market gives "2".
            val currentCurrency = when (TradeGlobalData.getCurrentCurrency()) {
                TradeMarket.CnhMarket -> "0"
                TradeMarket.UsdMarket -> "1"
                else -> "2"
            }

            // Only fundAccType 3 uses getUserSalt() as the account; every other value uses
            // getUserPhone().
            val capitalAccount = if (fundAccType == 3) {
                MiddlewareManager.getUserProtocol().getUserSalt()
            } else {
                MiddlewareManager.getUserProtocol().getUserPhone()
            }

            val result = TradeStockService.queryTodayOrder(
                capitalAccount,
                currentCurrency,
                fundAccType
            )
            // Runs only if queryTodayOrder returned without throwing. The lambda given to
            // toOrderItems receives an order and an operationType and starts that order's cancel
            // flow each time it is called.
            _orders.value = Result.Success(
                action,
                result.toOrderItems { order, operationType ->
                    Logs.wtf("click order list func entry cancel order button, start to verify")
                    try {
                        // Flow: verification with 2FA; on success, a two-button confirmation on
                        // the top activity; on confirm, changeOrder. If no top activity exists,
                        // the flow stops silently after verification.
                        BaseTradeDialog.showVerifyTradeWithRetry(
                            fragmentManager = fragmentManager,
                            verifyTradeModel = VerifyTradeModel(
                                TradeDialogFactory.createVerifyDisplayInfoBare(
                                    BaseApp.getAppContext()
                                ),
                                need2faVerify = true
                            ).apply {
                                type = "1"
                            },
                            onSuccess = {
                                val orderCapitalAccount = if (StockUtils.isType201(
                                        StockUtils.parseStockType(
                                            order.stockType
                                        )
                                    )
                                ) {
                                    MiddlewareManager.getUserProtocol().getUserSalt()
                                } else {
                                    MiddlewareManager.getUserProtocol().getUserPhone()
                                }

                                ActivityStackManager.getInstance().getTopActivity()?.let { activity ->
                                    DialogManager.createTwoButtonDialog(
                                        activity,
                                        alertMsg = activity.getString(R.string.cancel_order_confirm_message),
                                        leftButton = activity.getString(R.string.cancel_order_confirm_keep),
                                        rightButton = activity.getString(R.string.cancel_order_confirm_ok),
                                        confirmAction = { _, _ ->
                                        changeOrder(
                                            order.assetId,
                                            orderCapitalAccount,
                                            order.entrustAmount,
                                            order.entrustNo,
                                            order.entrustPrice,
                                            operationType,
                                            order.orderType,
                                            entrustBs = order.entrustBs,
                                            orderTxnReference = order.orderTxnReference
                                        )
                                    }
                                    ).show()
                                }
                            },
                            onCancel = {
                                Logs.wtf("cancel order is canceled")
                            },
                            onFailed = { _, isHandled, throwable ->
                                Logs.debug("cancel order is failed, error = $throwable")
                                if (!isHandled) {
                                    // Only errors the dialog did not already handle are reported
                                    // here.
                                    ErrorHelper.handleError(BaseApp.getAppContext(), throwable!!)
                                }
                            })
                    } catch (e: Exception) {
                        // An exception thrown while setting up the dialog is printed here and goes
                        // no further.
                        e.printStackTrace()
                    }
                }
            )
        }
    }

    /**
     * Null arguments become empty strings, except strategyPrice and orderTxnReference, which are
     * passed through as they are. The returned Job lets callers wait for or cancel the request.
     */
    fun changeOrder(
        assetID: String?,
        capitalAccount: String?,
        entrustAmount: String?,
        entrustNo: String?,
        entrustPrice: String?,
        operationType: String?,
        orderType: String?,
        strategyPrice: String? = null,
        entrustBs: String?,
        orderTxnReference: String? = null,
    ): Job {
        return viewModelScope.launch(ChangeOrderErrorHandler(this)) {
            TradeStockService.changeOrders(
                assetID.orEmpty(),
                capitalAccount.orEmpty(),
                entrustAmount.orEmpty(),
                entrustNo.orEmpty(),
                entrustPrice.orEmpty(),
                operationType.orEmpty(),
                orderType.orEmpty(),
                strategyPrice,
                entrustBs.orEmpty(),
                orderTxnReference
            )
            // Reached only when changeOrders does not throw; the payload is null, so observers get
            // only the success signal.
            _changeOrderResult.value = Result.Success(Action.InitLoading(), null)
        }
    }

    /**
     * Holds the view model and the Action so a failed query is reported against the request that
     * started it.
     */
    private class QueryTodayOrderErrorHandler(
        private val model: TradeTodayOrderViewModel,
        private val action: Action
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            Logs.error(exception)
            // Logs first, then publishes Failed with the original action and no data.
            model._orders.value = Result.Failed(action, null, exception)
        }
    }

    /**
     * The change-order counterpart of QueryTodayOrderErrorHandler; it has no Action of its own and
     * uses a new InitLoading.
     */
    private class ChangeOrderErrorHandler(
        private val model: TradeTodayOrderViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            model._changeOrderResult.value =
                Result.Failed(Action.InitLoading(), null, exception)
            Logs.error(exception)
        }
    }
}
