/*
 * Forwards only present Optionals downstream; null or absent values are dropped.
 */
package cn.belnorex.data.network.repository

import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

class AhStockRankFilterCollector<T>(private val downstream: FlowCollector<Optional<T?>?>) :
    FlowCollector<Optional<T?>?> {

    override suspend fun emit(value: Optional<T?>?) {
        // A null value also fails this check, because the safe call yields null rather than true.
        if (value?.isPresent == true) {
            downstream.emit(value)
        }
    }
}
