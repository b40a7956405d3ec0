/*
 * Emits one stock rank list, fetched from the network and wrapped in an Optional, into the calling
 * flow collector.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.StockRankResponse.StkData
import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Optional<List<StkData>>>.collectStockRank(
    marketId: String,
    sortField: String,
    reverse: Int?,
    para: Int,
    sector: String?,
) {
    // A null reverse or sector is passed to the fetch unchanged.
    emit(
        MarketRepository.callStockRankFromNet(
            marketId,
            sortField,
            reverse,
            para,
            sector
        )
    )
}
