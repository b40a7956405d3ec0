/*
 * Calls cancelAutoRefresh on the tab view model held by a map entry.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.cancelAutoRefreshAction(it: Map.Entry<String, WatchlistBaseViewModel>) {
    it.value.cancelAutoRefresh()
}
