/*
 * Adapts a flow of foreign currency responses into a flow of item lists, with
 * ForeignCurrencyItemsMapCollector doing the per-response check and unwrap.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse
import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse.ForeignItem

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForeignCurrencyItemsMap(
    private val source: Flow<ForeignCurrencyResponse>
) : Flow<List<ForeignItem>> {
    @InternalCoroutinesApi
    override suspend fun collect(
        collector: FlowCollector<List<ForeignItem>>
    ) {
        // The flow is cold, so the source runs only when this is collected.
        source.collect(ForeignCurrencyItemsMapCollector(collector))
    }
}
