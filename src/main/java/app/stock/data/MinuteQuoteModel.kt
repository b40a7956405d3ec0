/*
 * One minute point: price, volume, amount, average, axis time, date.
 */
package app.stock.data

class MinuteQuoteModel(
        val lastPrice: String,
        val volume: Long,
        val amount: Double,
        val averagePrice: Float,
        val minuteHourTime: String, //用于横线坐标标识
        val date: String // 日期
)
