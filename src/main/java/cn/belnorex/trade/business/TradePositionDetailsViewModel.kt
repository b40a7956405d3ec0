/*
 * Loads one stock's margin position info and paged trade order history, then publishes a merged
 * display list through detailsLiveData. Each call launches a coroutine in the view model scope.
 * The coroutine runs the two service queries concurrently, with the margin query only on initial
 * load or refresh, and stores the next page cursor. It then builds the list according to the
 * action and posts either Success or Failed. The position cursor is shared between calls, so a
 * pull load continues from whatever the previous response stored. Exceptions escaping the
 * coroutine go to QueryExceptionHandler, which posts Failed and keeps the current data.
 */
package cn.belnorex.trade.business

import android.content.Context
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.asset.model.AssetCardModel
import app.asset.model.CurrencyValue
import app.asset.model.HeaderTitles
import app.asset.model.InfoListModel
import app.asset.model.PositionHistoryModel
import app.asset.model.ProfitLossList
import app.trade.order.PositionListFactory
import cn.belnorex.data.network.entity.trade.MarginStockInfoReq
import cn.belnorex.data.network.entity.trade.TradeOrderPageReq
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.trade.service.TradeStockService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TradePositionDetailsViewModel: ViewModel() {

    companion object

    /**
     * Holds the last published result, and its data also serves as the current list: pull loads
     * append to it, refreshes copy selected models from it, and Failed results carry it forward
     * unchanged.
     */
    val detailsLiveData = ExternalLiveData<Result<List<Any>?>>()
    /**
     * Server paging cursor used only by pull loads; "0" means start from the first page, and every
     * completed query overwrites it.
     */
    private var position: String = "0"

    fun queryPositionInfoAndTradeHistory(
        context: Context,
        action: Action,
        marketCode: String,
        stockCode: String,
        moneyType: String,
    ) {
        // Any exception thrown here, including one raised inside either async query, cancels this
        // coroutine and is routed to the handler together with the action that started it.
        viewModelScope.launch(QueryExceptionHandler(this, action)) {
            val userId = MiddlewareManager.getUserProtocol().getCurrentClientId()
            val accountType = MiddlewareManager.getUserProtocol().getAcctId()
            val sessionId = MiddlewareManager.getUserProtocol().getSubAcctId()

            // The end date is today in yyyyMMdd form, and the start date is sent as "0".
            val currentDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
            // Only PullLoading continues from the stored cursor; InitLoading, Refresh and any
            // other action restart from "0".
            val positionNextPage = when (action) {
                is Action.InitLoading -> "0"
                is Action.Refresh -> "0"
                is Action.PullLoading -> position
                else -> "0"
            }
            val tradeOrderPageReq = TradeOrderPageReq(
                clientId = userId,
                acctId = accountType,
                subAcctId = sessionId,
                marketCode = marketCode,
                stockCode = stockCode,
                startDate = "0",
                endDate = currentDate,
                positionStr = positionNextPage,
                requestNum = 10,
                invalidMapped = "1"
            )

            // For pull loads this stays null, so marginResp, marginInfo and marginError below are
            // all null.
            val queryMarginInfoDeferred = when (action) {
                is Action.InitLoading, is Action.Refresh -> {
                    /** init loading or refresh data, query margin stock info */
                    async {
                        TradeStockService.queryMarginStockInfo(
                            MarginStockInfoReq(
                                MiddlewareManager.getUserProtocol().getCurrentClientId(),
                                MiddlewareManager.getUserProtocol().getAcctId(),
                                MiddlewareManager.getUserProtocol().getSubAcctId(),
                                marketCode,
                                stockCode
                            )
                        )
                    }
                }
                else -> {
                    /** pull loading, don't query margin stock info */
                    null
                }
            }

            // Both async blocks start before either await, so the two requests overlap instead of
            // running one after the other.
            val tradeOrderPageDeferred = async { TradeStockService.queryTradeOrderPage(tradeOrderPageReq) }

            val marginResp = queryMarginInfoDeferred?.await()
            val tradeResp = tradeOrderPageDeferred.await()

            // Example: a response with hasNextOrder "1" and positionStr "20" stores "20", and the
            // next PullLoading asks for orders from "20". Any other value, including a failed
            // query whose data is null, resets the cursor to "0" and marks noMore.
            if (tradeResp.getOrNull()?.data?.hasNextOrder == "1") {
                /** has next order, set [position] as next page */
                position = tradeResp.getOrNull()?.data?.positionStr ?: "0"
                /** reset [noMore] */
                action.noMore = false
            } else {
                /** reset [position], [noMore] is true */
                position = "0"
                action.noMore = true
            }

            /** build position / trade history list model for the action */
            val marginInfo = marginResp?.getOrNull()
            val tradeHistory = tradeResp.getOrNull()
            val tradeHistoryList = tradeHistory?.data?.tradeOrderList
            val buildList = when (action) {
                is Action.PullLoading -> {
                    /** build trade history model and append it to the current list */
                    val updateList = PositionListFactory.buildTradeOrderItems(context, tradeHistory)
                    // Appends to a copy of the existing list; if nothing was published yet, the
                    // new order items alone become the list.
                    val oldList = detailsLiveData.value?.data
                    oldList?.toMutableList()?.apply { addAll(updateList) } ?: updateList
                }
                is Action.InitLoading -> {
                    /** init loading, build all */
                    PositionListFactory.buildPositionList(context, marginInfo, tradeHistory, moneyType)
                }
                else -> {
                    /** refresh data, build specific model */
                    val resultList = mutableListOf<Any>()
                    // Refresh where neither query returned data: the old list is filtered down to
                    // the six listed model types, so entries of any other type are dropped.
                    if (marginInfo?.data == null && tradeHistoryList == null) {
                        /** nothing new, keep the current position info and trade history models */
                        detailsLiveData.value?.data?.toMutableList()?.forEach { model ->
                            if (model is CurrencyValue
                                || model is ProfitLossList
                                || model is InfoListModel
                                || model is PositionHistoryModel
                                || model is HeaderTitles
                                || model is AssetCardModel) {
                                resultList.add(model)
                            }
                        }
                    } else if (marginInfo?.data == null) {
                        /** keep the current order info models */
                        detailsLiveData.value?.data?.toMutableList()?.forEach { model ->
                            if (model is CurrencyValue
                                || model is ProfitLossList
                                || model is InfoListModel) {
                                resultList.add(model)
                            }
                        }
                        /** append the newly built list */
                        resultList.addAll(PositionListFactory.buildPositionList(context, marginInfo, tradeHistory, moneyType))
                    } else {
                        /** build all info */
                        if (tradeHistoryList == null) {
                            /** update position list, keep the current trade history models */
                            resultList.addAll(PositionListFactory.buildPositionList(context, marginInfo, tradeHistory, moneyType))
                            detailsLiveData.value?.data?.toMutableList()?.forEach { model ->
                                if (model is PositionHistoryModel
                                    || model is HeaderTitles
                                    || model is AssetCardModel) {
                                    resultList.add(model)
                                }
                            }
                        } else {
                            /** build all list */
                            resultList.addAll(PositionListFactory.buildPositionList(context, marginInfo, tradeHistory, moneyType))
                        }
                    }
                    // The refresh list is built before errors are checked; the Refresh branch
                    // below discards it whenever either query failed.
                    resultList
                }
            }

            /** something wrong */
            val marginError = marginResp?.exceptionOrNull()
            val tradeHistoryError = tradeResp.exceptionOrNull()
            // Each action applies its own failure rule, and every Failed result re-posts the
            // previous data, so the screen keeps its old list.
            when (action) {
                is Action.InitLoading -> {
                    // Initial load fails only when both queries failed, and it then reports the
                    // margin error. If just one failed, whatever was built from the other is
                    // posted as Success.
                    if (marginError != null && tradeHistoryError != null) {
                        detailsLiveData.value = Result.Failed(action, detailsLiveData.value?.data, marginError)
                    } else {
                        detailsLiveData.value = Result.Success(action, buildList)
                    }
                }
                is Action.Refresh -> {
                    // Refresh fails if either query failed, and the margin error is reported first
                    // when both did.
                    when {
                        marginError != null -> {
                            detailsLiveData.value = Result.Failed(action, detailsLiveData.value?.data, marginError)
                        }
                        tradeHistoryError != null -> {
                            detailsLiveData.value = Result.Failed(action, detailsLiveData.value?.data, tradeHistoryError)
                        }
                        else -> {
                            detailsLiveData.value = Result.Success(action, buildList)
                        }
                    }
                }
                is Action.PullLoading -> {
                    // Pull loads never query margin info, so only the trade history error decides
                    // the outcome.
                    if (tradeHistoryError != null) {
                        detailsLiveData.value = Result.Failed(action, detailsLiveData.value?.data, tradeHistoryError)
                    } else {
                        detailsLiveData.value = Result.Success(action, buildList)
                    }
                }
            }
        }
    }

    private class QueryExceptionHandler(
        private val model: TradePositionDetailsViewModel,
        private val action: Action) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Logs at debug level, then replaces the published result with Failed for the captured
         * action while keeping the previous data.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.d("failed to query position info or trade history, error = $exception")
            model.detailsLiveData.value =
                Result.Failed(action, model.detailsLiveData.value?.data, exception)
        }
    }
}
