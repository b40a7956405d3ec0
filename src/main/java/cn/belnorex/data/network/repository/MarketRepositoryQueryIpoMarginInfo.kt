/*
 * Fetches IPO margin info for one stock code and logs when the request starts and how it ends. It
 * returns the business data or rethrows the failure to the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.ipo.IPOMarginInfo
import cn.belnorex.data.network.zeropocket.request.ipo.NewStockDetailParams
import cn.belnorex.data.network.zeropocket.request.ipo.NewStockDetailRequest
import cn.belnorex.logger.Logs
import kotlinx.coroutines.coroutineScope

internal suspend fun MarketRepository.queryIpoMarginInfo(stockCode: String): IPOMarginInfo {
    return coroutineScope {
        // Exceptions from the request or from mapBusinessSuccess are caught here so the failure is
        // logged, then getOrThrow rethrows them unchanged.
        runCatching {
            Logs.wtf(message = "start to query ipo margin info, stockCode = $stockCode")
            // The request object starts empty, and only its params are filled with the stock code.
            InterfaceProviderService.mktQuotProvider.getMarginInfo(NewStockDetailRequest().apply {
                params = NewStockDetailParams(stockCode)
            }).mapBusinessSuccess()
        }.onSuccess {
            Logs.wtf(message = "query ipo margin info success")
        }.onFailure {
            Logs.error(message = "query ipo margin info failed, error = $it")
        }.getOrThrow()
    }
}
