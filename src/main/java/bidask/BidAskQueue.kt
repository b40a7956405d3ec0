package bidask

/**
 * One level of the order book: [type] 0 is a bid, 1 an ask. [brokerNum] is the number of orders
 * at the level where the market gives it; [colorType] is the price compared with the previous
 * close (-1, 0 or 1).
 */
data class BidAskQueue(
    val price: String,
    val volume: String,
    val type: Int,
    val brokerNum: String? = null,
    val colorType: Int? = null
) {
    /** The volume as a number; 0.0 where it does not parse. */
    val volumeValue: Double
        get() = volume.toDoubleOrNull() ?: 0.0
}
