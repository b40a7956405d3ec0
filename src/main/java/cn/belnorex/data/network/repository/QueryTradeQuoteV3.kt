/*
 * Loads intraday time-sharing quotes (v3) for one stock, identified by market code and stock code,
 * and passes minute to the provider as given. It returns the response data or rethrows the failure
 * after logging it.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.market.TradeQuoteResponseV3
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

/**
 * 获取分时（v3）
 */
suspend fun queryTradeQuoteV3(marketCode: String, stockCode: String, minute: Int): TradeQuoteResponseV3.Data {
    return try {
        Logs.wtf("start to query trade quote info")
        val stockTradeQuoteFuture =
            NetProviderService.marketProvider.queryTradeQuoteV3(marketCode, stockCode, minute)
                .map { response ->
                    if (!response.isStrictSuccess()) {
                        throw NetRequestFailedException(response.code, response.msg)
                    }
                    response.data!!
                }
        Logs.wtf("query market trade quote info success")
        stockTradeQuoteFuture
    } catch (e: Throwable) {
        Logs.error("query market trade quote info failed, error = $e")
        throw e
    }
}
