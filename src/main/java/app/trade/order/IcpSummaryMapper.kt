/*
 * Turns investment summary and order list responses into display models for the asset screens.
 * buildSummaryModel picks the totals for the currently selected currency and embeds the
 * per-currency rows from buildSummaryRows. buildOrderModels turns each order into a display entry
 * whose click handler goes to openOrderDetailPage. There, order fields become query parameters for
 * a record URL, which is then opened. No state is kept between calls; every value comes from the
 * response passed in. Missing amounts fall back to "--" and missing profits count as zero for
 * colouring.
 */
package app.trade.order

import android.content.Context
import app.asset.model.AssetsSummary2
import app.asset.model.CashTypeInfo
import app.asset.model.OrderEntryItem
import app.margin.RouteNavigator
import app.resources2.ColorRes3
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.util.NumberParser
import cn.belnorex.data.network.entity.trade.IcpOrderListResponse
import cn.belnorex.data.network.entity.trade.IcpSummaryResponse
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.trade.model.TradeMarket

internal object IcpSummaryMapper {
    /**
     * Totals stay "--" and the colour stays the default unless some entry's normalized currency
     * equals currentCurrency.currencyStr. When several entries match, the last one wins because
     * each match overwrites the variables.
     */
    fun buildSummaryModel(
        currentCurrency: TradeMarket,
        assetsHideEnable: Boolean,
        icpSummaryData: IcpSummaryResponse.Data?,
    ): AssetsSummary2 {
        var totalAmount = "--"
        var totalProfit = "--"
        var profitColorRes = ColorRes3.defaultColor
        icpSummaryData?.data?.forEach { item ->
            val currency = OrderFormatter.normalizeCurrency(item?.currency)
            if (currency == currentCurrency.currencyStr) {
                totalAmount = OrderFormatter.formatVolume(item?.totalAmount.orEmpty())
                totalProfit = OrderFormatter.formatPriceText(item?.totalInterest.orEmpty())
                // The colour follows the sign of totalInterest; missing or unparsable text counts
                // as 0.0, so it gets the zero style. Adding 0.0 turns -0.0 into 0.0, which
                // compareTo would rank below 0.0.
                profitColorRes = StockColorHelper.getChangeStyleResAlt(
                    (NumberParser.parseDoubleOrDefault(item?.totalInterest, 0.0) + 0.0).compareTo(0.0)
                )
            }
        }
        // buildSummaryRows is called twice, once for the count and once for the rows. Both calls
        // read the same data, so the count always equals the row count, which is 2.
        return AssetsSummary2(
            totalAmount,
            totalProfit,
            profitColorRes,
            buildSummaryRows(icpSummaryData).size,
            buildSummaryRows(icpSummaryData),
            currentCurrency,
            assetsHideEnable,
        )
    }

    /**
     * Always returns exactly two rows, HKD then USD, whatever the response holds. A currency
     * missing from the data leaves its row at "--" with the default colour. Other currencies are
     * ignored, and a repeated currency keeps its last entry.
     */
    fun buildSummaryRows(icpSummaryData: IcpSummaryResponse.Data?): List<CashTypeInfo> {
        var hkd = "--"
        var usd = "--"
        var hkdTotalProfit = "--"
        var usdTotalProfit = "--"
        var hkdColorRes = ColorRes3.defaultColor
        var usdColorRes = ColorRes3.defaultColor
        icpSummaryData?.data?.forEach {
            val currency = OrderFormatter.normalizeCurrency(it?.currency)
            if (currency == "HKD") {
                hkd = OrderFormatter.formatVolume(it?.amount.orEmpty())
                hkdTotalProfit = OrderFormatter.formatPriceText(it?.interest.orEmpty())
                // For example, interest "-3.2" compares as -1, "5" as 1, and null or "abc" parse
                // to 0.0 and compare as 0.
                hkdColorRes = StockColorHelper.getChangeStyleResAlt(
                    (NumberParser.parseDoubleOrDefault(it?.interest, 0.0) + 0.0).compareTo(0.0)
                )
            } else if (currency == "USD") {
                usd = OrderFormatter.formatVolume(it?.amount.orEmpty())
                usdTotalProfit = OrderFormatter.formatPriceText(it?.interest.orEmpty())
                usdColorRes = StockColorHelper.getChangeStyleResAlt(
                    (NumberParser.parseDoubleOrDefault(it?.interest, 0.0) + 0.0).compareTo(0.0)
                )
            }
        }
        val itemsList = mutableListOf<CashTypeInfo>()
        itemsList.add(CashTypeInfo(StringIds.resourceTwoHkdTitle, hkd, hkdTotalProfit, hkdColorRes))
        itemsList.add(CashTypeInfo(StringIds.resourceTwoUsdTitle, usd, usdTotalProfit, usdColorRes))
        return itemsList
    }

    /**
     * Yields one entry per non-null order in response order. A null data list gives an empty list.
     */
    fun buildOrderModels(
        context: Context,
        assetsHideEnable: Boolean,
        icpOrderListData: IcpOrderListResponse.Data?,
    ): List<OrderEntryItem> {
        return buildList {
            icpOrderListData?.data?.forEach { item ->
                if (item == null) return@forEach
                // Status "1" picks the first branch of the icon, profit title, profit value and
                // colour choices. Every other status, including null, takes the second branch.
                val rightIconRes = if (item.orderStatus == "1") {
                    DrawableIds.orderIconActive
                } else {
                    DrawableIds.orderIconInactive
                }
                val titleRes = StringIds.orderAmountFormat
                val text = context.getString(
                    titleRes,
                    item.currency.orEmpty(),
                    OrderFormatter.formatVolume(item.amount.orEmpty())
                )
                val leftTitleRes = if (item.orderStatus == "1") {
                    StringIds.resourceTwoEstimatedProfit
                } else {
                    StringIds.actualProfit
                }
                val leftDataString = if (item.orderStatus == "1") {
                    OrderFormatter.formatPriceText(item.expectedInterest.orEmpty())
                } else {
                    OrderFormatter.formatPriceText(item.interest.orEmpty())
                }
                // The colour uses the same number as the text shown beside it: expected interest
                // for status "1", interest otherwise. This call uses getChangeStyleRes, while the
                // summary rows use getChangeStyleResAlt.
                val leftDataColorRes = StockColorHelper.getChangeStyleRes(
                    ((if (item.orderStatus == "1") {
                        NumberParser.parseDoubleOrDefault(item.expectedInterest, 0.0)
                    } else {
                        NumberParser.parseDoubleOrDefault(item.interest, 0.0)
                    }) + 0.0).compareTo(0.0)
                )
                val kvHTitle = if (item.isRoll == "1") {
                    StringIds.rollTitle
                } else {
                    StringIds.noRollTitle
                }
                // The mark flag is only set when both the order and the pre-order status are "1".
                val showMark = item.orderStatus == "1" && item.preOrderStatus == "1"
                // Status note picked from the order and pre-order status; empty when none applies
                val markText = buildString {
                    // Branches are checked in order, so an auto-roll failure on an order whose
                    // status is not "1" takes precedence over the status "3" notes. For example,
                    // status "3" with autoRollFailed "1" shows only the auto-roll text.
                    if (item.orderStatus != "1" && item.autoRollFailed == "1") {
                        append(context.getString(StringIds.autoRollFailedMark))
                    } else if (item.orderStatus == "3" && item.preOrderStatus == "5") {
                        append(context.getString(StringIds.preStatusFiveMark))
                    } else if (item.orderStatus == "3" && item.preOrderStatus == "4") {
                        append(context.getString(StringIds.preStatusFourMark))
                    }
                }
                add(
                    OrderEntryItem(
                        rightIconRes,
                        text,
                        leftTitleRes,
                        leftDataString,
                        leftDataColorRes,
                        item.maturityDate ?: "--",
                        kvHTitle,
                        showMark,
                        markText,
                        { openOrderDetailPage(item, context, it) },
                        assetsHideEnable
                    )
                )
            }
        }
    }

    /**
     * params holds business and subacctid even when they are null. The uin, clientid and acctid
     * keys are added only when present, each converted to integer text with toInt.
     */
    private fun openOrderDetailPage(
        item: IcpOrderListResponse.IcpOrderListItem,
        context: Context,
        itemContext: Context,
    ) {
        val params = HashMap<String, String?>()
        params["business"] = item.business
        params["subacctid"] = item.subAcctId
        item.uin?.let {
            params["uin"] = it.toInt().toString()
        }
        item.clientId?.let {
            params["clientid"] = it.toInt().toString()
        }
        item.acctId?.let {
            params["acctid"] = it.toInt().toString()
        }
        @Suppress("UNCHECKED_CAST")
        val url = AppConfig.getInstance().getRecordUrl2(item.orderId.orEmpty(), params as Map<String, Any>)
        RouteNavigator.navigate(url, context)
    }
}
