/*
 * Holds stock identity fields, a delay flag, and right-hand column pairs of an Int and a String.
 */
package app.model.apply

data class StockHeaderModel(
    val marketCode: String,
    val stockName: String,
    val stockCode: String,
    val stockType: String,
    val isDelay: Boolean,
    val rightColumns: List<Pair<Int, String>>,
)
