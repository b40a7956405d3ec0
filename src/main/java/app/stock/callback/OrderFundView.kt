/*
 * Shows the fund section of the order-entry screen: order amount, maximum buying power, buyable
 * and sellable counts, margin shortfall, order-property and validity choices, and cash vouchers.
 * The owner calls updateOrderFund whenever an input changes. It works out the fee, the fee-reduced
 * balances and the lot-rounded counts from the quote, the balance and the fee list. It reports
 * those counts through countMaxChangeListener, then redraws only the sections whose refresh flags
 * are set. Margin tips, chosen validity periods and order-property choices go out through the
 * constructor callbacks and the PermissionCallback. The amount and currency cached by the last
 * update let the voucher hint be recomputed after a voucher is picked.
 */
package app.stock.callback

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils
import app.asset.model.StockQuote
import app.asset.model.TradeCountModel
import app.asset.model.ToggleState
import app.asset.model.UsMarketTimeStatusData
import app.resources2.ColorRes3
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.trade.order.OrderCalculator
import app.trade.order.OrderDialogs
import app.trade.order.OrderFormatter
import app.util.NumberParser
import cn.belnorex.base.extension.ClickDebounce
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.base.utils.StringUtils
import cn.belnorex.data.network.entity.trade.TradeOrderFeeListResponse
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAggregateAssetResp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarginStatusHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.helper.UserClientTypeChecker
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.getChangeColorInt
import cn.belnorex.middleware.model.MarginStatus
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.trade.model.CashVoucherModel
import cn.belnorex.trade.model.OrderValidPeriodModel
import cn.belnorex.trade.model.TradeMarket
import cn.belnorex.trade.widget.dialog.CashVoucherDialog
import app.margin.RouteNavigator
import ui.option.OptionItem
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil

/**
 * Encapsulates the "order fund" info group: amount, buying power, available counts, fees,
 * order validity and cash vouchers.
 */
class OrderFundView(
    private val orderFundViewGroup: View,
    private val showMarginTipsEnableAction: (Pair<Boolean, String>) -> Unit,
    private val conditionValidPeriodSwitchAction: (OrderValidPeriodModel) -> Unit
) {

    /**
     * All string and drawable lookups and dialogs use the context of the group view passed in.
     */
    private val context: Context = orderFundViewGroup.context

    // ── Views ─────────────────────────────────────────────────────────────────
    private val amountText: TextView = orderFundViewGroup.findViewById(ViewIds.amountText)
    /**
     * Shows the maximum buying power with a currency prefix; updateMaxBuyPower hides it for crypto
     * sell amendments.
     */
    private val maxBuyPowerValue: TextView = orderFundViewGroup.findViewById(ViewIds.maxBuyPowerValue)
    private val maxBuyPowerLabel: TextView = orderFundViewGroup.findViewById(ViewIds.maxBuyPowerLabel)
    /**
     * Tapping it opens the margin upgrade page; updateMaxBuyPower hides it but never makes it
     * visible again.
     */
    private val marginUpgradeIcon: TextView = orderFundViewGroup.findViewById(ViewIds.marginUpgradeIcon)
    /**
     * Shows the cash-only buyable count, with the label chosen by getCashAvailableLabel.
     */
    private val cashAvailableText: TextView = orderFundViewGroup.findViewById(ViewIds.cashAvailableText)
    private val summaryText: TextView = orderFundViewGroup.findViewById(ViewIds.summaryText)
    /**
     * Despite the name, it shows enableVol, which comes from OrderCalculator.resolveVolume and the
     * quote's maxSellCount.
     */
    private val canBuyText: TextView = orderFundViewGroup.findViewById(ViewIds.canBuyText)
    /**
     * Shows biggestBuyCount, and only for HK market codes.
     */
    private val hkCanBuyText: TextView = orderFundViewGroup.findViewById(ViewIds.hkCanBuyText)
    /**
     * Shows the lot remainder, and only when the order property is a market property.
     */
    private val oddLotCanBuyText: TextView = orderFundViewGroup.findViewById(ViewIds.oddLotCanBuyText)
    /**
     * Both volume rows show only when amending a buy order.
     */
    private val orderVolText: TextView = orderFundViewGroup.findViewById(ViewIds.orderVolText)
    private val businessVolText: TextView = orderFundViewGroup.findViewById(ViewIds.businessVolText)

    /**
     * Its label names the action of the next tap: expand while the panel is hidden, collapse while
     * it is shown.
     */
    private val expandToggleText: TextView = orderFundViewGroup.findViewById(ViewIds.expandToggleText)

    /**
     * Holds the validity and order-property controls; toggleExpand flips its visibility.
     */
    private val expandablePanel: View = orderFundViewGroup.findViewById(ViewIds.expandablePanel)

    // ── Validity ──────────────────────────────────────────────────────────────
    private val validPeriodRow: ConstraintLayout = orderFundViewGroup.findViewById(ViewIds.validPeriodRow)
    /**
     * The validity and order-property children are looked up inside expandablePanel, while their
     * click rows are looked up on the outer group.
     */
    private val validPeriodText: TextView = expandablePanel.findViewById(ViewIds.validPeriodText)
    private val helpIcon: ImageView = expandablePanel.findViewById(ViewIds.helpIcon)
    private val sectionTitleText: TextView = expandablePanel.findViewById(ViewIds.sectionTitleText)
    /**
     * Checked only while the validity dialog is open, as a pressed-state cue.
     */
    private val validPeriodRadio: RadioButton = expandablePanel.findViewById(ViewIds.validPeriodRadio)

    /**
     * Visible only for US market codes; a tap offers the allowed and not-allowed choices.
     */
    private val orderPropRow: ConstraintLayout = orderFundViewGroup.findViewById(ViewIds.orderPropRow)
    private val orderPropText: TextView = expandablePanel.findViewById(ViewIds.orderPropText)
    private val alternateRadio: RadioButton = expandablePanel.findViewById(ViewIds.alternateRadio)

    // ── Cash coupon ───────────────────────────────────────────────────────────
    private val cashVoucherRow: View = orderFundViewGroup.findViewById(ViewIds.cashVoucherRow)
    /**
     * Shows the count of type-0 vouchers when none is selected, and the face value when one is.
     */
    private val cashVoucherText: TextView = cashVoucherRow.findViewById(ViewIds.cashVoucherText)
    /**
     * Shown when the order amount is below the selected voucher's order consumption.
     */
    private val cashVoucherHint: TextView = cashVoucherRow.findViewById(ViewIds.cashVoucherHint)

    /**
     * Receives true when the first order-property option is picked and false for the second.
     */
    private var typeChangeListener: PermissionCallback? = null
    /**
     * The voucher chosen in the dialog. It is null when none is chosen and after reset, and
     * updateOrderFund reads it before touching the hint.
     */
    private var selectedCashVoucher: CashVoucherModel? = null

    // ── Internal state ────────────────────────────────────────────────────────
    private var lastAmount: String = "--"
    /**
     * Cached with lastAmount at the end of each updateOrderFund so the voucher-dialog callback can
     * recompute the hint without new inputs.
     */
    private var lastCurrency: String = ""
    /**
     * A single instance, mutated in place on every update and handed to countMaxChangeListener
     * each time. Listeners that keep it will see later values.
     */
    private val maxPowerModel: TradeCountModel = TradeCountModel("--", "--", "--")

    /**
     * Listeners that do not depend on order data are installed once here; the expand toggle is
     * reinstalled on every update instead.
     */
    init {
        marginUpgradeIcon.setOnClickListener {
            // Uses the shared debounce, so a rapid second tap on the same view is dropped.
            if (!passClickCheck(marginUpgradeIcon)) return@setOnClickListener
            // The URL is read on each tap, so a config change takes effect without rebuilding the
            // view.
            val url = AppConfig.instance.upgradeUrl2
            Logs.w("click margin account upgrade icon, route to margin upgrade page, url = $url")
            RouteNavigator.navigateWithBlock(url)
        }

        orderPropRow.setOnClickListener { showOrderPropDialog(it) }

        // The help dialog is meaningful only for crypto; updateOrderFund hides the icon for every
        // other stock type.
        helpIcon.setOnClickListener {
            if (!passClickCheck(helpIcon)) return@setOnClickListener
            DialogManager.createSingleButtonDialog(
                context,
                context.getString(StringIds.cryptoHelpTitle),
                context.getString(StringIds.cryptoHelpContent),
                context.getString(StringIds.helpDialogConfirm),
                alertMsgGravity = Gravity.START
            ).show()
        }
    }

    // ── Public API ────────────────────────────────────────────────────────────

    fun updateOrderFund(
        basicInfo: TransactionStockBasicInfoModel?,
        stockInfoModel: StockQuote?,
        balanceInfo: NewTradeAggregateAssetResp.MarketAsset?,
        feeList: TradeOrderFeeListResponse.FeeData?,
        price: String,
        count: String,
        orderProp: String,
        refreshAmount: Boolean,
        refreshMaxPower: Boolean,
        refreshCanBuyAndSell: Boolean,
        isCondition: Boolean,
        currentUsMarketTimeStatusModel: ToggleState,
        cryptoMaxBuyCount: String?,
        countMaxChangeListener: (TradeCountModel) -> Unit
    ) {
        // Starts as the typed price but becomes the quote price for amendable properties, and that
        // price then feeds the fee and the count calculations.
        var calcPrice = price
        val hKCorporateMarginCanBuyStatus =
            MarginStatusHelper.getMarginStatus()
        val user =
            MiddlewareManager.getUserClientProtocol().getCurrentClient()
        if (user != null) {
            UserClientTypeChecker.isTypeOne(user)
        }
        // Only MarginStatus.Yes counts; any other status makes the cash-only count use the enable
        // balance.
        val isCorporationMarginCanBuy =
            hKCorporateMarginCanBuyStatus == MarginStatus.Yes
        // The basic-info market code wins over the quote's; with neither, the empty code matches
        // no market branch, so the order fee becomes 0.0.
        val marketCode =
            basicInfo?.marketCode ?: stockInfoModel?.baseStockInfo?.marketCode ?: ""
        val isHKMarket = StockUtils.isHKMarket(marketCode)
        val isUSMarket = StockUtils.isUSMarket(marketCode)
        val stockTypeStr = stockInfoModel?.baseStockInfo?.stockType ?: ""
        val parsedStockType = StockUtils.parseStockType(stockTypeStr)
        // The crypto flag picks the whole count path below: crypto takes the count supplied by the
        // caller and skips fee and lot maths.
        val isCrypto = StockUtils.isType201(parsedStockType)

        var cashBalance = balanceInfo?.cashBalance ?: ""
        // These two balances are reduced by the fee further down and then used for display and
        // margin checks.
        var maxBalanceStr = balanceInfo?.enableBalance ?: ""
        // The counts take the balances before the fee, since calculateAvailableCount subtracts it.
        val countCashBalance = cashBalance
        val countMaxBalanceStr = maxBalanceStr
        // An empty or missing lot size becomes "0". Division by a zero lot makes
        // calculateAvailableCount catch the error and return "--".
        val lotSizeStr = stockInfoModel?.lotSize?.takeIf { it.isNotEmpty() } ?: "0"
        val tradeUnit = stockInfoModel?.tradeUnit?.takeIf { it.isNotEmpty() } ?: "0"
        val orderVolStr = basicInfo?.orderParams?.orderVol ?: ""
        val businessVolStr = basicInfo?.orderParams?.businessVol ?: ""
        // A transaction type of "B" marks an amendment of an existing order; bidAsk "1" is a buy
        // and "2" is a sell.
        val isModify = basicInfo?.transactionType == "B"
        val isBuy = basicInfo?.orderParams?.bidAsk == "1"
        val isSell = basicInfo?.orderParams?.bidAsk == "2"
        // unNoDealAmount is the value still resting in the order being amended, priced at its
        // original order price. It is "--" when either part is not numeric.
        val unfilledVol = OrderCalculator.calcUnfilledVol(basicInfo)
        val unNoDealAmount =
            calculateAmount(basicInfo?.orderParams?.orderPrice ?: "", unfilledVol)
        // The sellable volume is chosen by OrderCalculator from the transaction type, the side,
        // the quote's maxSellCount and the unfilled volume.
        val maxCount = OrderCalculator.resolveVolume(
            basicInfo?.transactionType,
            basicInfo?.orderParams?.bidAsk,
            stockInfoModel?.maxSellCount ?: "",
            unfilledVol
        )
        val remainder = OrderCalculator.calcLotRemainder(maxCount, lotSizeStr)
        // "--" is the marker for a count or amount that could not be computed; every later check
        // against it skips formatting so the marker shows as it is.
        val decimalBidVolStr = "--"
        var biggestBuyCount = decimalBidVolStr
        val orderVol =
            if (decimalBidVolStr != orderVolStr) NumberFormatUtils.formatLongNumber(orderVolStr) else orderVolStr
        val businessVol = if (decimalBidVolStr != businessVolStr) {
            NumberFormatUtils.formatLongNumber(businessVolStr)
        } else {
            businessVolStr
        }
        val amount: String
        // With an amendable property no amount is computed. The amount stays "--" and only the fee
        // and count maths use the quote price.
        if (OrderFormatter.isAmendableProp(orderProp)) {
            calcPrice = stockInfoModel?.price ?: ""
            amount = decimalBidVolStr
        } else {
            amount = calculateAmount(price, count)
        }
        // The number of decimals in the trade unit sets the precision of the formatted counts, for
        // example three for a unit of "0.001".
        val decimalPlaces =
            SpanUtils.countDecimalPlaces(tradeUnit)
        val formattedMaxCount = NumberFormatUtils.formatNumberString(
            maxCount,
            decimalPlaces,
            true
        )
        // Stays 0.0 on the crypto path; a null from calculateOrderFee makes every count "--".
        var orderFee: Double? = 0.0
        val maxBuyCountStr: String
        var enableBuyCount = decimalBidVolStr
        if (isCrypto) {
            // Crypto counts are not derived here; the caller's figure is only formatted, and null
            // becomes "0".
            maxBuyCountStr = NumberFormatUtils.formatNumberString(
                cryptoMaxBuyCount ?: "0",
                decimalPlaces,
                true
            )
        } else {
            // calculate order fee
            orderFee = calculateOrderFee(marketCode, calcPrice, count, feeList)
            Logs.w("${basicInfo?.stockCode} price :$calcPrice count $count  order fee : $orderFee")
            // A null fee leaves the display balances unreduced.
            if (orderFee != null) {
                val feeBigDecimal = BigDecimal(orderFee)
                try {
                    // For example, a cash balance of "10000" and a fee of 50.0 become "9950". A
                    // non-numeric balance throws, the catch keeps it unchanged, and the later
                    // parse fails.
                    cashBalance = BigDecimal(cashBalance).subtract(feeBigDecimal).toString()
                    maxBalanceStr = BigDecimal(maxBalanceStr).subtract(feeBigDecimal).toString()
                } catch (e: Exception) {
                    // balances that are not numeric are kept as they are
                }
            }
            // calculate max buy count
            val maxBalance = if (isCorporationMarginCanBuy) countCashBalance else countMaxBalanceStr
            maxBuyCountStr = calculateAvailableCount(calcPrice, lotSizeStr, maxBalance, orderFee)
            // Always based on the enable balance, whatever the margin status.
            enableBuyCount = calculateAvailableCount(calcPrice, lotSizeStr, countMaxBalanceStr, orderFee)
            if (enableBuyCount != decimalBidVolStr) {
                enableBuyCount = NumberFormatUtils.formatLongNumber(enableBuyCount)
            }
            Logs.w("update fund, isModify = $isModify, isBuy = $isBuy, isSell = $isSell")
            // Only amending an HK buy that is not a condition order adds back the money still held
            // by that order. Every other case reuses enableBuyCount.
            biggestBuyCount =
                if (isModify && isBuy && !isCondition && isHKMarket) {
                    // hk market, not a condition order, modifying a buy order
                    val balanceWithNoAmount = sumNoDealAndBalance(unNoDealAmount, countMaxBalanceStr)
                    val modifyCount =
                        calculateAvailableCount(calcPrice, lotSizeStr, balanceWithNoAmount, orderFee)
                    if (modifyCount != decimalBidVolStr) {
                        NumberFormatUtils.formatLongNumber(modifyCount)
                    } else {
                        modifyCount
                    }
                } else {
                    enableBuyCount
                }
        }
        // Commas are stripped so that listeners get plain numeric strings; "--" passes through
        // unchanged.
        maxPowerModel.cashBuyCount = NumberFormatUtils.removeCommas(maxBuyCountStr)
        maxPowerModel.biggestSellCount = NumberFormatUtils.removeCommas(maxCount)
        maxPowerModel.biggestBuyCount = NumberFormatUtils.removeCommas(biggestBuyCount)
        // The listener runs on every call, even when no refresh flag is set.
        countMaxChangeListener(maxPowerModel)
        if (refreshAmount) {
            // Gets the balances after the fee, so the margin shortfall reflects the cost of the
            // fee.
            updateMarginAmount(
                isModify,
                isBuy,
                unNoDealAmount,
                amount,
                isCorporationMarginCanBuy,
                isHKMarket,
                cashBalance,
                maxBalanceStr,
                orderProp
            )
        }
        if (refreshMaxPower) {
            updateMaxBuyPower(
                isModify,
                isSell,
                balanceInfo?.moneyType,
                if (TextUtils.isEmpty(basicInfo?.stockCode ?: "")) {
                    null
                } else {
                    maxBalanceStr
                },
                isCrypto
            )
        }
        if (refreshCanBuyAndSell) {
            // The arguments shift names here. formattedMaxCount arrives as enableVol and
            // remainder as oddLotEnableVol.
            updateAvailableCounts(
                isModify,
                isBuy,
                isSell,
                stockInfoModel,
                isHKMarket,
                maxBuyCountStr,
                formattedMaxCount,
                biggestBuyCount,
                orderProp,
                remainder,
                orderVol,
                businessVol,
                orderFee
            )
        }

        // The listener is replaced on every update; the toggle does not depend on the update's
        // data.
        expandToggleText.setOnClickListener { toggleExpand(it) }
        // The order-property row is shown only for US markets, and its text follows the caller's
        // toggle state rather than the last dialog choice.
        orderPropRow.visibility = if (isUSMarket) View.VISIBLE else View.GONE
        if (currentUsMarketTimeStatusModel.enabled) {
            orderPropText.text = StringIds.orderPropAllowed.getStringValue()
        } else {
            orderPropText.text = StringIds.orderPropNotAllowed.getStringValue()
        }

        // The help icon shows only for crypto stock types.
        helpIcon.visibility = if (!isCrypto) View.GONE else View.VISIBLE
        // With no voucher selected, the hint keeps its last visibility, which reset and the dialog
        // leave at GONE.
        if (selectedCashVoucher != null) {
            updateCashVoucherVisibility(
                amount,
                stockInfoModel?.currency ?: ""
            )
        }
        // Cached after all drawing, so the voucher callback works with the values of the latest
        // update.
        lastAmount = amount
        lastCurrency = stockInfoModel?.currency ?: ""
    }

    /**
     * Does not call the voucher change listener; the owner must clear its own voucher state when
     * it calls this.
     */
    fun reset() {
        // 重置代金券为默认状态
        selectedCashVoucher = null
        // Shows a count of "0" even though the row is hidden; bindCashVouchers shows the row again
        // and recounts.
        cashVoucherText.text = context.getString(StringIds.cashVoucherCountFormat, "0")
        cashVoucherText.background = ContextCompat.getDrawable(
            context,
            DrawableIds.cashVoucherBackground
        )
        cashVoucherHint.visibility = View.GONE
        cashVoucherRow.visibility = View.GONE
    }

    /**
     * Draws the order amount and reports through showMarginTipsEnableAction whether an HK margin
     * buy needs more than the cash on hand.
     */
    private fun updateMarginAmount(
        isModify: Boolean,
        isBuy: Boolean,
        noDealAmount: String,
        amount: String,
        isMarginAccount: Boolean,
        isHkMarket: Boolean,
        cashBalance: String,
        enableBalance: String,
        orderProp: String
    ) {
        val amountBigDecimal = NumberParser.parseBigDecimal(amount)
        // Withdraw properties show a fixed text and skip the margin check entirely, so the margin
        // callback is not called for them.
        if (OrderFormatter.isWithdrawProp(orderProp)) {
            amountText.text = StringIds.withdrawAmountText.getStringValue()
            amountText.setTextAppearance(context, ColorRes3.amountTextStyle)
            return
        }
        // 委托额
        if (amountBigDecimal != null && amountBigDecimal > BigDecimal.ZERO) { // 有效数字
            val formattedAmount =
                NumberFormatUtils.formatStringWithCachedFormatter(2, amount, "--")
            amountText.text = formattedAmount
            amountText.setTextAppearance(context, ColorRes3.amountTextStyle)
        } else {
            amountText.setText(if (null == amountBigDecimal) "--" else "0.00")
            amountText.setTextAppearance(context, ColorRes3.amountEmptyTextStyle)
        }
        // 可用余额
        var cashBalanceBigDecimal = NumberParser.parseBigDecimal(cashBalance)
        var maxBalanceBigDecimal = NumberParser.parseBigDecimal(enableBalance)

        // When amending a buy, the money held by the resting order is added to both balances; if
        // either balance is null it stays null.
        if (isModify && isBuy) { // 改单时 可用余额 需要加上原挂单金额
            val unDealAmountBigDecimal = NumberParser.parseBigDecimal(noDealAmount)
            if (unDealAmountBigDecimal != null) {
                cashBalanceBigDecimal = cashBalanceBigDecimal?.add(unDealAmountBigDecimal)
                maxBalanceBigDecimal = maxBalanceBigDecimal?.add(unDealAmountBigDecimal)
            }
        }
        // compareTo returns 1 only when it is strictly greater, so an amount equal to the cash
        // balance needs no margin.
        val useMarginCurrency =
            cashBalanceBigDecimal != null && amountBigDecimal != null && amountBigDecimal.compareTo(
                cashBalanceBigDecimal
            ) == 1
        val useMarginEnable =
            maxBalanceBigDecimal != null && cashBalanceBigDecimal != null &&
                    maxBalanceBigDecimal.compareTo(cashBalanceBigDecimal) == 1

        // For example, on an HK margin buy with an amount of 12000, cash of 10000 and an enable
        // balance of 15000, all the checks pass and the shortfall is 2000.
        val enabled = isMarginAccount && isHkMarket && useMarginCurrency && useMarginEnable && isBuy
        // 需要加保证金的金额，如果小于等于0，就显示--,不需要显示保证金提示框
        var marginAmount = "--"
        if (enabled) {
            // The non-null assertions hold because enabled already required both values to be
            // non-null.
            val remainingAmount = amountBigDecimal!!.subtract(cashBalanceBigDecimal!!)
            marginAmount = NumberFormatUtils.formatDoubleWithCachedFormatter(3, remainingAmount.toDouble(), "--")
        }
        // Sends "--" when no margin is needed, so the receiver gets a pair for every call.
        showMarginTipsEnableAction(Pair(enabled, marginAmount))
    }

    private fun updateMaxBuyPower(
        isModify: Boolean,
        isSell: Boolean,
        moneyType: String?,
        enableBalance: String?,
        isCrypto: Boolean
    ) {
        // Only a crypto sell amendment hides the buying power; every other case shows it.
        if (isModify && isSell && isCrypto) {
            Logs.w("update max buy power, but is order modify and sell or odd lot, hide max buy power and account upgrade")
            maxBuyPowerValue.visibility = View.GONE
            maxBuyPowerLabel.visibility = View.GONE
            marginUpgradeIcon.visibility = View.GONE
        } else {
            // 最大买入
            val formattedBalance = NumberFormatUtils.formatStringWithCachedFormatter(
                2,
                enableBalance ?: "",
                "--"
            )
            // A balance the formatter cannot handle comes back as "--" and is shown alone, without
            // a currency prefix.
            val displayBalance = if ("--" != formattedBalance) {
                // 货币类型
                val prefix = when (moneyType) {
                    // Money types other than CNH and USD, including null, get the HK prefix.
                    TradeMarket.CnhMarket.type -> StringIds.maxBuyPowerCnh.getStringValue()
                    TradeMarket.UsdMarket.type -> StringIds.maxBuyPowerUs.getStringValue()
                    else -> StringIds.maxBuyPowerHk.getStringValue()
                }
                "$prefix $formattedBalance"
            } else {
                "--"
            }
            maxBuyPowerValue.setText(displayBalance)
            maxBuyPowerValue.visibility = View.VISIBLE
            maxBuyPowerLabel.visibility = View.VISIBLE
        }
    }

    /**
     * Shows or hides each count row from the order side, the amendment flag, the market and the
     * order property. Missing quote data hides three rows and returns early.
     */
    private fun updateAvailableCounts(
        isModify: Boolean,
        isBuy: Boolean,
        isSell: Boolean,
        stockInfoModel: StockQuote?,
        isHkMarket: Boolean,
        cashAvailableCount: String,
        enableVol: String,
        biggestBuyCount: String,
        orderProp: String,
        oddLotEnableVol: String,
        orderVol: String,
        businessVol: String,
        fee: Double?
    ) {
        // The volume rows and the odd-lot row keep their previous state on this early return.
        if (stockInfoModel == null) {
            Logs.w("bid info model is null, hide can buy and sell")
            cashAvailableText.visibility = View.GONE
            canBuyText.visibility = View.GONE
            hkCanBuyText.visibility = View.GONE
            return
        }
        val isMarketProp = OrderFormatter.isMarketProp(orderProp)
        // Amending a buy, or using a market property, hides this row.
        if ((isModify && isBuy) || isMarketProp) {
            canBuyText.visibility = View.GONE
        } else {
            canBuyText.visibility = View.VISIBLE

            // 可买股数文本
            val cashBuyText = NumberFormatUtils.removeCommas(enableVol)
            // The local value shadows the field, so the field is reached through this. below.
            val canBuyText =
                "${context.getString(StringIds.canBuyLabel)} $cashBuyText"
            this.canBuyText.run {
                this.text = StringUtils.highlightText(
                    canBuyText,
                    cashBuyText,
                    context.getChangeColorInt(-1)
                )
            }
        }

        // Amending a sell hides the cash count; every other case shows it.
        if (isModify && isSell) {
            cashAvailableText.visibility = View.GONE
        } else {
            cashAvailableText.visibility = View.VISIBLE

            val cashAvailable =
                "${getCashAvailableLabel(isModify, orderProp)} $cashAvailableCount"
            cashAvailableText.text = StringUtils.highlightText(
                cashAvailable,
                cashAvailableCount,
                canBuyText.context.getChangeColorInt(1)
            )
        }

        // The HK row needs an HK market and must not be a sell amendment.
        if ((isModify && isSell) || !isHkMarket) {
            hkCanBuyText.visibility = View.GONE
        } else {
            hkCanBuyText.visibility = View.VISIBLE

            val hkCanBuyText = "${getHkCanBuyLabel(isModify, orderProp)} $biggestBuyCount"
            this.hkCanBuyText.text = StringUtils.highlightText(
                hkCanBuyText,
                biggestBuyCount,
                canBuyText.context.getChangeColorInt(1)
            )
        }

        // 委托股数 / 成交股数
        if (isModify && isBuy) {
            orderVolText.visibility = View.VISIBLE
            businessVolText.visibility = View.VISIBLE
            orderVolText.text = context.getString(StringIds.orderVolFormat, orderVol)
            businessVolText.text =
                context.getString(StringIds.businessVolFormat, businessVol)
        } else {
            orderVolText.visibility = View.GONE
            businessVolText.visibility = View.GONE
        }

        // 碎股可卖
        if (isMarketProp) {
            oddLotCanBuyText.visibility = View.VISIBLE
            val oddLotBuyCount = "${context.getString(StringIds.oddLotLabel)} $oddLotEnableVol"
            oddLotCanBuyText.text = StringUtils.highlightText(
                oddLotBuyCount,
                oddLotEnableVol,
                canBuyText.context.getChangeColorInt(-1)
            )
            return
        }
        oddLotCanBuyText.visibility = View.GONE
    }

    /**
     * A null model leaves the validity text empty.
     */
    fun showValidPeriod(model: OrderValidPeriodModel?) {
        validPeriodText.text = model?.string?.getStringValue()
    }

    /**
     * Replaces any earlier callback; null turns order-property reporting off.
     */
    fun setTypeChangeListener(callback: PermissionCallback?) {
        this.typeChangeListener = callback
    }

    // ── Cash coupon setup ─────────────────────────────────────────────────────

    fun bindCashVouchers(
        cashCoupons: ArrayList<CashVoucherModel>?,
        cashCouponsChangeListener: (selected: CashVoucherModel?) -> Unit
    ) {
        // The row hides for a null or empty list, whatever voucher is selected.
        cashVoucherRow.visibility =
            if (cashCoupons.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 未选择代金券时显示可用数量
        if (selectedCashVoucher == null) {
            cashVoucherText.text = context.getString(
                StringIds.cashVoucherCountFormat,
                cashCoupons?.takeIf { it.isNotEmpty() }
                    ?.count { it.type == 0 }?.toString() ?: "0"
            )
            cashVoucherText.background =
                ContextCompat.getDrawable(context, DrawableIds.cashVoucherBackground)
        }
        // 设置点击事件（每次都要设置）
        cashVoucherRow.setOnClickListener {
            if (!passClickCheck(cashVoucherRow)) return@setOnClickListener
            val allVouchers = cashCoupons ?: arrayListOf()
            // The current couponId is passed so the dialog can tell which voucher is already
            // chosen.
            CashVoucherDialog(
                context,
                allVouchers,
                selectedCashVoucher?.couponId
            ) { voucher ->
                selectedCashVoucher = voucher
                // The owner is told before the text changes, and a null voucher means the choice
                // was cleared.
                cashCouponsChangeListener(selectedCashVoucher)
                if (selectedCashVoucher == null) {
                    cashVoucherText.text = context.getString(
                        StringIds.cashVoucherCountFormat,
                        cashCoupons?.takeIf { it.isNotEmpty() }
                            ?.count { it.type == 0 }?.toString() ?: "0"
                    )
                    cashVoucherText.background =
                        ContextCompat.getDrawable(context, DrawableIds.cashVoucherBackground)
                } else {
                    cashVoucherText.text = context.getString(
                        StringIds.cashVoucherFaceValueFormat,
                        "${selectedCashVoucher?.faceValue}${selectedCashVoucher?.getMoneyTypeStr()}"
                    )
                    // Clearing the background removes the count-style drawable while a face value
                    // is shown.
                    cashVoucherText.background = null
                }
                // Uses the amount and currency from the last updateOrderFund, because the dialog
                // gives no order data.
                updateCashVoucherVisibility(lastAmount, lastCurrency)
            }.show()
        }
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    /**
     * Shared click throttling: a repeated click on the same view within the interval is ignored.
     */
    private fun passClickCheck(view: View): Boolean {
        // The state lives in the shared ClickDebounce object, so any view using it shares one
        // last-view record. Tapping another view always passes and resets the timer.
        if (view.hashCode() != ClickDebounce.lastViewHash) {
            ClickDebounce.lastViewHash = view.hashCode()
            ClickDebounce.lastClickTime = System.currentTimeMillis()
            return true
        }
        // The comparison is inclusive: a second tap exactly one interval later is still dropped,
        // and a dropped tap does not restart the timer.
        if (System.currentTimeMillis() - ClickDebounce.lastClickTime <= ClickDebounce.clickInterval) {
            return false
        }
        ClickDebounce.lastClickTime = System.currentTimeMillis()
        return true
    }

    /**
     * Returns null when there is no fee list or any number fails to parse, which makes every count
     * "--". Unknown markets cost 0.0.
     */
    private fun calculateOrderFee(
        marketCode: String,
        marketPrice: String,
        count: String,
        feeList: TradeOrderFeeListResponse.FeeData?
    ): Double? {
        if (feeList == null) {
            return null
        }
        return try {
            val priceDecimal = BigDecimal(marketPrice)
            val countDecimal = BigDecimal(count)
            // The turnover is price times count, for example 12.5 × 200 = 2500.0.
            val turnover = priceDecimal.multiply(countDecimal).toDouble()
            if (StockUtils.isHKMarket(marketCode)) {
                // Each market passes its own set of fare-type codes; only fees whose fareType is
                // in that set are added up.
                calculateFeeTotal(marketCode, turnover, feeList, "0", "5", "1", "3", "2", "8", "x")
            } else if (StockUtils.isUSMarket(marketCode)) {
                // US fees are based on the share count
                calculateFeeTotal(marketCode, countDecimal.toDouble(), feeList, "0", "3", "5")
            } else if (StockUtils.isSHMarket(marketCode)) {
                calculateFeeTotal(marketCode, turnover, feeList, "0", "5", "1", "6", "8", "7")
            } else if (StockUtils.isSZMarket(marketCode)) {
                calculateFeeTotal(marketCode, turnover, feeList, "0", "5", "1", "2", "3", "4")
            } else {
                0.0
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 计算委托价值
     */
    private fun calculateAmount(price: String, count: String): String {
        return try {
            val priceDecimal = BigDecimal(price) // 委托价
            val countDecimal = BigDecimal(count) // 委托股数
            priceDecimal.multiply(countDecimal).toPlainString()
        } catch (e: NumberFormatException) {
            Logs.i("calculate amount is failed, error = $e")
            return "--"
        }
    }

    /**
     * 计算可买/可卖数量
     */
    private fun calculateAvailableCount(
        price: String,
        unit: String,
        enableBalance: String,
        fee: Double?
    ): String {
        if (fee == null) {
            return "--"
        }
        try {
            // 计算数量
            val priceBg = BigDecimal(price)
            val countUnitBg = BigDecimal(unit)
            val feescBg = BigDecimal(fee)
            var maxBalanceBg = BigDecimal(enableBalance)
            // The fee comes off once, whatever the quantity, before dividing.
            maxBalanceBg = maxBalanceBg.subtract(feescBg)
            if (maxBalanceBg < BigDecimal.ZERO) {
                return BigDecimal.ZERO.toPlainString()
            } else {
                // For example, 10000 less a fee of 50 is 9950; 9950 ÷ (12.5 × 100) = 7.96, which
                // truncates to 7 lots, so the count is "700".
                return maxBalanceBg
                    .divide(
                        priceBg.multiply(countUnitBg),
                        0,
                        RoundingMode.DOWN
                    ).multiply(countUnitBg)
                    .toPlainString()
            }
        } catch (e: Exception) {
            Logs.i("calculate available count is failed, error = $e")
            return "--"
        }
    }

    /**
     * 计算可用余额数
     */
    private fun sumNoDealAndBalance(noDealAmount: String, enableBalance: String): String {
        // 可用余额
        val maxBalanceBigDecimal = NumberParser.parseBigDecimal(enableBalance) ?: BigDecimal.ZERO
        // 挂单额
        val unDealAmountBigDecimal =
            NumberParser.parseBigDecimal(noDealAmount) ?: BigDecimal.ZERO
        // 挂单额 + 可用余额
        return unDealAmountBigDecimal.add(maxBalanceBigDecimal).toPlainString()
    }

    /**
     * Adds up the clamped fee of every entry whose fareType is in fares, with the formula chosen
     * by feeType, then rounds the total to two decimals.
     */
    private fun calculateFeeTotal(
        marketCode: String,
        amount: Double,
        feeList: TradeOrderFeeListResponse.FeeData?,
        vararg fares: String
    ): Double {
        // An exchange rate that is missing becomes 1. A non-numeric rate throws, and
        // calculateOrderFee turns that into a null fee.
        val exchange = (feeList?.exchangeRate ?: DEFAULT_RATE).toDouble()
        var total = 0.0
        feeList?.fees?.forEach { fee ->
            if (fares.contains(fee.fareType)) {
                val result = when (fee.feeType) {
                    "0" -> {
                        // For HK fare type 1 the fee is rounded up to a whole unit at the exchange
                        // rate and then converted back; with a rate of 1, 0.00013 × 10000 = 1.3
                        // becomes 2.0.
                        if (StockUtils.isHKMarket(marketCode) && fee.fareType == "1")
                            MathUtils.clamp(
                                ceil(fee.feeCount.toDouble() * amount * exchange) / exchange,
                                fee.realMinFare,
                                fee.realMaxFare
                            )
                        else if (StockUtils.isHKMarket(marketCode) && fee.fareType == "2")
                            MathUtils.clamp(
                                fee.feeCount.toDouble() * amount + 0.5 / exchange,
                                fee.realMinFare,
                                fee.realMaxFare
                            )
                        else
                            MathUtils.clamp(
                                amount * fee.feeCount.toDouble(),
                                fee.realMinFare,
                                fee.realMaxFare
                            )
                    }

                    "1" -> MathUtils.clamp(fee.feeCountFix.toDouble(), fee.realMinFare, fee.realMaxFare)

                    "2" -> {
                        if (StockUtils.isHKMarket(marketCode) && fee.fareType == "1")
                            MathUtils.clamp(
                                ceil(fee.feeCount.toDouble() * amount * exchange) / exchange,
                                fee.realMinFare,
                                fee.realMaxFare
                            )
                        else if (StockUtils.isHKMarket(marketCode) && fee.fareType == "2")
                            MathUtils.clamp(
                                fee.feeCount.toDouble() * amount + 0.5 / exchange,
                                fee.realMinFare,
                                fee.realMaxFare
                            )
                        else
                            MathUtils.clamp(
                                amount * fee.feeCount.toDouble(),
                                fee.realMinFare,
                                fee.realMaxFare
                            )
                    }

                    "5" -> {
                        // For US codes the fixed value is charged per share, since amount here is
                        // the share count; elsewhere it is a flat fee.
                        if (StockUtils.isUSMarket(marketCode))
                            MathUtils.clamp(
                                amount * fee.feeCountFix.toDouble(),
                                fee.realMinFare,
                                fee.realMaxFare
                            )
                        else
                            MathUtils.clamp(fee.feeCountFix.toDouble(), fee.realMinFare, fee.realMaxFare)
                    }

                    "7" -> {
                        if (StockUtils.isHKMarket(marketCode) && fee.fareType == "1")
                            MathUtils.clamp(
                                ceil(fee.feeCount.toDouble() * amount * exchange) / exchange,
                                fee.realMinFare,
                                fee.realMaxFare
                            )
                        else if (StockUtils.isHKMarket(marketCode) && fee.fareType == "2")
                            MathUtils.clamp(
                                fee.feeCount.toDouble() * amount + 0.5 / exchange,
                                fee.realMinFare,
                                fee.realMaxFare
                            )
                        else
                            MathUtils.clamp(
                                amount * fee.feeCount.toDouble(),
                                fee.realMinFare,
                                fee.realMaxFare
                            )
                    }

                    else -> 0.0
                }
                total += result
                Logs.w(" order fee exchange:$exchange  fee.fareType:${fee.fareType} result : $result")
            }
        }
        // Going through the decimal string avoids binary artefacts before rounding, so a total of
        // 2.345 rounds half-even to 2.34.
        return BigDecimal(total.toString()).setScale(2, RoundingMode.HALF_EVEN).toDouble()
    }

    /**
     * Maps the quote currency to a market type so the voucher can report its consumption threshold
     * for that market.
     */
    private fun updateCashVoucherVisibility(amount: String, currency: String) {
        val marketCode = when (currency) {
            "CNY" -> TradeMarket.CnhMarket.type
            // Unknown currencies use the HKD market type.
            TradeMarket.HkdMarket.currencyStr -> TradeMarket.HkdMarket.type
            TradeMarket.UsdMarket.currencyStr -> TradeMarket.UsdMarket.type
            else -> TradeMarket.HkdMarket.type
        }
        // Amounts that do not parse, such as "--", count as zero, so a selected voucher with a
        // positive consumption shows the hint.
        val amountBD = NumberParser.parseBigDecimal(amount) ?: BigDecimal.ZERO
        val consumptionBD =
            NumberParser.parseBigDecimal(selectedCashVoucher?.getOrderConsumption(marketCode))
                ?: BigDecimal.ZERO

        // 当订单金额 < 消耗金额 时显示提示，否则隐藏
        if (selectedCashVoucher != null && amountBD < consumptionBD) {
            cashVoucherHint.visibility = View.VISIBLE
        } else {
            cashVoucherHint.visibility = View.GONE
        }
    }

    /**
     * Picks one of four labels from the amendment flag and whether the property is "d" or "w"; the
     * four branches cover every pair.
     */
    private fun getHkCanBuyLabel(isModify: Boolean, orderProp: String): String {
        val ids: Int = if (!isModify && isSpecialOrderProp(orderProp)) {
            StringIds.hkCanBuySpecial
        } else if (isModify && isSpecialOrderProp(orderProp)) {
            StringIds.hkCanBuySpecialModify
        } else if (!isModify && !isSpecialOrderProp(orderProp)) {
            StringIds.hkCanBuyNormal
        } else if (isModify && !isSpecialOrderProp(orderProp)) {
            StringIds.hkCanBuyNormalModify
        } else {
            StringIds.cashAvailableNormal
        }
        return context.getString(ids)
    }

    /**
     * Uses the same four-way choice as getHkCanBuyLabel, but with the cash-available strings.
     */
    private fun getCashAvailableLabel(isModify: Boolean, orderProp: String): String {
        val ids: Int = if (!isModify && isSpecialOrderProp(orderProp)) {
            StringIds.cashAvailableSpecial
        } else if (isModify && isSpecialOrderProp(orderProp)) {
            StringIds.cashAvailableSpecialModify
        } else if (!isModify && !isSpecialOrderProp(orderProp)) {
            StringIds.cashAvailableNormal
        } else if (isModify && !isSpecialOrderProp(orderProp)) {
            StringIds.cashAvailableNormalModify
        } else {
            StringIds.cashAvailableNormal
        }

        return context.getString(ids)
    }

    /**
     * Only the exact strings "d" and "w" count; case matters.
     */
    private fun isSpecialOrderProp(orderProp: String) =
        orderProp == "d" || orderProp == "w"

    /**
     * The view argument is not read; the current panel visibility decides which way to flip.
     */
    private fun toggleExpand(view: View) {
        if (expandablePanel.visibility == View.VISIBLE) {
            expandToggleText.text = context.getString(StringIds.expand)
            expandablePanel.visibility = View.GONE
        } else {
            expandToggleText.text = context.getString(StringIds.collapse)
            expandablePanel.visibility = View.VISIBLE
        }
    }

    /**
     * The option order matters: index 0 is reported as allowed and index 1 as not allowed by
     * onOrderPropSelected.
     */
    private fun showOrderPropDialog(view: View) {
        val list = mutableListOf<OptionItem<UsMarketTimeStatusData>>()
        list.add(
            OptionItem(
                view.context.getString(StringIds.orderPropAllowed),
                optionData = UsMarketTimeStatusData(0, view.context.getString(StringIds.orderPropAllowed))
            )
        )
        list.add(
            OptionItem(
                view.context.getString(StringIds.orderPropNotAllowed),
                optionData = UsMarketTimeStatusData(1, view.context.getString(StringIds.orderPropNotAllowed))
            )
        )
        val dialog = OrderDialogs.buildItemDialog(
            view.context,
            list,
            ::onOrderPropSelected
        )
        dialog.show()
    }

    private fun onOrderPropSelected(
        item: UsMarketTimeStatusData
    ) {
        // With no listener set the choice is not reported, but the row text still changes.
        typeChangeListener?.onAllowResult(item.index == 0)
        orderPropText.text = (item.value)
    }

    /**
     * Opens only when there are at least two periods to choose from, so with one option or none a
     * tap does nothing.
     */
    private fun showValidPeriodDialog(optionList: List<OptionItem<OrderValidPeriodModel>>) {
        if (optionList.size > 1) {
            Logs.w("on condition valid period click, show valid period select dialog")
            validPeriodRadio.isChecked = true
            val dialog = OrderDialogs.buildValidPeriodDialog(
                context,
                optionList,
                ::onValidPeriodSelected
            )
            // Unchecks the radio on any dismissal, whether after a pick or a cancel.
            dialog.setOnDismissListener {
                onValidPeriodDialogDismiss(it)
            }
            dialog.show()
        }
    }

    private fun onValidPeriodDialogDismiss(dialog: DialogInterface) {
        validPeriodRadio.isChecked = false
    }

    private fun onValidPeriodSelected(item: OrderValidPeriodModel) {
        Logs.w(
            "on condition valid period select, dateInterval = ${item.type}, expirationDate = ${
                item.string.getStringValue()
            }"
        )
        // The chosen period goes only to the constructor callback. The validity text changes only
        // when the owner calls showValidPeriod.
        conditionValidPeriodSwitchAction(item)
    }

    /**
     * Builds the options once per bind, and the row click captures this list until the next bind.
     */
    fun bindValidPeriods(modelList: List<OrderValidPeriodModel>) {
        val options = modelList.map { option ->
            OptionItem(
                option.string.getStringValue(),
                optionData = option
            )
        }
        // The selector arrow is hidden only for exactly one option; an empty list keeps it
        // visible.
        if (options.size == 1) {
            validPeriodRadio.visibility = View.GONE
        } else {
            validPeriodRadio.visibility = View.VISIBLE
        }
        validPeriodRow.setOnClickListener { showValidPeriodDialog(options) }
    }

    companion object {
        /**
         * The exchange rate used when the fee list gives none, so fees stay in their own currency.
         */
        private const val DEFAULT_RATE = "1"
    }
}
