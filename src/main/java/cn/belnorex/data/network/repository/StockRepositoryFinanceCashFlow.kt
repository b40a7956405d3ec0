/*
 * Fetches cash flow data for a CoreIndexRequest from the provider's HK or US endpoint and returns
 * it after mapStrictSuccess; an error at either step is logged at debug level and rethrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.CoreIndexRequest
import cn.belnorex.data.network.zeropocket.response.stock.CashFlowResponse
import cn.belnorex.logger.Logs

suspend fun getFinanceCashFlow(request: CoreIndexRequest): CashFlowResponse {
    return runCatching {
        Logs.wtf("start request k line")
        val response = if (request.isHK()) {
            InterfaceProviderService.mktQuotProvider.getFinanceCashFlowHK(request)
        } else {
            InterfaceProviderService.mktQuotProvider.getFinanceCashFlowUS(request)
        }
        // Runs inside runCatching, so an exception thrown here is handled like a network error.
        response.mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("request k line success")
    }.onFailure {
        Logs.d("request k line failed, error = $it")
    }.getOrThrow()
}
