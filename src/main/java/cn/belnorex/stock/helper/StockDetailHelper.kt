/*
 * Builds and reads back the rows of a price-reminder form for one stock, and formats prices and
 * percentages. buildDetailItems turns a possibly null RemindPriceBundle into an ordered list: the
 * stock header row, an optional quote tip, a title, four numeric input rows, a times selector and
 * a bottom tip. buildSummaryMap takes a list of the same kinds of rows and groups their entered
 * values by attribution into a bit flag and a joined key/value string. The two label helpers
 * supply the selector's paired option and explanation texts, and createRemindItem builds a
 * placeholder header row showing "--".
 */
package cn.belnorex.stock.helper

import cn.belnorex.data.network.entity.stock.Extra
import android.content.Context
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.manager.MiddlewareManager
import java.text.NumberFormat
import kotlin.math.abs
import app.stock.remind.AttributedPlaceholder
import app.stock.remind.AttributionBase
import app.stock.remind.NumericInputItem
import app.stock.remind.StockQuoteDetail
import app.stock.remind.RemindPriceBundle
import app.stock.remind.SelectInputItem
import app.stock.remind.TipsConfig
import app.stock.remind.TitleInfo
import app.stock.remind.ValueItem
import app.res.ResourceIds2

object StockDetailHelper {

    /**
     * Returns the size of the relative change between origin and input as a percent with at least
     * two decimals, in the default locale; for example, origin 10 and input 9 give abs(1 / 10) =
     * 0.1, which formats as "10.00%" in an English locale.
     */
    @JvmStatic
    fun formatPercentChange(input: Float, origin: Float): String {
        return NumberFormat.getPercentInstance().apply {
            minimumFractionDigits = 2
        }.format(abs((origin - input) / origin))
    }

    /**
     * Raises or lowers price by rate percent before formatting; for example, price 20 and rate 5
     * give 20 × 105 / 100 = 21, and rate -5 gives 19.
     */
    @JvmStatic
    fun formatAdjustedPrice(price: Float, rate: Float, decimalDigits: Int): String {
        return NumberFormatUtils.priceToString(price * (100f + rate) / 100f, decimalDigits)
    }

    /**
     * US market codes map to 0 and every other market code maps to 1.
     */
    fun getMarketFlag(marketCode: String): Int {
        return if (!StockUtils.isUSMarket(marketCode)) 1 else 0
    }

    /**
     * The three texts line up by index with getOrderLabels, so entry i here explains option i
     * there.
     */
    fun getRangeLabels(context: Context): Array<String> {
        return arrayOf(
            context.getString(ResourceIds2.remind_times_explain_first),
            context.getString(ResourceIds2.remind_times_explain_second),
            context.getString(ResourceIds2.remind_times_explain_third)
        )
    }

    fun getOrderLabels(context: Context): Array<String> {
        return arrayOf(
            context.getString(ResourceIds2.remind_times_option_first),
            context.getString(ResourceIds2.remind_times_option_second),
            context.getString(ResourceIds2.remind_times_option_third)
        )
    }

    @JvmStatic
    fun buildDetailItems(
        context: Context,
        marketCode: String,
        stockItem: StockQuoteDetail,
        data: RemindPriceBundle?
    ): List<Any> {
        val items = mutableListOf<Any>()
        val priceData = data?.price
        val infoData = data?.info

        items.add(stockItem)

        // The quote tip is added only for HK market codes whose quotes are not pushed, so every
        // other market skips this row.
        if (StockUtils.isHKMarket(marketCode) && !MiddlewareManager.isPushQuot(marketCode)) {
            items.add(TipsConfig(context.getString(ResourceIds2.remind_quote_tip)))
        }

        items.add(TitleInfo(context.getString(ResourceIds2.remind_price_title)))

        // The four rows use keys h, l, u, d with types 0 to 3; with no bundle, each row starts
        // with open 0 and an empty value.
        items.add(NumericInputItem("price", name = context.getString(ResourceIds2.remind_price_high), key = "h", type = 0,
            item = ValueItem(priceData?.highPrice?.open ?: 0, priceData?.highPrice?.value ?: "")))
        items.add(NumericInputItem("price", name = context.getString(ResourceIds2.remind_price_low), key = "l", type = 1,
            item = ValueItem(priceData?.lowPrice?.open ?: 0, priceData?.lowPrice?.value ?: "")))
        // Both rate rows show a percent sign and allow 2 decimals and at most 9 characters.
        items.add(NumericInputItem("price", name = context.getString(ResourceIds2.remind_rise_rate), key = "u", type = 2,
            isShowPercent = true, decimalCount = 2, maxSize = 9,
            item = ValueItem(priceData?.upRate?.open ?: 0, priceData?.upRate?.value ?: "")))
        items.add(NumericInputItem("price", name = context.getString(ResourceIds2.remind_fall_rate), key = "d", type = 3,
            isShowPercent = true, decimalCount = 2, maxSize = 9,
            item = ValueItem(priceData?.downRate?.open ?: 0, priceData?.downRate?.value ?: "")))

        val orderLabels = getOrderLabels(context)
        val rangeLabels = getRangeLabels(context)
        // The times selector starts at 1 when the bundle has no times value.
        items.add(SelectInputItem("price", name = context.getString(ResourceIds2.remind_times),
            selectItems = orderLabels, selectExplain = rangeLabels, title = context.getString(ResourceIds2.remind_times_title),
            key = "times", deviation = 1, item = priceData?.times ?: 1))

        items.add(TipsConfig(context.getString(ResourceIds2.remind_bottom_tip), true))

        return items
    }

    @JvmStatic
    fun buildSummaryMap(list: List<Any>): Map<String, Pair<Int, String>> {
        val map = mutableMapOf<String, Pair<Int, String>>()
        // i counts only AttributionBase rows, so a numeric row's bit depends on how many such rows
        // come before it.
        list.filterIsInstance<AttributionBase>().forEachIndexed { i, item ->
            if (item is AttributedPlaceholder) {
                item.subItem
            }

            if (item is NumericInputItem) {
                // Only numeric rows with switchFlag 1 count, and each sets bit i; enabled rows at
                // i = 1 and i = 3 give flag 2 | 8 = 10 and a string such as "h12.5u3".
                if (item.item.switchFlag == 1) {
                    map[item.attribution] = (map[item.attribution]?.let { (oldFlag, oldKeys) ->
                        Pair(oldFlag or (item.item.switchFlag shl i), oldKeys + item.key + item.item.value)
                    } ?: Pair(item.item.switchFlag shl i, item.key + item.item.value))
                }
            }

            if (item is SelectInputItem) {
                // Select rows are added whether or not they are switched on, set no bit, and
                // append key plus selection, for example "times1".
                map[item.attribution] = map[item.attribution]?.let { (oldFlag, oldKeys) ->
                    Pair(oldFlag, oldKeys + item.key + item.item)
                } ?: Pair(0, item.key + item.item)
            }
        }
        return map
    }

    /**
     * An empty stock name is shown as "--", and the text colour is the one for a change of 0.
     */
    @JvmStatic
    fun createRemindItem(context: Context, marketCode: String, stockCode: String, stockName: String): StockQuoteDetail {
        return StockQuoteDetail(
            stockName = stockName.ifEmpty { "--" },
            stockCode = stockCode,
            marketCode = marketCode,
            lastPrice = "--",
            changeRatio = "--",
            textColor = ColorManager.getChangeColor(context, 0)
        )
    }

    /** The grey market's "HH:mm-HH:mm" trading time, null unless both ends are given. */
    @JvmStatic
    fun formatGreyTradeTime(extra: Extra): String? = MarketStockHelper.formatTimeRange(extra)
}
