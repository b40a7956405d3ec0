/*
 * Forwards only present Optionals downstream and drops null and absent values.
 */
package cn.belnorex.data.network.repository

import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

class StockRankFilterCollector<T>(private val downstream: FlowCollector<T>, ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: each value must be an Optional or null.
        val result = value as Optional<*>?
        if (result != null && result.isPresent) {
            downstream.emit(value)
        }
    }
}
