/*
 * Fetches watchlist news for a request and returns its mapped data, rethrowing any failure after
 * logging it.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.news.WatchlistNewsRequest
import cn.belnorex.data.network.entity.news.WatchlistNewsResponse
import cn.belnorex.logger.Logs

/**
 * Declared non-null, unlike queryStockNewsList. No withContext switches to IO, so the call runs on
 * the caller's dispatcher.
 */
internal suspend fun queryWatchlistNews(request: WatchlistNewsRequest) : WatchlistNewsResponse.Data {
    return runCatching {
        Logs.wtf("start to get watchlist news")
        NetProviderService.newsProvider.getWatchlistNews(request)
            .mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("get watchlist news success")
    }.onFailure {
        Logs.error("get watchlist news failed, error = $it")
    }.getOrThrow()
}
