/*
 * Sends an IPO subscription request through the trade provider and returns the payload produced by
 * mapStrictSuccess. Success and failure are each logged, and getOrThrow then returns that value or
 * rethrows the caught error.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.ipo.ApplySubRequest
import cn.belnorex.data.network.zeropocket.response.ipo.GotoApplyDetail
import cn.belnorex.logger.Logs

suspend fun applySubCall(re: ApplySubRequest): GotoApplyDetail = runCatching {
    Logs.wtf("start to query stock calendar purchasing")
    InterfaceProviderService.tradeProvider.applySub(re).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("query stock calendar purchasing success")
}.onFailure {
    Logs.error("query stock calendar purchasing failed, error = $it")
}.getOrThrow()
