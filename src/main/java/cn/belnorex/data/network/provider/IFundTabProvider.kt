/*
 * Suspending GETs for fund-tab data: config, managers, asset classes, securities, rankings and
 * trade orders. Every call passes its arguments only as query parameters, never a body, and each
 * returns its own response type rather than BaseResponse.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.fund.FundAssetClassesResponse
import cn.belnorex.data.network.entity.fund.FundConfigResponse
import cn.belnorex.data.network.entity.fund.FundManagerResponse
import cn.belnorex.data.network.entity.fund.FundMergeFundResponse
import cn.belnorex.data.network.entity.fund.FundProductIdsResponse
import cn.belnorex.data.network.entity.fund.FundRankingResponse
import cn.belnorex.data.network.entity.fund.FundSecuritiesResponse
import cn.belnorex.data.network.entity.fund.NewChoiceFundsResponse
import cn.belnorex.data.network.entity.trade.FundTradeRecordResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IFundTabProvider {

    /**
     * X-Channel: 100 is a fixed header on this call and on every /yfund-api call below; the trade
     * order list is the only call here without it.
     */
    @GET("/yfund-api/v3/yfund/cms/fundconfig")
    @Headers("X-Channel: 100")
    suspend fun getFundConfig(
        @Query("type") type: String
    ): FundConfigResponse

    /**
     * The query map comes entirely from the caller, so paging and filter keys are not checked
     * here.
     */
    @GET("/v1/wm/trade/orders")
    suspend fun getFundTradeRecord(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): FundTradeRecordResponse

    @GET("/yfund-api/v3/yfund/cms/fundmanager")
    @Headers("X-Channel: 100")
    suspend fun getFundManager(): FundManagerResponse

    @GET("/yfund-api/v1/wm/assetclasses")
    @Headers("X-Channel: 100")
    suspend fun getAssetClasses(
        @Query("level") level: Int,
        @Query("length") length: Int,
        @Query("sort_by_rank") sortByRank: Int
    ): FundAssetClassesResponse

    @GET("/yfund-api/v1/wm/securities")
    @Headers("X-Channel: 100")
    suspend fun getSecuritiesByAssetClass(
        @Query("start") start: Int,
        @Query("count") count: Int,
        @Query("assetclassid") assetclassid: Int,
        @Query("ignoretagging") ignoretagging: Int,
        @Query("dynamictagging") dynamictagging: Int,
        @Query("excludenottagging") excludenottagging: Int
    ): NewChoiceFundsResponse

    /**
     * The fixed mask=1 query is part of the path string, so every call sends it.
     */
    @GET("/yfund-api/v1/wm/securities/merge?mask=1")
    @Headers("X-Channel: 100")
    suspend fun getFundMergeData(): FundMergeFundResponse

    /**
     * When a Kotlin caller leaves out defaultrankingkey, the generated default-arguments helper
     * fills it in before the proxy is called, so the query still carries it. Java callers must
     * pass it themselves.
     */
    @GET("/yfund-api/v1/wm/securities/ranking")
    @Headers("X-Channel: 100")
    suspend fun getFundRanking(
        @Query("start") start: Int,
        @Query("count") count: Int,
        @Query("assetclassid") assetclassid: Int,
        @Query("sortdirection") sortdirection: Int,
        @Query("rankingkey") rankingkey: String,
        @Query("defaultrankingkey") defaultrankingkey: String = "youyuscore"
    ): FundRankingResponse

    @GET("/yfund-api/v1/wm/securities/productids")
    @Headers("X-Channel: 100")
    suspend fun getFundProductIds(@Query("isin") isin: String): FundProductIdsResponse

    /**
     * Uses the same path as getSecuritiesByAssetClass, but selects only by isin and parses the
     * reply as FundSecuritiesResponse.
     */
    @GET("/yfund-api/v1/wm/securities")
    @Headers("X-Channel: 100")
    suspend fun getFundSecurities(
        @Query("isin") isin: String
    ): FundSecuritiesResponse

}
