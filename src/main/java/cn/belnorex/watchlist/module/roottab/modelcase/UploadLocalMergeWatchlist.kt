/*
 * Uploads the merged local watchlist for tab "1", but only when the merge succeeded. Each non-null
 * entry becomes a Portfolio: stock entries carry code, market, type and pin flag, and every other
 * entry carries product id and pin flag. Nothing is sent when the result is false or no entries
 * are built.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import analytics.AnalyticsTracker
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.entity.watchlist.UpdateStockRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import watchlist.WatchlistResponse

/**
 * 上传本地合并的自选
 */
fun uploadLocalMergeWatchlist(result: Boolean, mergedEntity: WatchlistResponse) {
    if (!result) return
    Logs.wtf("start upload local merge watchlist")
    val list = ArrayList<Portfolio>()
    // Only the "1" key is read, so other tabs are never uploaded; a missing key leaves the list
    // empty.
    val originSelfItemList = mergedEntity.watchlistMap?.get("1")
    originSelfItemList?.forEach { it ->
        it?.also { item ->
            if (item.productType == "stock") {
                val stock = item.stockInfo
                list.add(
                    Portfolio(
                        stockCode = stock?.stockCode,
                        marketCode = stock?.marketCode,
                        stockType = stock?.stockType,
                        topBox = stock?.topBox,
                    )
                )
            } else {
                val fund = item.fundInfo
                list.add(
                    Portfolio(
                        productId = fund?.productId,
                        topBox = fund?.topBox,
                    )
                )
            }
        }
    }
    if (list.size > 0) {
        Logs.wtf("upload local merge watchlist, size = ${list.size}")
        // The tabId matches the key read above, and the version field is filled with the analytics
        // id.
        val body = UpdateStockRequest(
            portfolio = list,
            tabId = "1",
            version = AnalyticsTracker.getAnalyticsId(),
        )
        MiddlewareManager.watchlistProvider.uploadWatchlist(body)
    }
}
