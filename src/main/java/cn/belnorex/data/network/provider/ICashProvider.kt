/*
 * Suspending POSTs that query IPO detail, ICP order lists and ICP summaries, each sending a typed
 * request object as the body. Results come back as their own response types rather than inside
 * BaseResponse, so any status check has to read fields of those types.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.stock.IpoDetailRequest
import cn.belnorex.data.network.entity.stock.IpoDetailResponse
import cn.belnorex.data.network.entity.trade.IcpOrderListRequest
import cn.belnorex.data.network.entity.trade.IcpOrderListResponse
import cn.belnorex.data.network.entity.trade.IcpSummaryRequest
import cn.belnorex.data.network.entity.trade.IcpSummaryResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ICashProvider {

    @POST("/common/v3/cash/user/query/ipodetail")
    suspend fun queryIPODetail(@Body ipoDetailRequest: IpoDetailRequest): IpoDetailResponse

    @POST("/common/v3/cash/user/query/orderlist")
    suspend fun queryIcpOrderList(@Body request: IcpOrderListRequest): IcpOrderListResponse

    @POST("/common/v3/cash/user/query/icpsummary")
    suspend fun queryIcpSummary(@Body request: IcpSummaryRequest): IcpSummaryResponse
}
