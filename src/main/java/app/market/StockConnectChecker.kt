/*
 * True only for market ids "hgt" or "sgt"; null gives false.
 */
package app.market

object StockConnectChecker {
    fun isStockConnect(marketId: String?): Boolean {
        return marketId == "hgt" || marketId == "sgt"
    }
}
