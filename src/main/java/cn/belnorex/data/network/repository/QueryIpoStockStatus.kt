/*
 * Fetches the IPO status of one stock from the market provider. It keeps the data of a strictly
 * successful response and turns any other response into a NetRequestFailedException.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

internal suspend fun queryIpoStockStatus(
    clientId: Int?,
    stockCode: String,
    marketCode: String
) = runCatching {
    Logs.wtf("start to query ipo stock status")

    val marketProvider = NetProviderService.marketProvider

    marketProvider.queryIpoStockStatus(clientId, stockCode, marketCode)
        .map {
            if (!it.isStrictSuccess) {
                throw NetRequestFailedException(it.code, it.msg)
            } else {
                // The !! throws NullPointerException if a strictly successful response has null
                // data.
                it.data!!
            }
        }
}.onSuccess {
    Logs.wtf("query ipo stock status success")
}.onFailure {
    // The failure is logged here, and getOrThrow then rethrows it, so callers get the original
    // exception rather than a Result.
    Logs.d("query ipo stock status failed, error = $it")
}.getOrThrow()
