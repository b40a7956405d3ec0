/*
 * Sends trade-bridge requests as POST, PUT or DELETE to a URL given per call. Each request carries
 * a TradeCertificate header and decodes into TradeBridgeResp.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.trade.TradeBridgeResp
import com.seldanix.network.core.converter.TradeCertificate
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ITradeBridgeProvider {

    /**
     * 交易网桥模式 - POST
     */
    @POST
    suspend fun tradeBridgePost(
        @Header("YY-Android-Internal-Trade-Certificate") certificate: TradeCertificate,
        @Url url: String,
        @Body body: Any
    ): TradeBridgeResp

    /**
     * 交易网桥模式 - PUT
     */
    @PUT
    suspend fun tradeBridgePut(
        @Header("YY-Android-Internal-Trade-Certificate") certificate: TradeCertificate,
        @Url url: String,
        @Body body: Any
    ): TradeBridgeResp

    /**
     * 交易网桥模式 - DELETE
     */
    @DELETE
    suspend fun tradeBridgeDelete(
        @Header("YY-Android-Internal-Trade-Certificate") certificate: TradeCertificate,
        @Url url: String
    ): TradeBridgeResp
}
