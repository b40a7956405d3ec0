/*
 * Auto-refreshes one tab's stocks and hands the result to updateRemainOf on the given scope,
 * returning early for an unregistered tab or null result.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.autoRefreshWatchlistStockAction(viewModel: WatchlistTabViewModel, scope: CoroutineScope, tabId: String) {
    val model = viewModel.getViewModel(tabId) ?: return
    val resultModel = model.autoRefreshWatchlistStock() ?: return
    with(viewModel) { scope.updateRemainOf(tabId, resultModel) }
}
