package remind

/** The stock row at the top of the price reminder page: name, code, price and rate in [changeColor]. */
class RemindItem(
    val stockName: String,
    val stockCode: String,
    val marketCode: String,
    val price: String,
    val rate: String,
    val changeColor: Int
)
