/*
 * Adds stock or fund entries to the watchlist, through the network when the user is logged in and
 * otherwise by merging them into the locally stored entries. A request is turned away at the start
 * when the service reports no remaining capacity. In the local path, request entries already
 * stored under key "1" are dropped, and the rest are cut to fit the 300-entry cap. The chosen
 * callback is posted to the main thread before the merged list is written with addWatchlistLocal.
 */
package cn.belnorex.watchlist

import cn.belnorex.data.network.entity.watchlist.AddStockRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.utils.android.DeviceStatus

internal suspend fun addStockOrFundWatchlist(
    service: WatchlistService,
    req: AddStockRequest,
    onSuccess: () -> Unit,
    onOverflow: () -> Unit,
    onError: (Throwable) -> Unit,
    updateInfo: Boolean
) {
    // getRemainingCapacity clamps to zero, so this fires once 300 or more entries are stored. The
    // caller gets onOverflow, and nothing is sent or stored.
    if (service.getRemainingCapacity() <= 0) {
        Logs.warn("watchlist exceed the maximum")
        DeviceStatus.runOnMainThread { onOverflow() }
        return
    }
    // code去重
    val reqMap = req.portfolio.map {
        (it.productId ?: it.stockCode.orEmpty()) to it
    }.toMap()
    // reqMap keys each entry by productId, falling back to stockCode or an empty string. A later
    // request entry with the same key replaces an earlier one, so the logged size is the count of
    // distinct keys.
    Logs.warn("start to process stock add to watch list data, size = ${reqMap.size}")
    // The logged-in path sends the original req, not reqMap. Its callbacks come from the network
    // call and its exception handler.
    if (MiddlewareManager.userProtocol.isLoggedIn()) {
        service.addWatchlistNet(req, onSuccess, onOverflow, onError)
    } else {
        // 合并所有的自选
        service.modelCase.storage.runWithEntity {
            val assetList = mutableSetOf<String>()
            // Only stored entries with a non-null unique are kept, and their unique keys are
            // gathered into assetList. A missing entity or list gives an empty list.
            val stockOrFundList = it?.watchlistMap?.get("1")?.asSequence()
                ?.filterNotNull()?.filter { t -> t.unique != null }
                ?.onEach { t ->  assetList.add(t.unique.orEmpty())}?.toList()
                ?: mutableListOf()
            Logs.warn("remove duplicates")
            // For example, with "A" and "B" stored and a request of "B" and "C", only "C" remains.
            val stockOrFundCodesWithoutDuplicates = reqMap.asSequence().filter { assetList.contains(it.key).not() }.map { it.value }.toList()
            if (stockOrFundCodesWithoutDuplicates.isEmpty()) {
                Logs.warn("all stock was watchlist")
                DeviceStatus.runOnMainThread { onSuccess() }
                // Returning null skips the addWatchlistLocal call below.
                return@runWithEntity null
            }

            // 当前watchlist的数量
            val currentWatchlistSize = stockOrFundList.size
            // 如果自选股溢出上限，则提示用户
            if (currentWatchlistSize >= 300) {
                Logs.warn("watchlist exceed the maximum")
                DeviceStatus.runOnMainThread { onOverflow() }
                return@runWithEntity null
            }

            Logs.warn("add to watchlist until filled")
            // 自选股还剩余多少个可以添加
            val leftStockOrFundWatchlistCapacity = 300 - currentWatchlistSize
            // 部分自选
            val stockOrFundCodesWithoutDuplicatesOfPartial = if (leftStockOrFundWatchlistCapacity < stockOrFundCodesWithoutDuplicates.size) {
                // Entries are kept in request order. For example, with 297 stored and 5 new
                // entries the capacity is 3, so only the first 3 are kept.
                stockOrFundCodesWithoutDuplicates.take(leftStockOrFundWatchlistCapacity)
            } else {
                stockOrFundCodesWithoutDuplicates
            }
            // Equal sizes mean nothing was cut, which reports success. Otherwise onOverflow is
            // reported, although the cut-down part is still saved.
            if (stockOrFundCodesWithoutDuplicates.size == stockOrFundCodesWithoutDuplicatesOfPartial.size) {
                Logs.warn("all stock had added to watchlist")
                DeviceStatus.runOnMainThread { onSuccess() }
            } else {
                Logs.warn("partly stock add to watchlist")
                DeviceStatus.runOnMainThread { onOverflow() }
            }
            stockOrFundList to stockOrFundCodesWithoutDuplicatesOfPartial
        }?.let {
            // The callbacks were already posted before this local write runs.
            service.modelCase.addWatchlistLocal(true, updateInfo, it.first, it.second)
        }
    }
}
