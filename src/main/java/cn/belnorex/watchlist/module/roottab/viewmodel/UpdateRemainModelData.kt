/*
 * Fetches the stock models for one tab, found by its normalized id, and then pushes them to the
 * view model.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun updateRemainModelData(
    resultModel: WatchlistResult,
    id: String,
    model: WatchlistBaseViewModel
) {
    coroutineScope {
        // An unknown tab falls back to an empty list, so the update still runs.
        val list = resultModel.stockMap[WatchlistHelper.normalizeTabId(id)] ?: emptyList()
        // The update waits for this fetch, and a fetch failure propagates out of coroutineScope.
        val stocks = async { model.fetchStockModel(list) }.await()
        // UI
        model.updateModelData(stocks)
    }
}
