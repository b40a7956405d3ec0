/*
 * Cancels auto refresh, runs a manual refresh, and updates the tab in the given scope only when
 * the refresh yields a result.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 取消自动刷新后手动刷新自选股
 */
internal suspend fun manualRefreshWatchlistStockAfterCancel(
    model: WatchlistBaseViewModel,
    viewModel: WatchlistTabViewModel, scope: CoroutineScope, tabId: String,
) {
    model.cancelAutoRefresh()
    // A null result ends the call here, leaving the tab untouched.
    val result = model.manualRefreshWatchlistStock() ?: return
    viewModel.updateRemainOf(scope, tabId, result)
}
