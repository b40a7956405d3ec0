/*
 * Changes the login password via updatePwd, logging the outcome and rethrowing any failure from
 * the call or its strict-success mapping.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.login.UpdateLoginPasswordParams
import cn.belnorex.logger.Logs

/**
 * 描述：修改登录密码，失败时抛出异常
 */
suspend fun updatePassword(request: UpdateLoginPasswordParams) = runCatching {
    Logs.wtf("start reset password")
    InterfaceProviderService
        .userLoginProvider
        .updatePwd(request)
        .mapStrictSuccess()
}.onSuccess {
    // Logged only when mapStrictSuccess returns without throwing, and its value is what the
    // function returns.
    Logs.wtf("reset password success")
}.onFailure {
    Logs.error("reset password failed, error = $it")
}.getOrThrow()
