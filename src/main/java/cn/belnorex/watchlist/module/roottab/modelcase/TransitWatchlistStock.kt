/*
 * Suspends to convert a fetched full-watchlist response into a TabGroupModel through
 * WatchlistHelper, passing null as the first argument and leaving memoryModel untouched.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.data.network.entity.watchlist.AllStockResponse
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel

suspend fun transitWatchlistStock(watchlistStockResult: AllStockResponse.Data): TabGroupModel {
    return WatchlistHelper.newFetchWatchlistStock(null, watchlistStockResult)
}
