/*
 * Turns each news-detail response into its data payload, throwing NetRequestFailedException with
 * the response code and message when it is not a strict success.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import kotlinx.coroutines.flow.FlowCollector

/**
 * 提供响应内的结构数据，并将它发射给对应的 Collector. 若响应中包含错误，则抛出网络异常。
 */
internal class ResponseDataCollector<T>(private val collector: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as NewsDetailNewsResponse).run {
            if (!isStrictSuccess()) throw NetRequestFailedException(code, msg)
            collector.emit(checkNotNull(data))
        }
    }
}
