/*
 * Pairs a single reminder data entry with a stock mark string.
 */
package app.stock.data

import cn.belnorex.data.network.entity.stock.StockInfoReminderResponse

class StockReminderItem(
    val data: StockInfoReminderResponse.Data,
    val stockMark: String
)
