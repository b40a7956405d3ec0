/*
 * Suspending POSTs that cancel, create and update IPO subscriptions, each returning untyped JSON
 * inside BaseResponse. Each call passes a TradeCertificate as the value of a custom header, and
 * Retrofit turns it into a string through its string conversion before sending.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.market.IPOMarginReq
import cn.belnorex.data.network.entity.stock.IpoCancelRequest
import com.google.gson.JsonElement
import com.seldanix.network.core.converter.TradeCertificate
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 现金交易API 加密
 */
interface ICashTradeEncryptProvider {

    @POST("/common/v3/cash/user/cancel/ipo")
    suspend fun cancelIpo(
        @Header("YY-Android-Internal-Trade-Certificate") cert: TradeCertificate,
        @Body request: IpoCancelRequest
    ): BaseResponse<JsonElement>

    /**
     * Here the certificate is nullable; Retrofit leaves out a header whose value is null, so the
     * request is then sent without it.
     */
    @POST("/common/v3/cash/user/create/ipo")
    suspend fun createNewIPOByMargin(
        @Header("YY-Android-Internal-Trade-Certificate") cert: TradeCertificate?,
        @Body req: IPOMarginReq
    ): BaseResponse<JsonElement>

    @POST("/common/v3/cash/user/update/ipo")
    suspend fun modifyIPOCashToMargin(
        @Header("YY-Android-Internal-Trade-Certificate") cert: TradeCertificate,
        @Body req: IPOMarginReq
    ): BaseResponse<JsonElement>
}
