/*
 * Wraps a flow of Optional responses so that collecting it lets only present values through. It
 * does this by collecting the source through the filter collector, with the element type left
 * unchanged.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.OneConceptRankResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 只下发有值的 Optional
 */
internal class MarketRepositoryQueryOneConceptRankFilter(
    private val source: Flow<Optional<OneConceptRankResponse>>
) : Flow<Optional<OneConceptRankResponse>> {
    override suspend fun collect(collector: FlowCollector<Optional<OneConceptRankResponse>>) {
        // Absent values are dropped during this collect, so the downstream collector may receive
        // fewer items than the source emits.
        source.collect(MarketRepositoryQueryOneConceptRankFilterCollector(collector))
    }
}
