/*
 * Applies a pin result to the tab in the given scope, then calls onSuccess, so callers see success
 * after the update.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import kotlinx.coroutines.CoroutineScope

private fun WatchlistTabViewModel.topWatchlistStockSuccess(currentScope: CoroutineScope, result: WatchlistResult, tabId: String, stock: WatchlistStock, onSuccess: () -> Unit) {
    currentScope.updateStockTabsOf(result, tabId, stock)
    onSuccess()
}
