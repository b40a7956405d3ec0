/*
 * Queries quotes for a target id, then caches the result before handing it back.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

internal suspend fun WatchlistBaseViewModel.queryAndCacheQuotes(
    targetId: String,
    stockQuoteList: List<WatchlistStock>,
): WatchlistResult {
    // also returns the queried result unchanged after cacheResult runs; if queryQuotes throws,
    // nothing is cached.
    return modelCase.queryQuotes(targetId, stockQuoteList).also {
        modelCase.cacheResult(it)
    }
}
