/*
 * Sends the tab update to the server, then saves version "1", updates the tab in the model and
 * calls onSuccess. If the request throws, none of the local steps run.
 */
package cn.belnorex.watchlist

import cn.belnorex.data.network.entity.watchlist.UpdateTabRequest
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel
import app.util.NumberParser
import analytics.AnalyticsTracker

/**
 * 更新自选股分组数据
 */
suspend fun updateTabAndNotify(req: UpdateTabRequest, service: WatchlistService, onSuccess: () -> Unit) {
    MarketRepository.instance.updateTab(req)

    AnalyticsTracker.saveVersion("1")
    // Type is always 3, and display defaults to 1.
    val target = FragmentTargetModel(
        req.name.orEmpty(),
        req.tabId,
        3,
        NumberParser.parseIntValueOrDefault(req.display, 1)
    )
    service.modelCase.updateTab(target)
    onSuccess()
}
