/*
 * Turns fund holding, trade-record and purchasing-power responses into display models and
 * localized strings for the trade screens. buildRecordModels filters raw records into
 * TradeRecordModel rows, using buildTypeLabel, getTradeRecordDate and getStatusIconRes to fill
 * each row. buildRecordTexts then picks a row's two text lines from its type, status and
 * displayWayDetail. Holding data goes through buildHoldingModel and buildHoldingDetailItems, and
 * buildHoldingOtherItems adds navigation rows carrying the pending-order hint from
 * buildPendingCountText. Type and status arrive as string codes; unknown or missing values fall
 * back to "--" or empty text, and the object keeps no state, so its methods can be called in any
 * order.
 */
package cn.belnorex.trade.helper

import android.content.Context
import androidx.annotation.DrawableRes
import cn.belnorex.data.network.entity.trade.FundHoldingRecordData
import cn.belnorex.data.network.entity.trade.FundTradeRecordResponse
import cn.belnorex.data.network.entity.trade.PurchasingPowerResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.MoneyFormatter
import cn.belnorex.trade.model.FundHoldingModel
import cn.belnorex.trade.model.ListItemModel
import cn.belnorex.trade.model.OrderToolbarHost
import cn.belnorex.trade.model.TradeRecordModel
import cn.belnorex.utils.android.HtmlHelper
import formatter.DecimalFormatter
import java.math.RoundingMode
import resources.Color2
import resources.Drawable2
import resources.Icons
import resources.ResStrings

object FundMapperHelper {

    fun buildPendingCountText(
        context: Context,
        pendingSellCount: Int,
        pendingBuyCount: Int
    ): CharSequence {
        // The combined hint is chosen only when both counts are positive, and its format arguments
        // go buy count first, then sell count, the reverse of this method's parameter order. For
        // example, sell 2 and buy 3 formats fund_pending_hint_buy_sell with 3, then 2. Zero or
        // negative counts on both sides give empty text.
        val html = when {
            pendingSellCount > 0 && pendingBuyCount > 0 -> {
                context.getString(ResStrings.fund_pending_hint_buy_sell, pendingBuyCount, pendingSellCount)
            }
            pendingBuyCount > 0 -> {
                context.getString(ResStrings.fund_pending_hint_buy, pendingBuyCount)
            }
            pendingSellCount > 0 -> {
                context.getString(ResStrings.fund_pending_hint_sell, pendingSellCount)
            }
            else -> ""
        }
        // The resource strings are parsed as HTML, so any markup they contain comes back as styled
        // text rather than literal tags.
        return HtmlHelper.fromHtml(html)
    }

    fun getPrimaryAmountText(context: Context, record: TradeRecordModel): String {
        // Formats to two decimals with "--" passed as the fallback text, and the resource format
        // places the record's currency before the number.
        val formattedNumber =
            DecimalFormatter.formatNumber(record.primaryAmount, 2, "--")
        return context.getString(ResStrings.trade_record_amount, record.currency, formattedNumber)
    }

    fun buildRecordTexts(context: Context, recordModel: TradeRecordModel): Pair<String, String> {
        // Type "1" is handled as a buy and "2" as a sell. Any other type code uses the default
        // pair of primary amount and quantity.
        val isBuy = recordModel.type == "1"
        val isSell = recordModel.type == "2"
        return when {
            isBuy -> {
                // A buy in status 1, 2, 4 or 5 shows only the primary amount and leaves the second
                // text empty. Every other status, such as 3 or 6, adds the quantity line.
                when (recordModel.status) {
                    "1"
                    ,"2"
                    ,"4"
                    ,"5"
                    -> {
                        getPrimaryAmountText(context, recordModel) to ""
                    }
                    else -> {
                        getPrimaryAmountText(context, recordModel) to getQuantityText(context, recordModel)
                    }
                }
            }
            isSell -> {
                // A sell in status 1, 2, 4 or 5 shows one line chosen by displayWayDetail. Status
                // 3 or 6 adds the complementary line, so with displayWayDetail "1" the pair is
                // amount then quantity, and with "2" it is quantity then secondary amount.
                when (recordModel.status) {
                    "1"
                    ,"2"
                    ,"4"
                    ,"5"
                    -> {
                        getDetailTextForTypeTwo(context, recordModel) to ""
                    }
                    "3"
                    ,"6"-> {
                        getDetailTextForTypeTwo(context, recordModel) to
                                getDetailTextForTypeOne(context, recordModel)
                    }
                    else -> {
                        // Sells in any other status fall back to the same primary amount and
                        // quantity pair used for unknown types.
                        getPrimaryAmountText(context, recordModel) to getQuantityText(context, recordModel)
                    }
                }
            }
            else -> {
                getPrimaryAmountText(context, recordModel) to getQuantityText(context, recordModel)
            }
        }
    }

    fun buildHoldingModel(context: Context, data: FundHoldingRecordData): FundHoldingModel {
        // The first part of the returned pair becomes the sign prefix of the rate text, and the
        // second part is passed to the model as the gain/loss value. Rounding is DOWN, meaning
        // toward zero, at two decimals.
        val marketValue = MoneyFormatter.formatWithSign(data.unRealizedGainloss, 2, RoundingMode.DOWN, "--")
        val marketPrefix = marketValue.first
        val marketSuffix = marketValue.second
        // The rate may come back null, in which case it becomes empty and only the sign prefix
        // remains in the combined text.
        val rate = DecimalFormatter.formatRate(data.returnRate, 2, "--")
        // Missing text fields become empty strings, except asset class, which shows "--". The
        // colour is derived from the raw unrealized gain/loss, not from the formatted text.
        return FundHoldingModel(
            data.productId ?: "",
            data.name ?: "",
            data.isin ?: "",
            data.assetClass ?: "--",
            context.getString(ResStrings.fund_holding_currency, OrderFormatter.getFormattedCurrency(data.currency)),
            marketSuffix,
            marketPrefix + (rate ?: ""),
            GainLossColorHelper.getGainLossColor(data.unRealizedGainloss)
        )
    }

    fun buildHoldingDetailItems(context: Context, data: FundHoldingRecordData): List<ListItemModel> {
        // Rows are added in display order: gain/loss, quantity, price with its date, then market
        // value. Each content is a lambda, so its formatting runs when the lambda is invoked
        // rather than when this list is built.
        val itemsTopLeft = ArrayList<ListItemModel>()
        itemsTopLeft.add(
            ListItemModel(
                title = context.getString(
                    ResStrings.fund_holding_detail_hint_gainloss,
                    OrderFormatter.getFormattedCurrency(data.currency)
                ),
                content = {
                    DecimalFormatter.formatNumber(data.gainloss, 2, "--") ?: ""
                },
                textColor = Color2.holding_detail_primary_text
            )
        )
        // Quantity is formatted to four decimals, whereas the money values in this list use two.
        itemsTopLeft.add(
            ListItemModel(
                title = context.getString(
                    ResStrings.fund_holding_detail_hint_quantity
                ),
                content = {
                    DecimalFormatter.formatNumber(data.quantity, 4, "--") ?: ""
                },
                textColor = Color2.holding_detail_secondary_text
            )
        )
        // The title is the price hint followed by the price date in parentheses. With no price or
        // no date it ends in "(--)", and with no price the content is empty.
        itemsTopLeft.add(
            ListItemModel(
                title = buildString {
                    append(context.getString(ResStrings.fund_holding_detail_hint_price))
                    append("(")
                    append(data.price?.date ?: "--")
                    append(")")
                },
                content = {
                    data.price?.value ?: ""
                },
                textColor = Color2.holding_detail_primary_text
            )
        )
        // Market value uses the same currency-labelled title pattern as the gain/loss row.
        itemsTopLeft.add(
            ListItemModel(
                title = context.getString(ResStrings.fund_holding_detail_hint_market_value, OrderFormatter.getFormattedCurrency(data.currency)),
                content = {
                    DecimalFormatter.formatNumber(data.marketValue, 2, "--") ?: ""
                },
                textColor = Color2.holding_detail_secondary_text
            )
        )
        return itemsTopLeft
    }

    fun buildHoldingOtherItems(
        context: Context,
        productId: String,
        fundName: String,
        assetClass: String,
        isin: String,
        pendingBuyCount: Int,
        pendingSellCount: Int
    ): List<ListItemModel> {
        // Both rows have padding and a height of 50. The trade-record row shows the pending-order
        // hint as its content. Its click logs the product id, then navigates with the product id,
        // name, asset class and isin, passing the click argument through as the first parameter.
        return listOf(
            ListItemModel(
                title = context.getString(ResStrings.fund_common_fund_detail),
                content = {
                    ""
                },
                isSpecialUi = true,
                hasPadding = true,
                itemHeight = 50f,
                onClickListener = {

                }
            ),
            ListItemModel(
                title = context.getString(ResStrings.fund_common_trade_record),
                content = {
                    buildPendingCountText(context, pendingSellCount, pendingBuyCount)
                },
                iconRes = Icons.ic_trade_record,
                hasPadding = true,
                itemHeight = 50f,
                onClickListener = {
                    Logs.info("navigator to fund single trade record activity, productId = $productId")
                    Navigator.toFundSingleTradeRecord(it, productId, fundName, assetClass, isin)
                }
            )
        )
    }

    fun getTradeRecordDate(type: String?, status: String?, record: FundTradeRecordResponse.FundTradeRecord):String {
        // Statuses 1 to 5 each show the date stamped for that state. Status "6" depends on type:
        // type "1" shows completedDate, while any other type, including null, shows settledDate.
        // Unknown statuses give "--".
        return when (status) {
            "1", "2", "3", "4", "5" -> {
                // The outer branch already limits status to 1–5, and the trailing elvis turns a
                // missing date into "--". For example, status "2" with no pooledDate yields "--".
                when(status){
                    "1"->{
                        record.createdDate
                    }
                    "2"->{
                        record.pooledDate
                    }
                    "3"->{
                        record.completedDate
                    }
                    "4"->{
                        record.failedDate
                    }
                    "5"->{
                        record.cancelledDate
                    }
                    else -> "--"
                } ?: "--"
            }
            "6" -> {
                // 状态已成功，分纯买、纯卖
                when (type) {
                    "1" -> {
                        // type 为购买，展示成交日
                        record.completedDate ?: "--"
                    }
                    else -> {
                        // type 为赎回，展示资金入账日
                        record.settledDate ?: "--"
                    }
                }
            }
            else -> {
                "--"
            }
        }
    }

    fun getTradeStatusText(context: Context, status: String, needLineBreak:Boolean): String {
        // Purchase wording: statuses 3 and 6 share the success string, and only 4 and 5 have
        // line-break variants, chosen by needLineBreak.
        return when (status) {
            "1" -> context.getString(ResStrings.trade_record_status_create)
            "2" -> context.getString(ResStrings.trade_record_status_pool)
            "3" -> context.getString(ResStrings.trade_record_status_purchase_success)
            "4" -> if (needLineBreak) {
                context.getString(ResStrings.trade_record_status_purchase_fail_line_break)
            } else {
                context.getString(ResStrings.trade_record_status_purchase_fail)
            }
            "5" -> if (needLineBreak) {
                context.getString(ResStrings.trade_record_status_purchase_cancel_line_break)
            } else {
                context.getString(ResStrings.trade_record_status_purchase_cancel)
            }
            "6" -> context.getString(ResStrings.trade_record_status_purchase_success)
            else -> "--"
        }
    }

    fun buildCashBalanceMap(data: PurchasingPowerResponse.Data?): Map<String, OrderToolbarHost> {
        // Returns an empty map when data or its cashBalances is null.
        val cashBalances = data?.cashBalances ?: return emptyMap()
        // Entries are keyed by formatted currency, and associate keeps the last entry when two
        // balances format to the same key. A null entry still produces a host, keyed by the
        // formatter's result for null, or by "--" if that result is null.
        return cashBalances
            .associate { cb ->
                val currency = OrderFormatter.getFormattedCurrency(cb?.currency) ?: "--"
                currency to OrderToolbarHost().apply {
                    this.currency = currency
                    val number = DecimalFormatter.formatNumber(cb?.balanceForTrading, 2,"--") ?: ""
                    balanceForTrading = number
                    // enableBalance is copied as-is, unlike the other three balances, which are
                    // formatted to two decimals.
                    enableBalance = cb?.enableBalance ?: "--"
                    balanceOfTransition = DecimalFormatter.formatNumber(cb?.balanceOfTransition, 2,"--")?: ""
                    balanceOfFreezing = DecimalFormatter.formatNumber(cb?.balanceOfFreezing, 2,"--")?:""
                }
            }
    }

    fun getDetailTextForTypeTwo(context: Context, record: TradeRecordModel): String {
        // Supplies the first line of a sell row: displayWayDetail "1" selects the primary amount
        // and "2" the quantity. Empty or other values give empty text.
        return when (record.displayWayDetail) {
            "" -> ""
            "1" -> {
                getPrimaryAmountText(context, record)
            }
            "2" -> {
                getQuantityText(context, record)
            }
            else -> ""
        }
    }

    /**
     * Quantity is formatted to four decimals, the same precision as the holding detail quantity.
     */
    fun getQuantityText(context: Context, record: TradeRecordModel): String {
        return context.getString(
            ResStrings.trade_record_quantity,
            DecimalFormatter.formatNumber(record.quantity, 4, "--")
        )
    }

    fun buildRecordModels(
        context: Context,
        list: MutableList<FundTradeRecordResponse.FundTradeRecord?>?
    ): List<TradeRecordModel> {
        val models = ArrayList<TradeRecordModel>()
        list?.filterNotNull()?.forEach { item ->
            val type = item.type
            val status = item.status
            // Records with a null or empty type or status are skipped entirely, so the result can
            // be shorter than the input. A null list or null entries also produce no rows.
            if (!type.isNullOrEmpty() && !status.isNullOrEmpty()) {
                // A record with the regular flag gets the regular label whatever its type.
                val (title, textColor, backColor) = buildTypeLabel(
                    context,
                    item.hasRegularFlag(),
                    type
                )
                // The label colours are passed background first, then text colour, the reverse of
                // their order in the Triple. The date and icon are computed from the same type and
                // status stored on the row.
                models.add(
                    TradeRecordModel(
                        item.id ?: "",
                        title,
                        backColor,
                        textColor,
                        item.name ?: "",
                        OrderFormatter.getFormattedCurrency(item.currency) ?: "",
                        item.tradeAmount ?: "",
                        item.amount ?: "",
                        item.quantity ?: "",
                        item.byType ?: "",
                        type,
                        status,
                        getTradeRecordDate(type, status, item),
                        getStatusIconRes(status)
                    )
                )
            }
        }
        return models
    }

    fun buildTypeLabel(
        context: Context,
        isRegular: Boolean,
        type: String?
    ): Triple<String, Int, Int> {
        // isRegular is checked first, so it overrides type, and regular records reuse the purchase
        // colours. An unknown type gives an empty title and 0 for both colour values.
        return when {
            isRegular -> {
                Triple(
                    context.getString(ResStrings.fund_common_regular),
                    Color2.fund_purchase_text,
                    Color2.fund_purchase_background
                )
            }
            type == "1" -> {
                Triple(context.getString(ResStrings.fund_common_purchase),
                    Color2.fund_purchase_text,
                    Color2.fund_purchase_background
                )
            }
            type == "2" -> {
                Triple(context.getString(ResStrings.fund_common_redeem),
                    Color2.fund_redeem_text,
                    Color2.fund_redeem_background
                )
            }
            else -> {
                Triple("", 0, 0)
            }
        }
    }

    fun getSecondaryAmountText(context: Context, record: TradeRecordModel): String {
        // Same layout as the primary amount line, but it uses secondaryAmount, shown to two
        // decimals after the currency.
        return context.getString(
            ResStrings.trade_record_amount,
            record.currency,
            DecimalFormatter.formatNumber(record.secondaryAmount, 2,"--")
        )
    }

    @DrawableRes
    fun getStatusIconRes(status: String): Int {
        // Statuses 3 and 6 share the success icon, and any unknown status falls back to the create
        // icon.
        return when (status) {
            "1" -> Drawable2.ic_status_create
            "2" -> Drawable2.ic_status_pool
            "3" -> Drawable2.ic_status_success
            "4" -> Drawable2.ic_status_fail
            "5" -> Drawable2.ic_status_cancel
            "6" -> Drawable2.ic_status_success
            else -> {
                Drawable2.ic_status_create
            }
        }
    }

    fun getStatusText(
        context: Context,
        type: String,
        status: String,
        needLineBreak: Boolean = false
    ): String {
        // Type "1" uses the purchase wording and "2" the redeem wording; any other type gives
        // "--". needLineBreak defaults to false, so callers get the single-line failure and cancel
        // texts unless they ask otherwise.
        return when (type) {
            "1" -> getTradeStatusText(context, status, needLineBreak)
            "2" -> getRedeemStatusText(context, status, needLineBreak)
            else -> {
                "--"
            }
        }
    }

    fun getRedeemStatusText(context: Context, status: String, needLineBreak: Boolean): String {
        // Mirrors getTradeStatusText with redeem-specific strings for success, failure and
        // cancellation, while statuses 1 and 2 share the purchase texts.
        return when (status) {
            "1" -> context.getString(ResStrings.trade_record_status_create)
            "2" -> context.getString(ResStrings.trade_record_status_pool)
            "3" -> context.getString(ResStrings.trade_record_status_redeem_success)
            "4" -> if (needLineBreak) {
                context.getString(ResStrings.trade_record_status_redeem_fail_line_break)
            } else {
                context.getString(ResStrings.trade_record_status_redeem_fail)
            }
            "5" -> if (needLineBreak) {
                context.getString(ResStrings.trade_record_status_redeem_cancel_line_break)
            } else {
                context.getString(ResStrings.trade_record_status_redeem_cancel)
            }
            "6" -> context.getString(ResStrings.trade_record_status_redeem_success)
            else -> "--"
        }
    }

    fun getDetailTextForTypeOne(context: Context, record: TradeRecordModel): String {
        // Supplies the second line for sells in status 3 or 6, complementing
        // getDetailTextForTypeTwo: "1" shows the quantity and "2" the secondary amount. Empty or
        // other values give empty text.
        return when (record.displayWayDetail) {
            "" -> {
                ""
            }
            "1" -> {
                getQuantityText(context, record)
            }
            "2" -> {
                getSecondaryAmountText(context, record)
            }
            else -> {
                ""
            }
        }
    }
}
