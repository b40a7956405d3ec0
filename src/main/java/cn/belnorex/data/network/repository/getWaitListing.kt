/*
 * Queries the IPO wait-listing items for a CanApplyRequest through the shared trade provider and
 * returns them as a list. The provider call, its strict success mapping and the start log all run
 * inside runCatching, so any failure is logged at error level before getOrThrow rethrows it.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.response.ipo.CanApplyRequest
import cn.belnorex.data.network.zeropocket.response.ipo.WaitListingItem
import cn.belnorex.logger.Logs

suspend fun getWaitListingCall(canApplyRequest: CanApplyRequest): List<WaitListingItem> {
    return runCatching {
        Logs.wtf("start to query stock calendar purchasing")
        val provider = InterfaceProviderService.tradeProvider
        // The labeled return makes the mapped list the value of the runCatching block.
        return@runCatching provider.getWaitListing(canApplyRequest).mapStrictSuccess()
    }.onSuccess { response ->
        Logs.wtf("query stock calendar purchasing success")
    }.onFailure { e ->
        Logs.error("query stock calendar purchasing failed, error = $e")
    }.getOrThrow()
}
