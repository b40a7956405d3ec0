/*
 * Resets the watchlist model's memory cache to null.
 */
package cn.belnorex.watchlist

suspend fun notifyAccountStatusChanged(service: WatchlistService) {
    val watchlistModel = service.modelCase

    watchlistModel.updateMemoryCache(null)
}
