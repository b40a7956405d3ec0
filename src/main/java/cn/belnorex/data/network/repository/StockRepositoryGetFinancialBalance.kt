/*
 * Fetches a Hong Kong or US balance statement, choosing the endpoint from the request's market,
 * logging the outcome and rethrowing any failure to the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.IncomeStatementRequest
import cn.belnorex.data.network.zeropocket.response.stock.BalanceStatementModel
import cn.belnorex.logger.Logs

/**
 * 美股/港股资负表
 */
private suspend fun getFinancialBalance(request: IncomeStatementRequest): ArrayList<BalanceStatementModel> {
    val result = runCatching {
        Logs.wtf("start request financial balance ")
        val mktQuotProvider = InterfaceProviderService.mktQuotProvider
        // request.isHK() alone picks the endpoint: true goes to the HK call, false to the US call.
        val response = when(request.isHK()) {
            true -> { mktQuotProvider.getBalanceStatementHK(request) }
            false -> { mktQuotProvider.getBalanceStatementUS(request) }
        }
        mapStrictSuccess(response)
    }
    result.onSuccess {
        Logs.wtf("request financial balance success")
    }.onFailure {
        Logs.error("request financial balance failed, error = $it")
    }
    // Any throwable caught above, whether from the provider call or from mapStrictSuccess, is
    // rethrown here after it has been logged.
    return result.getOrThrow()
}
