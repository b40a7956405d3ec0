package cn.belnorex.watchlist

import analytics.AnalyticsTracker
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.data.network.entity.watchlist.AddStockRequest
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WatchlistService.updateWatchListRemind(stockEntity: StockBasicEntity) {
    // A null result returns early, so nothing is sent when the stock is already listed or the
    // count is 300 or more.
    val remindStock = runner.afterPrevious {
        withContext(Dispatchers.IO) {
            Logs.wtf("start to process watch list remind, ${stockEntity.marketCode}${stockEntity.stockCode}")
            modelCase.storage.runWithEntity {
                // Entries with a null unique are dropped, so they neither count toward the limit
                // nor match; a missing tab gives an empty list.
                val total = it?.watchlistMap?.get("1")?.asSequence()
                        ?.filterNotNull()
                        ?.filter { item ->
                            item.unique != null
                        }
                        ?.toList().orEmpty()
                val num = total.size
                val exit = total.firstOrNull { item ->
                    item.stockInfo?.stockMark == stockEntity.stockMark
                }
                // Only add stocks that are not yet in the list, and only while the list is below 300 entries
                if (exit == null && num < 300)
                    stockEntity
                else
                    null
            }
        }
    } ?: return
    // Targets tab 1 only, the same tab checked above.
    val request = AddStockRequest(
        tabId = listOf("1"),
        portfolio = listOf(Portfolio(stockCode = remindStock.stockCode,
                marketCode = remindStock.marketCode, stockType = remindStock.stockType)),
        version = AnalyticsTracker.getVersion()
    )
    addWatchlistNetCall(request) {}
}
