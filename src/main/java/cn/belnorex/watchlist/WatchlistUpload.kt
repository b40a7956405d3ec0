/*
 * Uploads a watchlist update to the server only when the user is logged in, then applies the same
 * tabs and portfolio through modelCase and calls onSuccess.
 */
package cn.belnorex.watchlist

import analytics.AnalyticsTracker
import cn.belnorex.data.network.entity.watchlist.UpdateStockRequest
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.middleware.manager.MiddlewareManager

internal suspend fun WatchlistService.uploadWatchlistBody(req: UpdateStockRequest, onSuccess: () -> Unit) {
    if (MiddlewareManager.userProtocol.isLoggedIn()) {
        MarketRepository.uploadWatchlist(req)
        AnalyticsTracker.track("1")
    }
    // Runs whether or not the user is logged in, so local state still changes without any server
    // upload.
    modelCase.uploadWatchlist(req.tabId, req.portfolio)
    onSuccess.invoke()
}
