package entity

/**
 * One price level of the order book: its name, price (in its colour) and amount. clickAction gets
 * the price; a null doubleTapAction leaves the double tap off.
 */
class HandicapLevelItem(
    val name: String,
    val price: String,
    val priceColor: Int,
    val amount: String,
    val backgroundColor: Int,
    val clickAction: ((String) -> Unit)? = null,
    val doubleTapAction: (() -> Unit)? = null
)
