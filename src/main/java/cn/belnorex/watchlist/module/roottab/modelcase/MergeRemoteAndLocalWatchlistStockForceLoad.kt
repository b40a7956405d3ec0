/*
 * Posts the force-load-local status event, asking listeners to reload the locally stored
 * watchlist.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.middleware.model.WatchlistStatus
import events.EventBus

/** 通知强制加载本地watchlist */
internal suspend fun mergeRemoteAndLocalWatchlistStockForceLoad() {
    EventBus.getInstance().post(WatchlistStatus.ForceLoadLocal)
}
