/*
 * Summarizes a stock: code, price, change ratio, market, names, type, color type, mortgage rate,
 * delay flag.
 */
package market.model

class StockSummary(val stockCode: String, val lastPrice: String, val changeRatio: String, val marketCode: String,
                   val stockName: String, val englishName: String, val stockType: String, val colorType: Int,
                   val mortgageRate: String, val delay: Boolean)
