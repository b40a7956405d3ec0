/*
 * Holds a quote's name, price and change ratio as strings, a text color, and the previous close as
 * a Float.
 */
package app.stock.remind

class StockQuote(
    var stockName: String,
    var lastPrice: String,
    var changeRatio: String,
    var textColor: Int,
    var prevClosePrice: Float
)
