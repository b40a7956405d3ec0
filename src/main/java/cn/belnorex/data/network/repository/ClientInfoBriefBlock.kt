/*
 * Fetches brief client info for a uin and client id through the encrypted user provider and logs
 * each stage; any failure is logged with its error and then rethrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.user.ClientBriefInfoResponse
import cn.belnorex.logger.Logs

internal suspend fun clientInfoBriefBlock(uin: String, clientId: Int): ClientBriefInfoResponse.Data {
    return runCatching {
        Logs.wtf("start to get client info brief")
        NetProviderService.userEncryptProvider.getClientInfoBrief(uin, clientId).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("get client info brief success")
    }.onFailure { error ->
        Logs.error("get client info brief failed, error = $error")
    }.getOrThrow()
}
