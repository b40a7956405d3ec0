/*
 * Fetches the pi status for a uin and client id, and returns the response's Data with log lines
 * around the call.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.PiStatusResponse
import cn.belnorex.logger.Logs

suspend fun getPiStatusResult(uin: String, clientId: Int): PiStatusResponse.Data = kotlin.runCatching {
    Logs.wtf("get pi status")
    NetProviderService.userPlainProvider.getPiStatus(uin, clientId).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("get pi status success")
}.onFailure {
    // getOrThrow after this rethrows the same exception, so callers still see the failure once it
    // is logged.
    Logs.error("get pi status failed, error = $it")
}.getOrThrow()
