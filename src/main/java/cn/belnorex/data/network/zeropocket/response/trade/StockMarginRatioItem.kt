/*
 * Pairs an asset's identifier and name with its margin ratio as text.
 */
package cn.belnorex.data.network.zeropocket.response.trade

data class StockMarginRatioItem(
    val assetId: String,
    val marginRatio: String,
    val stockName: String
)
