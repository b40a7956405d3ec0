/*
 * Rebinds an account through the login provider with params the caller builds, logs each stage and
 * rethrows any failure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.ReBindAccountParams
import cn.belnorex.logger.Logs

internal suspend fun reBindAccountBlock(params: ReBindAccountParams): Any? {
    return runCatching {
        Logs.wtf("start to re bind account")
        // The result of mapStrictSuccess is returned as is, and a failure reaches the caller as
        // the thrown exception rather than as null.
        InterfaceProviderService.userLoginProvider.reBindAccount(params).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("re bind account success")
    }.onFailure { error ->
        Logs.error(message = "re bind account failed, error = $error")
    }.getOrThrow()
}
