/*
 * Turns fund holding, trade record and cash balance network data into display models and localized
 * strings for the trading screens. Trade records go through buildRecordList, which drops unusable
 * entries and builds one OrderItem per record. It picks the label and colors with
 * typeLabelAndColors, the date with recordDateForStatus and the icon with statusIconRes. The
 * amount and quantity helpers later read back that OrderItem's type, orderStatus and byType.
 * Holding data feeds buildHoldingSummary and buildHoldingDetails, and cash balances feed
 * toCashBalanceMap. The object keeps no fields, so its functions share no state.
 */
package app.trade.order

import android.content.Context
import androidx.annotation.DrawableRes
import app.asset.model.AssetValueModel
import app.asset.model.FundHoldingModel
import app.asset.model.OrderItem
import app.asset.model.TextValueItem
import app.resources2.ColorRes2
import app.resources2.ColorRes3
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.util.DecimalUtils
import cn.belnorex.data.network.entity.trade.FundHoldingRecordData
import cn.belnorex.data.network.entity.trade.FundTradeRecordResponse
import cn.belnorex.data.network.entity.trade.PurchasingPowerResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.SignedNumberSplitter
import cn.belnorex.utils.android.HtmlUtils
import java.math.RoundingMode

/**
 * 交易记录展示格式化
 */
object TradeRecordFormatter {

    /**
     * Type "1" gets the buy-worded texts from longStatusText and type "2" the sell-worded texts
     * from statusText. Any other type, including an empty one, returns "--" without looking at
     * status.
     */
    fun describeRecordStatus(context: Context, recordType: String, status: String, needLineBreak: Boolean = false): String =
        when (recordType) {
            "1" -> longStatusText(context, status, needLineBreak)
            "2" -> statusText(context, status, needLineBreak)
            else -> "--"
        }

    fun buildHoldingSummary(context: Context, data: FundHoldingRecordData): FundHoldingModel {
        // The number is cut to 2 decimals with RoundingMode.DOWN, and "--" is the fallback. The
        // sign half of the result is reused below as the prefix of the return rate.
        val splitResult = SignedNumberSplitter.splitSign(data.unRealizedGainloss, 2, RoundingMode.DOWN, "--")
        val gainSymbol = splitResult.first
        val gainNumStr = splitResult.second
        val returnRateNum =
            DecimalUtils.formatUnsignedString(data.returnRate, 2, "--") ?: ""
        val returnRateStr = "$gainSymbol$returnRateNum"
        val name = data.name.orEmpty()
        val className = data.assetClass ?: "--"

        return FundHoldingModel(
            productId = data.productId.orEmpty(),
            fundTitle = name,
            fundIsin = data.isin.orEmpty(),
            assetClass = className,
            returnTitle = context.getString(StringIds.holdingCurrency, OrderFormatter.normalizeCurrency(data.currency)),
            holdingReturnValue = gainNumStr,
            holdingReturnRate = returnRateStr,
            returnColorStyleRes = GainSignHelper.getGainSignAlt(data.unRealizedGainloss)
        )
    }

    /**
     * Builds four rows with alternating odd/even backgrounds: gain, quantity at 4 decimals, price,
     * and market value. Values are lambdas over the captured data, so formatting happens whenever
     * a row reads its value.
     */
    fun buildHoldingDetails(context: Context, data: FundHoldingRecordData): List<TextValueItem> {
        val gainTitle =
            context.getString(StringIds.holdingGainTitle, OrderFormatter.normalizeCurrency(data.currency))
        val list = mutableListOf<TextValueItem>()
        list.add(TextValueItem(title = gainTitle, valueGetter = { DecimalUtils.formatStringGrouped(data.gainloss, 2, "--") ?: "" }, bgColorRes = ColorRes2.holdingDetailBgOdd))
        list.add(TextValueItem(title = context.getString(StringIds.holdingQuantityTitle), valueGetter = {
            DecimalUtils.formatStringGrouped(data.quantity, 4, "--") ?: ""
        }, bgColorRes = ColorRes2.holdingDetailBgEven))
        // The price date is appended to the title in parentheses and becomes "--" when price or
        // date is null. The value is the raw price string, left unformatted, and is empty when
        // missing.
        list.add(TextValueItem(
            title = context.getString(StringIds.holdingPriceTitle) + "(${data.price?.date ?: "--"})",
            valueGetter = {
                data.price?.value ?: ""
            },
            bgColorRes = ColorRes2.holdingDetailBgOdd
        ))
        list.add(TextValueItem(title = context.getString(StringIds.holdingMarketValueTitle, OrderFormatter.normalizeCurrency(data.currency)), valueGetter = {
            DecimalUtils.formatStringGrouped(data.marketValue, 2, "--") ?: ""
        }, bgColorRes = ColorRes2.holdingDetailBgEven))
        return list
    }

    /**
     * Returns two rows. The first has an empty value and a no-op click. The second shows the
     * pending buy/sell summary and opens the single-fund trade record screen.
     */
    fun buildPendingActions(
        context: Context,
        productId: String,
        fundName: String,
        assetClass: String,
        isin: String,
        pendingBuyCount: Int,
        pendingSellCount: Int,
    ): List<TextValueItem> {
        val list = mutableListOf<TextValueItem>()
        list.add(
            TextValueItem(
                title = context.getString(StringIds.holdingOrdersTitle),
                valueGetter = {
                    ""
                },
                showArrow = true,
                showLine = true, itemHeight = 50.0F,
                clickAction = {}
            )
        )
        // The click lambda uses the ctx it is given rather than the captured context. Only
        // productId is logged, but all four identifiers are passed on.
        list.add(
            TextValueItem(
                title = context.getString(StringIds.holdingTradeRecordsTitle),
                valueGetter = {
                    buildPendingSummary(context, pendingSellCount, pendingBuyCount)
                },
                valueColorStyleRes = ColorRes3.pendingSummaryText,
                showLine = true, itemHeight = 50.0F,
                clickAction = { ctx ->
                    Logs.wtf("navigator to fund single trade record activity, productId = $productId")
                    Navigator.openFundSingleRecord(ctx, productId, fundName, assetClass, isin)
                }
            )
        )
        return list
    }

    /**
     * Parameters come sell first, then buy. Example: buy=2, sell=1 picks pendingBuyAndSell(2, 1);
     * buy=0, sell=3 picks pendingSell(3); both zero give "". The text is parsed as HTML, so the
     * string resources may carry markup.
     */
    fun buildPendingSummary(context: Context, pendingSellCount: Int, pendingBuyCount: Int): CharSequence {
        val description =
            if (pendingBuyCount > 0 && pendingSellCount > 0) context.getString(
                StringIds.pendingBuyAndSell,
                pendingBuyCount,
                pendingSellCount
            )
            else if (pendingBuyCount > 0) context.getString(StringIds.pendingBuy, pendingBuyCount)
            else if (pendingSellCount > 0) context.getString(StringIds.pendingSell, pendingSellCount)
            else ""
        return HtmlUtils.fromHtml(description)
    }

    /**
     * A null list yields an empty list. Null records, and records with a null or empty type or
     * status, are skipped, so output order follows input order minus those.
     */
    fun buildRecordList(context: Context, recordList: List<FundTradeRecordResponse.FundTradeRecord?>?): List<OrderItem> {
        val itemList = mutableListOf<OrderItem>()
        recordList?.forEach { response ->
            val recordType = response?.type
            val orderStatus = response?.status
            if (recordType.isNullOrEmpty() || orderStatus.isNullOrEmpty()) return@forEach
            // A regular-plan flag overrides the buy/sell label chosen from the type.
            val titleInfo = typeLabelAndColors(context, response?.hasRegularFlag() == true, recordType)

            itemList.add(
                OrderItem(
                    orderId = response?.id.orEmpty(),
                    labelText = titleInfo.first,
                    labelTextBgColorRes = titleInfo.third,
                    labelTextColorRes = titleInfo.second,
                    title = response?.name.orEmpty(),
                    currency = OrderFormatter.normalizeCurrency(response?.currency).orEmpty(),
                    tradeAmount = response?.tradeAmount.orEmpty(),
                    amount = response?.amount.orEmpty(),
                    quantity = response?.quantity.orEmpty(),
                    byType = response?.byType.orEmpty(),
                    type = recordType,
                    orderStatus = orderStatus,
                    orderTime = recordDateForStatus(recordType, orderStatus, response),
                    statusIconRes = statusIconRes(orderStatus)
                )
            )
        }
        return itemList
    }

    /**
     * Uses the amount field at 2 grouped decimals with a "--" fallback, placed with the currency
     * into the currencyAmount pattern.
     */
    fun formatPrimaryAmount(context: Context, recordModel: OrderItem): String {
        val amountStr = DecimalUtils.formatStringGrouped(recordModel.amount, 2, "--")
        return context.getString(StringIds.currencyAmount, recordModel.currency, amountStr)
    }

    /**
     * byType "1" puts quantity here, and byType "2" puts tradeAmount. secondaryDetailText is the
     * mirror of this, so together they show both values in swapped order.
     */
    fun primaryDetailText(context: Context, record: OrderItem): String =
        when (record.byType) {
            "1" -> formatQuantity(context, record)
            "2" -> formatSecondaryAmount(context, record)
            else -> ""
        }

    /**
     * byType "1" gives amount and byType "2" gives quantity; unknown byType gives "".
     */
    fun secondaryDetailText(context: Context, record: OrderItem): String =
        when (record.byType) {
            "1" -> formatPrimaryAmount(context, record)
            "2" -> formatQuantity(context, record)
            else -> ""
        }

    /**
     * Sell-worded status texts. Statuses "3" and "6" share the completed text, and needLineBreak
     * only matters for "4" and "5".
     */
    fun statusText(context: Context, status: String, needLineBreak: Boolean): String {
        return when (status) {
            "1" -> context.getString(StringIds.statusSubmitted)
            "2" -> context.getString(StringIds.statusPooled)
            "3", "6" -> context.getString(StringIds.sellStatusCompleted)
            "4" -> if (needLineBreak) context.getString(StringIds.sellStatusFailedWrapped) else context.getString(StringIds.sellStatusFailed)
            "5" -> if (needLineBreak) context.getString(StringIds.sellStatusCancelledWrapped) else context.getString(StringIds.sellStatusCancelled)
            else -> "--"
        }
    }

    @DrawableRes
    fun statusIconRes(status: String): Int {
        return when (status) {
            "1" -> DrawableIds.iconStatusSubmitted
            "2" -> DrawableIds.iconStatusPooled
            "3" -> DrawableIds.iconStatusCompleted
            "4" -> DrawableIds.iconStatusFailed
            "5" -> DrawableIds.iconStatusCancelled
            "6" -> DrawableIds.iconStatusCompleted
            else -> DrawableIds.iconStatusSubmitted
        }
    }

    /**
     * Keys are normalized currencies, with a null one becoming "--". Because associate keeps the
     * last value per key, duplicate currencies collapse into one entry. AssetValueModel fields are
     * filled positionally: totalAsset gets the currency, yesterdayIncome the trading balance,
     * cashBalance the raw enabled balance, totalProfit the in-transit balance, and holdingCount
     * the frozen balance.
     */
    fun toCashBalanceMap(balance: PurchasingPowerResponse.Data?): Map<String, AssetValueModel> {
        return balance?.cashBalances?.associate {
            val currency = OrderFormatter.normalizeCurrency(it?.currency) ?: "--"
            currency to AssetValueModel().apply {
                totalAsset = currency
                yesterdayIncome = DecimalUtils.formatStringGrouped(it?.balanceForTrading,2,"--") ?: ""
                cashBalance = it?.enableBalance ?: "--"
                totalProfit = DecimalUtils.formatStringGrouped(it?.balanceOfTransition, 2, "--") ?: ""
                holdingCount = DecimalUtils.formatStringGrouped(it?.balanceOfFreezing, 2, "--") ?: ""
            }
        } ?: emptyMap()
    }

    /**
     * Returns (label, text color, background color). Regular records reuse the buy colors. Unknown
     * types give an empty label and 0 for both resources.
     */
    fun typeLabelAndColors(context: Context, hasRegularFlag: Boolean, recordType: String?): Triple<String, Int, Int> {
        return if (hasRegularFlag) {
            Triple(
                context.getString(StringIds.recordTypeRegular),
                ColorRes2.buyTypeText,
                ColorRes2.buyTypeBg
            )
        } else if (recordType == "1") {
            Triple(
                context.getString(StringIds.recordTypeBuy),
                ColorRes2.buyTypeText,
                ColorRes2.buyTypeBg
            )
        } else if (recordType == "2") {
            Triple(
                context.getString(StringIds.recordTypeSell),
                ColorRes2.sellTypeText,
                ColorRes2.sellTypeBg
            )
        } else {
            Triple("", 0, 0)
        }
    }

    /**
     * Unlike formatPrimaryAmount, this reads tradeAmount instead of amount.
     */
    fun formatSecondaryAmount(context: Context, record: OrderItem): String {
        val amountText = DecimalUtils.formatStringGrouped(record.tradeAmount,2,"--")
        return context.getString(StringIds.currencyAmount, record.currency, amountText)
    }

    /**
     * Returns (main line, sub line). Type "1" always shows the amount first. Its sub line is empty
     * for statuses 1, 2, 4 and 5, and shows the quantity for 3, 6 or unknown statuses. Type "2"
     * orders its lines by byType: for example byType "2" and status "3" give (quantity,
     * tradeAmount), while status "1" gives (quantity, ""). Unknown statuses and types fall back to
     * amount and quantity.
     */
    fun buildRecordLabels(context: Context, recordModel: OrderItem): Pair<String, String> {
        val labels = when (recordModel.type) {
            "1" -> {
                when (recordModel.orderStatus) {
                    "1", "2", "4", "5" ->
                        Pair(formatPrimaryAmount(context, recordModel), "")
                    "3", "6" ->
                        Pair(formatPrimaryAmount(context, recordModel), formatQuantity(context, recordModel))
                    else ->
                        Pair(formatPrimaryAmount(context, recordModel), formatQuantity(context, recordModel))
                }
            }
            "2" -> {
                when (recordModel.orderStatus) {
                    "1", "2", "4", "5" ->
                        Pair(secondaryDetailText(context, recordModel), "")
                    "3", "6" ->
                        Pair(secondaryDetailText(context, recordModel), primaryDetailText(context, recordModel))
                    else ->
                        Pair(formatPrimaryAmount(context, recordModel), formatQuantity(context, recordModel))
                }
            }
            else ->
                Pair(formatPrimaryAmount(context, recordModel), formatQuantity(context, recordModel))
        }
        return labels
    }

    fun recordDateForStatus(
        recordType: String,
        status: String,
        record: FundTradeRecordResponse.FundTradeRecord?,
    ): String {
        // Each status reads its own date field, and a missing field or unknown status gives "--".
        return when (status) {
            "1" -> record?.createdDate ?: "--"
            "2" -> record?.pooledDate ?: "--"
            "3" -> record?.completedDate ?: "--"
            "6" -> {
                // buy records settle on completion, others on their settled date
                val date = if (recordType == "1") record?.completedDate else record?.settledDate
                date ?: "--"
            }
            "4" -> record?.failedDate ?: "--"
            "5" -> record?.cancelledDate ?: "--"
            else -> "--"
        }
    }

    /**
     * Buy-worded counterpart of statusText with the same status codes and line-break handling.
     */
    fun longStatusText(context: Context, status: String, needLineBreak: Boolean): String {
        return when (status) {
            "1" -> context.getString(StringIds.statusSubmitted)
            "2" -> context.getString(StringIds.statusPooled)
            "3", "6" -> context.getString(StringIds.buyStatusCompleted)
            "4" -> if (needLineBreak) context.getString(StringIds.buyStatusFailedWrapped) else context.getString(StringIds.buyStatusFailed)
            "5" -> if (needLineBreak) context.getString(StringIds.buyStatusCancelledWrapped) else context.getString(StringIds.buyStatusCancelled)
            else -> "--"
        }
    }

    /**
     * Quantity uses 4 grouped decimals with a "--" fallback inside the shareQuantity pattern.
     */
    fun formatQuantity(context: Context, record: OrderItem): String {
        val quantityStr = DecimalUtils.formatStringGrouped(record.quantity, 4, "--")
        return context.getString(StringIds.shareQuantity, quantityStr)
    }
}
