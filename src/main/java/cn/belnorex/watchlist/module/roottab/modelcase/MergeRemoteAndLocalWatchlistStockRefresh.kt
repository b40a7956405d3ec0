package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.middleware.model.WatchlistStatus
import cn.belnorex.middleware.model.WatchlistTab
import events.EventDispatcher

internal suspend fun mergeRemoteAndLocalWatchlistStockRefresh() {
    // Posts ForceLoadLocal first, then RefreshTab.
    EventDispatcher.getInstance().post(WatchlistStatus.ForceLoadLocal)
    EventDispatcher.getInstance().post(WatchlistTab.RefreshTab)
}
