/*
 * A paged query for the simulator ranking. setRankingKey returns this so that calls can be
 * chained.
 */
package cn.belnorex.data.network.entity.fund.simulator

import cn.belnorex.data.network.entity.common.PageQueryRequest

/**
 * 基金投资模拟器排行
 */
class FundSimulatorRequest : PageQueryRequest() {

    fun setRankingKey(rankingKey: String): FundSimulatorRequest {
        setParam("rankingkey", rankingKey)
        return this
    }
}
