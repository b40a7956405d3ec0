/*
 * Turns a flow of Optional news-detail responses into a flow of the responses themselves by
 * collecting the source through OptionalValueCollector.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 接收 Optional 的数据源，并且仅提供其中的值的 Flow.
 */
internal class OptionalValueFlow(private val source: Flow<Optional<NewsDetailNewsResponse>>) : Flow<NewsDetailNewsResponse> {

    override suspend fun collect(collector: FlowCollector<NewsDetailNewsResponse>) {
        // Nothing runs until this is collected, and each collect starts a fresh collection of the
        // source.
        source.collect(OptionalValueCollector(collector))
    }
}
