/*
 * Fetches a list of K-line entries from the market cache provider, logging when the request starts
 * and whether it succeeded.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.stock.KLineResponse
import cn.belnorex.logger.Logs
import kotlinx.coroutines.coroutineScope

suspend fun StockRepository.queryKLineFromCache(query: Map<String, Any>): List<KLineResponse.Data> = coroutineScope {
    kotlin.runCatching {
        Logs.info("start request k line cache")
        // The query map goes to the provider unchanged, and anything thrown here or by
        // mapStrictSuccess is logged below and then rethrown by getOrThrow.
        NetProviderService.marketCacheProvider.queryKLineFromCache(query).mapStrictSuccess()
    }.onSuccess {
        Logs.info("request k line cache success")
    }.onFailure {
        Logs.error("request k line cache failed, error = $it")
    }.getOrThrow()
}
