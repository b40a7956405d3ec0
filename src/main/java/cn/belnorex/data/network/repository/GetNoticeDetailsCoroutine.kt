/*
 * Builds the notice detail stream for one id by nesting four stages, innermost first: fetch,
 * filter, response and data. Their output is typed as news detail data.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import cn.belnorex.logger.Logs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class GetNoticeDetailsCoroutine(private val id: String) : suspend CoroutineScope.() -> Flow<NewsDetailNewsResponse.Data> {

    override suspend fun invoke(scope: CoroutineScope): Flow<NewsDetailNewsResponse.Data> {
        Logs.wtf("start get notice detail, id = $id")
        // Trace of one collection: the fetch emits an Optional, the filter drops it when absent,
        // the response stage unwraps it, and the data stage checks success before emitting the
        // payload on IO.
        return NoticeDetailDataFlow(
                NoticeDetailResponseFlow(
                        NoticeDetailFilterFlow(
                                flow(NoticeDetailFetchBlock(id))
                        )
                )
        ).flowOn(Dispatchers.IO)
    }
}
