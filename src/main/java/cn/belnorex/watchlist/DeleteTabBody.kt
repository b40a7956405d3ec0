/*
 * Deletes a watchlist tab. It calls the server, removes the tab locally, applies the mapped
 * response to the stock list, posts a tab refresh event and then calls onSuccess. An exception
 * from the server call skips every later step.
 */
package cn.belnorex.watchlist

import analytics.AnalyticsTracker
import cn.belnorex.data.network.entity.watchlist.DeleteTabRequest
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.middleware.model.WatchlistTab
import cn.belnorex.watchlist.helper.WatchlistResponseMapper
import events.EventBus

suspend fun WatchlistService.deleteTabBody(
    req: DeleteTabRequest,
    onSuccess: () -> Unit,
) {
        val response = MarketRepository.deleteTab(req)

        modelCase.deleteTab(req.tabId)
        // This fixed version is overwritten by the response's version three lines below.
        AnalyticsTracker.updateVersion("1")

        val convert = WatchlistResponseMapper.convert(response)
        AnalyticsTracker.updateVersion(convert.version)

        modelCase.updateStockList(convert, 2)
        EventBus.getInstance().post(WatchlistTab.RefreshTab)

        onSuccess()
}
