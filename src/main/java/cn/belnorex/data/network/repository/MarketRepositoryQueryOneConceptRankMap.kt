/*
 * Turns a flow of Optional responses into a flow of the bare responses. Collecting it runs the
 * source through the map collector, which unwraps each value as it arrives.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.OneConceptRankResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 取出 Optional 中的值
 */
internal class MarketRepositoryQueryOneConceptRankMap(
    private val source: Flow<Optional<OneConceptRankResponse>>
) : Flow<OneConceptRankResponse> {
    override suspend fun collect(collector: FlowCollector<OneConceptRankResponse>) {
        // The source must carry only present Optionals, such as the output of the filter flow.
        source.collect(MarketRepositoryQueryOneConceptRankMapCollector(collector))
    }
}
