/*
 * Describes one income report row with its currency, exchange rate, unit and symbol; every field
 * is non-null, and netProfitNewValue is the only Int, while turnoverValue stays a String.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class IncomeStatementResponseItem(
    val currency: String,
    val exchangeRate: String,
    val netProfitMargin: String,
    val netProfitNew: String,
    val netProfitNewDesc: String,
    val netProfitNewValue: Int,
    val reportDesc: String,
    val reportType: String,
    val symbol: String,
    val turnOverDesc: String,
    val turnover: String,
    val turnoverValue: String,
    val unit: String,
    val yearEnd: String,
)
