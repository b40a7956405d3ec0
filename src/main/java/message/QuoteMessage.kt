package message

/** A price push for the price block of the stock page: price, change and rate in [color]. */
class QuoteMessage(
    val price: String,
    val changeValue: String,
    val changeRate: String,
    val color: Int
)
