/*
 * Holds the contest link from a possibly null response, or an empty string when it is absent.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.StockSimulatedResponse

class StockSimulatedModel(item: StockSimulatedResponse?) {
    val stockContestUrl: String = item?.stockContestUrl.orEmpty() // H5_股票-模拟炒股大赛链接
}
