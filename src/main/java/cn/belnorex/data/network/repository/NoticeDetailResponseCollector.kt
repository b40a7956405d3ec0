/*
 * Unwraps each Optional notice response and emits the contained response downstream.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

class NoticeDetailResponseCollector(private val collector: FlowCollector<NewsDetailNewsResponse>) :
        FlowCollector<Optional<NewsDetailNewsResponse>> {

    override suspend fun emit(value: Optional<NewsDetailNewsResponse>) {
        // Guava's get throws IllegalStateException on absent, so this stage depends on the filter
        // running upstream.
        collector.emit(value.get())
    }
}
