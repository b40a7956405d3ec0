/*
 * Each value here is a suspend lambda over NewsRepository or the news provider. The detail blocks
 * return cold flows that do nothing until collected, while the recommendation blocks return the
 * data directly. Each block takes its arguments in its own order and reorders them for the call it
 * makes.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import cn.belnorex.data.network.entity.news.RecommendedConceptNewsResponse
import cn.belnorex.data.network.entity.news.RecommendedNewsResponse
import cn.belnorex.data.network.entity.news.ReportDetailResponse
import cn.belnorex.data.network.zeropocket.request.stock.NewsDetailParams
import cn.belnorex.data.network.zeropocket.request.stock.NewsDetailRequest
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The blocks NewsRepository calls. Detail reads emit the cached copy first, then the network one;
 * an absent result is skipped and a failed response throws.
 */
private fun <T : cn.belnorex.data.network.component.BaseResponse<D>, D> Flow<Optional<T>>.strictData(): Flow<D & Any> =
    filter { it.isPresent }.map { it.get().mapStrictSuccess()!! }

internal val getNewsDetailNewsBlock: suspend (String, String, String) -> Flow<NewsDetailNewsResponse.Data> =
    { newsId, marketCode, stockCode ->
        flow {
            // The cache copy passes through strictData and the collector before the network read
            // starts. If that copy throws, the exception comes out of emit, so the network read
            // never runs.
            emit(NewsRepository.getNewsDetailNewsFromCache(marketCode, stockCode, newsId))
            // Gets the same arguments as the cache read: (marketCode, stockCode, newsId), taken
            // from the lambda's (newsId, marketCode, stockCode).
            emit(NewsRepository.getNewsDetailNewsFromNet(marketCode, stockCode, newsId))
        }.strictData()
    }

internal val getNoticeDetailsDataBlock: suspend (String) -> Flow<NewsDetailNewsResponse.Data> = { id ->
    flow {
        // There is no cache step here, so the flow emits at most one value, which is the network
        // reply for a request whose params wrap only the id.
        emit(NewsRepository.getNoticeDetailsDataFromNet(NewsDetailRequest().apply { params = NewsDetailParams(id) }))
    }.strictData()
}

internal val getReportDetailsBlock: suspend (String, String, String, String) -> Flow<ReportDetailResponse.Data> =
    { id, marketCode, stockCode, stockType ->
        flow {
            emit(NewsRepository.getReportDetailsDataFromCache(marketCode, stockCode, stockType, id))
            // Reorders (id, marketCode, stockCode, stockType) to (marketCode, stockCode,
            // stockType, id), the same order the cache read uses.
            emit(NewsRepository.getReportDetailsDataFromNet(marketCode, stockCode, stockType, id))
        }.strictData()
    }

/**
 * The provider takes num before conceptId, so the first two lambda arguments swap places. The !!
 * throws NullPointerException if mapStrictSuccess returns null.
 */
internal val getRecommendConceptNewsBlock: suspend (String, Int, Long?) -> RecommendedConceptNewsResponse.Data =
    { conceptId, num, nextIdx ->
        NetProviderService.newsProvider.getRecommendConceptNews(num, conceptId, nextIdx).mapStrictSuccess()!!
    }

/**
 * Sends the three values as a query map under the keys uin, count and idx.
 */
internal val getRecommendedNewsBlock: suspend (String, Int, Long) -> RecommendedNewsResponse.Data = { uin, count, idx ->
    NetProviderService.newsProvider.getRecommendedNews(mapOf("uin" to uin, "count" to count, "idx" to idx))
        .mapStrictSuccess()!!
}
