package quote

/**
 * The price line of a pushed quote: formatted price, change and change ratio, the trend colour,
 * and the previous close.
 */
data class QuoteModel(
    val price: String,
    val rise: String,
    val upDownRate: String,
    val color: Int,
    val close: String
)
