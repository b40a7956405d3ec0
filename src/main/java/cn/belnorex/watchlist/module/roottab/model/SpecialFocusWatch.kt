/*
 * Sends a special-focus operation for the given asset ids, persists the returned watchlist and
 * calls the callback with true; a thrown error skips the callback and reaches the caller.
 */
package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.data.network.repository.NewWatchsRepository
import cn.belnorex.data.network.zeropocket.request.stock.ZeroSpecialFocusStockParams
import cn.belnorex.data.network.zeropocket.request.stock.ZeroSpecialFocusStockRequest

@JvmName("-topLevelCoroutinesrunSpecialFocusWatch")
internal suspend fun runSpecialFocusWatch(callback: ((Boolean) -> Unit)?, assetIds: List<String>, operateType: Int) {
    val request = ZeroSpecialFocusStockRequest().apply {
        params = ZeroSpecialFocusStockParams(assetIds, operateType)
    }
    val watchlist = NewWatchsRepository.specialFocusWatchlistStock(request)
    WatchsOptionalManager.persistGroupsInTransaction(watchlist)
    callback?.invoke(true)
}
