/*
 * Adapts a response flow into a flow of its data. Each collect call collects the source once
 * through the data map collector, which checks each response before emitting.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.OneConceptRankResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 校验响应并取出 data
 */
internal class MarketRepositoryQueryOneConceptRankDataMap(
    private val source: Flow<OneConceptRankResponse>
) : Flow<OneConceptRankResponse.Data> {
    override suspend fun collect(collector: FlowCollector<OneConceptRankResponse.Data>) {
        // Each collector gets its own wrapping collector, so the check runs per emission for every
        // collection.
        source.collect(MarketRepositoryQueryOneConceptRankDataMapCollector(collector))
    }
}
