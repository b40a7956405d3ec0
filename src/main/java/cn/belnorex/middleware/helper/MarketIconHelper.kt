/*
 * Picks drawable ids for a market badge and a stock-type badge and returns them together in an int
 * array for callers that draw both.
 */
package cn.belnorex.middleware.helper

import androidx.annotation.DrawableRes

import app.resources.DrawableIds

object MarketIconHelper {

    @JvmStatic
    fun getMarketIconIds(marketCode: String, stockType: String): IntArray {
        // Index 0 holds the market icon, which is 0 when nothing matches, and index 1 holds the
        // type icon, which is -1 when there is none, so either slot may hold a sentinel instead of
        // a drawable.
        return intArrayOf(getMarketIcon(marketCode), getStockTypeIcon(stockType))
    }

    fun getFundIconIds(): IntArray {
        return intArrayOf(DrawableIds.selectable_item_background_gray)
    }

    @DrawableRes
    fun getMarketIcon(marketCode: String): Int {
        // Branches are tried in order, so a code matched by more than one MarketCodeHelper check
        // gets the first icon; FUND shares the gray background that getFundIconIds returns.
        return when {
            MarketCodeHelper.isHKMarket(marketCode) -> DrawableIds.icon_market_hk
            MarketCodeHelper.isUSMarket(marketCode) -> DrawableIds.icon_market_usa
            MarketCodeHelper.isSHMarket(marketCode) -> DrawableIds.icon_market_sh
            MarketCodeHelper.isSZMarket(marketCode) -> DrawableIds.icon_market_sz
            marketCode == "FUND" -> DrawableIds.selectable_item_background_gray
            marketCode == "HBL" -> DrawableIds.icon_market_hbl
            else -> 0
        }
    }

    // Returns -1 when the stock type has no icon
    fun getStockTypeIcon(stockType: String): Int {
        if (MarketCodeHelper.isSpecialStockType(stockType)) {
            return DrawableIds.icon_special_stock
        }
        return -1
    }

}
