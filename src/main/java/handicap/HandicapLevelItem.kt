package handicap

/**
 * One price level of the order book: [title] (e.g. "Buy 1"), [price] in [priceColor] and
 * [volume], on [bgColor]. [cycleAction] runs on a double tap; [id] names the level, null when the
 * row has none.
 */
class HandicapLevelItem(
    val id: String? = null,
    val cycleAction: () -> Unit,
    val bgColor: Int,
    val title: String,
    val price: String,
    val priceColor: Int,
    val volume: String
)
