/*
 * Declares one suspend POST that binds biometrics for the uin in the path, sending a
 * TradeCertificate header with a BindBiometricsReq body. IUserPlainProvider holds the matching
 * unbinding call.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.user.BindBiometricsReq
import cn.belnorex.data.network.entity.user.BindBiometricsResp

import com.seldanix.network.core.converter.TradeCertificate

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface IUserTradeEncryptProvider {
    @POST("/v2/users/{uin}/biometrics/binding")
    suspend fun bindBiometrics(
        @Path("uin") uin: String,
        @Header("YY-Android-Internal-Trade-Certificate") cert: TradeCertificate,
        @Body req: BindBiometricsReq
    ): BindBiometricsResp
}
