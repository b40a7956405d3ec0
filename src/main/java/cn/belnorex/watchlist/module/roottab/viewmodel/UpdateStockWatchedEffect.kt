/*
 * Marks the given stock as watched by passing it to the middleware watchlist provider with a fixed
 * origin scene and isWatchlist set to true.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

fun updateStockWatchedEffect(product: WatchlistStock) {
    MiddlewareManager.newWatchlistProvider.updateWatchStatus(
        originScene = "1",
        product = product,
        isWatchlist = true
    )
}
