/*
 * A Flow that passes its upstream's values through ForeignCurrencyFilterCollector, so collectors
 * receive only present values.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForeignCurrencyFilterFlow(
    private val upstream: Flow<Optional<ForeignCurrencyResponse>>
) : Flow<Optional<ForeignCurrencyResponse>> {

    override suspend fun collect(collector: FlowCollector<Optional<ForeignCurrencyResponse>>) {
        // Each collect call starts a fresh upstream collection with its own filter wrapper.
        upstream.collect(ForeignCurrencyFilterCollector(collector))
    }

}
