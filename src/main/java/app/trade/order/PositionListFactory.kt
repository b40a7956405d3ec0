/*
 * Builds the display models for a margin position screen from a position response and a
 * trade-order response, and attaches the click actions those models carry. buildPositionList adds
 * position rows first: a currency/value row, a two-entry profit list and an info card list. It
 * then adds, when orders exist, a count row, column headers and one card per order.
 * buildTradeOrderItems reuses the same per-order mapping for order data alone. The formatting
 * helpers pick text and colour from string fields, parsing numbers with a zero default, so null or
 * unparsable values fall back to the neutral case.
 */
package app.trade.order

import android.content.Context
import android.view.Gravity
import androidx.annotation.ColorInt
import app.asset.model.AssetCardModel
import app.asset.model.CurrencyValue
import app.asset.model.HeaderTitles
import app.asset.model.InfoListModel
import app.asset.model.PositionHistoryModel
import app.asset.model.ProfitLossItem
import app.asset.model.ProfitLossList
import app.asset.model.TwoLineCardModel
import app.margin.RouteNavigator
import app.resources2.ColorRes2
import app.resources2.StringIds
import app.util.DateUtils
import app.util.NumberParser
import cn.belnorex.data.network.entity.trade.MarginStockInfoResp
import cn.belnorex.data.network.entity.trade.TradeOrderPageResp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.StockColorHelper

object PositionListFactory {

    /**
     * Opens a one-button dialog with left-aligned text explaining today's profit; it is attached
     * to the today-profit row only while the today flag is set.
     */
    fun showFirstTipDialog(context: Context) {
        DialogManager.createSingleButtonDialog(
            context,
            alertMsg = context.getString(StringIds.todayProfitTip),
            button = context.getString(StringIds.dialogConfirm),
            alertMsgGravity = Gravity.START
        ).show()
    }

    /**
     * Opens the same kind of dialog for the average buy price; every average-buy-price card gets
     * it as its tap action, whatever the data.
     */
    fun showSecondTipDialog(context: Context) {
        DialogManager.createSingleButtonDialog(
            context,
            alertMsg = context.getString(StringIds.avBuyPriceTip),
            button = context.getString(StringIds.dialogConfirm),
            alertMsgGravity = Gravity.START
        ).show()
    }

    fun routeToOrderDetail(
        position: TradeOrderPageResp.TradeOrderPageListItem?,
        context: Context
    ) {
        Logs.wtf("click trade position history content item marketcode = " + position?.marketCode)
        // Orders from previous days are opened with their initial date
        var orderDate: String? = null
        // isToday is parsed with a default of 0, so only a value of exactly 1 counts as today;
        // null or unparsable values send initDate, and today's orders send a null date extra.
        if (1L != NumberParser.parseLongOrDefault(position?.isToday, 0L)) {
            orderDate = position?.initDate
        }
        // A null position still navigates, with every extra null.
        RouteNavigator.navigateWithBlock("/belnorex_trade/TradeOrderDetailsActivity", context) {
            withString("key_market_code", position?.marketCode)
                .withString("key_order_id", position?.orderId)
                .withString("key_order_date", orderDate)
        }
    }

    /**
     * Each section is skipped when its data or inner data is null, so two null inputs give an
     * empty list; position rows always come before order rows.
     */
    fun buildPositionList(
        context: Context,
        marginStockInfoData: MarginStockInfoResp.Data?,
        tradeOrderPageData: TradeOrderPageResp.Data?,
        moneyType: String
    ): List<Any> {
        val items = ArrayList<Any>()

        marginStockInfoData?.data?.let { position ->
            val currencyDesc = OrderFormatter.normalizeCurrency(moneyType) ?: ""
            val formattedVolume = OrderFormatter.formatVolume(position.marketValue ?: "")
            items.add(CurrencyValue(currencyDesc, formattedVolume))

            val profitItems = ArrayList<ProfitLossItem>()
            profitItems.add(
                ProfitLossItem(
                    StringIds.todayProfitLabel,
                    formatTodayProfit(position.todayProfitAndLoss, position.todayProfitAndLossFlag),
                    todayProfitColor(context, position.todayProfitAndLoss, position.todayProfitAndLossFlag),
                    if (isTodayFlagSet(position.todayProfitAndLossFlag)) { tipContext ->
                        showFirstTipDialog(tipContext)
                    } else null
                )
            )
            profitItems.add(
                ProfitLossItem(
                    StringIds.positionProfitLabel,
                    formatProfitText(position.avBuyPrice, position.curProfit, position.curProfitRatio),
                    profitColor(context, position.curProfit)
                )
            )
            items.add(ProfitLossList(profitItems))

            val infoItems = ArrayList<TwoLineCardModel>()
            infoItems.add(
                TwoLineCardModel(
                    StringIds.lastPriceLabel,
                    OrderFormatter.formatPriceByMarket(position.marketCode ?: "", position.lastPrice ?: "")
                )
            )
            infoItems.add(
                TwoLineCardModel(
                    StringIds.costPriceLabel,
                    OrderFormatter.formatPriceByMarket(position.marketCode ?: "", position.orgAvBuyPrice ?: "")
                )
            )
            infoItems.add(
                TwoLineCardModel(
                    StringIds.avBuyPriceLabel,
                    OrderFormatter.formatPriceByMarket(position.marketCode ?: "", position.avBuyPrice ?: ""),
                    { context ->
                        showSecondTipDialog(context)
                    }
                )
            )
            infoItems.add(
                TwoLineCardModel(
                    StringIds.positionVolumeLabel,
                    OrderFormatter.formatShares(position.curVol ?: "")
                )
            )
            // Only market codes that StockUtils.isHKMarket accepts get the margin balance and
            // margin ratio rows, so the info list holds either four or six cards.
            if (StockUtils.isHKMarket(position.marketCode ?: "")) {
                infoItems.add(
                    TwoLineCardModel(
                        StringIds.marginBalanceLabel,
                        OrderFormatter.formatVolume(position.marginBalance ?: "")
                    )
                )
                infoItems.add(
                    TwoLineCardModel(
                        StringIds.marginRatioLabel,
                        OrderFormatter.formatRatio(position.marginRatio ?: "")
                    )
                )
            }
            items.add(InfoListModel(infoItems))
        }

        tradeOrderPageData?.data?.let { order ->
            val orderList = order.tradeOrderList
            // A null list adds nothing and logs nothing; an empty list adds nothing but logs, so
            // neither shows a count row or headers.
            if (orderList != null && orderList.isNotEmpty()) {
                // The count comes from totalNum as sent, not from the size of orderList.
                items.add(PositionHistoryModel(order.totalNum ?: ""))
                // Four column titles; only the volume title is end-aligned, matching the quantity
                // field placed last in each card.
                items.add(
                    HeaderTitles(
                        HeaderTitles.TitleItem(StringIds.orderTimeHeader),
                        HeaderTitles.TitleItem(StringIds.orderStatusHeader),
                        HeaderTitles.TitleItem(StringIds.orderPriceHeader),
                        HeaderTitles.TitleItem(StringIds.orderVolumeHeader, Gravity.END)
                    )
                )
                items.addAll(orderList.buildOrderItems(context))
            } else if (orderList != null) {
                Logs.wtf("the user current position stock trade history count is zero")
            }
        }

        return items
    }

    fun buildTradeOrderItems(
        context: Context,
        tradeOrderPageData: TradeOrderPageResp.Data?
    ): List<Any> {
        val orderList = tradeOrderPageData?.data?.tradeOrderList
        // A missing data level or order list yields an empty list rather than null.
        return orderList?.buildOrderItems(context) ?: ArrayList()
    }

    /**
     * One AssetCardModel is produced per element, including null elements, which fall back to
     * empty date and time and "--" for side, status and price.
     */
    fun List<TradeOrderPageResp.TradeOrderPageListItem?>.buildOrderItems(
        context: Context
    ): List<Any> {
        val models = ArrayList<Any>()
        for (item in this) {
            // Reformats yyyyMMdd to yyyy-MM-dd and HHmmss to HH:mm:ss, with "" as the fallback,
            // and null results are replaced by "" when the card is built.
            val date = DateUtils.reformatDate(item?.orderDate, "yyyyMMdd", "yyyy-MM-dd", "")
            val time = DateUtils.reformatDate(item?.orderTime, "HHmmss", "HH:mm:ss", "")
            var sideText: String
            var sideColor: Int
            val bidAsk = item?.bidAsk
            // bidAsk 0 becomes a buy with the rising colour (direction 1), 1 becomes a sell with
            // the falling colour (direction -1), and any other value, including null, becomes "--"
            // in the neutral colour.
            if (bidAsk == null || bidAsk != 0) {
                if (bidAsk == null || bidAsk != 1) {
                    sideText = "--"
                    sideColor = ColorRes2.neutralText
                } else {
                    sideText = context.getString(StringIds.sellLabel)
                    sideColor = StockColorHelper.getChangeColorInt(context, -1)
                }
            } else {
                sideText = context.getString(StringIds.buyLabel)
                sideColor = StockColorHelper.getChangeColorInt(context, 1)
            }
            // The status is looked up by orderStatus in the label map; a null status or one
            // missing from the map shows "--".
            val statusLabel = OrderFormatter.getTradeTypeLabels()[item?.orderStatus]?.let {
                context.getString(it)
            } ?: "--"
            var priceText = "--"
            val orderProp = item?.orderProp ?: ""
            // A price is shown only for props that isAmendableProp rejects; for the others the
            // price stays "--". A missing price passes "--" on to the market formatter.
            if (!OrderFormatter.isAmendableProp(orderProp)) {
                val marketCode = item?.marketCode ?: ""
                val orderPrice = item?.orderPrice ?: "--"
                priceText = OrderFormatter.formatPriceByMarket(marketCode, orderPrice)
            }
            val qtyText = OrderFormatter.formatAmountSafe(item?.orderVol)
            models.add(
                AssetCardModel(
                    date ?: "",
                    time ?: "",
                    sideText,
                    sideColor,
                    statusLabel,
                    priceText,
                    qtyText
                ) { contextView ->
                    routeToOrderDetail(item, contextView)
                }
            )
        }
        return models
    }

    fun isTodayFlagSet(todayProfitAndLossFlag: String?): Boolean {
        // Only the exact string "1" counts; null or any other text means the flag is not set.
        return "1" == todayProfitAndLossFlag
    }

    fun isCostPriceNegative(costPrice: String?): Boolean {
        // Null or unparsable input falls back to 0.0, which does not count as negative.
        return NumberParser.parseDoubleOrDefault(costPrice, 0.0) < 0.0
    }

    // Shows "--" while the today flag is set
    fun formatTodayProfit(todayProfitAndLoss: String?, todayProfitAndLossFlag: String?): String {
        return if (isTodayFlagSet(todayProfitAndLossFlag)) {
            "--"
        } else {
            OrderFormatter.formatPriceText(todayProfitAndLoss ?: "")
        }
    }

    @ColorInt
    fun todayProfitColor(context: Context, todayProfitAndLoss: String?, todayProfitAndLossFlag: String?): Int {
        // While the flag is set, the colour is forced to the neutral zero case, matching the "--"
        // text; otherwise, for example, "-12.5" compares below zero and takes the falling colour.
        val parsed = if (isTodayFlagSet(todayProfitAndLossFlag)) {
            0.0
        } else {
            NumberParser.parseDoubleOrDefault(todayProfitAndLoss, 0.0)
        }
        return StockColorHelper.getChangeColorInt(
            context,
            parsed.compareTo(0.0)
        )
    }

    // The ratio is replaced by "--" when the cost price is negative
    fun formatProfitText(
        costPrice: String?,
        curProfit: String?,
        curProfitRatio: String?
    ): String {
        val profit = OrderFormatter.formatPriceText(curProfit ?: "")
        val ratio = OrderFormatter.formatRatioPercent(curProfitRatio ?: "")
        // For example, a cost price of "-3" gives "profit (--)" even though the ratio was
        // formatted; a null cost price parses to 0.0 and keeps the ratio.
        return if (isCostPriceNegative(costPrice)) {
            "$profit (--)"
        } else {
            "$profit ($ratio)"
        }
    }

    @ColorInt
    fun profitColor(context: Context, curProfit: String?): Int {
        // The colour follows only the sign of the profit: positive takes the rising colour,
        // negative the falling one, and zero, null or unparsable input the neutral one.
        return StockColorHelper.getChangeColorInt(
            context,
            NumberParser.parseDoubleOrDefault(curProfit, 0.0).compareTo(0.0)
        )
    }
}
