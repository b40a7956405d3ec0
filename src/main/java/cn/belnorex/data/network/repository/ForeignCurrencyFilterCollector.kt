/*
 * Wraps a downstream collector and forwards a value only when its Optional is present, so absent
 * values are dropped without reaching the downstream collector.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

class ForeignCurrencyFilterCollector(
    private val collector: FlowCollector<Optional<ForeignCurrencyResponse>>
) : FlowCollector<Optional<ForeignCurrencyResponse>> {

    /**
     * An absent value returns without emitting, so the wrapped collector is never called for it.
     */
    override suspend fun emit(value: Optional<ForeignCurrencyResponse>) {
        // 仅在有值时发射
        if (value.isPresent) {
            collector.emit(value)
        }
    }

}
