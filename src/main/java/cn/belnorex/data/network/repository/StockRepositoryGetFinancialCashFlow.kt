/*
 * Fetches a Hong Kong or US cash flow statement, logging start, success and failure, and
 * rethrowing any failure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.CoreIndexRequest
import cn.belnorex.data.network.zeropocket.response.stock.ClashFlowModel
import cn.belnorex.logger.Logs

/**
 * 美股/港股现金流表
 */
private suspend fun getFinancialCashFlow(request: CoreIndexRequest) : ArrayList<ClashFlowModel> {
    // runCatching captures anything thrown while getting or mapping the response, so both outcomes
    // are logged before the result leaves the function.
    val result = runCatching {
        Logs.wtf("start request financial cash flow")
        val mktQuotProvider = InterfaceProviderService.mktQuotProvider
        val response = when(request.isHK()) {
            true -> { mktQuotProvider.getClashFlowHK(request) }
            false -> { mktQuotProvider.getClashFlowUS(request) }
        }
        mapStrictSuccess(response)
    }
    result.onSuccess {
        Logs.wtf("request financial cash flow success")
    }.onFailure {
        Logs.error("request financial cash flow failed, error = $it")
    }
    // getOrThrow hands back the mapped list on success and rethrows the captured throwable on
    // failure.
    return result.getOrThrow()
}
