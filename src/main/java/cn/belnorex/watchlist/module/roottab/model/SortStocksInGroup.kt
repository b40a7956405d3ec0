/*
 * Uploads a group's new stock ordering, persists the watchlist the server returns, then reports
 * true to the optional callback. Exceptions from the upload or the persist reach the caller and
 * skip the callback.
 */
package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.data.network.repository.NewWatchsRepository
import cn.belnorex.data.network.zeropocket.request.stock.StockOrderItem
import cn.belnorex.data.network.zeropocket.request.stock.UpdateStockOrderParams
import cn.belnorex.data.network.zeropocket.request.stock.UpdateStockOrderRequest

@JvmName("-topLevelCoroutinesrunSortStocksInGroup")
internal suspend fun runSortStocksInGroup(callback: ((Boolean) -> Unit)?, groupId: String, stocks: List<Watchs>, assetId: String?, isMoveTop: Boolean?) {
    val request = UpdateStockOrderRequest().apply {
        // Each stock's type, asset id, market, sort number and top flag are sent in list order.
        params = UpdateStockOrderParams(groupId, stocks.map { StockOrderItem(it.stockType, it.assetId, it.mkt, it.sortNum, it.isTop) }, assetId, isMoveTop)
    }
    val watchlist = NewWatchsRepository.uploadWatchlist(request)
    WatchsOptionalManager.persistGroupsInTransaction(watchlist)
    callback?.invoke(true)
}
