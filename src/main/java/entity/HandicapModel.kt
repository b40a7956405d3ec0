package entity

/**
 * A quote's order book panel: the buy and sell summary (prices, volumes, the buy share of the bar
 * in percent) and its price levels.
 */
class HandicapModel(
    val buyPrice: String,
    val buyVolume: String,
    val buyVolumeColor: Int,
    val buyProgress: Int,
    val salePrice: String,
    val salePriceColor: Int,
    val saleVolume: String,
    val averagePrice: String,
    val closePrice: String,
    val levels: List<HandicapLevelItem>
)
