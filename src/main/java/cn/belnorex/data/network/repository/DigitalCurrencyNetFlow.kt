/*
 * Provides a network-only form of the digital-currency query: a cold flow that makes one network
 * call each time it is collected and emits the raw Optional result.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.DigitalCurrencyResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun MarketRepository.digitalCurrencyNet(
    version: Int,
    symbol: String?,
    num: Int,
    granularity: String?
): Flow<Optional<DigitalCurrencyResponse>> {
    return flow {
        emit(callDigitalCurrencyFromNet(version, symbol, num, granularity))
    }
}
