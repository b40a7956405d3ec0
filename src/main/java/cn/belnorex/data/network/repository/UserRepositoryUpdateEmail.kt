/*
 * Rebinds an account by passing params to the login provider and returning the value of
 * mapStrictSuccess on the response. Failures are logged and rethrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.ReBindEmailParams
import cn.belnorex.logger.Logs

/**
 * 重新绑定接口
 */
suspend fun UserRepository.updateEmail(params: ReBindEmailParams): Any = runCatching {
    Logs.wtf("start to re bind account")
    val res = InterfaceProviderService.userLoginProvider.updateEmail(params)
    res.mapStrictSuccess()
}.onSuccess {
    Logs.wtf("re bind account success")
}.onFailure {
    Logs.error("re bind account failed, error = $it")
}.getOrThrow()
