/*
 * Delegates a local pin to modelCase and returns the resulting WatchlistResult for the tab
 * refresh.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

internal suspend fun WatchlistTabViewModel.pinWatchlistStockResult(tabId: String, stock: WatchlistStock): WatchlistResult {
    return modelCase.pinStock(tabId, stock)
}
