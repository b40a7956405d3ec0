/*
 * Turns cached and network report responses into one stream of response data and converts any
 * non-strict-success response into an exception. Collectors may get two values, one, or none.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.ReportDetailResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

// Emits the cached report first, then the one from the network; absent results are skipped.
internal fun reportDetailsFlow(
    marketCode: String,
    stockCode: String,
    stockType: String,
    id: String
): Flow<ReportDetailResponse.Data> = flow<Optional<ReportDetailResponse>> {
    emit(NewsRepository.getReportDetailsFromCache(marketCode, stockCode, stockType, id))
    // Because emit suspends while the value passes through the operators below, a failing cached
    // response throws before this network call is made.
    emit(NewsRepository.getReportDetailsFromNet(marketCode, stockCode, stockType, id))
}
    .filter { it.isPresent }
    .map { it.get() }
    .map { value ->
        if (!value.isStrictSuccess) {
            // The thrown exception carries the response's own code and message.
            throw NetRequestFailedException(value.code, value.msg)
        }
        // Once isStrictSuccess holds, data is expected to be non-null; a null data throws
        // NullPointerException here.
        value.data!!
    }
