/*
 * Deletes watchlist items by unique id inside storage.runWithEntity. If no local list exists, it
 * reports false and returns null. If not logged in, it deletes locally only and returns whether
 * anything matched plus the kept items. Otherwise delWatchlistNet does the work and null is
 * returned.
 */
package cn.belnorex.watchlist

import cn.belnorex.data.network.entity.watchlist.DelStockRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.utils.android.DeviceStatus

import watchlist.WatchlistItem

suspend fun WatchlistService.delStockOrFundResult(
    stockIds: List<String>,
    request: DelStockRequest,
    callback: (Boolean) -> Unit,
    onError: (Throwable) -> Unit
): Pair<Boolean, List<WatchlistItem>>? {

    Logs.wtf("start to process delete watch list data, size = ${stockIds.size}")

    return modelCase.storage.runWithEntity {
        // Items with a null unique are dropped here, so the later item!! never sees null.
        val localList = it?.watchlistMap?.get("1")?.filter { item -> item?.unique != null }
            ?: kotlin.run {
                Logs.wtf("local watch list is null, delete failed")
                DeviceStatus.runOnMainThread {
                    callback(false)
                }
                return@runWithEntity null
            }

        // 如果不同意隐私协议，仅做本地删除
        if (!MiddlewareManager.userProtocol.isLoggedIn()) {
            var hasDeleted = false
            val remoteList = mutableListOf<WatchlistItem>()

            // 本地删除
            localList.forEach { item ->
                if (stockIds.contains(item!!.unique)) {
                    hasDeleted = true
                } else {
                    remoteList.add(item)
                }
            }

            // Example: 5 local items and 2 ids that both match leave 3, so 5 - 3 == 2. With an
            // empty stockIds, 0 == 0 still makes the callback get true.
            val isAllDeleted = (localList.size - remoteList.size) == stockIds.size
            DeviceStatus.runOnMainThread {
                callback(hasDeleted || isAllDeleted)
            }

            return@runWithEntity Pair(hasDeleted, remoteList)
        }

        // 更新服务端
        delWatchlistNet(request, stockIds, callback, onError)
        return@runWithEntity null
    }
}
