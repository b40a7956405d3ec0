/*
 * Requests the constituent-stock list for the given request from the market quote provider and
 * returns the unwrapped ConstituentListResponse, logging the start, success and failure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.ConstituentListRequest
import cn.belnorex.data.network.zeropocket.response.stock.ConstituentListResponse
import cn.belnorex.logger.Logs

/**
 * 成分股列表查询
 */
suspend fun getConstituentList(request: ConstituentListRequest): ConstituentListResponse =
    runCatching {
        Logs.wtf("start request TradeList")
        InterfaceProviderService.mktQuotProvider.getConstituentList(request).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("request TradeList success")
    }.onFailure {
        // After this log, getOrThrow rethrows the caught exception, so no partial response is
        // returned.
        Logs.error("request TradeList failed, error = $it")
    }.getOrThrow()
