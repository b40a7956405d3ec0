/*
 * Fetches reminder entries for one stock, keyed by market code and stock code, from the market
 * provider, logging the start, success and failure of the call.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.stock.StockInfoReminderResponse
import cn.belnorex.logger.Logs

suspend fun getStockInfoReminder(
    marketCode: String,
    stockCode: String
): List<StockInfoReminderResponse.Data> = runCatching {
    Logs.wtf("start to get stock info reminder")
    NetProviderService.marketProvider.getStockInfoReminder(marketCode, stockCode).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("get stock info reminder success")
}.onFailure {
    // Only logs here; getOrThrow then rethrows the same error, so a failed request reaches the
    // caller as an exception, never as an empty list.
    Logs.d("get stock info reminder failed, error = $it")
}.getOrThrow()
