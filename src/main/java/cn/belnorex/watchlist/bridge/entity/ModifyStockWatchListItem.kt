/*
 * Identifies one stock to change by market, code and type, each with a default value.
 */
package cn.belnorex.watchlist.bridge.entity

class ModifyStockWatchListItem(
    val market: String = "",
    val stockCode: String = "",
    val stockType: String = ""
)
