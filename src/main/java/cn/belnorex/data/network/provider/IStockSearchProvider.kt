/*
 * Declares Retrofit endpoints for hot stocks, keyword autocomplete, verifying a list of codes and
 * recognizing stocks in an image. Hot stocks come in a save-to-cache and a read-from-cache
 * variant. Those three suspend, while verifyCodeList and stockImageOCR return a Single that sends
 * nothing until subscribed, for example through withCoroutine.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.search.HotStockResponse
import cn.belnorex.data.network.entity.search.StockOCRRequest
import cn.belnorex.data.network.entity.search.StockOCRResponse
import cn.belnorex.data.network.entity.search.StockSearchResponse
import cn.belnorex.data.network.entity.search.StockVerifyResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface IStockSearchProvider {

    //获取搜索的热点股票信息
    @GET("/app/v1/quote/user/query/stockhot")
    @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
    suspend fun queryHotStock(
        @Query("period") period: String,
        @Query("q") needQuotation: Int,
        @Query("num") number: Int?
    ): HotStockResponse

    //获取搜索的热点股票信息
    @GET("/app/v1/quote/user/query/stockhot")
    @Headers("YY-Android-Internal-Request-From-Cache: true")
    suspend fun queryHotStockFromCache(
        @Query("period") period: String,
        @Query("q") needQuotation: Int,
        @Query("num") number: Int?
    ): HotStockResponse

    /**
     * All four parameters are always sent, and omitHeader becomes the text true or false.
     */
    @GET("/solr/secu/v2/autocomplete")
    suspend fun searchStock(
        @Query("kw") keyword: String,
        @Query("trade") canTrade: String,
        @Query("mkt") market: String,
        @Query("omitHeader") omitHeader: Boolean
    ): StockSearchResponse

    /**
     * The whole list is serialized as the POST body by the configured converter; an empty list is
     * still sent.
     */
    @POST("/app/v1/portfolio/user/query/verifycode")
    fun verifyCodeList(@Body codeList: List<String>): Single<StockVerifyResponse>

    /**
     * Returns Single, so suspend callers use withCoroutine.
     */
    @POST("/app/v1/portfolio/user/query/generalocr")
    fun stockImageOCR(@Body request: StockOCRRequest): Single<StockOCRResponse>

}
