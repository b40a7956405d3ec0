/*
 * Reorders the in-memory tabs to follow a list of ids, persists the new list together with the
 * previously stored watchlist map, then posts a tab refresh on the main dispatcher.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WatchlistModelCase.updateTabOrderBlock(tabOrder: List<String>){
    val currentModel = memoryModel ?: return

    val newTabs = mutableListOf<FragmentTargetModel>()
    val tabsMap = currentModel.tabs.associateBy { it.id }
    // Tab order comes from tabOrder, not the model: with tabs a,b,c and order c,x,a the result is
    // c,a, so unknown ids are skipped and omitted tabs are dropped.
    tabOrder.forEach { tabId ->
        tabsMap[tabId]?.let { tab ->
            newTabs.add(tab)
        }
    }
    val newModel = TabGroupModel(tabs = newTabs, tabGroups = currentModel.tabGroups)
    memoryModel = newModel
    val oldPersistMap = storage.readEntity()?.watchlistMap
    storage.replacePersistWatchlist(newTabs, oldPersistMap)
    withContext(Dispatchers.Main.immediate) {
        refreshTabBlock()
    }
}
