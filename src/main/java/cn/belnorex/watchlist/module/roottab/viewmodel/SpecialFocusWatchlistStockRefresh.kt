/*
 * Reloads special-focus data from modelCase, updates the tab with it, then calls onSuccess.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import kotlinx.coroutines.CoroutineScope

internal suspend fun WatchlistTabViewModel.specialFocusWatchlistStockRefresh(currentScope: CoroutineScope, stock: WatchlistStock, tabId: String, onSuccess: () -> Unit) {
    val result = modelCase.refreshSpecialFocus()
    // onSuccess runs only after the refresh result has been applied to the tabs.
    currentScope.updateStockTabsOf(result, tabId, stock)
    onSuccess()
}
