/*
 * Resets the login password with the email-code request, logs start, success or failure, and
 * returns the strict-success mapped result or rethrows whatever the call or mapping threw.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.login.ResetLoginPasswordByEmailParams
import cn.belnorex.logger.Logs

/**
 * 描述：通过邮箱验证码重设登录密码，失败时抛出异常
 */
suspend fun resetPasswordByEmail(request: ResetLoginPasswordByEmailParams) = runCatching {
    Logs.wtf("start reset password")
    InterfaceProviderService
        .userLoginProvider
        .resetLoginPasswordByCode(request)
        .mapStrictSuccess()
}.onSuccess {
    Logs.wtf("reset password success")
}.onFailure {
    // This log runs before getOrThrow, so each failure is logged once and the same throwable then
    // reaches the caller.
    Logs.error("reset password failed, error = $it")
}.getOrThrow()
