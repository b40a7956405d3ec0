/*
 * Fetches a stock's news list and returns its mapped data, logging success and failure. Errors are
 * rethrown rather than turned into null.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.news.NewsListResponse
import cn.belnorex.logger.Logs

/**
 * There is no withContext here, so the call runs on the caller's dispatcher.
 */
internal suspend fun queryStockNewsList(marketCode: String, stockCode: String, id: String, num: Int) : NewsListResponse.Data? {
    return runCatching {
        Logs.wtf("start to query news list")
        val mapped = NetProviderService.newsProvider.getStockNewsListData(marketCode, stockCode, id, num)
            .mapStrictSuccess()
        mapped
    }.onSuccess {
        Logs.wtf("query stock news list success")
    }.onFailure {
        Logs.error("query stock news list failed, error = $it")
    }.getOrThrow()
}
