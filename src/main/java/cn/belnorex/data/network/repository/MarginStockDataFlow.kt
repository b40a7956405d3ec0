/*
 * Turns a flow of margin stock responses into a flow of their data lists. Each collection wraps
 * the caller's collector in a new MarginStockDataCollector, so a failed response surfaces there as
 * an exception.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.MarginStockResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarginStockDataFlow(
    private val upstream: Flow<MarginStockResponse>
) : Flow<List<MarginStockResponse.Data>> {
    override suspend fun collect(collector: FlowCollector<List<MarginStockResponse.Data>>) {
        upstream.collect(MarginStockDataCollector(collector))
    }
}
