/*
 * Flow side of the present-only filter. Collecting it collects the upstream through a
 * MarginStockFilterCollector, so the caller's collector gets only present Optionals, in upstream
 * order.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.MarginStockResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarginStockFilterFlow(
    private val upstream: Flow<Optional<MarginStockResponse>>
) : Flow<Optional<MarginStockResponse>> {
    override suspend fun collect(collector: FlowCollector<Optional<MarginStockResponse>>) {
        upstream.collect(MarginStockFilterCollector(collector))
    }
}
