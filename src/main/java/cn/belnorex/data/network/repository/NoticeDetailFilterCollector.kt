/*
 * Drops absent Optionals and forwards present ones unchanged, so nothing downstream sees an empty
 * result.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

class NoticeDetailFilterCollector(private val collector: FlowCollector<Optional<NewsDetailNewsResponse>>) :
        FlowCollector<Optional<NewsDetailNewsResponse>> {

    override suspend fun emit(value: Optional<NewsDetailNewsResponse>) {
        // When the fetch returns absent, nothing is emitted, and the flow completes empty without
        // raising an error.
        if (value.isPresent) {
            collector.emit(value)
        }
    }
}
