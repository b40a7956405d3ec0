/*
 * Copies one tab's display flag and name into the in-memory tab group, persists the rebuilt tab
 * list, then calls refreshTab with the target on the main dispatcher.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WatchlistModelCase.updateTabBlock(targetModel: FragmentTargetModel) {
    // With no loaded model, nothing is changed, persisted or refreshed.
    val currentModel = memoryModel ?: return
    val newTabs = mutableListOf<FragmentTargetModel>()
    currentModel.tabs.forEach { tab ->
        val updatedTab = if (tab.id == targetModel.id) {
            // apply edits the existing tab object in place, so the previous model's list sees the
            // change too; tabs with other ids pass through unchanged.
            tab.apply {
                display = targetModel.display
                tabName = targetModel.tabName
            }
        } else {
            tab
        }
        newTabs.add(updatedTab)
    }
    val newModel = TabGroupModel(tabs = newTabs, tabGroups = currentModel.tabGroups)
    memoryModel = newModel
    val oldPersistMap = storage.readEntity()?.watchlistMap
    storage.replacePersistWatchlist(newTabs, oldPersistMap)
    withContext(Dispatchers.Main.immediate) {
        refreshTab(targetModel)
    }
}
