/*
 * Loads assets sheet data for an IncomeStatementRequest, using the request's isHK() to pick the HK
 * or US method of the market quotation provider, then returns what mapStrictSuccess yields; errors
 * are logged and rethrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.IncomeStatementRequest
import cn.belnorex.data.network.zeropocket.response.stock.AssetsSheetResponse
import cn.belnorex.logger.Logs

suspend fun getFinanceAssetsSheet(request: IncomeStatementRequest): AssetsSheetResponse {
    return runCatching {
        Logs.wtf("start request k line")
        // Any request for which isHK() is false goes to the US endpoint, not only US ones.
        val response = if (request.isHK()) {
            InterfaceProviderService.mktQuotProvider.getFinanceAssetsSheetHK(request)
        } else {
            InterfaceProviderService.mktQuotProvider.getFinanceAssetsSheetUS(request)
        }
        response.mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("request k line success")
    }.onFailure {
        Logs.d("request k line failed, error = $it")
    }.getOrThrow()
}
