/*
 * Builds a cold flow that calls queryAhStockRank with the given arguments each time it is
 * collected.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.RankAhResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取AH股涨跌幅排行列表
 */
fun queryAhStockRankFlow(
    marketId: String,
    sortField: String,
    reverse: Int,
    page: Int,
    sector: String,
): Flow<Optional<List<RankAhResponse.Data>?>?> {
    return flow {
        // Emits exactly one value per collection; any exception from the query propagates to the
        // collector.
        emit(
            queryAhStockRank(
                marketId, sortField, reverse, page,sector
            )
        )
    }
}
