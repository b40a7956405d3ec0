/*
 * Emits a single one-concept rank response, fetched from the network, into the calling flow
 * collector.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.OneConceptRankResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Optional<OneConceptRankResponse>>.collectOneConceptRank(
    marketId: String, listType: String, reverse: Int, sector: String,
    assetId: String?, sortField: Int
) {
    // Each call emits exactly once, and nothing here catches errors from the fetch.
    emit(
        MarketRepository.callOneConceptRankFromNet(
            marketId,
            listType,
            reverse,
            sector,
            assetId,
            sortField
        )
    )
}
