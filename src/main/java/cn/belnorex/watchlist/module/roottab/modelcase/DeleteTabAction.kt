/*
 * Removes a tab by id from the in-memory tab list, its group map and the persisted watchlist map.
 * It then posts a refresh event on the main dispatcher.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.middleware.model.WatchlistTab
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel
import events.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WatchlistModelCase.deleteTabAction(tabId: String) {
    val model = memoryModel ?: return

    val newTabs = model.tabs.filter { it.id != tabId }
    val newTabGroups = model.tabGroups.filterKeys { it != tabId }.toMutableMap()
    val newModel = TabGroupModel(newTabs, newTabGroups)
    memoryModel = newModel
    // 改写 persistedEntity
    val persistedEntity = storage.readEntity()
    val oldModel = persistedEntity?.watchlistMap
    // 改写本地数据
    val newMap = oldModel?.filterKeys { it != tabId }?.toMutableMap()
    storage.replacePersistWatchlist(newTabs, newMap)

    withContext(Dispatchers.Main.immediate) {
        EventBus.getInstance().post(WatchlistTab.RefreshTab)
    }
}
