/*
 * Turns a flow of whole notice responses into a flow of their data, so every collect subscribes to
 * source through NoticeDetailDataCollector.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoticeDetailDataFlow(
        private val source: Flow<NewsDetailNewsResponse>
) : Flow<NewsDetailNewsResponse.Data> {

    override suspend fun collect(collector: FlowCollector<NewsDetailNewsResponse.Data>) {
        source.collect(NoticeDetailDataCollector(collector))
    }
}
