/*
 * Checks each response and passes only its data downstream. A response that fails isStrictSuccess
 * stops collection with an exception, and nothing from that response is emitted.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.OneConceptRankResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import kotlinx.coroutines.flow.FlowCollector

internal class MarketRepositoryQueryOneConceptRankDataMapCollector(
    private val downstream: FlowCollector<OneConceptRankResponse.Data>
) : FlowCollector<OneConceptRankResponse> {
    override suspend fun emit(value: OneConceptRankResponse) {
        if (!value.isStrictSuccess()) {
            // Throwing here ends collection of the whole upstream flow, not just this item.
            throw NetRequestFailedException(value.code, value.msg)
        }
        // The !! means a strict success with null data throws NullPointerException.
        downstream.emit(value.data!!)
    }
}
