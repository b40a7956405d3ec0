/*
 * Turns an Optional stock rank flow into a flow of plain nullable lists by sending every source
 * value through the unwrapping collector.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.StockRankResponse.StkData
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StockRankMapFlow(private val source: Flow<Optional<List<StkData>>>) :
    Flow<List<StkData>?> {
    override suspend fun collect(collector: FlowCollector<List<StkData>?>) {
        source.collect(StockRankMapCollector(collector))
    }
}
