/*
 * Unwraps each margin stock response for the next collector. A response that is not strictly
 * successful stops collection by throwing NetRequestFailedException, and a successful one passes
 * only its data list downstream.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.MarginStockResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import kotlinx.coroutines.flow.FlowCollector

internal class MarginStockDataCollector(
    private val downstream: FlowCollector<List<MarginStockResponse.Data>>
) : FlowCollector<MarginStockResponse> {
    override suspend fun emit(value: MarginStockResponse) {
        if (!value.isStrictSuccess) {
            throw NetRequestFailedException(value.code, value.msg)
        } else {
            // The !! throws NullPointerException when a strictly successful response carries null
            // data.
            downstream.emit(value.data!!)
        }
    }
}
