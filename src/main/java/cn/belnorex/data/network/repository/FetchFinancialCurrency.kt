/*
 * Queries the financial currency as a String through the market quote provider, logging the start
 * and the outcome of the call.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.FinancialCurrencyRequest
import cn.belnorex.logger.Logs

/**
 * 查询财务货币
 */
suspend fun fetchFinancialCurrency(request: FinancialCurrencyRequest): String =
    runCatching {
        Logs.wtf("start fetch financial currency")
        InterfaceProviderService.mktQuotProvider.fetchFinancialCurrency(request).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("fetch financial currency success")
    }.onFailure {
        // The failure is only logged here; getOrThrow then rethrows the same exception rather than
        // returning a default value.
        Logs.error("fetch financial currency failed, error = $it")
    }.getOrThrow()
