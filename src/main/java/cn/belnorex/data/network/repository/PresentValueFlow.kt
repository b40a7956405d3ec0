/*
 * Filters a flow of Optional news-detail responses down to the present ones by collecting it
 * through PresentValueCollector. The items stay wrapped in Optional, so OptionalValueFlow can
 * unwrap them afterwards.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 只提供值存在的值的 Flow.
 */
internal class PresentValueFlow(private val source: Flow<Optional<NewsDetailNewsResponse>>)
    : Flow<Optional<NewsDetailNewsResponse>> {

    override suspend fun collect(collector: FlowCollector<Optional<NewsDetailNewsResponse>>) {
        source.collect(PresentValueCollector(collector))
    }

}
