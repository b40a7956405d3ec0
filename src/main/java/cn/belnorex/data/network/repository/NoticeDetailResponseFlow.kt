/*
 * Turns a flow of Optional notice responses into a flow of plain responses by collecting source
 * through NoticeDetailResponseCollector on each collect.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoticeDetailResponseFlow(
        private val source: Flow<Optional<NewsDetailNewsResponse>>
) : Flow<NewsDetailNewsResponse> {

    override suspend fun collect(collector: FlowCollector<NewsDetailNewsResponse>) {
        source.collect(NoticeDetailResponseCollector(collector))
    }
}
