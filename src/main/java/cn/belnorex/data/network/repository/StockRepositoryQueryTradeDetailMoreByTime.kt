/*
 * Fetches per-trade detail records for a query map through the stock provider instead of the
 * market provider.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.stock.TradeDetailMoreResponse
import cn.belnorex.logger.Logs

/**
 * 逐笔成交详情
 */
suspend fun queryTradeDetailMoreByTime(query: Map<String, Any>): List<TradeDetailMoreResponse.Data> {
    // The log messages match queryTradeDetailMore, so logs alone do not show which provider served
    // a call; failures are logged and then rethrown by getOrThrow.
    return runCatching {
        Logs.wtf("start to query trade detail more")
        NetProviderService.stockProvider.getTradeDetailMore(query).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("query trade detail more success")
    }.onFailure {
        Logs.d("query trade detail more failed, error = $it")
    }.getOrThrow()
}
