/*
 * Merges a fetched tab group model with the in-memory watchlist, swaps the result into memory,
 * marks storage for a full update, then posts reload and tab-refresh events on the main thread.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel
import events.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import cn.belnorex.middleware.model.WatchlistStatus
import cn.belnorex.middleware.model.WatchlistTab

/**
 * merge remote and locale watchlist stock
 */
internal suspend fun WatchlistModelCase.mergeRemoteAndLocalWatchlistStock(newStockModel: TabGroupModel) {
    // Only group "1" is indexed by unique; with no memory model or no such group the map is empty.
    val localMap = memoryModel?.tabGroups?.get("1")?.associateBy { it.unique } ?: mapOf()
    val stockModel = loginPerformMerge(localMap, newStockModel)
    // 刷新内存
    WatchlistHelper.processWatchlistValueChange(memoryModel, stockModel)
    memoryModel = stockModel

    storage.updateStatus(WatchlistStorageStatus.FULL_UPDATE)
    Logs.wtf("merge remote and locale watchlist stock finished")
    withContext(Dispatchers.Main) {
        EventBus.getInstance().post(WatchlistStatus.ForceLoadLocal)
        EventBus.getInstance().post(WatchlistTab.RefreshTab)
    }
}
