/*
 * Launches onError with the given throwable in this scope.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.specialFocusWatchlistStockErrorLaunch(onError: (Throwable) -> Unit, it: Throwable) {
    launch { onError(it) }
}
