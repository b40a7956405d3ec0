/*
 * Builds a cold flow that reads one digital-currency response, from cache if needCache is set and
 * from the network otherwise. It emits that response's data only when the response is strictly
 * successful, and it runs on the IO dispatcher.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.DigitalCurrencyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * A failed response is dropped, so the flow then completes without emitting anything.
 */
fun fetchDigitalCurrencyData(
    needCache: Boolean,
    version: Int,
    symbol: String,
    num: Int,
    granularity: String
): Flow<DigitalCurrencyResponse.Data> = (if (needCache) flow {
    emit(digitalCurrencyFromCache(version, symbol, num, granularity))
} else flow {
    emit(digitalCurrencyFromNet(version, symbol, num, granularity))
})
    .filter { it.isStrictSuccess() }
    .map { it.data }
    .map { it!! }
    .flowOn(Dispatchers.IO)
