/*
 * Updates the trade password prompt through the encrypted user provider, throwing
 * NetRequestFailedException when the mapped response has a failing code. The start, success or
 * failure is logged, and any exception reaches the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.user.UpdateTradePwdPromptRequest
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

/**
 * 更新交易密码提示
 */
suspend fun UserRepository.updateTradePwdPrompt(uin: String, req: UpdateTradePwdPromptRequest): Unit = runCatching {
    Logs.wtf("start to update trade pwd prompt")
    val res = NetProviderService.userEncryptProvider.updateTradePwdPrompt(uin = uin, req = req)
    res.map {
        if (!it.isCodeSuccess()) throw NetRequestFailedException(it.code, it.msg)
    }
    // Explicit Unit keeps the block's value independent of what map returns.
    Unit
}.onSuccess {
    Logs.wtf("update trade pwd prompt success")
}.onFailure {
    Logs.error("update trade pwd prompt failed, error = $it")
}.getOrThrow()
