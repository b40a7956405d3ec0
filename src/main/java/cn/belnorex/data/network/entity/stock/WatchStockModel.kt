/*
 * A watchlist entry with required names and type, and a nullable market and isin.
 */
package cn.belnorex.data.network.entity.stock

data class WatchStockModel(
    val assetId: String,
    val stkName: String,
    val engName: String,
    val traditionalName: String,
    val secsType: Int,
    val mkt: String?,
    val isin: String?,
)
