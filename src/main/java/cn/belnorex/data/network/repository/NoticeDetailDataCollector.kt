/*
 * Last notice stage: it passes on the data of each strictly successful response. Otherwise it
 * aborts collection with NetRequestFailedException carrying the response's code and msg.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import kotlinx.coroutines.flow.FlowCollector

class NoticeDetailDataCollector(
        private val collector: FlowCollector<NewsDetailNewsResponse.Data>
) : FlowCollector<NewsDetailNewsResponse> {

    override suspend fun emit(response: NewsDetailNewsResponse) {
        if (!response.isStrictSuccess()) {
            throw NetRequestFailedException(response.code, response.msg)
        } else {
            // A strictly successful response must carry data; null data throws
            // NullPointerException here instead of emitting.
            collector.emit(response.data!!)
        }
    }
}
