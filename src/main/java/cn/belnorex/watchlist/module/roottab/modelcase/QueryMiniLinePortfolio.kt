/*
 * Overload taking portfolios instead of codes: fetches their mini line data from the repository's
 * portfolio call and returns an empty map when that yields null.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.data.network.entity.market.MiniLineResponse
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.watchlist.repository.WatchlistRepository

/**
 * 请求迷你分时数据
 *
 * @return [Map]<[String], [MiniLineResponse.LineData]>
 */
suspend fun WatchlistModelCase.queryMiniLine(request: ArrayList<Portfolio>): Map<String, MiniLineResponse.LineData> {
    return WatchlistRepository.fetchPortfolioMiniLines(request).orEmpty()
}
