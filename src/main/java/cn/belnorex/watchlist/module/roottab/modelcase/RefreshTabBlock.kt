/*
 * Posts the WatchlistTab.RefreshTab event on the shared EventBus instance.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.middleware.model.WatchlistTab
import events.EventBus

internal fun refreshTabBlock() {
    EventBus.instance.post(WatchlistTab.RefreshTab)
}
