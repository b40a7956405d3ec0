/*
 * Posts the same UpdateWatchlist event as updateWatchlistNotifyBlock, but is internal.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.middleware.model.WatchlistStatus
import events.EventBus

internal fun uploadWatchlistNotifyBlock() {
    EventBus.instance.post(WatchlistStatus.UpdateWatchlist)
}
