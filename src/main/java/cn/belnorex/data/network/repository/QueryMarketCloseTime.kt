/*
 * Queries a market's close time through the market provider, logs the start and the outcome, and
 * returns the Data from mapStrictSuccess or rethrows.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.market.MarketCloseTimeResponse
import cn.belnorex.logger.Logs

/**
 * 获取市场休市时间
 */
internal suspend fun queryMarketCloseTime(marketWithStockCode: String): MarketCloseTimeResponse.Data {
    val result = runCatching {
        Logs.wtf("start to query market close time, marketWithStockCode = $marketWithStockCode")
        NetProviderService.marketProvider.queryMarketCloseTime(marketWithStockCode)
    }.mapCatching {
        it.mapStrictSuccess()
    }
    if (result.isSuccess) {
        Logs.wtf("query market close time success")
    }
    val e = result.exceptionOrNull()
    if (e != null) {
        Logs.error("query market close time failed, error = $e")
    }
    return result.getOrThrow()
}
