/*
 * When invoked, launches a coroutine in the view model's scope that reloads the result, updates
 * the stock tabs, then reports success.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import kotlinx.coroutines.launch

internal class PinWatchlistStockLauncher(
    private val viewModel: WatchlistTabViewModel,
    private val tabId: String,
    private val stock: WatchlistStock,
    private val onSuccess: () -> Unit,
) : () -> Unit {

    /**
     * Returns immediately; the reload and update run later inside the launched coroutine.
     */
    override fun invoke() {
        viewModel.scope.launch {
            val result = viewModel.modelCase.reloadResult()
            viewModel.updateStockTabsOf(this, result, tabId, stock)
            // Reached only if the reload and tab update finish without throwing; a failure skips
            // this call.
            onSuccess.invoke()
        }
    }
}
