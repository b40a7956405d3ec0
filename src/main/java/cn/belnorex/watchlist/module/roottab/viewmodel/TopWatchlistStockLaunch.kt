/*
 * Packages a top-stock update as a no-argument callback that launches the update in the view
 * model's scope when invoked.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import kotlinx.coroutines.launch

class TopWatchlistStockLaunch(
    private val model: WatchlistTabViewModel,
    private val result: WatchlistResult,
    private val tabId: String,
    private val stock: WatchlistStock,
    private val onSuccess: () -> Unit
) : () -> Unit {
    /**
     * Invoking this returns at once, because topStockUpdate and then onSuccess run later inside
     * the launched coroutine.
     */
    override fun invoke() {
        model.scope.launch {
            model.topStockUpdate(result, tabId, stock, onSuccess)
        }
    }
}
