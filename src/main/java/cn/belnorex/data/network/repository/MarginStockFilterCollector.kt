/*
 * Lets only present Optionals through a margin stock response flow and passes them on unchanged.
 * The Optional wrapper stays, so a later stage still has to unwrap it.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.MarginStockResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

internal class MarginStockFilterCollector(
    private val downstream: FlowCollector<Optional<MarginStockResponse>>
) : FlowCollector<Optional<MarginStockResponse>> {
    override suspend fun emit(value: Optional<MarginStockResponse>) {
        if (value.isPresent) {
            downstream.emit(value)
        }
    }
}
