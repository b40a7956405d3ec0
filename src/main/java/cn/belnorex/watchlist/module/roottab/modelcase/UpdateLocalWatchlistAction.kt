/*
 * Keys the quote list by unique and refreshes the in-memory model from the stored entity with
 * those quotes. Stock info is persisted as well only when updateStockInfo is true.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.watchlist.module.roottab.model.WatchlistStockItemModel

/**
 * 更新 stockList 的本地数据。
 */
internal suspend fun WatchlistModelCase.updateLocalWatchlistAction(
    stockQuoteList: List<WatchlistStockItemModel>,
    updateStockInfo: Boolean
) {
    val persistedEntity = storage.readEntity()
    // If two items share a unique, only the last one is kept.
    val stockMap = stockQuoteList.associateBy { it.unique }
    updateMemory(persistedEntity, stockMap)
    if (updateStockInfo) {
        updatePersistStockInfo(persistedEntity, stockMap)
    }
}
