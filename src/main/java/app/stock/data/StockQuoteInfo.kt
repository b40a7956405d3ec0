/*
 * Holds the identifying and price strings for one stock plus an integer price colour.
 */
package app.stock.data

class StockQuoteInfo(
    val marketCode: String,
    val stockName: String,
    val stockCode: String,
    val stockType: String,
    val stockPrice: String,
    val stockPriceColor: Int
)
