/*
 * Posts WatchlistStatus.UpdateWatchlist on the shared EventBus; visible outside the module.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.middleware.model.WatchlistStatus
import events.EventBus

fun updateWatchlistNotifyBlock() {
    EventBus.instance.post(WatchlistStatus.UpdateWatchlist)
}
