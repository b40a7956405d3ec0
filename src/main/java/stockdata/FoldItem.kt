package stockdata

/**
 * One cell of the stock page's folding information grid: the field [code] (the server's key),
 * its [title] and [value], drawn in [color]; [isTtm] marks a trailing-twelve-months value.
 * A push updates the value and its colour in place.
 */
class FoldItem(
    val code: String,
    val title: String,
    value: String,
    color: Int,
    val isTtm: Boolean = false
) {
    var value: String = value
        private set

    var color: Int = color
        private set

    fun key(): String = code

    /** The value as the price the push compares against the latest price. */
    fun price(): String = value

    fun updateValue(value: String) {
        this.value = value
    }

    fun updateValueColor(color: Int) {
        this.color = color
    }
}
