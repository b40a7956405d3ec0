/*
 * Sends a VA order check request through the trade provider and returns its business-success
 * payload, logging each stage.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.trade.VAOrderCheckRequest
import cn.belnorex.logger.Logs

//*****************************************************
// 委托检查
//*****************************************************
suspend fun vaOrderCheckCall(request: VAOrderCheckRequest) = runCatching {
    Logs.warn("start to get va order check")
    InterfaceProviderService.tradeProvider.vaOrderCheck(request).mapBusinessSuccess()
}.onSuccess {
    Logs.warn("get va order check success")
}.onFailure {
    // Logging does not swallow the error: getOrThrow rethrows any exception from the request or
    // from mapBusinessSuccess to the caller.
    Logs.warn("get va order check failed, error = $it")
}.getOrThrow()
