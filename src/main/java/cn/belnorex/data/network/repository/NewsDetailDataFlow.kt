/*
 * Turns a flow of whole news detail responses into a flow of their data, by collecting source
 * through NewsDetailDataCollector around the caller's collector.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewsDetailDataFlow(
        private val source: Flow<NewsDetailNewsResponse>
) : Flow<NewsDetailNewsResponse.Data> {

    override suspend fun collect(collector: FlowCollector<NewsDetailNewsResponse.Data>) {
        source.collect(NewsDetailDataCollector(collector))
    }
}
