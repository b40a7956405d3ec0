/*
 * Unwraps each Optional news-detail response and hands the value it holds to the wrapped
 * collector.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

/**
 * 接收 Optional 的数据源，提供其中的值的 FlowCollector. 该 collector 不会接收 null。
 */
internal class OptionalValueCollector(private val collector: FlowCollector<NewsDetailNewsResponse>) :
    FlowCollector<Optional<NewsDetailNewsResponse>> {

    override suspend fun emit(value: Optional<NewsDetailNewsResponse>) {
        // Guava's get() throws on an absent Optional, so absent values must be dropped upstream,
        // as PresentValueFlow does.
        collector.emit(value.get())
    }
}
