/*
 * Refreshes one tab: looks up its stock list by normalized tab id, fetches the stock models and
 * then passes them to the view model, with a log line first.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun updateEachModelData(resultModel: WatchlistResult, id: String, model:WatchlistBaseViewModel) {
    coroutineScope {
        Logs.log("update watchlist each tab ui data")
        // A missing tab key gives an empty list, so the fetch and UI update still run.
        val list = resultModel.stockMap[WatchlistHelper.normalizeTabId(id)] ?: emptyList()
        // Awaiting right away means the update runs after the fetch; a failed fetch cancels the
        // scope and skips the update.
        val stocks = async { model.fetchStockModel(list) }.await()
        // UI
        model.updateModelData(stocks)
    }
}
