/*
 * Lists query endpoints on the trade service: order pages and details for today and history, IPO
 * applications, system status, condition orders, margin stock info, today's trades and fare
 * settings. Every method is a suspend POST that takes one PartlyEncryptedRequest body and returns
 * a PartlyEncryptedResponse. The method only picks the endpoint; the caller sets the query terms
 * and reads the reply.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.partlyencrypted.PartlyEncryptedRequest
import cn.belnorex.data.network.entity.partlyencrypted.PartlyEncryptedResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * As suspend Retrofit methods, these return the converted body on a 2xx reply and throw
 * HttpException on any other status.
 */
interface ITradeProvider {
    @POST("/common/v2/trade/user/query/applyipoen")
    suspend fun queryIpoApplyDetailEn(@Body json: PartlyEncryptedRequest): PartlyEncryptedResponse

    @POST("/common/v2/trade/user/query/todayorderpage")
    suspend fun queryTodayOrderHistory(@Body json: PartlyEncryptedRequest): PartlyEncryptedResponse

    @POST("/common/v2/trade/user/query/todayorderdetail")
    suspend fun queryTodayOrderDetail(@Body json: PartlyEncryptedRequest): PartlyEncryptedResponse

    @POST("/common/v2/trade/user/query/historyorderpage")
    suspend fun queryOrderHistory(@Body json: PartlyEncryptedRequest): PartlyEncryptedResponse

    @POST("/common/v2/trade/user/query/historyorderall")
    suspend fun queryCashOrderHistory(@Body json: PartlyEncryptedRequest): PartlyEncryptedResponse

    @POST("/common/v2/trade/user/query/historyorderdetail")
    suspend fun queryHistoryOrderDetail(@Body json: PartlyEncryptedRequest): PartlyEncryptedResponse

    @POST("/common/v2/trade/user/query/tradeorderpage")
    suspend fun queryTradeOrderPage(@Body json: PartlyEncryptedRequest): PartlyEncryptedResponse

    @POST("/common/v2/trade/user/query/systemstatus")
    suspend fun queryTradeSystemStatus(@Body json: PartlyEncryptedRequest): PartlyEncryptedResponse

    /**
     * These two condition-order queries sit under the order path, while every other query here
     * uses the trade path.
     */
    @POST("/common/v2/order/user/query/smartdetail")
    suspend fun queryConditionOrderDetails(@Body json: PartlyEncryptedRequest): PartlyEncryptedResponse

    @POST("/common/v2/order/user/query/smartorder")
    suspend fun queryConditionOrderList(@Body json: PartlyEncryptedRequest): PartlyEncryptedResponse

    /**
     * The trailing slash, here and on queryTodayOrder, is sent as part of the URL path.
     */
    @POST("/common/v2/trade/user/query/marginstockinfo/")
    suspend fun queryMarginStockInfo(@Body json: PartlyEncryptedRequest): PartlyEncryptedResponse

    /**
     * 今日成交
     */
    @POST("/common/v2/trade/user/query/todayorderen/")
    suspend fun queryTodayOrder(@Body json: PartlyEncryptedRequest): PartlyEncryptedResponse

    /**
     * 自定义收费项
     */
    @POST("/common/v2/trade/user/query/faresettingall")
    suspend fun queryFareList(@Body req: PartlyEncryptedRequest): PartlyEncryptedResponse
}
