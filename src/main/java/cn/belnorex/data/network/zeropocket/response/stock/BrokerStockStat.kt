/*
 * Immutable record of a broker's figures for one date, with prices, ratio and direction fields.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class BrokerStockStat(
    val brokerId: Int,
    val brokerName: String,
    val close: Double,
    val date: String,
    val holdStockRatio: Int,
    val isCloseUp: String,
    val isUp: Int,
    val open: Double,
    val upDownScope: String
)
