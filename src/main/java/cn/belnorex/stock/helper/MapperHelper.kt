/*
 * Maps IPO response items into row view models for delivered records, listed stocks, margin bars
 * and to-be-listed stocks. The mappers hold no state; blank fields mostly become "--" or empty
 * strings. Values are coloured through ColorManager.getColor, either with the sign that
 * compareToZero returns or with a -1/0/1 trend. The margin display list is built in a fixed order:
 * a placeholder, then a status header, then one bar per brokerage. calculateProgress scales each
 * bar against the first brokerage's margin.
 */
package cn.belnorex.stock.helper

import android.text.TextUtils
import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.zeropocket.request.ipo.IPOMarginInfo
import cn.belnorex.data.network.zeropocket.response.ipo.AlreadyListingItem
import cn.belnorex.data.network.zeropocket.response.ipo.DeliveredLisItem
import cn.belnorex.data.network.zeropocket.response.ipo.WaitListingItem
import cn.belnorex.middleware.helper.AssetKeyUtils
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.NumberFormatter
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.newstock.viewmodel.AlreadyListingItemVm
import cn.belnorex.stock.newstock.viewmodel.BrokerageItem
import cn.belnorex.stock.newstock.viewmodel.DeliveredItem
import cn.belnorex.stock.newstock.viewmodel.PriceInfo
import cn.belnorex.stock.newstock.viewmodel.PlaceholderItem
import cn.belnorex.stock.newstock.viewmodel.StatusHeaderItem
import cn.belnorex.stock.newstock.viewmodel.ToBeListedItem
import res.R
import app.util.NumberParser
import java.math.RoundingMode

object MapperHelper {

    /**
     * Gives the sign of a formatted number after percent signs and thousands commas are stripped,
     * with 0.0 passed as the parse default; for example "-1,234.5%" becomes -1234.5 and compares
     * below zero.
     */
    fun compareToZero(number: String): Int {
        return NumberParser.parseOrDefault(number.replace("%", "").replace(",", ""), 0.0).compareTo(0.0)
    }

    /**
     * A null list yields an empty list, and the status field takes selectionType while the display
     * lambda returns the item's raw status.
     */
    fun getDeliveredList(list: List<DeliveredLisItem>?): List<DeliveredItem> {
        return list?.map { item ->
            DeliveredItem(
                name = AssetKeyUtils.pickName(item.institutionName, item.institutionName, item.institutionName).orEmpty(),
                status = item.selectionType,
                getStatusDisplayText = { item.status },
                applicationDate = item.applicationDate,
            )
        } ?: emptyList()
    }

    fun getAlreadyListingList(list: List<AlreadyListingItem>): List<AlreadyListingItemVm> {
        return list.map { item ->
            val market = MarketHelper.getMarket(item.assetId)
            val stockName = AssetKeyUtils.pickName(item.stkName, item.stkName, item.stkName) ?: ""
            val price = item.price.orEmpty()
            val firstChangePct = item.firstChangePct.orEmpty()
            // Together with secondLine this makes five pairs: the price with a text style, the
            // first-day change coloured by its sign, two fixed "0.0" entries in the zero colour,
            // and the total change coloured by its sign.
            val firstLine = listOf(
                R.style.stock_price_text to price,
                ColorManager.getColor(compareToZero(firstChangePct)) to NumberFormatter.formatPercent(item.firstChangePct, true),
            )
            val totalChangePct = item.totalChangePct.orEmpty()
            val secondLine = listOf(
                ColorManager.getColor(compareToZero("0.0")) to "0.0",
                ColorManager.getColor(compareToZero("0.0")) to "0.0",
                ColorManager.getColor(compareToZero(totalChangePct)) to NumberFormatter.formatPercent(item.totalChangePct, true),
            )
            // needUpload is true only when MiddlewareManager does not report the asset's market as
            // push-quoted.
            AlreadyListingItemVm(
                market = market,
                stockName = stockName,
                stockCode = item.assetId.orEmpty(),
                secType = item.secType.orEmpty(),
                needUpload = !MiddlewareManager.isPushQuot(MarketHelper.getMarket(item.assetId)),
                priceList = firstLine + secondLine,
            )
        }
    }

    fun getMarginInfoDisplayList(
        status: Status,
        data: IPOMarginInfo? = null,
    ): List<Any> {
        val list = ArrayList<Any>()
        // The placeholder always comes first and the header second, so these positions hold even
        // when there are no bars.
        list.add(PlaceholderItem("--","--","--","--"))

        val header = StatusHeaderItem(status = status)
        // The first brokerage's margin is the reference for every bar's progress
        val latedmargin = data?.margin?.margininfo?.getOrNull(0)?.latedmargin.orEmpty()
        // A null data chain gives no bars; with margins 200 and 50, the bars get progress 100 and
        // 25.
        val barList = data?.margin?.margininfo?.map { item ->
            BrokerageItem(
                brokerName = item.ratingagency.orEmpty(),
                barProgress = calculateProgress(100, latedmargin, item.latedmargin),
                getRateDisplay = { context ->
                    "${item.latedmargin}${context.getString(R.string.margin_unit)}"
                },
                barMaxProgress = 100,
            )
        }.orEmpty()
        // Lets the header show its empty state when no brokerage rows follow it.
        header.isEmpty = barList.isEmpty()
        list.add(header)
        list.addAll(barList)
        return list
    }

    /**
     * Turns value as a share of firstValue into progress units, with a floor of 3% of maxProgress;
     * an empty string, a zero on either side, or a ratio under 0.03 returns that floor.
     */
    fun calculateProgress(maxProgress: Int, firstValue: String, value: String): Int {
        val first = NumberParser.parseOrDefault(firstValue, Double.MAX_VALUE)
        val second = NumberParser.parseOrDefault(value, Double.MAX_VALUE)
        // Bars never go below 3% of the maximum
        var progress = NumberParser.round(maxProgress * 0.03, RoundingMode.HALF_UP)
        if (firstValue.isNotEmpty() && value.isNotEmpty()) {
            if (second.compareTo(0.0) == 0 || first.compareTo(0.0) == 0) {
                return progress
            }
            // With maxProgress 100 and first 200, a value of 4 gives a ratio of 0.02, which is
            // under 0.03, so 3 is returned; a value of 50 gives 0.25 and a progress of 25.
            val c = (second / first).compareTo(0.03)
            if (c < 0) {
                return progress
            } else {
                progress = NumberParser.round(maxProgress * (second / first), RoundingMode.HALF_UP)
            }
        }
        return progress
    }

    fun getToBeListedStockList(data: List<WaitListingItem>): List<ToBeListedItem> {
        return data.map {
            // The raw percent text is parsed without stripping symbols, so text that does not
            // parse as a double, such as a value ending in %, counts as 0 and gets the neutral
            // colour.
            val changePct = it.confidentialChangePct.toDoubleOrNull() ?: 0.0
            // The trend only picks the colour; for example "-2.5" maps to -1.
            val trend = when {
                changePct > 0.0 -> 1
                changePct < 0.0 -> -1
                else -> 0
            }
            // needUpload is always false here, and greyMarketText is set only when todayIsCf. The
            // price range reads "floor-ceiling", such as "10.5-12.0", only when both bounds are
            // non-empty, and otherwise "--". Other empty fields also show "--".
            ToBeListedItem(
                market = MarketHelper.getMarket(it.assetId),
                secType = it.secsType,
                stockName = AssetKeyUtils.pickName(it.stkName, it.stkName, it.stkName) ?: "",
                stockCode = it.assetId.orEmpty(),
                needUpload = false,
                greyMarketText = if (it.todayIsCf) BaseApp.getApp().getString(R.string.today_grey_market) else "",
                priceRangeProvider = { _ ->
                    if (it.priceCeiling.isNotEmpty() && it.priceFloor.isNotEmpty()) {
                        "${it.priceFloor}-${it.priceCeiling}"
                    } else {
                        "--"
                    }
                },
                priceInfo = PriceInfo(
                    price = if (TextUtils.isEmpty(it.confidentialPrice)) "--" else it.confidentialPrice,
                    change = if (TextUtils.isEmpty(it.confidentialChange)) "--" else it.confidentialChange,
                    changePct = if (TextUtils.isEmpty(it.confidentialChangePct)) "--" else NumberFormatter.formatPercent(it.confidentialChangePct, true),
                    color = ColorManager.getColor(trend),
                ),
                subscribed = it.subscribed,
                codesRate = if (TextUtils.isEmpty(it.codesRate)) "--" else NumberFormatter.formatRatio(it.codesRate),
                cfDate = it.cfDate,
                listingDate = it.listingDate,
            )
        }
    }
}
