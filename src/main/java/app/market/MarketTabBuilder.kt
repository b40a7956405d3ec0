/*
 * Turns market network responses into list-row models and builds the column headers and tip
 * banners for market tab lists. The AH, rank and margin mappers replace missing text fields with
 * empty strings and drop null entries, so those rows carry no nulls for the fields they fill. The
 * header builders return SortableColumn lists in display order, and a column marked sortable gets
 * the caller's (Int) -> Unit listener. The tip builders read account and quote state from
 * MiddlewareManager, and the object holds no state of its own, so its methods can be called in any
 * order.
 */
package app.market

import androidx.annotation.DrawableRes
import cn.belnorex.data.network.entity.market.MarginStockResponse
import cn.belnorex.data.network.entity.market.RankAhResponse
import cn.belnorex.data.network.entity.market.StockRankResponse
import cn.belnorex.market.model.MarketTabStockItemModel
import market.model.PriceChange
import market.model.SortableColumn
import market.model.StockQuote
import market.model.StockSummary
import cn.belnorex.middleware.model.CommonTipModel
import app.util.NumberParser

object MarketTabBuilder {

    /**
     * Only a market without pushed quotes whose data is delayed gets the single delay tip with no
     * bottom padding; a pushed market, or isDelay false, yields an empty list.
     */
    fun buildDelayTips(isDelay: Boolean, marketCode: String): List<CommonTipModel> {
        val tips = mutableListOf<CommonTipModel>()
        if (!cn.belnorex.middleware.manager.MiddlewareManager.isPushQuot(marketCode)) {
            if (isDelay) {
                tips.add(CommonTipModel(cn.belnorex.market.R.string.UI_WIDGET_0090, 10f, paddingBottom = 0f))
            }
        }
        return tips
    }

    /**
     * Null entries are dropped and each remaining entry becomes one StockQuote, with the market
     * suffix taken from the stock code. The HK price is formatted with argument 3 and the HS price
     * with 2. When an upDownRate is missing or unparseable, signOfFloat gets null. Delay is true
     * only when the field is exactly "1".
     */
    fun toAhRankItems(list: List<RankAhResponse.Data?>): List<StockQuote> {
        return list.mapNotNull { data ->
            if (data == null) return@mapNotNull null
            StockQuote(
                cn.belnorex.middleware.helper.AssetUtils.getAssetSuffix(data.stockCode ?: ""),
                data.stockCode ?: "",
                data.stockName ?: "",
                data.stockType ?: "",
                cn.belnorex.middleware.helper.NumberFormatUtils.formatChangeRatioStringSigned(data.rate ?: "", true),
                data.englishName ?: "",
                data.delay == "1",
                PriceChange(
                    cn.belnorex.middleware.helper.NumberFormatUtils.priceStringOrEmpty(data.hkData?.currentPrice ?: "", 3),
                    cn.belnorex.middleware.helper.NumberFormatUtils.formatChangeRatioStringSigned(data.hkData?.upDownRate ?: "", true),
                    cn.belnorex.middleware.helper.AssetUtils.signOfFloat(data.hkData?.upDownRate?.toFloatOrNull())
                ),
                PriceChange(
                    cn.belnorex.middleware.helper.NumberFormatUtils.priceStringOrEmpty(data.hsData?.currentPrice ?: "", 2),
                    cn.belnorex.middleware.helper.NumberFormatUtils.formatChangeRatioStringSigned(data.hsData?.upDownRate ?: "", true),
                    cn.belnorex.middleware.helper.AssetUtils.signOfFloat(data.hsData?.upDownRate?.toFloatOrNull())
                )
            )
        }
    }

    /**
     * Four columns in display order: only the premium column is marked sortable, while the second
     * and third columns still carry their listeners and sortType 1.
     */
    fun buildTabsWithListeners(
        hListener: (Int) -> Unit,
        aListener: (Int) -> Unit,
        premiumListener: (Int) -> Unit
    ): List<SortableColumn> {
        return listOf(
            SortableColumn(cn.belnorex.market.R.string.UI_MARKET_0305),
            SortableColumn(cn.belnorex.market.R.string.UI_MARKET_0644, isSortable = false, sortType = 1, sortListener = hListener),
            SortableColumn(cn.belnorex.market.R.string.UI_MARKET_0640, isSortable = false, sortType = 1, sortListener = aListener),
            SortableColumn(cn.belnorex.market.R.string.UI_MARKET_0636, isSortable = true, sortType = 1, sortListener = premiumListener)
        )
    }

    /**
     * Three columns in which only the last is sortable and wired to the listener.
     */
    fun buildBasicTabs(listener: (Int) -> Unit): List<SortableColumn> {
        return listOf(
            SortableColumn(cn.belnorex.market.R.string.UI_MARKET_0305),
            SortableColumn(cn.belnorex.market.R.string.UI_MARKET_0575),
            SortableColumn(cn.belnorex.market.R.string.UI_MARKET_0681, isSortable = true, sortListener = listener)
        )
    }

    /**
     * Same as buildBasicTabs but with an extra fixed column before the sortable last one.
     */
    fun buildTabsWithListener(listener: (Int) -> Unit): List<SortableColumn> {
        return listOf(
            SortableColumn(cn.belnorex.market.R.string.UI_MARKET_0305),
            SortableColumn(cn.belnorex.market.R.string.UI_MARKET_0575),
            SortableColumn(cn.belnorex.market.R.string.UI_MARKET_0304),
            SortableColumn(cn.belnorex.market.R.string.UI_MARKET_0681, isSortable = true, sortListener = listener)
        )
    }

    /**
     * Returns null for any non-US market; a US market gets one of two tips depending on whether a
     * normal trade account exists.
     */
    fun getNormalTradeTip(marketCode: String): CommonTipModel? {
        if (cn.belnorex.middleware.helper.AssetUtils.isUSMarket(marketCode)) {
            return if (cn.belnorex.middleware.manager.MiddlewareManager.hasNormalTradeAcct()) {
                CommonTipModel(cn.belnorex.market.R.string.UI_WIDGET_0088)
            } else {
                CommonTipModel(cn.belnorex.market.R.string.UI_WIDGET_0089)
            }
        }
        return null
    }

    /**
     * US markets always use the default title, whatever sortField says. Other markets pick the
     * title from sortField: for example, "6" selects UI_MARKET_0664, and "-7" with reverse -1
     * selects UI_MARKET_0621, while reverse 0 or 1 selects UI_MARKET_0622. Unknown fields fall
     * back to the default. Only the third column is sortable.
     */
    fun buildSortTabs(marketCode: String, sortField: String, reverse: Int, listener: (Int) -> Unit): List<SortableColumn> {
        val defaultTitle = cn.belnorex.market.R.string.UI_MARKET_0681
        val title = if (cn.belnorex.middleware.helper.AssetUtils.isUSMarket(marketCode)) {
            defaultTitle
        } else {
            when (sortField) {
                "1" -> defaultTitle
                "6" -> cn.belnorex.market.R.string.UI_MARKET_0664
                "5" -> cn.belnorex.market.R.string.UI_MARKET_0683
                "10" -> cn.belnorex.market.R.string.UI_MARKET_0379
                "-7" -> if (reverse < 0) cn.belnorex.market.R.string.UI_MARKET_0621 else cn.belnorex.market.R.string.UI_MARKET_0622
                else -> defaultTitle
            }
        }
        return listOf(
            SortableColumn(cn.belnorex.market.R.string.UI_MARKET_0305),
            SortableColumn(cn.belnorex.market.R.string.UI_MARKET_0575),
            SortableColumn(title, isSortable = true, sortListener = listener)
        )
    }

    /**
     * State 0 and 1 each map to their own icon; every other value, including negatives, maps to
     * the third icon.
     */
    @DrawableRes
    fun getStateIcon(state: Int): Int {
        return when (state) {
            0 -> cn.belnorex.market.R.drawable.ip_ss
            1 -> cn.belnorex.market.R.drawable.ip_sd
            else -> cn.belnorex.market.R.drawable.ip_sn
        }
    }

    /**
     * Maps every entry with no filtering. A missing or unparseable changeRatio counts as 0.0, so
     * "0.35" gives colorType 1, while "0", "-1.2" or null give -1. delay is always empty.
     */
    fun toRankStockItems(list: List<StockRankResponse.StkData>): List<MarketTabStockItemModel> {
        return list.map { data ->
            val sctyId = data.sctyId ?: ""
            MarketTabStockItemModel(
                stockName = data.secuAbbr ?: "",
                marketCode = cn.belnorex.middleware.helper.AssetUtils.getAssetSuffix(sctyId),
                stockCode = data.sctyId ?: "",
                stockType = data.stockType ?: "",
                lastPrice = data.lastPrice ?: "",
                rate = data.changeRatio ?: "",
                // Rising change maps to 1, anything else to -1
                colorType = NumberParser.parseIntOrDefault((if ((data.changeRatio?.toDoubleOrNull() ?: 0.0) > 0.0) 1 else -1).toString(), 2),
                delay = ""
            )
        }
    }

    /**
     * A null response or null data list gives an empty list, and null items are dropped. Fields
     * are copied from each entry with no empty-string fallback. colorType comes from signOfString
     * applied to the change percent, and stockType is the caller's value for every row.
     */
    fun toConceptStockItems(stockType: String, response: cn.belnorex.data.network.entity.market.OneConceptRankResponse.Data?): List<MarketTabStockItemModel> {
        return response?.data?.mapNotNull { stk ->
            stk?.let {
                MarketTabStockItemModel(
                    // Both locales show the same name
                    stockName = if (cn.belnorex.base.utils.LocaleUtils.isEnglish()) it.stkName else it.stkName,
                    marketCode = cn.belnorex.middleware.helper.AssetUtils.getAssetSuffix(it.assetId),
                    stockCode = it.assetId,
                    stockType = stockType,
                    lastPrice = it.price,
                    delay = "",
                    colorType = cn.belnorex.middleware.helper.AssetUtils.signOfString(it.stkChgPct),
                    rate = it.stkChgPct
                )
            }
        } ?: ArrayList()
    }

    /**
     * listType "1" and "2" choose their own first-column header and any other value uses the
     * fallback. Only the middle column is sortable.
     */
    fun buildListTypeTabs(listType: String, listener: (Int) -> Unit): List<SortableColumn> {
        val headerRes = when (listType) {
            "1" -> cn.belnorex.market.R.string.UI_MARKET_0695
            "2" -> cn.belnorex.market.R.string.UI_MARKET_0609
            else -> cn.belnorex.market.R.string.UI_MARKET_0313
        }
        return listOf(
            SortableColumn(headerRes),
            SortableColumn(cn.belnorex.market.R.string.UI_MARKET_0681, isSortable = true, sortListener = listener),
            SortableColumn(cn.belnorex.market.R.string.list_type_third_column)
        )
    }

    /**
     * A null list returns null rather than an empty list, and null entries are dropped. stockName
     * fills two constructor slots, colorType defaults to 2 when absent, mortgageRate is formatted
     * without an empty-string fallback, and delay is true only for the exact string "true".
     */
    fun toMarginStockItems(list: List<MarginStockResponse.Data?>?): List<StockSummary>? {
        return list?.mapNotNull { data ->
            if (data == null) return@mapNotNull null
            StockSummary(
                data.stockCode ?: "",
                data.lastPrice ?: "",
                data.changeRatio ?: "",
                data.marketId ?: "",
                data.stockName ?: "",
                data.stockName ?: "",
                data.stockType ?: "",
                data.colorType ?: 2,
                cn.belnorex.middleware.helper.NumberFormatUtils.formatPercentFromStringScaled(data.mortgageRate, true),
                data.delay == "true"
            )
        }
    }
}
