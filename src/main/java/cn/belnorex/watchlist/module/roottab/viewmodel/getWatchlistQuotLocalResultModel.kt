/*
 * Returns the cached watchlist result, or loads the local one and caches it before returning it.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistResult

internal suspend fun WatchlistBaseViewModel.getWatchlistQuotLocalResultModel(): WatchlistResult {
    return modelCase.getCachedResult() ?: modelCase.loadLocalResult().also {
        modelCase.cacheResult(it)
    }
}
