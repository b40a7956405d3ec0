/*
 * Unpins a stock. When the user is logged in, it calls the server, records the response version
 * and updates the local stock list before calling onSuccess.
 */
package cn.belnorex.watchlist

import analytics.AnalyticsTracker
import cn.belnorex.data.network.entity.watchlist.TopStockRequest
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.watchlist.helper.WatchlistResponseMapper

/**
 * 取消置顶
 */
suspend fun WatchlistService.deleteTopStockBody(
    req: TopStockRequest,
    onSuccess: () -> Unit
) {
    // When the user is not logged in, onSuccess is never called, so the caller gets no signal at
    // all.
    if(!MiddlewareManager.userProtocol.isLoggedIn()) return // 检测用户协议
        // 1、api操作：同步api
        val response = MarketRepository.delTopStock(req)
        // 2、本地数据库：同步db
        val convert = WatchlistResponseMapper.convert(response)
        AnalyticsTracker.updateVersion(convert.version)

        modelCase.updateStockList(convert, 3)
        onSuccess()
}
