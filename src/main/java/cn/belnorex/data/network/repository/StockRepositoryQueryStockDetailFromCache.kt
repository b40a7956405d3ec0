/*
 * Follows the same flow as queryStockDetail but calls queryStockDetailFromCache: it logs the
 * start, calls the market cache provider, logs success or failure, then returns the Data.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.stock.StockDetailResponse
import cn.belnorex.logger.Logs
import kotlinx.coroutines.coroutineScope

suspend fun StockRepository.queryStockDetailFromCache(query: Map<String, Any>): StockDetailResponse.Data = coroutineScope {
    kotlin.runCatching {
        Logs.info("start query stock detail cache")
        NetProviderService.marketCacheProvider.queryStockDetailFromCache(query).mapStrictSuccess()
    }.onSuccess {
        Logs.info("query stock detail cache success")
    }.onFailure {
        // Here $it is the caught Throwable's toString text, and the exception itself is rethrown
        // by the next call.
        Logs.error("query stock detail cache failed, error = $it")
    }.getOrThrow()
}
