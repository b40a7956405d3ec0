/*
 * Wraps the view model's fetchStockModel call for a fixed stock list, so the fetch can run later
 * as a suspending task.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.StockModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

class StockModelFetch(
    private val model: WatchlistBaseViewModel,
    private val list: List<WatchlistStock>
) {
    suspend fun run(): StockModel {
        return model.fetchStockModel(list)
    }
}
