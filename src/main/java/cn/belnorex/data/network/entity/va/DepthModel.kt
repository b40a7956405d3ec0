/*
 * Carries one depth snapshot: both book sides, price limits, previous close, last price and volume
 * totals.
 */
package cn.belnorex.data.network.entity.va

/**
 * Every field defaults to null.
 */
data class DepthModel(
    val askData: BidAskData? = null,
    val bidData: BidAskData? = null,
    val limitdown: String? = null,
    val limitup: String? = null,
    val prevClose: String? = null,
    val price: String? = null,
    val totalBuyVolume: Float? = null,
    val totalSellVolume: Float? = null
)
