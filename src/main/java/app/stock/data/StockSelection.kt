package app.stock.data

import cn.belnorex.data.network.entity.stock.StockInfoReminderResponse

/**
 * 股票选择信息
 */
class StockSelection(
    val data: StockInfoReminderResponse.Data,
    val marketCode: String,
    val stockCode: String,
    val stockType: String,
    val stockName: String,
    val marginFlag: Boolean
)
