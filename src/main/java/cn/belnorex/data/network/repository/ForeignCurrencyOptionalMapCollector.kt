/*
 * Per-value collector used by ForeignCurrencyOptionalMap.
 */
package cn.belnorex.data.network.repository

import com.google.common.base.Optional

import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse

import kotlinx.coroutines.flow.FlowCollector

// Unwraps each Optional and passes its value downstream
class ForeignCurrencyOptionalMapCollector(
    private val collector: FlowCollector<ForeignCurrencyResponse>
) : FlowCollector<Optional<ForeignCurrencyResponse>> {
    /**
     * Guava get throws IllegalStateException on an absent value, so the source must drop absent
     * Optionals first, as QueryForeignCurrencyLambda does.
     */
    override suspend fun emit(value: Optional<ForeignCurrencyResponse>) =
        collector.emit(value.get())
}
