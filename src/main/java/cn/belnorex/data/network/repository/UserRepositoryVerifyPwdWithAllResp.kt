/*
 * Sends the V2 password check for the uin and returns the whole response without checking its
 * success flag, so the caller gets it whether or not it reports success; only thrown errors are
 * logged as failures and rethrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.login.VerifyPwdRequestV2
import cn.belnorex.data.network.entity.login.VerifyPwdResponse
import cn.belnorex.logger.Logs

internal suspend fun verifyPwdWithAllRespData(
    uin: String,
    request: VerifyPwdRequestV2
): VerifyPwdResponse {
    return runCatching {
        Logs.wtf("start verify pwd v2")
        NetProviderService.userEncryptProvider.verifyPwdV2(uin, request)
    }.onSuccess {
        Logs.wtf("verify pwd v2 success")
    }.onFailure { error ->
        Logs.error("verify pwd v2 failed, error = $error")
    }.getOrThrow()
}
