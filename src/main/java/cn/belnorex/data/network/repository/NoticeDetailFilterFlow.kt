/*
 * Wraps a source of Optional notice responses so that every collect goes through
 * NoticeDetailFilterCollector, which passes downstream only present values.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoticeDetailFilterFlow(
        private val source: Flow<Optional<NewsDetailNewsResponse>>
) : Flow<Optional<NewsDetailNewsResponse>> {

    override suspend fun collect(collector: FlowCollector<Optional<NewsDetailNewsResponse>>) {
        source.collect(NoticeDetailFilterCollector(collector))
    }
}
