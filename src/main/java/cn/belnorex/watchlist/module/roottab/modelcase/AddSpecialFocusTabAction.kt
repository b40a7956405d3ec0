/*
 * Inserts a tab into the in-memory tab list at index 2 when any existing tab id passes
 * RootTabHelper.isSecondTab, and at index 1 otherwise. It then writes the new list to storage
 * together with the stored watchlist map, which it leaves unchanged.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.watchlist.helper.RootTabHelper
import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel

/**
 * 添加特殊的自选tab进入到tab list中。
 *
 * 如果有系统自选股则是第三个, 否则是第二个。
 */
internal suspend fun WatchlistModelCase.addSpecialFocusTabAction(tabModel: FragmentTargetModel) {
    // When no in-memory model is loaded, nothing happens, not even a storage write.
    val model = memoryModel ?: return

    var hasSpecialTab = false
    model.tabs.forEach {
        if (RootTabHelper.isSecondTab(it.id)) {
            hasSpecialTab = true
        }
    }

    val newTabs = mutableListOf<FragmentTargetModel>()
    newTabs.addAll(model.tabs)
    // With tabs [A, S, B], where S passes the check, the result is [A, S, new, B]; with [A, B] it
    // is [A, new, B].
    if (hasSpecialTab) {
        // 如果有系统自选股, 则是第三个
        newTabs.add(2, tabModel)
    } else {
        // 否则是第二个
        newTabs.add(1, tabModel)
    }

    val newModel = TabGroupModel(newTabs, model.tabGroups)
    memoryModel = newModel

    val persistedEntity = storage.readEntity()
    val oldModel = persistedEntity?.watchlistMap
    storage.replacePersistWatchlist(newTabs, oldModel)
}
