/*
 * Sends edited user data through the encrypted user provider and returns the result of res.map,
 * whose lambda yields an empty string once the code is a success. Errors are logged and rethrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.user.EditUserReq
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

suspend fun UserRepository.updateUserData(uin: String, req: EditUserReq): String = runCatching {
    Logs.wtf("start to update user data")
    val res = NetProviderService.userEncryptProvider.updateUserData(uin, req = req)
    res.map {
        // A failing code throws here, before the empty string is produced.
        if (!it.isCodeSuccess()) throw NetRequestFailedException(it.code, it.msg)
        ""
    }
}.onSuccess {
    Logs.wtf("get margin upgrade status success")
}.onFailure {
    Logs.error("get margin upgrade status failed, error = $it")
}.getOrThrow()
