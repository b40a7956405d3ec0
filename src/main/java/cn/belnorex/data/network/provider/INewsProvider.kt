/*
 * Declares suspend Retrofit endpoints for collecting, cancelling and listing saved news, plus
 * news, notice and report detail, recommended and concept news, per-stock news lists and watchlist
 * news. The three detail queries come in pairs with identical paths and parameters. In each pair,
 * one call carries a Save-To-Cache header and the other a Request-From-Cache header.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.EmptyResp
import cn.belnorex.data.network.entity.news.CollectInfoNewsDeleteRequest
import cn.belnorex.data.network.entity.news.CollectedNewsAddRequest
import cn.belnorex.data.network.entity.news.CollectedNewsResponse
import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import cn.belnorex.data.network.entity.news.NewsListResponse
import cn.belnorex.data.network.entity.news.NoticeDetailResponse
import cn.belnorex.data.network.entity.news.RecommendedConceptNewsResponse
import cn.belnorex.data.network.entity.news.RecommendedNewsResponse
import cn.belnorex.data.network.entity.news.ReportDetailResponse
import cn.belnorex.data.network.entity.news.WatchlistNewsRequest
import cn.belnorex.data.network.entity.news.WatchlistNewsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface INewsProvider {

    /**
     * The request object is serialized as the POST body by the configured converter, and the reply
     * is decoded into EmptyResp.
     */
    @POST("/app/v1/quote/user/update/addcollectednews")
    suspend fun addCollectedNews(@Body req: CollectedNewsAddRequest): EmptyResp

    @POST("/app/v1/quote/user/update/cancelcollectednews")
    suspend fun deleteCollectedNews(@Body req: CollectInfoNewsDeleteRequest): EmptyResp

    /**
     * Paging and filters travel in the map, one query parameter per entry, each value converted to
     * a string.
     */
    @GET("/app/v1/quote/user/query/querycollectednews")
    suspend fun getCollectedNews(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): CollectedNewsResponse


    /**
     * Annotation order is irrelevant to Retrofit. Only the header separates this call from
     * getNewsDetailNewsFromCache, which has the same path and three parameters.
     */
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    @GET("/app/v3/information/user/query/newsdetail")
    suspend fun getNewsDetailNews(@Query("marketcode") marketCode: String, @Query("stockcode") stockCode: String, @Query("id") newsId: String): NewsDetailNewsResponse

    @Headers("YY-Android-Internal-Request-From-Cache: true")
    @GET("/app/v3/information/user/query/newsdetail")
    suspend fun getNewsDetailNewsFromCache(@Query("marketcode") marketCode: String, @Query("stockcode") stockCode: String, @Query("id") newsId: String): NewsDetailNewsResponse


    /**
     * lang_flag is passed through as given, as a query parameter next to id.
     */
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    @GET("/app/v2/information/user/query/noticedetail")
    suspend fun getNoticeDetailsData(@Query("id") id: String,@Query("lang_flag")lang:String):NoticeDetailResponse

    @Headers("YY-Android-Internal-Request-From-Cache: true")
    @GET("/app/v2/information/user/query/noticedetail")
    suspend fun getNoticeDetailsDataFromCache(@Query("id") id: String,@Query("lang_flag")lang:String):NoticeDetailResponse


    @GET("/app/v1/quote/user/query/recommendtype")
    suspend fun getRecommendConceptNews(
        @Query("num") num: Int,
        @Query("tagId") conceptId: String,
        @Query("nextIdx") nextIdx: Long?
    ): RecommendedConceptNewsResponse

    /**
     * Same map convention as getCollectedNews: every entry becomes a query parameter.
     */
    @GET("/app/v3/quote/user/query/recommend")
    suspend fun getRecommendedNews(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): RecommendedNewsResponse

    /**
     * Takes the same four query parameters as getReportDetailsDataFromCache, so the two build the
     * same URL only when given the same four values.
     */
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    @GET("/app/v3/information/user/query/reportdetail")
    suspend fun getReportDetailsData(@Query("marketcode") marketCode: String, @Query("stockcode") stockCode: String, @Query("stock_type")stockType:String, @Query("id") id: String):  ReportDetailResponse

    @Headers("YY-Android-Internal-Request-From-Cache: true")
    @GET("/app/v3/information/user/query/reportdetail")
    suspend fun getReportDetailsDataFromCache(@Query("marketcode") marketCode: String, @Query("stockcode") stockCode: String,@Query("stock_type")stockType:String, @Query("id") id: String):  ReportDetailResponse

    //获取个股资讯
    @GET("/app/v3/information/user/query/newslist")
    suspend fun getStockNewsListData(@Query("marketcode")marketCode:String, @Query("stockcode")stockCode:String, @Query("id") id:String, @Query("num")num:Int): NewsListResponse

    //获取自选股新闻
    @POST("/app/v3/quote/user/query/portfolionewslist")
    suspend fun getWatchlistNews(@Body req: WatchlistNewsRequest): WatchlistNewsResponse


}
