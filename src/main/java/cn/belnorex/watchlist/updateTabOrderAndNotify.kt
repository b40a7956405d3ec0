/*
 * Pushes the new tab order to the server, then saves version "1", applies req.tabOrder to the
 * model and calls onSuccess. If the request throws, the local steps are skipped.
 */
package cn.belnorex.watchlist

import cn.belnorex.data.network.entity.watchlist.UpdateTabOrderRequest
import cn.belnorex.data.network.repository.MarketRepository
import analytics.AnalyticsTracker

/**
 * 更新自选股分组排序
 */
suspend fun updateTabOrderAndNotify(req: UpdateTabOrderRequest, service: WatchlistService, onSuccess: () -> Unit) {
    MarketRepository.instance.updateTabOrder(req)

    AnalyticsTracker.saveVersion("1")
    service.modelCase.updateTabOrder(req.tabOrder)
    onSuccess()
}
