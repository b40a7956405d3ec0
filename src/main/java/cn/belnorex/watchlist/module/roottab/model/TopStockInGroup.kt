/*
 * Sends the group, asset id and operate type to the repository's top-stock call, persists the
 * returned watchlist, then calls the callback with true; errors reach the caller and skip the
 * callback.
 */
package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.data.network.repository.NewWatchsRepository
import cn.belnorex.data.network.zeropocket.request.stock.ZeroTopStockParams
import cn.belnorex.data.network.zeropocket.request.stock.ZeroTopStockRequest

@JvmName("-topLevelCoroutinesrunTopStockInGroup")
internal suspend fun runTopStockInGroup(callback: ((Boolean) -> Unit)?, groupId: String, assetId: String, operateType: String) {
    val request = ZeroTopStockRequest().apply {
        params = ZeroTopStockParams(groupId, assetId, operateType)
    }
    val watchlist = NewWatchsRepository.addTopStock(request)
    WatchsOptionalManager.persistGroupsInTransaction(watchlist)
    callback?.invoke(true)
}
