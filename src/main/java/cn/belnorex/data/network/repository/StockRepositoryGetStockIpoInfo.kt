/*
 * Fetches IPO info for one stock, keyed by market code and stock code, from the market provider
 * and returns the data list.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.stock.StockIpoInfoResponse
import cn.belnorex.logger.Logs

suspend fun getStockIpoInfo(
    marketCode: String,
    stockCode: String
): List<StockIpoInfoResponse.Data> = runCatching {
    Logs.wtf("start to query stock ipo info")
    NetProviderService.marketProvider.getStockIpoInfo(marketCode, stockCode).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("query stock ipo info success")
}.onFailure {
    // Logging only; the failure still reaches the caller through getOrThrow.
    Logs.d("query stock ipo info failed, error = $it")
}.getOrThrow()
