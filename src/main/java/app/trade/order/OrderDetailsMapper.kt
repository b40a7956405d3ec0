/*
 * Turns an order-details response into list rows: a direction header, labelled order fields, an
 * optional failure tip and a table of deal records. Nullable response fields fall back to empty
 * strings or "--", so partial data still renders. buildItems is the main entry point. It uses the
 * bid/ask helpers to pick the buy/sell text and style. It also gives the header row lambdas that
 * set the status text and open the stock screen when a view is supplied.
 */
package app.trade.order

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.asset.model.TradeRecord2
import app.asset.model.HeaderTitles
import app.asset.model.OrderDetailItem
import app.asset.model.OrderInfo
import app.asset.model.StockDirectionItem
import app.resources2.StringIds
import app.stock.tip.TipItem
import app.util.DateUtils
import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.entity.trade.OrderDetailsResp
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper

object OrderDetailsMapper {
    /**
     * Code "1" maps to buy and "2" to sell; null or any other value gives the empty placeholder.
     */
    @StringRes
    fun getBidAskTextRes(bidAsk: String?): Int {
        return when (bidAsk) {
            "1" -> StringIds.buy
            "2" -> StringIds.sell
            else -> StringIds.emptyPlaceholder
        }
    }

    /**
     * Uses the same codes as getBidAskTextRes: "1" takes the positive-change style, "2" the
     * negative one, and anything else the zero-change style.
     */
    @StyleRes
    fun getBidAskColorRes(bidAsk: String?): Int {
        return when (bidAsk) {
            "1" -> StockColorHelper.getChangeStyleRes(1)
            "2" -> StockColorHelper.getChangeStyleRes(-1)
            else -> StockColorHelper.getChangeStyleRes(0)
        }
    }

    /**
     * buildItems wraps this in a lambda, so the header row applies the status text only to
     * whatever TextView it is handed.
     */
    fun setTextRes(textRes: Int, textView: TextView): Unit {
        textView.setText(textRes)
    }

    /**
     * The view supplies only the context. If the inner order data is null, market, code and type
     * are all passed as empty strings.
     */
    fun openStockDetail(data: OrderDetailsResp.Data, stockName: String, view: View) {
        val ctx = view.context
        val orderData = data.data
        Navigator.openStockInfo(
            ctx,
            orderData?.marketCode.orEmpty(),
            orderData?.stockCode.orEmpty(),
            orderData?.stockType.orEmpty(),
            stockName
        )
    }

    /**
     * Returns null when the response has no inner order data. Otherwise every nullable field
     * becomes an empty string, and the name is chosen by locale from its three variants.
     */
    fun createHeaderItem(data: OrderDetailsResp.Data): OrderInfo? {
        val orderData = data.data ?: return null
        return OrderInfo(
            orderData.bidAsk.orEmpty(),
            orderData.moneyType.orEmpty(),
            orderData.stockCode.orEmpty(),
            orderData.stockType.orEmpty(),
            LocaleNameResolver.pickLocalizedName(
                orderData.stockName.orEmpty(),
                orderData.stockNameTc.orEmpty(),
                orderData.stockNameEn.orEmpty()
            ),
            orderData.orderPrice.orEmpty(),
            orderData.orderVol.orEmpty(),
            orderData.businessVol.orEmpty(),
            orderData.orderID.orEmpty(),
            orderData.orderStatus.orEmpty(),
            orderData.marketCode.orEmpty(),
            orderData.orderProp.orEmpty(),
            orderData.sessionType.orEmpty()
        )
    }

    /**
     * Adds rows in a fixed order: direction header, order id, order type, order price (unless the
     * property is amendable), order volume, deal price, deal volume, deal amount and order time.
     * After those come the failure tip, only when orderFailedReason is non-empty, and the deal
     * table, only when deliveries exist.
     */
    fun buildItems(data: OrderDetailsResp.Data, orderFailedReason: String?): List<Any> {
        val items = mutableListOf<Any>()
        val orderData = data.data
        val textRes = getBidAskTextRes(orderData?.bidAsk)
        val colorRes = getBidAskColorRes(orderData?.bidAsk)
        val localizedName = LocaleNameResolver.pickLocalizedName(
            orderData?.stockName.orEmpty(),
            orderData?.stockNameTc.orEmpty(),
            orderData?.stockNameEn.orEmpty()
        )
        // Shown as "name（code.market）"
        val stockNameText = orderData?.let { order ->
            val market = StockUtils.normalizeMarketCode(order.marketCode.orEmpty()) ?: "--"
            // With name A, code 123 and normalized market M, this yields "A（123.M）" with
            // full-width brackets. A market that normalizes to null shows "--".
            String.format("%s（%s.%s）", localizedName, order.stockCode, market)
        } ?: "--"
        // Status text and status drawable are both looked up by orderStatus, in two separate
        // tables. A missing key gives the empty placeholder text and drawable res 0.
        val statusTextRes = OrderFormatter.getTradeTypeLabels()[orderData?.orderStatus] ?: StringIds.emptyPlaceholder
        val statusDrawableRes =
            OrderFormatter.getSessionTypeLabels()[orderData?.orderStatus] ?: 0

        items.add(
            StockDirectionItem(
                textRes,
                colorRes,
                stockNameText,
                { view -> setTextRes(statusTextRes, view) },
                statusDrawableRes,
                { view -> openStockDetail(data, localizedName, view) }
            )
        )

        val orderId = orderData?.orderID ?: "--"
        // Session type "2" replaces the order-property label with one fixed string. Otherwise the
        // order property picks the label, falling back to the empty placeholder.
        val orderDesc = if (orderData?.sessionType == "2") {
            BaseApp.getAppContext().getString(StringIds.sessionTypeTwoOrder)
        } else {
            val propRes = OrderFormatter.getOrderPropLabels()[orderData?.orderProp] ?: StringIds.emptyPlaceholder
            BaseApp.getAppContext().getString(propRes)
        }
        val marketCode = orderData?.marketCode
        val orderVol = OrderFormatter.formatAmountSafe(orderData?.orderVol)
        val busPrice =
            OrderFormatter.formatMoneyByMarket(orderData?.moneyType, marketCode, orderData?.businessPrice)
        val busVol = OrderFormatter.formatAmountSafe(orderData?.businessVol)
        val busBalance = OrderFormatter.formatMoney(orderData?.moneyType, orderData?.businessBalance)
        // A yyyyMMdd date and an HHmmss time are joined into one 14-character string before
        // reformatting. "--" is used if reformatDate returns null.
        val entrustDate = DateUtils.reformatDate(
            orderData?.orderDate + orderData?.orderTime,
            "yyyyMMddHHmmss",
            "yyyy-MM-dd HH:mm:ss",
            "--"
        ) ?: "--"

        items.add(OrderDetailItem(StringIds.orderIdLabel, orderId, 15f))
        items.add(OrderDetailItem(StringIds.orderTypeLabel, orderDesc, 15f))
        // A null order property is checked as an empty string.
        if (!OrderFormatter.isAmendableProp(orderData?.orderProp ?: "")) {
            items.add(
                OrderDetailItem(
                    StringIds.orderPriceLabel,
                    OrderFormatter.formatMoneyByMarket(orderData?.moneyType, marketCode, orderData?.orderPrice),
                    15f
                )
            )
        }
        items.add(OrderDetailItem(StringIds.orderVolumeLabel, orderVol, 15f))
        items.add(OrderDetailItem(StringIds.dealPriceLabel, busPrice, 15f))
        items.add(OrderDetailItem(StringIds.dealVolumeLabel, busVol, 15f))
        items.add(OrderDetailItem(StringIds.dealAmountLabel, busBalance, 15f))
        items.add(OrderDetailItem(StringIds.orderTimeLabel, entrustDate, 15f, 15f))

        if (!orderFailedReason.isNullOrEmpty()) {
            items.add(TipItem(StringIds.failedReasonLabel, orderFailedReason))
        }

        // ifEmpty turns an empty list into null, so the header and records are added only when at
        // least one delivery exists.
        val deliveries = orderData?.deliverList?.ifEmpty { null }
        if (deliveries != null) {
            // The seat column is only shown for the HK market
            val isHK = StockUtils.isHKMarket(marketCode.orEmpty())
            // Outside HK, null is passed both for the fourth header and for every record's seat,
            // so the column and its values are dropped together.
            val seat = if (isHK) {
                HeaderTitles.TitleItem(StringIds.seatHeader, Gravity.END)
            } else {
                null
            }
            items.add(
                HeaderTitles(
                    HeaderTitles.TitleItem(StringIds.dealTimeHeader),
                    HeaderTitles.TitleItem(StringIds.dealPriceHeader, Gravity.END),
                    HeaderTitles.TitleItem(StringIds.dealVolumeHeader, Gravity.END),
                    seat,
                    topMarginDp = 5f
                )
            )
            items.addAll(
                deliveries.map { delivery ->
                    val seatName = if (isHK) {
                        delivery?.oppSeatName ?: "--"
                    } else {
                        null
                    }
                    // Each delivery may be null, and its fields then fall back to "--" or
                    // formatter defaults. Price is formatted by the delivery's own market code,
                    // not the order's.
                    TradeRecord2(
                        DateUtils.reformatDate(delivery?.businessDate, "yyyyMMdd", "yyyy-MM-dd", "--") ?: "--",
                        DateUtils.reformatDate(delivery?.businessTime, "HHmmss", "HH:mm:ss", "--") ?: "--",
                        OrderFormatter.formatPriceByMarket(delivery?.marketCode.orEmpty(), delivery?.businessPrice.orEmpty()),
                        OrderFormatter.formatAmountSafe(delivery?.businessVol),
                        seatName
                    )
                }
            )
        }
        return items
    }
}
