/*
 * Sends the reordered watchlist for one tab to the portfolio provider and returns the groups that
 * come back, logging the start, success or failure. Any exception is logged and then rethrown to
 * the caller.
 */
package cn.belnorex.data.network.repository

import android.text.TextUtils
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.watchlist.UpdateStockRequest
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.StockOrderItem
import cn.belnorex.data.network.zeropocket.request.stock.UpdateStockOrderParams
import cn.belnorex.data.network.zeropocket.request.stock.UpdateStockOrderRequest
import cn.belnorex.data.network.zeropocket.response.option.Group
import cn.belnorex.logger.Logs

suspend fun MarketRepository.uploadWatchlistResult(request: UpdateStockRequest): ArrayList<Group> {
    return runCatching {
        Logs.wtf("start to update stock tab")
        val response = InterfaceProviderService.portfolioProvider
            .uploadWatchlist(
                UpdateStockOrderRequest().apply {
                    // Each item's list position becomes its orderNum, so the first item gets 0,
                    // the second 1, and so on. productId replaces stockCode whenever it is
                    // non-null and non-empty.
                    params = UpdateStockOrderParams(
                        request.tabId,
                        request.portfolio.mapIndexed { index, item ->
                            StockOrderItem(
                                stockType = item.stockType,
                                stockCode = if (TextUtils.isEmpty(item.productId)) item.stockCode else item.productId,
                                marketCode = item.marketCode,
                                orderNum = index,
                                topBox = item.topBox
                            )
                        },
                        request.assetId,
                        request.isMoveTop
                    )
                }
            )
        // If the mapped result is not an ArrayList, this cast throws. The failure branch logs that
        // error before getOrThrow rethrows it.
        response.mapStrictSuccess() as ArrayList<Group>
    }.onSuccess {
        Logs.wtf("update stock tab success")
    }.onFailure {
        Logs.error("update stock tab failed, error = $it")
    }.getOrThrow()
}
