package handicap

/**
 * The order book of a stock: its [levels] (buy and sell rows interleaved), the buy and sell
 * titles, colours, shares and amounts, and [buyRatio], the buy share times 100.
 */
class HandicapModel(
    val levels: List<HandicapLevelItem>,
    val buyTitle: String,
    val buyTextColor: Int,
    val buyPercent: String,
    val sellTitle: String,
    val sellTextColor: Int,
    val sellPercent: String,
    val buyRatio: Int,
    val buyAmount: String,
    val sellAmount: String,
    val showReturnOrderView: Boolean
)
