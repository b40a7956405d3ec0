/*
 * Fetches mini line data for the given codes from the repository, returning an empty map when it
 * yields null.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.data.network.entity.market.MiniLineResponse
import cn.belnorex.watchlist.repository.WatchlistRepository

/**
 * 查询迷你线条 （分时，的走势图）
 */
suspend fun WatchlistModelCase.queryMiniLine(request: List<String>): Map<String, MiniLineResponse.LineData> {
    return WatchlistRepository.fetchMiniLines(request).orEmpty()
}
