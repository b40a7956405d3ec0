/*
 * Unwraps each Optional stock rank list before passing it on: a null Optional becomes null, and an
 * absent one makes Guava's get throw IllegalStateException.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.StockRankResponse.StkData
import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

class StockRankMapCollector<T>(private val downstream: FlowCollector<List<StkData>?>, ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val result = (value as Optional<List<StkData>>?)?.get()
        downstream.emit(result)
    }
}
