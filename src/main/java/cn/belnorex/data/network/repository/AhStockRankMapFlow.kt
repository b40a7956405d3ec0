/*
 * Adapts a flow of Optional-wrapped AH rank lists into a flow of plain lists, unwrapping each
 * value through AhStockRankMapCollector on every collection.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.RankAhResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AhStockRankMapFlow(private val upstream: Flow<Optional<List<RankAhResponse.Data>?>?>) :
    Flow<List<RankAhResponse.Data>?> {

    override suspend fun collect(collector: FlowCollector<List<RankAhResponse.Data>?>) {
        upstream.collect(AhStockRankMapCollector(collector))
    }
}
