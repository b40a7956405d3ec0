/*
 * Backs a cash screen with two streams: an account summary, and a paged list of orders from
 * IcpCashService. Summary data is held raw and mapped to a display model with the current currency
 * and hide setting. The mapping is redone only when the summary is set again, which is what
 * refreshSummary forces after the currency or hide setting changes. The order list keeps a paging
 * offset between calls, so a load-more must follow an InitLoading or Refresh call that reset it.
 */
package cn.belnorex.trade.business

import android.content.Context
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.asset.model.AssetsSummary2
import app.asset.model.OrderEntryItem
import app.trade.order.IcpSummaryMapper
import app.util.NumberParser
import cn.belnorex.data.network.entity.trade.IcpOrderListQuery
import cn.belnorex.data.network.entity.trade.IcpOrderListRequest
import cn.belnorex.data.network.entity.trade.IcpSummaryQuery
import cn.belnorex.data.network.entity.trade.IcpSummaryRequest
import cn.belnorex.data.network.entity.trade.IcpSummaryResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.trade.model.TradeMarket
import cn.belnorex.trade.service.IcpCashService
import cn.belnorex.trade.service.TradeGlobalData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class TradeYyCashViewModel : ViewModel() {

    /**
     * Start index for the next order page, carried over from one queryIcpOrderList call to the
     * next.
     */
    private var offset = 0L

    private val summary = ExternalLiveData<IcpSummaryResponse.Data>()

    /**
     * Reads TradeGlobalData when each summary value is mapped, so later setting changes show only
     * after summary is emitted again.
     */
    val summaryView = summary.map { it.toSummaryModel() }

    val orderList = ExternalLiveData<Result<List<OrderEntryItem>?>>()

    val balanceHiddenState get() = TradeGlobalData.assetsHideData

    val accountModeState get() = TradeGlobalData.tradeCurrencyData

    /**
     * Reports only the outcome of queryIcpSummary. Both outcomes are labeled Refresh and carry no
     * data.
     */
    val actionResult = ExternalLiveData<cn.belnorex.middleware.model.Result<Any?>>()

    val currentClient get() = MiddlewareManager.userClientProtocol.getClientLiveData()

    private fun IcpSummaryResponse.Data.toSummaryModel(): AssetsSummary2 {
        return IcpSummaryMapper.buildSummaryModel(
            TradeGlobalData.getCurrentCurrency(),
            TradeGlobalData.isAssetsHideEnable(),
            this
        )
    }

    fun clearSummary() {
        // Clears the raw summary, so the mapped view also updates.
        summary.value = null
    }

    fun queryIcpOrderList(context: Context, action: Action, orderStatus: String) {
        // On failure the previous list data is kept in the Failed result, so the screen can still
        // show what it had.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                Logs.debug("failed to query icp order list, error = $throwable")
                orderList.value = Result.Failed(
                    action,
                    orderList.value?.data,
                    throwable
                )
            }
        ) {
            if (action is Action.InitLoading || action is Action.Refresh) {
                // A first load or pull-to-refresh always restarts from the first page.
                offset = 0
            }

            // A user id that will not parse is sent as 0. The page size is fixed at 10.
            val request = IcpOrderListRequest(
                NumberParser.parseLongOrDefault(MiddlewareManager.userProtocol.getUserId(), 0),
                IcpOrderListQuery(
                    MiddlewareManager.userProtocol.getCurrentClientId(),
                    orderStatus,
                    offset,
                    10
                )
            )
            val response = IcpCashService.queryIcpOrderList(request)

            // The server's start, count and total are strings. Any that will not parse count as 0.
            offset = NumberParser.parseLongOrDefault(response.start, 0)
            val pageSize = NumberParser.parseLongOrDefault(response.count, 0)
            val total = NumberParser.parseLongOrDefault(response.total, 0)

            // Example: start 0, count 10, total 25 sets the next offset to 10 with more pages
            // left. Start 20, count 5 gives 25, which is not below 25, so noMore is set and the
            // offset stays at 20.
            if (offset + pageSize < total) {
                offset += pageSize
                action.noMore = false
            } else {
                action.noMore = true
            }
            var models =
                IcpSummaryMapper.buildOrderModels(
                    context = context,
                    assetsHideEnable = TradeGlobalData.isAssetsHideEnable(),
                    icpOrderListData = response
                )

            if (action !is Action.InitLoading && action !is Action.Refresh) {
                // A load-more appends the new page to a copy of the current list. If there is no
                // current list, run is skipped and the new page alone is posted.
                orderList.value?.data?.toMutableList()?.run {
                    addAll(models)
                    models = this
                }
                orderList.value = Result.Success(action, models)
            } else {
                orderList.value = Result.Success(action, models)
            }
        }
    }

    fun queryIcpSummary() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                Logs.debug("failed to query icp summary, error = $throwable")
                // The summary keeps its last value. Only actionResult reports the error.
                actionResult.value =
                    cn.belnorex.middleware.model.Result.Failed(Action.Refresh(), null, throwable)
            }) {
            val request = IcpSummaryRequest(
                NumberParser.parseLongOrDefault(MiddlewareManager.userProtocol.getUserId(), 0),
                IcpSummaryQuery(MiddlewareManager.userProtocol.getCurrentClientId())
            )
            val response = IcpCashService.queryIcpSummary(request)
            // Setting the summary also sets summaryView through the map.
            summary.value = response
            actionResult.value = cn.belnorex.middleware.model.Result.Success(Action.Refresh(), null)
        }
    }

    fun switchCashMode() {
        val currencies = listOf(TradeMarket.HkdMarket, TradeMarket.UsdMarket, TradeMarket.CnhMarket)
        // Cycles HKD, USD, CNH and back to HKD. A currency outside the list gives index -1, so the
        // next currency is HKD.
        TradeGlobalData.setTradeCurrency(
            currencies[(currencies.indexOf(TradeGlobalData.getCurrentCurrency()) + 1) % currencies.size])
    }

    fun toggleBalanceHidden() {
        TradeGlobalData.setAssetsHideEnable(!TradeGlobalData.isAssetsHideEnable())
    }

    fun refreshSummary() {
        // Setting the same value again makes the map run again with the current currency and hide
        // setting.
        summary.value = summary.value
    }

    companion object
}
