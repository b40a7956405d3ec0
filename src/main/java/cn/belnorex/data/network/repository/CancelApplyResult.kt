/*
 * Sends an apply-cancel request through the trade provider and returns whatever mapStrictSuccess
 * yields, typed as Any?. Both outcomes are logged, and getOrThrow returns the value or rethrows
 * the caught error.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.ipo.ApplyCancelRequest
import cn.belnorex.logger.Logs

suspend fun cancelApplyCall(re: ApplyCancelRequest): Any? = runCatching {
    Logs.wtf("start to query stock calendar purchasing")
    InterfaceProviderService.tradeProvider.applyCancel(re).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("query stock calendar purchasing success")
}.onFailure {
    Logs.error("query stock calendar purchasing failed, error = $it")
}.getOrThrow()
