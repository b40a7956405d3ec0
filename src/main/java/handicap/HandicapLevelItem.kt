package handicap

/**
 * One price level of the order book: [title] (e.g. "Buy 1"), [price] in [priceColor] and
 * [volume], on [bgColor]. [cycleAction] runs on a double tap, [actionCallback] on a tap with the price;
 * null when a tap does nothing.
 */
class HandicapLevelItem(
    val actionCallback: ((String?) -> Unit)? = null,
    val cycleAction: () -> Unit,
    val bgColor: Int,
    val title: String,
    val price: String,
    val priceColor: Int,
    val volume: String
)
