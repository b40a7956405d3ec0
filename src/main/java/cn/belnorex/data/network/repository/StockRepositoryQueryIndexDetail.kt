/*
 * Fetches index detail from the market cache provider using caller-supplied query parameters and
 * returns one data object, rethrowing any failure after logging it.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.stock.StockDetailResponse
import cn.belnorex.logger.Logs

/**
 * JvmSuppressWildcards keeps the JVM signature as Map<String, Any> rather than a wildcard type for
 * the values.
 */
suspend fun queryIndexDetail(
    query: Map<String, @JvmSuppressWildcards Any>
): StockDetailResponse.Data = runCatching {
    Logs.wtf("start query index detail")
    NetProviderService.marketCacheProvider.queryIndexDetail(query).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("query index detail success")
}.onFailure {
    Logs.d("query index detail failed, error = $it")
}.getOrThrow()
