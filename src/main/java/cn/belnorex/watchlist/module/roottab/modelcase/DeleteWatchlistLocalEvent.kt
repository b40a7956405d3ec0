/*
 * Posts the DeleteWatchlist status on the shared event bus without switching threads.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.middleware.model.WatchlistStatus
import events.EventBus

/**
 * 通知删除自选事件。
 */
internal fun deleteWatchlistLocalEvent() {
    EventBus.getInstance().post(WatchlistStatus.DeleteWatchlist)
}
