/*
 * Rebuilds the watchlist model from a full stock response and queues a remote update that carries
 * the portfolios of its "1" tab.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.data.network.entity.watchlist.AllStockResponse
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.watchlist.helper.WatchlistHelper

internal suspend fun WatchlistModelCase.runUpdateAllStock(data: AllStockResponse.Data) {
    val model = WatchlistHelper.newFetchWatchlistStock(null, data)
    // Stocks become portfolios by code, market and type; anything else becomes a portfolio by
    // product id only. A missing "1" tab gives an empty list.
    val normalModel = model.tabGroups["1"]?.let { targetList ->
        targetList.asSequence().map {
            if (it.productType == "stock") {
                Portfolio(null, it.stockCode, it.marketCode, it.stockType)
            } else {
                Portfolio(it.productId, null, null, null)
            }
        }.toList()
    } ?: emptyList()
    // The in-memory "2" tab, when present, replaces the freshly built one.
    val fundTab = memoryModel?.tabGroups?.get("2")
    fundTab?.let {
        model.tabGroups["2"] = it
    }
    // This runs only after the runner's previous task. It gets its own copy of the portfolio list.
    runner.afterPrevious { updateAllStockFromRemote(ArrayList(normalModel), model) }
}
