/*
 * Wraps onError so the failure is delivered from a coroutine in scope.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

internal fun WatchlistTabViewModel.specialFocusWatchlistStockErrorHandler(onError: (Throwable) -> Unit): (Throwable) -> Unit {
    return {
        scope.specialFocusWatchlistStockErrorLaunch(onError, it)
    }
}
