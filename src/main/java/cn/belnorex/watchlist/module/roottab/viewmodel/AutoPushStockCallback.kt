/*
 * Callback that hands each received WatchlistResult to the view model's updateRemainOf, run with
 * the stored scope as receiver for the stored tabId.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import kotlinx.coroutines.CoroutineScope

private class AutoPushStockCallback(private val viewModel: WatchlistTabViewModel, private val scope: CoroutineScope, private val tabId: String) : (WatchlistResult) -> Unit {
    override fun invoke(resultModel: WatchlistResult) {
        with(viewModel) { this@AutoPushStockCallback.scope.updateRemainOf(tabId, resultModel) }
    }
}
