/*
 * Unwraps each Optional of AH rank data and passes the contained list downstream; a null Optional
 * is sent on as null.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.RankAhResponse
import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

class AhStockRankMapCollector(private val downstream: FlowCollector<List<RankAhResponse.Data>?>) :
    FlowCollector<Optional<List<RankAhResponse.Data>?>?> {

    override suspend fun emit(value: Optional<List<RankAhResponse.Data>?>?) {
        // Guava's get throws on an absent Optional, so absent values must be filtered first.
        downstream.emit(value?.get())
    }
}
