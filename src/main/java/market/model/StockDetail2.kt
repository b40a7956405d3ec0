/*
 * Holds one quote snapshot as strings: exchange, two last-price and type pairs, open, close, high,
 * low, change value and ratio, volume, amount, times, bid and ask.
 */
package market.model

class StockDetail2(val exchange: String, val lastPrice: String, val lastPriceType: String,
                   val lastPrice2: String, val lastPriceType2: String, val open: String, val close: String,
                   val high: String, val low: String, val changeValue: String, val changeRatio: String,
                   val volume: String, val amount: String, val dateTime: String, val timeStamp: String,
                   val bid: String, val ask: String)
