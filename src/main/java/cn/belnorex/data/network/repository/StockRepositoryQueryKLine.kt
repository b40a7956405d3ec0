/*
 * Requests k line data from the market cache provider with caller-supplied query parameters and
 * returns the data list, logging each stage and rethrowing failures.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.stock.KLineResponse
import cn.belnorex.logger.Logs

suspend fun queryKLine(query: Map<String, @JvmSuppressWildcards Any>): List<KLineResponse.Data> = runCatching {
    Logs.wtf("start request k line")
    // The query map goes to the provider as given; this function adds no keys.
    NetProviderService.marketCacheProvider.queryKLine(query).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("request k line success")
}.onFailure {
    Logs.d("request k line failed, error = $it")
}.getOrThrow()
