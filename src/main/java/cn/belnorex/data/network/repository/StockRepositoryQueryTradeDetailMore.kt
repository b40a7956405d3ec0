/*
 * Fetches per-trade detail records from the market provider for a caller-built query map,
 * returning the unwrapped list.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.stock.TradeDetailMoreResponse
import cn.belnorex.logger.Logs

/**
 * 逐笔成交详情
 */
suspend fun queryTradeDetailMore(query: Map<String, Any>): List<TradeDetailMoreResponse.Data> {
    // Errors from the request or from mapStrictSuccess are logged in onFailure, then rethrown
    // unchanged by getOrThrow, so callers still receive the exception.
    return runCatching {
        Logs.wtf("start to query trade detail more")
        NetProviderService.marketProvider.getTradeDetailMore(query).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("query trade detail more success")
    }.onFailure {
        Logs.d("query trade detail more failed, error = $it")
    }.getOrThrow()
}
