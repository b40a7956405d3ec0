package cn.belnorex.stock.model

/**
 * One row of a stock's detail grid: [name] and [value], the value drawn in [valueColor]. [suffix]
 * is the server's field key (zdk), "--" for rows built locally; [endIcons] holds the key-value
 * pairs of an expanded row.
 */
data class DetailItem(
    val suffix: String,
    val name: String,
    val value: String?,
    val valueColor: Int,
    val isHighlighted: Boolean,
    val endIcons: List<ItemValue?>?
)

/** The rows of a stock's detail grid, in display order. */
data class StockDetailItems(val items: List<DetailItem>)

/** One key-value pair of an expanded detail row: the field key [zdk], the key [k] and value [v]. */
data class ItemValue(val zdk: String, val k: String, val v: String) {
    /** The shown text of the pair: its value. */
    fun text(): String = v
}
