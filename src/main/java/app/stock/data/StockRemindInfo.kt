/*
 * Holds a list of reminder data entries together with one stock's mark, market, code, type and
 * name strings.
 */
package app.stock.data

import cn.belnorex.data.network.entity.stock.StockInfoReminderResponse

/**
 * marginFlag is the only defaulted parameter and stays false unless a caller passes it.
 */
class StockRemindInfo(
    val list: List<StockInfoReminderResponse.Data>,
    val stockMark: String,
    val marketCode: String,
    val stockCode: String,
    val stockType: String,
    val stockName: String,
    val marginFlag: Boolean = false
)
