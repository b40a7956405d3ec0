/*
 * Builds a cold flow of industry rank data, read from the cache when needCache is true and from
 * the network otherwise. It skips empty items and turns responses that failed into exceptions.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.RankItemDetailData2
import cn.belnorex.data.network.exception.NetRequestFailedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

suspend fun MarketRepository.queryIndustryRank(
    needCache: Boolean,
    marketId: String,
    type: String,
    sortDir: Int,
    induCode: String,
    sortField: Int
): Flow<RankItemDetailData2> {
    // Nothing is queried here. The chosen source runs only when the flow is collected, and flowOn
    // moves that upstream work to Dispatchers.IO.
    return coroutineScope {
        if (needCache) {
            flow { emitAll(queryIndustryRankFromCache(marketId, type, sortDir, induCode, sortField)) }
        } else {
            flow { emitAll(queryIndustryRankFromNet(marketId, type, sortDir, induCode, sortField)) }
        }.filter {
            // Empty items are dropped, so a source that yields only empty items gives a flow that
            // completes without a value.
            it.isPresent
        }.map {
            it.get()
        }.map {
            // A response that is not strictly successful ends the flow with its code and message,
            // and a null data field still throws at the assertion below.
            if (!it.isStrictSuccess) {
                throw NetRequestFailedException(it.code, it.msg)
            }
            it.data!!
        }.flowOn(Dispatchers.IO)
    }
}
