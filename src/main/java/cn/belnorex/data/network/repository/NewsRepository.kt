/*
 * Gathers news data calls behind one singleton: deleting and listing collected news, news, notice
 * and report details, and recommendations. Several methods only switch to Dispatchers.IO and pass
 * their arguments to a matching Block value. The detail methods come in cache and net pairs that
 * call a provider inside runCatching, log the outcome, and wrap the response in a Guava Optional.
 * The FromCache variants turn any failure into Optional.absent(), while the FromNet variants and
 * the request-based getCollectedNews log and then rethrow, so their callers must handle
 * exceptions.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.news.CollectInfoNewsDeleteRequest
import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import cn.belnorex.data.network.entity.news.NoticeDetailResponse
import cn.belnorex.data.network.entity.news.RecommendedConceptNewsResponse
import cn.belnorex.data.network.entity.news.RecommendedNewsResponse
import cn.belnorex.data.network.entity.news.ReportDetailResponse
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.FavorNewsParams
import cn.belnorex.data.network.zeropocket.request.FavorNewsRequest
import cn.belnorex.data.network.zeropocket.request.stock.NewsDetailParams
import cn.belnorex.data.network.zeropocket.request.stock.NewsDetailRequest
import cn.belnorex.data.network.zeropocket.response.CollectedNewsResponse
import cn.belnorex.logger.Logs
import com.google.common.base.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Being a Kotlin object, every caller shares this one instance, and all its public methods are
 * suspend functions, so they must be called from a coroutine.
 */
object NewsRepository {

    /**
     * 删除收藏消息
     */
    suspend fun deleteCollectedNews(request: CollectInfoNewsDeleteRequest): Boolean =
        withContext(Dispatchers.IO) {
            // Switches to Dispatchers.IO and returns whatever Boolean deleteCollectedNewsBlock
            // yields.
            deleteCollectedNewsBlock(request)
        }

    /**
     * 获取收藏消息
     */
    suspend fun getCollectedNews(count: Int, sortNo: Long?): CollectedNewsResponse.Data =
        withContext(Dispatchers.IO) {
            // Builds the request from count and sortNo, passing a null sortNo into FavorNewsParams
            // unchanged. It hands the request to getCollectedNewsBlock, not to the overload below
            // that takes a FavorNewsRequest.
            getCollectedNewsBlock(
                FavorNewsRequest().apply {
                    params = FavorNewsParams(
                        count = count, sortNo = sortNo
                    )
                }
            )
        }


    /**
     * 获取用户收藏消息
     */
    suspend fun getCollectedNews(favorNewsRequest: FavorNewsRequest): CollectedNewsResponse.Data {
        // Any exception thrown inside the block, including one from mapStrictSuccess, is captured
        // here so the logging below runs before the outcome is returned.
        val result = runCatching {
            Logs.wtf("start to get collected news")
            with(InterfaceProviderService.newsProvider) {
                // Inside with, newsProvider is the innermost receiver, so this getCollectedNews
                // call resolves against the provider rather than recursing into this overload.
                getCollectedNews(favorNewsRequest).mapStrictSuccess()
            }
        }
        if (result.isSuccess) {
            Logs.wtf("get collected news success")
        }
        result.exceptionOrNull()?.let { e ->
            Logs.error("get collected news failed, error = $e")
        }
        // On failure this rethrows the already-logged exception to the caller; on success it
        // returns the mapped data.
        return result.getOrThrow()
    }

    /**
     * 获取资讯详情
     */
    suspend fun getNewsDetailNews(marketCode: String, stockCode: String, newsId: String): Flow<NewsDetailNewsResponse.Data> =
        withContext(Dispatchers.IO) {
            // The Block receives newsId first, then marketCode and stockCode, which differs from
            // this method's parameter order. Because a Flow is returned, withContext covers only
            // obtaining the Flow, not collecting it.
            getNewsDetailNewsBlock.invoke(newsId, marketCode, stockCode)
        }
    /**
     * 从缓存拉取资讯详情
     */
    suspend fun getNewsDetailNewsFromCache(marketCode: String, stockCode: String, newsId: String): Optional<NewsDetailNewsResponse> {
        // The cache lookup goes through NetProviderService.newsProvider, while the net variant
        // below uses InterfaceProviderService.
        val result =  runCatching {
            with(NetProviderService.newsProvider) {
                val newsDetailNewsResponse = getNewsDetailNewsFromCache(marketCode, stockCode, newsId)
                Optional.of(newsDetailNewsResponse)
            }
        }
        if (result.isSuccess) {
            Logs.wtf("get detail news success from cache")
        }
        result.exceptionOrNull()?.let { e ->
            Logs.error("get detail news failed from cache, error = $e")
        }
        // Any exception, once logged, becomes Optional.absent(), so this method never throws.
        return result.getOrDefault(Optional.absent())
    }
    suspend fun getNewsDetailNewsFromNet(marketCode: String, stockCode: String, newsId: String): Optional<NewsDetailNewsResponse> {
        // The network request is built from newsId alone via NewsDetailParams.
        val result = runCatching {
            with(InterfaceProviderService.newsProvider) {
                val newsDetailNewsResponse = getNewsDetail(NewsDetailRequest().apply {
                    params = NewsDetailParams(newsId)
                })
                Optional.of(newsDetailNewsResponse)
            }
        }
        if (result.isSuccess) {
            Logs.wtf("get detail news success")
        }
        result.exceptionOrNull()?.let { e ->
            Logs.error("get detail news failed, error = $e")
        }
        // Unlike the cache variant, a failure is rethrown here after logging instead of becoming
        // Optional.absent().
        return result.getOrThrow()
    }

    /**
     * 获取公告详情
     */
    suspend fun getNoticeDetailsData(id: String): Flow<NewsDetailNewsResponse.Data> = withContext(Dispatchers.IO) {
        // As with the news detail, only the creation of the Flow runs on Dispatchers.IO.
        getNoticeDetailsDataBlock.invoke(id)
    }
    /**
     * 从缓存拉取公告详情
     */
    suspend fun getNoticeDetailsDataFromCache(id: String, lang: String): Optional<NoticeDetailResponse> {
        val result =  runCatching {
            with(NetProviderService.newsProvider) {
                val response = getNoticeDetailsDataFromCache(id, lang)
                Optional.of(response)
            }
        }
        if (result.isSuccess) {
            Logs.wtf("get detail notice success from cache")
        }
        result.exceptionOrNull()?.let { e ->
            Logs.error("get detail notice failed from cache, error = $e")
        }
        // A failed cache read yields Optional.absent() rather than an exception.
        return result.getOrDefault(Optional.absent())
    }

    /**
     * Takes a caller-built NewsDetailRequest and calls the same getNewsDetail endpoint as the news
     * detail, which is why it returns NewsDetailNewsResponse rather than NoticeDetailResponse.
     */
    suspend fun getNoticeDetailsDataFromNet(request: NewsDetailRequest): Optional<NewsDetailNewsResponse> {
        val result = runCatching {
            with(InterfaceProviderService.newsProvider) {
                val response = getNewsDetail(request)
                Optional.of(response)
            }
        }
        if (result.isSuccess) {
            Logs.wtf("get detail notice success")
        }
        result.exceptionOrNull()?.let { e ->
            Logs.error("get detail notice failed, error = $e")
        }
        // Rethrows any logged failure to the caller.
        return result.getOrThrow()
    }

    /**
     * 获取资讯推荐
     */
    suspend fun getRecommendConceptNews(
        num: Int, conceptId: String, nextIdx: Long?
    ): RecommendedConceptNewsResponse.Data = withContext(Dispatchers.IO) {
        // The Block receives conceptId first, then num and nextIdx; a null nextIdx is passed
        // through as is.
        getRecommendConceptNewsBlock.invoke(conceptId, num, nextIdx)
    }

    /**
     * 获取推荐资讯列表
     */
    suspend fun getRecommendedNews(uin: String, count: Int, idx: Long): RecommendedNewsResponse.Data =
        withContext(Dispatchers.IO) {
            // Passes uin, count and idx through unchanged and returns the Block's data.
            getRecommendedNewsBlock.invoke(uin, count, idx)
        }

    suspend fun getReportDetails(
        marketCode: String,
        stockCode: String,
        stockType: String,
        id: String
    ): Flow<ReportDetailResponse.Data> = withContext(Dispatchers.IO) {
        // The Block receives id first, then marketCode, stockCode and stockType, and only
        // obtaining the returned Flow runs on Dispatchers.IO.
        getReportDetailsBlock.invoke(id, marketCode, stockCode, stockType)
    }

    /**
     * 从缓存拉取研报详情
     */
    suspend fun getReportDetailsDataFromCache(
        marketCode: String, stockCode: String, stockType: String, id: String
    ): Optional<ReportDetailResponse> {
        val result =  runCatching {
            with(NetProviderService.newsProvider) {
                val response = getReportDetailsDataFromCache(marketCode, stockCode, stockType, id)
                Optional.of(response)
            }
        }
        if (result.isSuccess) {
            Logs.wtf("get detail report success from cache")
        }
        result.exceptionOrNull()?.let { e ->
            Logs.error("get detail report failed from cache, error = $e")
        }
        // Any exception, once logged, becomes Optional.absent().
        return result.getOrDefault(Optional.absent())
    }
    suspend fun getReportDetailsDataFromNet(
        marketCode: String, stockCode: String, stockType: String, id: String
    ): Optional<ReportDetailResponse> {
        val result = runCatching {
            // Unlike the news and notice FromNet methods, this network path goes through
            // NetProviderService.newsProvider, the same provider used for the report cache lookup.
            with(NetProviderService.newsProvider) {
                val response = getReportDetailsData(marketCode, stockCode, stockType, id)
                Optional.of(response)
            }
        }
        if (result.isSuccess) {
            Logs.wtf("get detail report success")
        }
        result.exceptionOrNull()?.let { e ->
            Logs.error("get detail report failed, error = $e")
        }
        // Rethrows any logged failure, so callers see network errors as exceptions.
        return result.getOrThrow()
    }
}
