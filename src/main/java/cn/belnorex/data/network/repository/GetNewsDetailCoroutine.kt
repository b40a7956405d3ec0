/*
 * Builds the news detail stream for one news id and two stock codes by nesting stages: the fetch
 * block runs inside flow, and its output passes outward through NewsDetailFilterFlow, then
 * NewsDetailResponseFlow, then NewsDetailDataFlow.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import cn.belnorex.logger.Logs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class GetNewsDetailCoroutine(
        private val newsId: String, private val marketCode: String, private val stockCode: String) :
        suspend CoroutineScope.() -> Flow<NewsDetailNewsResponse.Data> {

    override suspend fun invoke(scope: CoroutineScope): Flow<NewsDetailNewsResponse.Data> {
        Logs.wtf("start get news detail, id = $newsId")
        // Only the log line runs at once; the chain is cold, so the fetch starts when a caller
        // collects it. flowOn moves that fetch and every inner stage onto Dispatchers.IO.
        return NewsDetailDataFlow(
                NewsDetailResponseFlow(
                        NewsDetailFilterFlow(
                                flow(NewsDetailFetchBlock(marketCode, stockCode, newsId))
                        )
                )
        ).flowOn(Dispatchers.IO)
    }
}
