/*
 * Applies a watchlist change in one of two ways, depending on login state. For a logged-in user,
 * each item becomes a Portfolio entry in an UpdateStockRequest that is uploaded through the
 * watchlist provider. That branch does not touch local storage or memory, and posts no event.
 * Otherwise, storage builds an updated entity, the memory update is handed to the model's runner,
 * and an UpdateWatchlist event is posted on the main dispatcher.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import analytics.AnalyticsTracker
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.entity.watchlist.UpdateStockRequest
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.watchlist.helper.WatchlistHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import watchlist.WatchlistItem

internal suspend fun updateWatchlistBlock(
    tabId: String,
    isMoveTop: Boolean?,
    assetId: String,
    model: WatchlistModelCase,
    items: List<WatchlistItem>,
) {
    // Logged-in users sync to the server; otherwise the change is persisted locally.
    if (MiddlewareManager.userProtocol.isLoggedIn()) {
        val realTabId = WatchlistHelper.normalizeTabId(tabId)
        val portfolios = mutableListOf<Portfolio>()
        items.forEach { item ->
            if (item.productType == "stock") {
                val stockItem = item.stockInfo
                portfolios.add(
                    Portfolio(
                        stockCode = stockItem?.stockCode,
                        marketCode = stockItem?.marketCode,
                        stockType = stockItem?.stockType,
                    )
                )
            } else {
                val fundItem = item.fundInfo
                portfolios.add(
                    Portfolio(
                        productId = fundItem?.productId,
                    )
                )
            }
        }
        // An empty items list sends no request at all.
        if (portfolios.size > 0) {
            // isMoveTop collapses to true or null, so false and null both become null. The device
            // id is sent as the version.
            val updateStockRequest = UpdateStockRequest(
                portfolios,
                tabId = realTabId,
                version = AnalyticsTracker.getDeviceId(),
                assetId = assetId,
                isMoveTop = if (isMoveTop != null && isMoveTop != false) true else null,
            )
            MiddlewareManager.watchlistProvider.uploadWatchlist(updateStockRequest)
        }
    } else {
        val updatedPersistEntity = model.storage.updatePersistEntity(items)
        model.runner.afterPrevious {
            model.updateWatchlistPersistBlock(updatedPersistEntity)
        }
        withContext(Dispatchers.Main.immediate) {
            updateWatchlistNotifyBlock()
        }
    }
}
