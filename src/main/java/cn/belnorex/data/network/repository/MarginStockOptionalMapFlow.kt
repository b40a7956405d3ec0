/*
 * Maps a flow of Optional responses to plain responses by collecting the upstream through a
 * MarginStockOptionalMapCollector. If it runs after MarginStockFilterFlow, it never sees an absent
 * value, and its output type fits MarginStockDataFlow's input.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.MarginStockResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarginStockOptionalMapFlow(
    private val upstream: Flow<Optional<MarginStockResponse>>
) : Flow<MarginStockResponse> {
    override suspend fun collect(collector: FlowCollector<MarginStockResponse>) {
        upstream.collect(MarginStockOptionalMapCollector(collector))
    }
}
