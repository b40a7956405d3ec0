/*
 * Resets the login password with the phone request; any throwable from the request or
 * mapStrictSuccess is logged and rethrown to the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.login.ResetLoginPasswordParams
import cn.belnorex.logger.Logs

/**
 * 描述：通过验证码重设登录密码，失败时抛出异常
 */
suspend fun resetPasswordByPhone(request: ResetLoginPasswordParams) = runCatching {
    Logs.wtf("start reset password")
    // Same provider method as the email flow, called here with a ResetLoginPasswordParams
    // argument.
    InterfaceProviderService
        .userLoginProvider
        .resetLoginPasswordByCode(request)
        .mapStrictSuccess()
}.onSuccess {
    Logs.wtf("reset password success")
}.onFailure {
    Logs.error("reset password failed, error = $it")
}.getOrThrow()
