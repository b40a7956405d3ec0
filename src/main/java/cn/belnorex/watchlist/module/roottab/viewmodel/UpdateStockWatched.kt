/*
 * Toggles a stock's watched state in a tab through the middleware watchlist provider and shows a
 * toast for the result.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.ToastHelper
import cn.belnorex.watchlist.WatchlistStrings

internal suspend fun updateStockWatched(tabId: String, portfolio: Portfolio) {
    // A null stock code is sent as an empty string; the callback receives the boolean result.
    MiddlewareManager.newWatchlistProvider.toggleStockWatched(tabId, portfolio.stockCode ?: "") { isOk ->
        if (isOk) {
            // When the callback reports true, the toast uses the added-to-watchlist text.
            ToastHelper.show(
                BaseApp.getContext(),
                WatchlistStrings.addedToWatchlist,
                true
            )
        } else {
            // When it reports false, the toast uses the removed-from-watchlist text.
            ToastHelper.show(
                BaseApp.getContext(),
                WatchlistStrings.removedFromWatchlist,
                true
            )
        }
    }
}
