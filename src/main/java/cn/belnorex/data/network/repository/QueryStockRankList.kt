/*
 * Fetches the market stock rank list, passing the query map to the market provider unchanged. The
 * reply is unwrapped with mapStrictSuccess, and any failure is logged and then rethrown to the
 * caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.logger.Logs

suspend fun queryStockRankList(query: Map<String, Any>): MarketNewQuoteResp.Data {
    return try {
        Logs.wtf("start to query market stock rank")
        val result = NetProviderService.marketProvider.queryStockRankList(query).mapStrictSuccess()
        Logs.wtf("query market stock rank success")
        result
    } catch (e: Throwable) {
        Logs.error("query market stock rank  failed, error = $e")
        throw e
    }
}
