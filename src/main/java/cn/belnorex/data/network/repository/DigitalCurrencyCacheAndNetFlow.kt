/*
 * Provides a market-data flow that emits a cached digital-currency response first and then a
 * network one, plus a consumer that unwraps those responses into their data. digitalCurrencyData
 * collects digitalCurrencyCacheAndNet, drops empty Optionals, and turns any response that is not a
 * strict success into an exception.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.DigitalCurrencyResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal fun MarketRepository.digitalCurrencyCacheAndNet(
    version: Int,
    symbol: String?,
    num: Int,
    granularity: String?
): Flow<Optional<DigitalCurrencyResponse>> {
    return flow {
        // The flow is cold and runs in order, so the collector gets the cache result before the
        // network call begins.
        emit(callDigitalCurrencyFromCache(version, symbol, num, granularity))
        emit(callDigitalCurrencyFromNet(version, symbol, num, granularity))
    }
}

internal fun MarketRepository.digitalCurrencyData(
    version: Int,
    symbol: String?,
    num: Int,
    granularity: String?
): Flow<DigitalCurrencyResponse.Data> {
    // Empty results are skipped, so a collector may get zero, one or two Data values. A failing
    // cached response throws here and ends the flow before the network value is emitted.
    return digitalCurrencyCacheAndNet(version, symbol, num, granularity)
        .filter { it.isPresent }
        .map { it.get() }
        .map { response ->
            if (response.isStrictSuccess) {
                response.data!!
            } else {
                throw NetRequestFailedException(response.code, response.msg)
            }
        }
}
