/*
 * Wraps the concept rank fetch in a cold flow that emits one Optional response each time it is
 * collected.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.OneConceptRankResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun oneConceptRankFlow(marketId: String, listType: String, reverse: Int, sector: String,
                       assetId: String?, sortField: Int): Flow<Optional<OneConceptRankResponse>> =
    flow {
        // This block runs again for each collector, so collecting twice fetches twice.
        collectOneConceptRank(marketId, listType, reverse, sector, assetId, sortField)
    }
