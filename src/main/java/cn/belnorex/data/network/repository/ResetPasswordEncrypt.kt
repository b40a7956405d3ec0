/*
 * Resets the password through one of two encrypted providers chosen by isLogin, sending the same
 * uin and request to either, and returns the strict-success data or logs and rethrows the failure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.ResetPwdRequest
import cn.belnorex.data.network.entity.login.ResetPwdResponse
import cn.belnorex.logger.Logs

/**
 * 描述：根据是否已登录选择对应的加密接口重设密码，失败时抛出异常
 */
suspend fun resetPasswordEncrypt(
    isLogin: Boolean,
    uin: String,
    request: ResetPwdRequest,
): ResetPwdResponse.Data = runCatching {
    Logs.wtf("start reset password, isLogin is $isLogin")
    // Only the provider differs between the branches, so with isLogin false the reset goes through
    // userNotLoginEncryptProvider.
    val response = if (isLogin) {
        NetProviderService.userEncryptProvider.resetPassword(uin, request)
    } else {
        NetProviderService.userNotLoginEncryptProvider.resetPassword(uin, request)
    }
    response.mapStrictSuccess()
}.onSuccess {
    Logs.wtf("reset password success")
}.onFailure {
    Logs.error("reset password failed, error = $it")
}.getOrThrow()
