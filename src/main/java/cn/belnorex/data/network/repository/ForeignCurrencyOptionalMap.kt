/*
 * Turns a flow of Guava Optionals into a flow of plain responses, handing each unwrap to
 * ForeignCurrencyOptionalMapCollector.
 */
package cn.belnorex.data.network.repository

import com.google.common.base.Optional

import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForeignCurrencyOptionalMap(
    private val source: Flow<Optional<ForeignCurrencyResponse>>
) : Flow<ForeignCurrencyResponse> {
    @InternalCoroutinesApi
    override suspend fun collect(
        collector: FlowCollector<ForeignCurrencyResponse>
    ) {
        // Nothing is fetched until a downstream collector calls collect.
        source.collect(ForeignCurrencyOptionalMapCollector(collector))
    }
}
