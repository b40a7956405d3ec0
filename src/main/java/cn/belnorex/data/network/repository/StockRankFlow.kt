/*
 * Exposes the stock rank fetch as a cold flow that emits one Optional list each time it is
 * collected.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.StockRankResponse.StkData
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun stockRankFlow(
    marketId: String,
    sortField: String,
    reverse: Int?,
    para: Int,
    sector: String?,
): Flow<Optional<List<StkData>>> =
    flow {
        collectStockRank(marketId, sortField, reverse, para, sector)
    }
