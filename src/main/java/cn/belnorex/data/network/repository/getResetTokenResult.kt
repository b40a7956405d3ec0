/*
 * Requests a reset token for a uin with the given request body, and returns the response's Data.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.ResetTokenRequest
import cn.belnorex.data.network.entity.login.ResetTokenResponse
import cn.belnorex.logger.Logs

suspend fun getResetTokenResult(uin: String, request: ResetTokenRequest): ResetTokenResponse.Data = kotlin.runCatching {
    Logs.wtf("start get reset token")
    // mapStrictSuccess turns the response into its Data. Anything thrown here is caught by
    // runCatching, logged in onFailure and then rethrown by getOrThrow.
    NetProviderService.userPlainProvider.getResetToken(uin, request).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("get reset token success")
}.onFailure {
    Logs.error("get reset token failed, error = $it")
}.getOrThrow()
