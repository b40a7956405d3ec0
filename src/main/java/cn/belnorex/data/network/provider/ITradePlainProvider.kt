/*
 * Declares Retrofit suspend calls that create, modify and cancel condition orders and cancel
 * broker orders, all by POST. Every call takes the same three inputs, a TradeCertificate header, a
 * raw Cookie header and a PartlyEncryptedAuthRequest body, and returns a PartlyEncryptedResponse,
 * so each request's meaning lives in the body the caller builds.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.partlyencrypted.PartlyEncryptedAuthRequest
import cn.belnorex.data.network.entity.partlyencrypted.PartlyEncryptedResponse

import com.seldanix.network.core.converter.TradeCertificate

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit turns the TradeCertificate into the header value through its string conversion.
 * tradeSession is sent verbatim as the whole Cookie value, so it must already be in cookie syntax.
 */
interface ITradePlainProvider {
    @POST("/common/v2/order/user/create/smartorder")
    suspend fun createConditionOrder(
        @Header("YY-Android-Internal-Trade-Certificate") cert: TradeCertificate,
        @Header("Cookie") tradeSession: String,
        @Body request: PartlyEncryptedAuthRequest
    ): PartlyEncryptedResponse

    @POST("/common/v2/order/user/modify/smartorder")
    suspend fun modifyConditionOrder(
        @Header("YY-Android-Internal-Trade-Certificate") cert: TradeCertificate,
        @Header("Cookie") tradeSession: String,
        @Body request: PartlyEncryptedAuthRequest
    ): PartlyEncryptedResponse

    @POST("/common/v2/order/user/cancel/smartorder")
    suspend fun cancelConditionOrder(
        @Header("YY-Android-Internal-Trade-Certificate") cert: TradeCertificate,
        @Header("Cookie") tradeSession: String,
        @Body request: PartlyEncryptedAuthRequest
    ): PartlyEncryptedResponse


    /**
     * Unlike the three smartorder calls above, this cancel posts under the trade path rather than
     * the order path.
     */
    @POST("/common/v2/trade/user/cancel/order")
    suspend fun cancelBrokerOrder(
        @Header("YY-Android-Internal-Trade-Certificate") cert: TradeCertificate,
        @Header("Cookie") tradeSession: String,
        @Body request: PartlyEncryptedAuthRequest
    ): PartlyEncryptedResponse

}
