/*
 * Unwraps each Optional margin stock response before handing it to the downstream collector.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.MarginStockResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

internal class MarginStockOptionalMapCollector(
    private val downstream: FlowCollector<MarginStockResponse>
) : FlowCollector<Optional<MarginStockResponse>> {
    override suspend fun emit(value: Optional<MarginStockResponse>) {
        // Guava's get() throws IllegalStateException on an absent Optional, so absent values must
        // be filtered out first.
        downstream.emit(value.get())
    }
}
