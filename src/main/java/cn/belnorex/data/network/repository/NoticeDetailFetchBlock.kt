/*
 * Serves as the body of flow for the notice chain, so each collection of that flow runs one
 * repository fetch and emits its Optional result unfiltered.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import cn.belnorex.data.network.zeropocket.request.stock.NewsDetailParams
import cn.belnorex.data.network.zeropocket.request.stock.NewsDetailRequest
import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

internal class NoticeDetailFetchBlock(
        private val id: String
) : suspend FlowCollector<Optional<NewsDetailNewsResponse>>.() -> Unit {

    override suspend fun invoke(collector: FlowCollector<Optional<NewsDetailNewsResponse>>) {
        // The request's params hold only the id. An absent result is emitted too; the next stage
        // is what drops it.
        collector.emit(NewsRepository.fetchNoticeDetails(NewsDetailRequest().apply {
            params = NewsDetailParams(id)
        }))
    }
}
