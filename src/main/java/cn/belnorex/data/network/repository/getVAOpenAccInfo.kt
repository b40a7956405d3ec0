/*
 * Fetches the VA open-account info for one trade account through the shared trade provider,
 * logging the start, success and failure, and rethrowing any failure to the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.entity.trade.VAOpenAccInfoModel
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.logger.Logs

suspend fun getVAOpenAccInfoCall(tradeAccount: String): VAOpenAccInfoModel {
    return runCatching {
        Logs.wtf("start to get va open acc info")
        // mapBusinessSuccess yields the model; anything thrown here is caught by runCatching,
        // logged in onFailure, then rethrown by getOrThrow.
        InterfaceProviderService.tradeProvider.getVAOpenAccInfo(tradeAccount).mapBusinessSuccess()
    }.onSuccess { response ->
        Logs.wtf("get va open acc success")
    }.onFailure { e ->
        Logs.wtf("get va open acc failed, error = $e")
    }.getOrThrow()
}
