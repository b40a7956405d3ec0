/*
 * Requests a range of listed stocks from the market provider, passing reverse, sort, start and num
 * through unchanged. It returns the data of a strictly successful response and otherwise throws
 * NetRequestFailedException.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

suspend fun queryListedStock(
    reverse: Int,
    sort: String,
    start: Int,
    num: Int
) = runCatching {
    Logs.wtf("start to query listed stock, reverse = $reverse, sort = $sort, start = $start")

    val marketProvider = NetProviderService.marketProvider

    marketProvider.queryListedStock(reverse, sort, start, num)
        .map {
            if (!it.isStrictSuccess) {
                throw NetRequestFailedException(it.code, it.msg)
            } else {
                // The !! throws NullPointerException on null data; runCatching logs that failure
                // too before getOrThrow rethrows it.
                it.data!!
            }
        }
}.onSuccess {
    Logs.wtf("query listed stock success")
}.onFailure {
    Logs.d("query listed stock failed, error = $it")
}.getOrThrow()
