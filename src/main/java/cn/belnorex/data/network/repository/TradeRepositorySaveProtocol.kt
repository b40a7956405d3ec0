/*
 * Sends the grey-market agreement client info through the trade provider and applies strict
 * success mapping. The outcome is logged, and any failure is rethrown to the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.user.ClientInfoRequest
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.logger.Logs

internal suspend fun saveProtocolCall(): Any? {
    return runCatching {
        Logs.wtf("start to grantHKIDR")
        InterfaceProviderService.tradeProvider
            .saveProtocol(ClientInfoRequest.createGreyMarketAgree())
            .mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("grantHKIDR success")
    }.onFailure {
        Logs.error("grantHKIDR failed, error = $it")
    }.getOrThrow()
}
