/*
 * Holds one alert for an asset: four optional string thresholds, which default to null, plus a
 * required reminder rate, type, name and update time.
 */
package cn.belnorex.data.network.entity.stock

data class StockPriceAlertModel(
    val assetId: String,
    val changePctDownTo: String? = null,
    val changePctUpTo: String? = null,
    val priceDownTo: String? = null,
    val priceUpTo: String? = null,
    val reminderRate: Int,
    val reminderType: Int,
    val stockName: String,
    val updateTime: String,
)
