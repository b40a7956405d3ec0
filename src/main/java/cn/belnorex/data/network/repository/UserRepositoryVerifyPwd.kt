/*
 * Verifies a password for the uin through the encrypted user provider and unwraps the response to
 * its data, logging the start and the outcome and rethrowing any failure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.login.VerifyPwdRequest
import cn.belnorex.data.network.entity.login.VerifyPwdResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

internal suspend fun verifyPwdData(
    uin: String,
    request: VerifyPwdRequest
): VerifyPwdResponse.Data {
    return runCatching {
        Logs.wtf("start verify pwd")
        NetProviderService.userEncryptProvider.verifyPwd(uin, request).map {
            // A response that is not a strict success becomes NetRequestFailedException with its
            // code and errorTimes, or an empty string when data or errorTimes is null.
            if (it.isStrictSuccess) it.data!!
            else throw NetRequestFailedException(it.code, it.data?.errorTimes ?: "")
        }
    }.onSuccess {
        Logs.wtf("verify pwd success")
    }.onFailure { error ->
        Logs.error("verify pwd failed, error = $error")
    }.getOrThrow()
}
