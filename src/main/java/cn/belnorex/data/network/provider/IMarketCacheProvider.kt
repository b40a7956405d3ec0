/*
 * Declares Retrofit endpoints for index detail, stock detail, K-line and analysis info. Each comes
 * in one variant with a Save-To-Cache header and one with a Request-From-Cache header. The
 * 2-suffixed and analysis methods return an RxJava Single that sends nothing until subscribed, for
 * example through withCoroutine; the rest suspend. Retrofit builds each URL from the annotation
 * path plus the query map or @Query pairs. Within each style, a save variant and its cache-read
 * twin therefore produce the same URL and differ only in that header.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.stock.KLineResponse
import cn.belnorex.data.network.entity.stock.StockDetailResponse
import cn.belnorex.data.network.entity.stock.news.AnalysisInfoResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Single

/**
 * Each query comes in pairs on the same path and parameters: the Save-To-Cache variant and the
 * Request-From-Cache variant differ only in the header. The 2-suffixed methods return Single for use
 * with withCoroutine; the others suspend.
 */
interface IMarketCacheProvider {

    //获取股票指数详情页
    @GET("/app/v3/quote/user/query/indexdetail")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    fun queryIndexDetail2(@QueryMap query: Map<String, @JvmSuppressWildcards Any>)
            : Single<StockDetailResponse>

    /**
     * Suspend twin of queryIndexDetail2, with the same path, query map and header. Retrofit runs
     * the call when the coroutine invokes it and throws on an HTTP error instead of emitting one.
     */
    @GET("/app/v3/quote/user/query/indexdetail")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    suspend fun queryIndexDetail(@QueryMap query: Map<String, @JvmSuppressWildcards Any>):
            StockDetailResponse

    //获取股票指数详情页
    @GET("/app/v3/quote/user/query/indexdetail")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    fun queryIndexDetailFromCache2(@QueryMap query: Map<String, @JvmSuppressWildcards Any>)
            : Single<StockDetailResponse>

    @GET("/app/v3/quote/user/query/indexdetail")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    suspend fun queryIndexDetailFromCache(@QueryMap query: Map<String, @JvmSuppressWildcards Any>):
            StockDetailResponse

//============================= 个股页接口 =============================

    //获取股票详情页
    @GET("/app/v3/quote/user/query/stockdetail")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    fun queryStockDetail2(@QueryMap query: Map<String, @JvmSuppressWildcards Any>)
            : Single<StockDetailResponse>

    /**
     * Unlike queryStockDetail2, the suspend stock-detail pair calls the get_quot path, so the same
     * query map goes to a different endpoint than the Single pair.
     */
    @GET("/mktquot-core/api/mktinfo_api/get_quot")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    suspend fun queryStockDetail(@QueryMap query: Map<String, @JvmSuppressWildcards Any>)
            : StockDetailResponse

    //获取股票详情页(缓存数据)
    @GET("/app/v3/quote/user/query/stockdetail")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    fun queryStockDetailFromCache2(@QueryMap query: Map<String, @JvmSuppressWildcards Any>)
            : Single<StockDetailResponse>

    /**
     * Shares path, map and header style with queryStockDetail above, so given the same map it
     * builds the same URL.
     */
    @GET("/mktquot-core/api/mktinfo_api/get_quot")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    suspend fun queryStockDetailFromCache(@QueryMap query: Map<String, @JvmSuppressWildcards Any>)
            : StockDetailResponse

    //获取k线
    @GET("/app/v1/quote/user/query/kline")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    fun queryKLine2(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): Single<KLineResponse>

    @GET("/app/v1/quote/user/query/kline")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    suspend fun queryKLine(@QueryMap query: Map<String, @JvmSuppressWildcards Any>)
            : KLineResponse

    /**
     * Cold Single: no request is sent until subscription, and each new subscription issues a fresh
     * request.
     */
    @GET("/app/v1/quote/user/query/kline")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    fun queryKLineFromCache2(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): Single<KLineResponse>

    @GET("/app/v1/quote/user/query/kline")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    suspend fun queryKLineFromCache(@QueryMap query: Map<String, @JvmSuppressWildcards Any>)
            : KLineResponse

    //获取股票的分析信息
    @GET("/app/v1/quote/user/query/analysinfo")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    fun getAnalysisInfo(
        @Query("marketcode") marketCode: String,
        @Query("stockcode") stockCode: String
    ): Single<AnalysisInfoResponse>

    //获取股票的分析信息 cache
    @GET("/app/v1/quote/user/query/analysinfo")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    fun getAnalysisInfoFromCache(
        @Query("marketcode") marketCode: String,
        @Query("stockcode") stockCode: String
    ): Single<AnalysisInfoResponse>
}
