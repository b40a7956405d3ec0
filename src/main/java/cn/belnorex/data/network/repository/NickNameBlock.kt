/*
 * Sends a nickname, gender and signature update through the login provider, logs around the call
 * and rethrows any failure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.login.NickNameParams
import cn.belnorex.logger.Logs

internal suspend fun nickNameBlock(nickName: String, gender: Int, signature: String): Any? {
    return runCatching {
        Logs.wtf("start to update user data")
        // The three arguments are wrapped in one NickNameParams in the order they were received,
        // and the untyped result is returned as Any?.
        InterfaceProviderService.userLoginProvider.setNickName(
            NickNameParams(nickName, gender, signature)
        ).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("get margin upgrade status success")
    }.onFailure { error ->
        Logs.error(message = "get margin upgrade status failed, error = $error")
    }.getOrThrow()
}
