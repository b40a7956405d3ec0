/*
 * Sends a HKIDR grant request through the shared trade provider and returns the strictly mapped
 * response data. Any failure is logged at error level and then rethrown by getOrThrow.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.trade.GrantHKIDRRequest
import cn.belnorex.data.network.zeropocket.response.trade.NeedGrantHkIDRResp
import cn.belnorex.logger.Logs

suspend fun grantHKIDRCall(): NeedGrantHkIDRResp.Data {
    return runCatching {
        Logs.wtf("start to grantHKIDR")
        val provider = InterfaceProviderService.tradeProvider
        // The request is built here with its default constructor, so the caller supplies no input.
        val grantHKIDRRequest = GrantHKIDRRequest()
        return@runCatching provider.grantHKIDR(grantHKIDRRequest).mapStrictSuccess()
    }.onSuccess { response ->
        Logs.wtf("grantHKIDR success")
    }.onFailure { e ->
        Logs.error("grantHKIDR failed, error = $e")
    }.getOrThrow()
}
