/*
 * Runs one network industry rank query with the stored arguments and emits the Optional result to
 * the given flow collector.
 */
package cn.belnorex.data.network.repository

import com.google.common.base.Optional

import cn.belnorex.data.network.entity.market.HotIndustryRankResponse

import kotlinx.coroutines.flow.FlowCollector

internal class QueryIndustryRankFlow1(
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
        // There is at most one emission, and an absent Optional is passed on unchanged.
        collector.emit(response)
    }
}
