/*
 * Fetches a Hong Kong or US income statement, choosing the endpoint from request.isHK(), logging
 * each outcome and passing failures on to the caller as exceptions.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.IncomeStatementRequest
import cn.belnorex.data.network.zeropocket.response.stock.IncomeStatementModel
import cn.belnorex.logger.Logs

/**
 * 美股/港股利润表
 */
private suspend fun getFinancialIncome(request: IncomeStatementRequest) : ArrayList<IncomeStatementModel> {
    val result = runCatching {
        Logs.wtf("start request financial income")
        val mktQuotProvider = InterfaceProviderService.mktQuotProvider
        val response = when(request.isHK()) {
            true -> { mktQuotProvider.getIncomeStatementHK(request) }
            false -> { mktQuotProvider.getIncomeStatementUS(request) }
        }
        // The value of mapStrictSuccess becomes the Result's success value; if it throws, the
        // failure branch below runs instead.
        mapStrictSuccess(response)
    }
    result.onSuccess {
        Logs.wtf("request financial income success")
    }.onFailure {
        Logs.error("request financial income failed, error = $it")
    }
    // Callers get the original throwable on failure, never a null or an empty list.
    return result.getOrThrow()
}
