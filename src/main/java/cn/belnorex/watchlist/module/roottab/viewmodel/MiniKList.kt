/*
 * Fetches mini line data for the given asset ids, as a map keyed by string, by delegating to
 * modelCase.queryMiniLine.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.data.network.entity.market.MiniLineResponse
import cn.belnorex.watchlist.module.roottab.modelcase.queryMiniLine

internal suspend fun WatchlistBaseViewModel.fetchMiniKList(assetIds: List<String>): Map<String, MiniLineResponse.LineData> {
    return modelCase.queryMiniLine(assetIds)
}
