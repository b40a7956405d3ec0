/*
 * Builds a watchlist result from the target id and stock list, saves it, then returns that same
 * object.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

internal suspend fun WatchlistBaseViewModel.getInitPreviewResult(
    targetId: String,
    stockList: List<WatchlistStock>
): WatchlistResult {
    return modelCase.createResult(targetId, stockList).also {
        modelCase.saveResult(it)
    }
}
