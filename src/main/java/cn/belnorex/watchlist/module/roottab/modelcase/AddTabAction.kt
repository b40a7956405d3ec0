/*
 * Appends a tab at the end of the in-memory list and persists the list with the stored watchlist
 * map unchanged. It then posts a refresh event on the main dispatcher.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.middleware.model.WatchlistTab
import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel
import events.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WatchlistModelCase.addTabAction(
    tabModel: FragmentTargetModel,
    isJumpToCreateTab: Boolean
) {
    // With no in-memory model the call returns early, without persisting or posting.
    val model = memoryModel ?: return

    val newTabs = mutableListOf<FragmentTargetModel>()
    newTabs.addAll(model.tabs)
    newTabs.add(tabModel)

    // 改写 Memory 数据, 再走 replacePersist 的流程改写本地数据
    val newModel = TabGroupModel(newTabs, model.tabGroups)
    memoryModel = newModel

    val persistedEntity = storage.readEntity()
    val oldModel = persistedEntity?.watchlistMap
    storage.replacePersistWatchlist(newTabs, oldModel)

    // The event is posted only after the storage write returns. When isJumpToCreateTab is false,
    // tabId on the shared RefreshTab object keeps whatever value it already had.
    withContext(Dispatchers.Main.immediate) {
        if (isJumpToCreateTab) {
            // 设置成创建的tab进行跳转
            WatchlistTab.RefreshTab.tabId = tabModel.id
        }
        EventBus.getInstance().post(WatchlistTab.RefreshTab)
    }
}
