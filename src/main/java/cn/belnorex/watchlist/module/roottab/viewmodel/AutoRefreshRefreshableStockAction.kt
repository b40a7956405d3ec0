/*
 * Auto-refreshes one tab using the given three-string filter and passes the result to
 * updateRemainOf on the explicit scope; an unregistered tab or null result ends it silently.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.autoRefreshRefreshableStockAction(viewModel: WatchlistTabViewModel, scope: CoroutineScope, tabId: String, filterRefreshable: (String, String, String) -> Boolean) {
    val model = viewModel.getViewModel(tabId) ?: return
    val resultModel = model.autoRefreshWatchlistStock(filterRefreshable) ?: return
    with(viewModel) { scope.updateRemainOf(tabId, resultModel) }
}
