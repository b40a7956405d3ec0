/*
 * Retrieves income statement data, calling the HK provider method when request.isHK() holds and
 * the US method otherwise, and returns the result of mapStrictSuccess.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.IncomeStatementRequest
import cn.belnorex.data.network.zeropocket.response.stock.IncomeStatementResponse
import cn.belnorex.logger.Logs

suspend fun getFinanceIncomeStatement(request: IncomeStatementRequest): IncomeStatementResponse {
    // runCatching covers both the provider call and mapStrictSuccess, so errors from either one
    // are logged and reach the caller as the original exception, not a wrapped one.
    return runCatching {
        Logs.wtf("start request k line")
        val response = if (request.isHK()) {
            InterfaceProviderService.mktQuotProvider.getFinanceIncomeStatementHK(request)
        } else {
            InterfaceProviderService.mktQuotProvider.getFinanceIncomeStatementUS(request)
        }
        response.mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("request k line success")
    }.onFailure {
        Logs.d("request k line failed, error = $it")
    }.getOrThrow()
}
