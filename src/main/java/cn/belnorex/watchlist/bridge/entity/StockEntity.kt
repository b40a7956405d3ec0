/*
 * Identifies one watch-list stock by its market, code and type, all required.
 */
package cn.belnorex.watchlist.bridge.entity

class StockEntity(
    val market: String,
    val stockCode: String,
    val stockType: String
)
