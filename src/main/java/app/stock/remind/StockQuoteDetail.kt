/*
 * Like StockQuote but with fixed stock and market codes and no previous close; textColor holds a
 * color int.
 */
package app.stock.remind

import androidx.annotation.ColorInt

class StockQuoteDetail(
    var stockName: String,
    val stockCode: String,
    val marketCode: String,
    var lastPrice: String,
    var changeRatio: String,
    @ColorInt var textColor: Int
)
