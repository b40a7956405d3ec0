/*
 * Describes a stock by ids, names, type, rate, delay flag and two PriceChange values, hkData and
 * hsData.
 */
package market.model

class StockQuote(val marketId: String, val stockCode: String, val stockName: String, val stockType: String,
                 val rate: String, val englishName: String, val delay: Boolean, val hkData: PriceChange,
                 val hsData: PriceChange)
