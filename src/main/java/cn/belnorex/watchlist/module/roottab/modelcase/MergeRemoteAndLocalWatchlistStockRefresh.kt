/*
 * Posts the force-load-local event and then the tab refresh event, in that order, without merging
 * or touching memory.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.middleware.model.WatchlistStatus
import cn.belnorex.middleware.model.WatchlistTab
import events.EventBus

internal suspend fun mergeRemoteAndLocalWatchlistStockRefresh() {
    EventBus.getInstance().post(WatchlistStatus.ForceLoadLocal)
    EventBus.getInstance().post(WatchlistTab.RefreshTab)
}
