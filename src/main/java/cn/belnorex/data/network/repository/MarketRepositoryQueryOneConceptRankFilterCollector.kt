/*
 * Emits only present Optionals downstream; absent ones are skipped without error, and collection
 * goes on.
 */
package cn.belnorex.data.network.repository

import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

internal class MarketRepositoryQueryOneConceptRankFilterCollector<T>(
    private val downstream: FlowCollector<Optional<T>>
) : FlowCollector<Optional<T>> {
    override suspend fun emit(value: Optional<T>) {
        if (value.isPresent) {
            downstream.emit(value)
        }
    }
}
