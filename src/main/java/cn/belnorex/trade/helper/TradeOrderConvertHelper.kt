/*
 * Turns an order-details response into UI models for an order detail screen, and opens the stock's
 * detail page from it. convertToOrderDetailsModel builds one mixed list whose append order is the
 * display order: a status header, info rows, an optional failure reason, then a fills header
 * followed by one row per fill. buildOrderSummary instead gives a flat summary with empty strings
 * for missing fields. Bid/ask codes "1" and "2" map to buy and sell text and to ColorManager
 * styles, and any other code gets the default text and style. The object holds no state.
 */
package cn.belnorex.trade.helper

import android.view.Gravity
import android.view.View

import androidx.annotation.StringRes
import androidx.annotation.StyleRes

import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.entity.trade.OrderDetailsResp
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AssetKeyUtils
import cn.belnorex.middleware.helper.MarketRules
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.trade.model.OrderDeliverItem
import cn.belnorex.trade.model.OrderDeliverListModel
import cn.belnorex.trade.model.OrderInfoRow
import cn.belnorex.trade.model.OrderStatusModel
import cn.belnorex.trade.model.OrderSummaryModel
import cn.belnorex.trade.viewbinder.OrderFailedReasonItem
import res.ResStrings
import text.DateFormatHelper

object TradeOrderConvertHelper {

    /**
     * Opens the stock detail page for the order's market, code and type, passing empty strings
     * when the inner record or a field is null; the shown name comes from the caller, not from
     * data.
     */
    fun navigateToStock(
        data: OrderDetailsResp.Data,
        stockName: String,
        view: View
    ) {
        val context = view.context
        var marketCode = data.data?.marketCode ?: ""
        var stockCode = data.data?.stockCode ?: ""
        var stockType = data.data?.stockType ?: ""
        Navigator.openStockDetail(
            context,
            marketCode,
            stockCode,
            stockType,
            stockName
        )
    }

    /**
     * Returns null when the response has no inner record; otherwise copies each field with null
     * replaced by an empty string, and joins the three language names through AssetKeyUtils into
     * one stockName.
     */
    fun buildOrderSummary(data: OrderDetailsResp.Data): OrderSummaryModel? {
        val inner = data.data ?: return null
        val fullName = AssetKeyUtils.buildAssetKey(inner.stockName ?: "", inner.stockNameTc ?: "", inner.stockNameEn ?: "")
        return OrderSummaryModel(
            bidAsk = inner.bidAsk ?: "",
            moneyType = inner.moneyType ?: "",
            stockCode = inner.stockCode ?: "",
            stockType = inner.stockType ?: "",
            stockName = fullName,
            orderPrice = inner.orderPrice ?: "",
            orderVol = inner.orderVol ?: "",
            businessVol = inner.businessVol ?: "",
            orderID = inner.orderID ?: "",
            orderStatus = inner.orderStatus ?: "",
            marketCode = inner.marketCode ?: "",
            orderProp = inner.orderProp ?: "",
            sessionType = inner.sessionType ?: ""
        )
    }

    /**
     * Maps "1" to buy and "2" to sell; null or any other code gives the default string.
     */
    @StringRes
    fun getBidAskTitleRes(bidAsk: String?): Int {
        return when (bidAsk) {
            "1" -> ResStrings.buy
            "2" -> ResStrings.sell
            else -> ResStrings.defaultValue
        }
    }

    /**
     * Passes 1 for buy, -1 for sell and 0 for null or any other code to ColorManager.styleResFor.
     */
    @StyleRes
    fun getBidAskStyleRes(bidAsk: String?): Int {
        return when (bidAsk) {
            "1" -> ColorManager.styleResFor(1)
            "2" -> ColorManager.styleResFor(-1)
            else -> ColorManager.styleResFor(0)
        }
    }

    /**
     * A null inner record still yields the status header and every info row, filled with "--" or
     * whatever the formatters return for null; only the failure reason and fills depend on further
     * input.
     */
    fun convertToOrderDetailsModel(data: OrderDetailsResp.Data, orderFailedReason: String?): List<Any> {
        val items = mutableListOf<Any>()
        val inner = data.data
        val bidAskTitleRes = getBidAskTitleRes(inner?.bidAsk)
        val bidAskStyleRes = getBidAskStyleRes(inner?.bidAsk)
        val fullName = AssetKeyUtils.buildAssetKey(inner?.stockName ?: "", inner?.stockNameTc ?: "", inner?.stockNameEn ?: "")
        // For example, full name "ABC", code "123" and market short name "M" give "ABC（123.M）"
        // with full-width parentheses; an unknown market gives "--" in place of the short name.
        val stockName = if (inner == null) "--" else {
            val marketName = MarketRules.getMarketShortName(inner.marketCode ?: "")
                ?: "--" // Fallback if null
            "${fullName}（${inner.stockCode}.${marketName}）"
        }
        // Status text and colour are looked up by the raw status code; an unknown or null code
        // falls back to the default string and colour 0.
        val orderStatus = inner?.orderStatus?.let { OrderFormatter.statusTextMap()[it] } ?: ResStrings.defaultValue
        val statusColor = inner?.orderStatus?.let { OrderFormatter.statusColorMap()[it] } ?: 0

        // onClick passes fullName, without the code and market suffix, as the name for the stock
        // page.
        items += OrderStatusModel(
            bidAskTitleRes = bidAskTitleRes,
            bidAskStyleRes = bidAskStyleRes,
            stockName = stockName,
            statusText = { textView -> textView.setText(orderStatus) },
            statusTextColor = statusColor,
            onClick = { view -> navigateToStock(data, fullName, view) }
        )

        val orderNo = inner?.orderID ?: "--"
        // Session type "2" overrides the order property and shows the special-session text;
        // otherwise the order property is looked up, with the default string when it has no entry.
        val trade = if (inner?.sessionType == "2") {
            BaseApp.getAppContext().getString(ResStrings.specialSessionOrderType)
        } else {
            BaseApp.getAppContext()
                .getString(OrderFormatter.orderPropMap()[inner?.orderProp] ?: ResStrings.defaultValue)
        }
        val marketCode = inner?.marketCode
        val orderAmount = OrderFormatter.formatVolume(inner?.orderVol)
        // This value is the deal (business) price, shown under the deal price title; the order's
        // own price is formatted separately in the conditional row below.
        val orderPrice = OrderFormatter.formatPrice(inner?.moneyType, marketCode, inner?.businessPrice)
        val orderVol = OrderFormatter.formatVolume(inner?.businessVol)
        val orderMoney = OrderFormatter.formatBalance(inner?.moneyType, inner?.businessBalance)
        // Date and time are concatenated before parsing, so a null part becomes the text "null"
        // inside the input, and "--" is used when formatting gives back null.
        val orderTime = DateFormatHelper.formatDate(
            "${inner?.orderDate}${inner?.orderTime}", "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss", "--"
        ) ?: "--"

        items += OrderInfoRow(
            titleRes = ResStrings.orderIdTitle,
            value = orderNo,
            valueSize = 15f
        )
        items += OrderInfoRow(
            titleRes = ResStrings.orderTypeTitle,
            value = trade,
            valueSize = 15f
        )

        // The order price row is left out when the order property marks a market order; a null
        // property is checked as an empty string.
        if (!OrderFormatter.isMarketOrder(inner?.orderProp ?: "")) {
            items += OrderInfoRow(
                titleRes = ResStrings.orderPriceTitle,
                value = OrderFormatter.formatPrice(inner?.moneyType, marketCode, inner?.orderPrice),
                valueSize = 15f
            )
        }

        items += OrderInfoRow(
            titleRes = ResStrings.orderVolTitle,
            value = orderAmount,
            valueSize = 15f
        )
        items += OrderInfoRow(
            titleRes = ResStrings.dealPriceTitle,
            value = orderPrice,
            valueSize = 15f
        )
        items += OrderInfoRow(
            titleRes = ResStrings.dealVolTitle,
            value = orderVol,
            valueSize = 15f
        )
        items += OrderInfoRow(
            titleRes = ResStrings.dealAmountTitle,
            value = orderMoney,
            valueSize = 15f
        )
        // Only this last info row adds bottom padding.
        items += OrderInfoRow(
            titleRes = ResStrings.orderTimeTitle,
            value = orderTime,
            valueSize = 15f,
            bottomPadding = 15f
        )

        // Both null and empty reasons skip the failure row.
        if (!orderFailedReason.isNullOrEmpty()) {
            items += OrderFailedReasonItem(
                titleRes = ResStrings.failedReasonTitle,
                content = orderFailedReason
            )
        }

        // An empty fills list counts as missing, so a header is only added when at least one fill
        // row follows it.
        val deliverList = inner?.deliverList?.takeIf { it.isNotEmpty() }
        if (deliverList != null) {
            // This one flag sets both the fourth header column and each row's broker value,
            // keeping them aligned; when hidden, broker is null.
            val oppSeatVisible = MarketRules.isOppSeatVisible(marketCode ?: "")
            val header = OrderDeliverListModel(
                labelLeft = OrderDeliverListModel.OrderLabelItem(
                    ResStrings.timeTitle
                ),
                labelCenter = OrderDeliverListModel.OrderLabelItem(
                    ResStrings.priceTitle,
                    labelLayoutGravity = Gravity.END
                ),
                labelRight = OrderDeliverListModel.OrderLabelItem(
                    ResStrings.volTitle,
                    labelLayoutGravity = Gravity.END
                ),
                labelFarRight = if (oppSeatVisible) OrderDeliverListModel.OrderLabelItem(
                    ResStrings.oppSeatTitle,
                    labelLayoutGravity = Gravity.END
                ) else null,
                topPadding = 5f
            )

            items += header

            // Entries may be null, and each field then falls back to "--" or the formatter's
            // handling of null or empty input; the price uses the fill's own market code, not the
            // order's.
            items += deliverList.map { deliver ->
                val broker = if (oppSeatVisible) (deliver?.oppSeatName ?: "--") else null
                val date = DateFormatHelper.formatDate(deliver?.businessDate, "yyyyMMdd", "yyyy-MM-dd", "--") ?: "--"
                val time = DateFormatHelper.formatDate(deliver?.businessTime, "HHmmss", "HH:mm:ss", "--") ?: "--"
                val price = OrderFormatter.formatDeliverPrice(deliver?.marketCode ?: "", deliver?.businessPrice ?: "")
                val vol = OrderFormatter.formatVolume(deliver?.businessVol)
                OrderDeliverItem(
                    date,
                    time,
                    price,
                    vol,
                    broker
                )
            }
        }

        return items
    }
}
