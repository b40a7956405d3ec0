/*
 * Maps each title in the list, in order, to a StockHandicap holding the title, its field key and
 * that field's value read from the stock.
 */
package app.quote

import app.stock.getFieldValue
import app.stock.titleToFieldKey
import cn.belnorex.quote.data.Stock
import cn.belnorex.quote.detail.data.StockHandicap

fun List<String>.buildHandicaps(stock: Stock): List<StockHandicap> {
    return this.map { title ->
        val fieldKey = titleToFieldKey(title)
        StockHandicap(title, fieldKey, getFieldValue(fieldKey, stock))
    }
}
