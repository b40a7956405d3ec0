/*
 * Fetches the margin upgrade status for a uin, client id and type through the encrypted user
 * provider, logging the start and the outcome.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.user.MarginUpgradeStatusResponse
import cn.belnorex.logger.Logs

/**
 * Unlike the sibling blocks, this one does not throw: getOrNull turns any exception raised inside
 * runCatching into a null result after it is logged.
 */
internal suspend fun marginUpgradeStatusBlock(uin: Long, clientId: Int, type: Int): MarginUpgradeStatusResponse.Data? {
    return runCatching {
        Logs.wtf("start to get margin upgrade status")
        NetProviderService.userEncryptProvider.getMarginUpgradeStatus(uin, clientId, type).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("get margin upgrade status success")
    }.onFailure { error ->
        Logs.error(message = "get margin upgrade status failed, error = $error")
    }.getOrNull()
}
