/*
 * Requests a verification code from the plain provider, and the mapped value is an empty string
 * when the response code counts as success. Any other code becomes a NetRequestFailedException
 * carrying code and msg.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.login.VerificationCodeRequest
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

/**
 * 描述：请求验证码，响应码不成功时抛出 NetRequestFailedException
 */
suspend fun verificationCode(
    request: VerificationCodeRequest,
): String = runCatching {
    Logs.wtf("start verification code")
    NetProviderService
        .userPlainProvider
        .verificationCode(request)
        .map {
            // runCatching catches this throw and onFailure logs it, then getOrThrow rethrows it,
            // so callers receive the NetRequestFailedException itself.
            if (!it.isCodeSuccess()) {
                throw NetRequestFailedException(it.code, it.msg)
            }
            ""
        }
}.onSuccess {
    Logs.wtf("verification code success")
}.onFailure {
    Logs.error("verification code failed, error = $it")
}.getOrThrow()
