/*
 * Submits a GotoApplySubRequest through the shared trade provider and returns the GotoApplyDetail
 * produced by strict success mapping. Failures from the call or the mapping are caught, logged at
 * error level and rethrown by getOrThrow, so callers must handle the exception.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.ipo.GotoApplySubRequest
import cn.belnorex.data.network.zeropocket.response.ipo.GotoApplyDetail
import cn.belnorex.logger.Logs

suspend fun gotoApplySubCall(gotoApplySubRequest: GotoApplySubRequest): GotoApplyDetail {
    return runCatching {
        // These log texts are the same as getWaitListingCall's, so the log lines alone do not show
        // which of the two calls ran.
        Logs.wtf("start to query stock calendar purchasing")
        val provider = InterfaceProviderService.tradeProvider
        return@runCatching provider.gotoApplySub(gotoApplySubRequest).mapStrictSuccess()
    }.onSuccess { response ->
        Logs.wtf("query stock calendar purchasing success")
    }.onFailure { e ->
        Logs.error("query stock calendar purchasing failed, error = $e")
    }.getOrThrow()
}
