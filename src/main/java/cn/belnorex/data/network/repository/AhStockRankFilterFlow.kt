/*
 * Wraps an upstream flow of AH rank results. Each collection wraps the collector in
 * AhStockRankFilterCollector, so null and absent Optionals are dropped before they reach it.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.RankAhResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AhStockRankFilterFlow(private val upstream: Flow<Optional<List<RankAhResponse.Data>?>?>) :
    Flow<Optional<List<RankAhResponse.Data>?>?> {

    override suspend fun collect(collector: FlowCollector<Optional<List<RankAhResponse.Data>?>?>) {
        upstream.collect(AhStockRankFilterCollector(collector))
    }
}
