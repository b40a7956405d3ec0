/*
 * Submits a password change for a uin through the encrypted user provider, logging the start,
 * success and failure, and returns the response data.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.ModifyPwdRequest
import cn.belnorex.data.network.entity.login.ModifyPwdResponse
import cn.belnorex.logger.Logs

/**
 * Exceptions from the call are logged with their error and rethrown unchanged by getOrThrow, so
 * callers must handle them.
 */
internal suspend fun modifyPwdBlock(uin: String, request: ModifyPwdRequest): ModifyPwdResponse.Data {
    return runCatching {
        Logs.wtf("start modify pwd")
        NetProviderService.userEncryptProvider.modifyPwd(uin, request).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("modify pwd success")
    }.onFailure { error ->
        Logs.error(message = "modify pwd failed, error = $error")
    }.getOrThrow()
}
