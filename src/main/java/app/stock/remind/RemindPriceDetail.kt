/*
 * Turns a nullable RemindPriceDetailInfo into non-null price remind settings: a mode, a times
 * count and four RemindValue thresholds for high price, low price, up rate and down rate.
 */
package app.stock.remind

import cn.belnorex.data.network.entity.stock.RemindPriceDetailInfo
import cn.belnorex.stock.helper.StockDetailHelper

class RemindPriceDetail(item: RemindPriceDetailInfo?, marketCode: String) {
    // Without a stored mode, the market's default is used
    val mode: Int = item?.mode ?: StockDetailHelper.getMarketFlag(marketCode)
    /**
     * Falls back to 1 when no count is stored, just as RemindInfoDetail does.
     */
    val times: Int = item?.times ?: 1
    val highPrice: RemindValue = RemindValue(item?.highPrice)
    val lowPrice: RemindValue = RemindValue(item?.lowPrice)
    val upRate: RemindValue = RemindValue(item?.upRate)
    val downRate: RemindValue = RemindValue(item?.downRate)
}
