/*
 * Queries the card count for a uin through the encrypt provider, wrapping the uin in a
 * CardCountRequest, and returns the response's Data.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.CardCountRequest
import cn.belnorex.data.network.entity.login.CardCountResponse
import cn.belnorex.logger.Logs

suspend fun queryCardCountResult(uin: String): CardCountResponse.Data = kotlin.runCatching {
    Logs.wtf("start query card count")
    // Unlike the pi status and reset token calls, the uin travels only inside the request body,
    // not as a separate argument.
    NetProviderService.userEncryptProvider.queryCardCount(CardCountRequest(uin)).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("query card count success")
}.onFailure {
    Logs.error("query card count failed, error = $it")
}.getOrThrow()
