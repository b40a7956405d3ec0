/*
 * Wraps a stock rank flow so collectors see only present results; each collect subscribes to the
 * source through a new filtering collector.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.StockRankResponse.StkData
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StockRankFilterFlow(private val source: Flow<Optional<List<StkData>>>) :
    Flow<Optional<List<StkData>>> {
    override suspend fun collect(collector: FlowCollector<Optional<List<StkData>>>) {
        source.collect(StockRankFilterCollector(collector))
    }
}
