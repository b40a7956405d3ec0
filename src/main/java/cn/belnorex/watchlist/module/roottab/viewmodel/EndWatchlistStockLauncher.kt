/*
 * When invoked, launches on the tab view model's scope, applies the result to the stock's tabs
 * through updateStockTabsOf, then calls onSuccess.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import kotlinx.coroutines.launch

private class EndWatchlistStockLauncher(
        private val viewModel: WatchlistTabViewModel,
        private val result: WatchlistResult,
        private val tabId: String,
        private val stock: WatchlistStock,
        private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.getScope().launch {
            with(viewModel) { updateStockTabsOf(result, tabId, stock) }
            // Runs only after updateStockTabsOf returns without throwing, inside the same
            // coroutine.
            onSuccess.invoke()
        }
    }
}
