/*
 * Exposes three glossary page URLs from a nullable response, each defaulting to an empty string.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.StockGlossaryResponse

//股票专业术语模型
class StockGlossaryModel(item: StockGlossaryResponse?) {
    val dailyStatementUrl = item?.dailyStatementUrl ?: ""// 日报
    val orderUrl = item?.orderUrl ?: ""// 订单
    val positionUrl = item?.positionUrl ?: ""// 持仓
}
