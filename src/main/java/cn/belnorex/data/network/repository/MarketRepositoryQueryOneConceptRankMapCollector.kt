/*
 * Unwraps each Optional response with get() and emits the contained value downstream.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.OneConceptRankResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

internal class MarketRepositoryQueryOneConceptRankMapCollector(
    private val downstream: FlowCollector<OneConceptRankResponse>
) : FlowCollector<Optional<OneConceptRankResponse>> {
    override suspend fun emit(value: Optional<OneConceptRankResponse>) {
        // Guava's get() throws IllegalStateException on an absent Optional, which ends collection.
        downstream.emit(value.get())
    }
}
