/*
 * This collector sits between a ForeignCurrencyResponse source and a list collector, as wired by
 * ForeignCurrencyItemsMap.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse
import cn.belnorex.data.network.entity.market.ForeignCurrencyResponse.ForeignItem
import cn.belnorex.data.network.exception.NetRequestFailedException

import kotlinx.coroutines.flow.FlowCollector

// Passes the response data downstream, failing on an unsuccessful response
class ForeignCurrencyItemsMapCollector(
    private val collector: FlowCollector<List<ForeignItem>>
) : FlowCollector<ForeignCurrencyResponse> {
    override suspend fun emit(response: ForeignCurrencyResponse) {
        // A failed response throws instead of emitting, which ends collection of the whole flow
        // with NetRequestFailedException.
        if (!response.isStrictSuccess()) {
            throw NetRequestFailedException(response.code, response.msg)
        }
        // A success response with null data throws NullPointerException here.
        collector.emit(response.data!!)
    }
}
