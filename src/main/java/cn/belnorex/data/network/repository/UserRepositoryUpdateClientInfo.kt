/*
 * Sends a client info update through the encrypted user provider. The mapped response must carry a
 * success code, otherwise NetRequestFailedException is thrown, logged and rethrown, so a normal
 * return means the update succeeded.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.user.ClientInfoRequest
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

/**
 * 更新客户信息摘要
 */
suspend fun UserRepository.updateClientInfo(
    uin: String,
    clientId: Int,
    req: ClientInfoRequest
): Unit {
    return runCatching {
        Logs.wtf("start to update client info brief")
        val res = NetProviderService.userEncryptProvider.updateClientInfo(
            uin = uin,
            clientId = clientId,
            req = req,
        )
        // The lambda only checks the code, and whatever map returns is discarded.
        res.map {
            if (!it.isCodeSuccess()) {
                throw NetRequestFailedException(it.code, it.msg)
            }
        }
        // Returning Unit explicitly makes the runCatching result match the declared Unit type.
        Unit
    }.onSuccess {
        Logs.wtf("update client info brief success")
    }.onFailure {
        Logs.error("update client info brief failed, error = $it")
    }.getOrThrow()
}
