/*
 * Sends a top-stock request, converts the returned list, tracks its version and updates the stock
 * list before calling onSuccess; when isLoggedIn is false it returns at once, with no network call
 * and no callback.
 */
package cn.belnorex.watchlist

import analytics.AnalyticsTracker
import cn.belnorex.data.network.entity.watchlist.TopStockRequest
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.watchlist.helper.WatchlistResponseMapper

suspend fun WatchlistService.addTopStockCall(
    request: TopStockRequest,
    onSuccess: () -> Unit
) {
    // 不同意隐私协议
    if (!MiddlewareManager.userProtocol.isLoggedIn()) {
        return
    }
    val poList = MarketRepository.addTopStock(request)
    val response = WatchlistResponseMapper.convert(poList)
    AnalyticsTracker.instance.track(response.version)
    modelCase.updateStockList(response, 3)
    onSuccess()
}
