/*
 * IPO price, previous close and that day's minute quotes for one date.
 */
package app.stock.data

class IpoDetailModel(
        val ipoPrice: String,
        val prevClosePrice: Float,
        // 数据对应的日期
        val date: String,
        // 当日ipo分时
        val minute: List<MinuteQuoteModel>
)
