/*
 * Runs the special-focus refresh in a new coroutine so the provider's success callback returns
 * immediately.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import kotlinx.coroutines.launch

internal fun WatchlistTabViewModel.specialFocusWatchlistStockSuccess(stock: WatchlistStock, tabId: String, onSuccess: () -> Unit) {
    scope.launch {
        specialFocusWatchlistStockRefresh(this, stock, tabId, onSuccess)
    }
}
