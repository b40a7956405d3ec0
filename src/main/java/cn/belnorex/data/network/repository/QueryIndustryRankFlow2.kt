/*
 * Holds industry rank query arguments and, when invoked, runs the network query and emits its
 * Optional result to the given collector.
 */
package cn.belnorex.data.network.repository

import com.google.common.base.Optional

import cn.belnorex.data.network.entity.market.HotIndustryRankResponse

import kotlinx.coroutines.flow.FlowCollector

internal class QueryIndustryRankFlow2(
    private val marketId: String,
    private val type: String,
    private val sortDir: Int,
    private val induCode: String,
    private val sortField: Int
) {
    suspend operator fun invoke(
        collector: FlowCollector<Optional<HotIndustryRankResponse>>
    ) {
        val response = MarketRepository.callIndustryRankFromNet(marketId, type, sortDir, induCode, sortField)
        // One value is emitted per call, absent or not, and no filtering happens here.
        collector.emit(response)
    }
}
