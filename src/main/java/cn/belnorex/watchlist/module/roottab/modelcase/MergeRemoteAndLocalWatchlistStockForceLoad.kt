package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.middleware.model.WatchlistStatus
import events.EventDispatcher

/** 通知强制加载本地watchlist */
internal suspend fun mergeRemoteAndLocalWatchlistStockForceLoad() {
    // Only posts ForceLoadLocal; tabs are not refreshed here.
    EventDispatcher.getInstance().post(WatchlistStatus.ForceLoadLocal)
}
