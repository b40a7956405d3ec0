/*
 * Fetches the special-focus watchlist for a logged-in user and keeps the tab with id "7" in step
 * with the response. It then stores the converted stock list under 3, saves its version, posts
 * WatchlistTab.SpecialFocus on the EventBus and calls onSuccess.
 */
package cn.belnorex.watchlist

import cn.belnorex.data.network.entity.watchlist.SpecialFocusStockRequest
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.WatchlistTab
import cn.belnorex.watchlist.helper.RootTabHelper
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.helper.WatchlistResponseMapper
import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel
import app.util.NumberParser
import events.EventBus
import analytics.AnalyticsTracker

suspend fun loadSpecialFocusWatchlist(req: SpecialFocusStockRequest, service: WatchlistService, onSuccess: () -> Unit) {
    // A logged-out user gets an early return, so neither the model nor onSuccess is touched.
    if (!MiddlewareManager.userProtocol.isLoggedIn()) {
        return
    }
    val watchlistResponse = MarketRepository.instance.specialFocusWatchlistStock(req)
    val last = watchlistResponse.filter {
        RootTabHelper.isSeventhGroup(it.id)
    }
    // When several groups pass isSeventhGroup, only the last one is used.
    val lastGroup = last.lastOrNull()
    // 没有七组数据则删除，有则自动添加
    if (lastGroup == null) {
        service.modelCase.deleteTab("7")
    } else {
        val watchlistModel = service.modelCase
        val currentTabs = watchlistModel.getMemoryCache()?.tabs?.filter {
            it.id == "7"
        }
        // The tab is added only when the memory cache holds no tab with id "7", which includes a
        // null cache or null tabs.
        if (currentTabs.isNullOrEmpty()) {
            watchlistModel.addSpecialFocusTab(
                FragmentTargetModel(
                    tabName = lastGroup.name.orEmpty(),
                    id = lastGroup.id.orEmpty(),
                    type = WatchlistHelper.getGroupType(lastGroup.id.orEmpty()),
                    display = NumberParser.parseIntValueOrDefault(lastGroup.display.orEmpty(), 0)
                )
            )
        }
    }
    val converted = WatchlistResponseMapper.convert(watchlistResponse)
    AnalyticsTracker.saveVersion(converted.version)
    service.modelCase.updateStockList(converted, 3)
    EventBus.getInstance().post(WatchlistTab.SpecialFocus)
    onSuccess()
}
