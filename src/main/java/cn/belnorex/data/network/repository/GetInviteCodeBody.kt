/*
 * Fetches the invite code, but ends with getOrNull, so a failure becomes a null result instead of
 * an exception.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.InviteCodeResponse
import cn.belnorex.logger.Logs

/**
 * 拉取邀请码
 */
suspend fun getInviteCodeBody(): InviteCodeResponse.Data? = runCatching {
    Logs.wtf("start get invite code")
    NetProviderService.passProvider.getInviteCode().mapStrictSuccess()
}.onSuccess {
    Logs.wtf("get invite code success")
}.onFailure {
    // The error is only logged here, and the caller receives null rather than an exception.
    Logs.d("get invite code failed, error = $it")
}.getOrNull()
