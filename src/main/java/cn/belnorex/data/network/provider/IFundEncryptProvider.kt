/*
 * Suspending calls for regular-buy plans and fund orders. They cover a POST check, a plan listing
 * paged by start and count, lookups by id, and GETs whose query maps pass caller-supplied filters.
 * Retrofit URL-encodes each @Path value into its segment. Results come back as their own response
 * types, not inside BaseResponse.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.fund.FixedInvestPlanResponse
import cn.belnorex.data.network.entity.fund.TradeValidateResponse
import cn.belnorex.data.network.entity.fund.fixedinvest.RegularBuyDetailResponse
import cn.belnorex.data.network.entity.fund.fixedinvest.RegularBuyOrderInfoResponse
import cn.belnorex.data.network.entity.trade.FundHoldingResponse
import cn.belnorex.data.network.entity.trade.FundOrderResponse
import cn.belnorex.data.network.entity.trade.FundRecordCountResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IFundEncryptProvider {

    //定投校验
    @POST("/v1/wm/trade/regularbuys/checking")
    suspend fun regularBuyValidate(@Body request: Any): TradeValidateResponse

    //定投计划列表
    @GET("/v1/wm/trade/regularbuys")
    suspend fun getFundFixedInvestPlan(
        @Query("start") start: Int,
        @Query("count") count: Int
    ): FixedInvestPlanResponse

    /**
     * 查询定投订单信息
     */
    @GET("/v1/wm/trade/regularbuys/{id}")
    suspend fun getRegularBuyOrderInfo(
        @Path("id") orderId: String
    ): RegularBuyOrderInfoResponse

    /**
     * Uses the same id segment as getRegularBuyOrderInfo, adding a /detail suffix, and returns
     * RegularBuyDetailResponse instead.
     */
    @GET("/v1/wm/trade/regularbuys/{id}/detail")
    suspend fun getRegularBuyDetail(@Path("id") orderId: String): RegularBuyDetailResponse


    //基金订单详情
    @GET("/v1/wmp/trade/orders/{orderId}")
    suspend fun getFundOrder(
        @Path("orderId") orderId: String,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any>
    ): FundOrderResponse

    //基金持仓详情
    @GET("/v1/wm/portfolios/0/holdings")
    suspend fun queryFundHoldingDetail(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): FundHoldingResponse


    //基金申购、撤单的记录计数
    @GET("/v1/wm/trade/orders/count")
    suspend fun queryFundRecordCount(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): FundRecordCountResponse
}
