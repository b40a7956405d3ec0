/*
 * Requests stock detail through the market cache provider's queryStockDetail with start and
 * outcome logging, and returns the Data.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.stock.StockDetailResponse
import cn.belnorex.logger.Logs
import kotlinx.coroutines.coroutineScope

/**
 * Running inside coroutineScope makes the caller suspend until the request finishes, and a failure
 * reaches the caller as the thrown exception rather than as an empty result.
 */
suspend fun StockRepository.queryStockDetail(query: Map<String, Any>): StockDetailResponse.Data = coroutineScope {
    kotlin.runCatching {
        Logs.info("start query stock detail")
        NetProviderService.marketCacheProvider.queryStockDetail(query).mapStrictSuccess()
    }.onSuccess {
        Logs.info("query stock detail success")
    }.onFailure {
        Logs.error("query stock detail failed, error = $it")
    }.getOrThrow()
}
