/*
 * Asks the plain user provider to unbind biometrics for a uin. The start, success or failure is
 * logged, and any error is rethrown to the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

/**
 * 解绑BioM
 */
suspend fun UserRepository.unbindBiometrics(uin: String): Unit {
    Logs.wtf("start to unbind biometrics")
    return runCatching {
        val res = NetProviderService.userPlainProvider.unbindBiometrics(
            uin = uin,
        )
        // A failing response code becomes NetRequestFailedException carrying its code and msg,
        // which getOrThrow then raises.
        if (!res.isCodeSuccess()) {
            throw NetRequestFailedException(res.code, res.msg)
        }
    }.onSuccess {
        Logs.wtf("unbind biometrics success")
    }.onFailure {
        Logs.error("unbind biometrics failed, error = $it")
    }.getOrThrow()
}
