/*
 * Fetches trade BS point info through the trade provider, keeps the business-success payload,
 * sorts it with TradeBSPointInfoComparator, and logs each stage; any failure gives null instead of
 * throwing.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.trade.TradeBSPointInfoRequest
import cn.belnorex.logger.Logs

//*****************************************************
// 买卖点
//*****************************************************
suspend fun tradeBSPointInfoCall(request: TradeBSPointInfoRequest) = runCatching {
    Logs.warn("start to get trade bs point info")
    // The safe call skips sorting when mapBusinessSuccess gives null, so the caller sees null in
    // that case and also, through getOrNull, for any exception.
    InterfaceProviderService.tradeProvider.getBSPointInfo(request).mapBusinessSuccess()?.sortedWith(TradeBSPointInfoComparator<Any>())
}.onSuccess {
    Logs.warn("get trade bs point info success")
}.onFailure {
    Logs.warn("get trade bs point info failed, error = $it")
}.getOrNull()
