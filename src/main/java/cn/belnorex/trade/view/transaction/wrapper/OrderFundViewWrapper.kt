/*
 * Builds the funds and fee area of the stock order form: estimated amount, fee, buyable and
 * sellable quantities, margin hints, buying power and the order period and US session selectors.
 * updateFund is the main entry point and runs in a fixed order. It works out the fee, takes the
 * fee off the balances, and derives the lot-rounded quantities. It then reports them through one
 * reused FundModel, and finally refreshes the margin, buying-power and buy/sell rows, each behind
 * its own show flag. The period and pre/post selectors open dialogs and hand the user's choice
 * back through constructor callbacks or the listener.
 */
package cn.belnorex.trade.view.transaction.wrapper

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import androidx.core.view.isVisible

import cn.belnorex.base.extension.resString
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.data.network.entity.trade.TradeOrderFeeListResponse
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAggregateAssetResp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarginHelper
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.NumberFormatter
import cn.belnorex.middleware.helper.UserClientHelper
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.ServerConfigManager
import cn.belnorex.middleware.model.MarginStatus
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.middleware.router.internal.RouteManager
import cn.belnorex.trade.helper.OrderFormatter
import cn.belnorex.trade.helper.TradeDialogHelper
import cn.belnorex.trade.helper.TransactionOrderHelper
import cn.belnorex.trade.model.FundModel
import cn.belnorex.trade.model.MoneyType
import cn.belnorex.trade.model.OrderValidPeriodModel
import cn.belnorex.trade.model.PrePostOption
import cn.belnorex.trade.model.StockInfoModel
import cn.belnorex.trade.model.UsMarketTimeStatus

import dialog.OptionItem

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.ceil

import numeric.toSafeBigDecimal

import res.R

/**
 * Note：买入股票界面，资金、不同市场费率样式的封装
 */
internal class OrderFundViewWrapper(
    private val orderFundViewGroup: View,
    private val showMarginTipsEnableAction: (Pair<Boolean, String>) -> Unit,
    private val conditionValidPeriodSwitchAction: (OrderValidPeriodModel) -> Unit
) {

    /**
     * Receives the pre/post session choice from the dialog built in init; while it is null, a
     * choice only updates the label.
     */
    var listener: OrderFundListener? = null
    /**
     * Used for every string and text-appearance lookup, so all rows follow the root view's locale
     * and theme.
     */
    private val context: Context = orderFundViewGroup.context

    private val tvAmountValue: TextView = orderFundViewGroup.findViewById(R.id.tv_amount_value)
    private val tvMaxBuyPower: TextView = orderFundViewGroup.findViewById(R.id.tv_max_buy_power)
    private val tvMaxBuyPowerName: TextView = orderFundViewGroup.findViewById(R.id.tv_max_buy_power_name)
    private val tvMarginAccountUpgrade: TextView = orderFundViewGroup.findViewById(R.id.tv_margin_account_upgrade)
    private val tvCashAvailable: TextView = orderFundViewGroup.findViewById(R.id.tv_cash_available)
    private val tvFeeTest: TextView = orderFundViewGroup.findViewById(R.id.tv_fee_test)
    private val tvBiggestSell: TextView = orderFundViewGroup.findViewById(R.id.tv_biggest_sell)
    private val tvBiggestBuy: TextView = orderFundViewGroup.findViewById(R.id.tv_biggest_buy)
    private val tvOddLotSold: TextView = orderFundViewGroup.findViewById(R.id.tv_odd_lot_sold)
    private val tvOrderVol: TextView = orderFundViewGroup.findViewById(R.id.tv_order_vol)
    private val tvBusinessVol: TextView = orderFundViewGroup.findViewById(R.id.tv_business_vol)

    /**
     * 展开/收起有效期
     */
    private val tvExpandInvalidTime: TextView = orderFundViewGroup.findViewById(R.id.tv_expand_invalid_time)

    /**
     * 有效期
     */
    private val icExpandValidPeriod: View = orderFundViewGroup.findViewById(R.id.ic_expand_valid_period)

    /**
     * 有效期选择
     */
    private val cslValidTime: ConstraintLayout = orderFundViewGroup.findViewById(R.id.csl_valid_time)

    /**
     * 有效期时间和日期
     */
    private val tvValidPeriodTime: TextView = icExpandValidPeriod.findViewById(R.id.tv_valid_period_time)
    private val tvValidPeriodDate: TextView = icExpandValidPeriod.findViewById(R.id.tv_valid_period_date)
    private val rbChevronIcon: RadioButton = icExpandValidPeriod.findViewById(R.id.rb_chevron_icon)

    /**
     * 美股交易时段
     */
    private val cslUsMarketTimeStatus: ConstraintLayout = orderFundViewGroup.findViewById(R.id.csl_us_market_time_status)
    /**
     * This view and the chevron below are looked up inside icExpandValidPeriod, not the root view,
     * so that include must contain them.
     */
    private val tvValidUsMarketTime: TextView = icExpandValidPeriod.findViewById(R.id.tv_valid_us_market_time)
    private val rbChevronMarketTimeIcon: RadioButton = icExpandValidPeriod.findViewById(R.id.rb_chevron_market_time_icon)

    /**
     * Both click listeners are set once here, unlike the expand listener, which updateFund sets
     * again on each call.
     */
    init {
        // The upgrade URL is read at click time, so a server config that changes later is still
        // used.
        tvMarginAccountUpgrade.setOnClickListener { view ->
            val url = ServerConfigManager.getInstance().getMarginUpgradeUrl()
            Logs.info("click margin account upgrade icon, route to margin upgrade page, url = $url")
            RouteManager.navigate(url)
        }

        // Offers two options, payload type 0 for allow and type 1 for not allow, each labelled
        // with the same string it shows.
        cslUsMarketTimeStatus.setOnClickListener { view ->
            val options: MutableList<OptionItem<PrePostOption>> = mutableListOf()

            // 0：允许
            val allow = OptionItem(
                view.context.getString(R.string.middleware_allow),
                payload = PrePostOption(0, view.context.getString(R.string.middleware_allow))
            )
            options.add(allow)

            // 1：不允许
            val notAllow = OptionItem(
                view.context.getString(R.string.middleware_not_allow),
                payload = PrePostOption(1, view.context.getString(R.string.middleware_not_allow))
            )
            options.add(notAllow)

            // The listener gets true only for type 0, and the label shows the chosen text until
            // the next updateFund call rewrites it from currentUsMarketTimeStatusModel.
            TradeDialogHelper.createPrePostDialog(view.context, options) { value ->
                listener?.onPrePostChanged(value.type == 0)
                tvValidUsMarketTime.text = value.string
            }.show()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateFund(
        tradeBasicInfoModel: TransactionStockBasicInfoModel?,
        stockInfo: StockInfoModel?,
        asset: NewTradeAggregateAssetResp.MarketAsset?,
        fee: TradeOrderFeeListResponse.FeeData?,
        price: String,
        count: String,
        orderProp: String,
        showMarginTips: Boolean,
        showMaxBuyPower: Boolean,
        showCanBuyAndSell: Boolean,
        isAllTradeHourDisplay: Boolean,
        currentUsMarketTimeStatusModel: UsMarketTimeStatus,
        countMaxChangeListener: (FundModel) -> Unit
    ) {
        // Starts as the typed price, but a market price order replaces it with the last quote so
        // the fee and quantities can still be worked out.
        var currentPrice = price
        val userInfo = MiddlewareManager.userClientProtocol.getUserClientModel()
        // A missing user model counts as not the newer type instead of failing.
        val isNewerType = userInfo != null && UserClientHelper.isNewerType(userInfo)
        // 是否是融资标的
        val markingStatus = MarginHelper.getMarginStatus()
        val isMarginStock = markingStatus == MarginStatus.Yes
        // The order's own market code wins over the quote's; if both are missing, the empty string
        // matches neither HK nor US.
        val marketCode = tradeBasicInfoModel?.marketCode ?: stockInfo?.basicInfo?.marketCode ?: ""
        val isHkMarket = MarketHelper.isHkMarket(marketCode)
        val isUsMarket = MarketHelper.isUsMarket(marketCode)

        // 账户总现金
        var cashBalance = asset?.cashBalance ?: ""
        // 账户可用现金
        var enableBalance = asset?.enableBalance ?: ""
        // The counts take the balances before the fee, since calculateAvailableCount subtracts it.
        val countCashBalance = cashBalance
        val countEnableBalance = enableBalance
        // 订单交易单位
        val stakeNum = stockInfo?.lotSize ?: ""
        // 修改订单
        val isModify = tradeBasicInfoModel?.transactionType == "B"
        // The order and traded volumes are only shown for a modify buy; "--" is passed through as
        // it is so it is never sent to the formatter.
        val estimateQuantity = tradeBasicInfoModel?.orderParams?.orderVol ?: ""
        // 订单成交数量
        val businessVol = tradeBasicInfoModel?.orderParams?.businessVol ?: ""

        // 买入
        val isBuy = tradeBasicInfoModel?.orderParams?.bidAsk == "1"
        // 卖出
        val isSell = tradeBasicInfoModel?.orderParams?.bidAsk == "2"

        // 修改单原始未成交数量
        val unfilledVol = TransactionOrderHelper.getUnfilledVol(tradeBasicInfoModel)

        // 修改单未成交金额：未成交数量 * 订单价格
        val orderAmount = calculateAmount(tradeBasicInfoModel?.orderParams?.orderPrice ?: "", unfilledVol)

        // The sellable volume depends on the transaction type and side plus the unfilled volume,
        // so a modified order can count its own shares.
        val originEnableVol = TransactionOrderHelper.resolveEnableVol(
            tradeBasicInfoModel?.transactionType,
            tradeBasicInfoModel?.orderParams?.bidAsk,
            stockInfo?.enableVol ?: "",
            unfilledVol
        )

        // Gets the part of the sellable volume that does not fill a whole lot; it is shown only
        // for odd-lot orders.
        val oddLotNumber = TransactionOrderHelper.getOddLotVol(originEnableVol, stakeNum)

        val formatEstimateQuantity = if ("--" != estimateQuantity) {
            NumberFormatter.formatVolume(estimateQuantity)
        } else {
            estimateQuantity
        }

        val formatBusinessVol = if ("--" != businessVol) {
            NumberFormatter.formatVolume(businessVol)
        } else {
            businessVol
        }

        // 预估金额
        val amount = if (OrderFormatter.isMarketPriceOrder(orderProp)) {
            // 使用行情价格计算费用
            currentPrice = stockInfo?.lastPrice ?: ""
            "--"
        } else {
            // Gives "--" when price or count cannot be parsed, for example an empty count field.
            calculateAmount(price, count)
        }

        // 计算 费率
        val orderFee = calculateOrderFee(marketCode, currentPrice, count, fee)

        // orderFee is null when there is no fee data or the inputs do not parse. Then the balances
        // keep their raw values and every quantity becomes "--".
        Logs.info("${tradeBasicInfoModel?.stockCode} price :$currentPrice count $count  order fee : $orderFee")
        // 账户现金扣除预估费用
        orderFee?.let {
            val bigDecimalFee = BigDecimal(it)
            // If cashBalance cannot be parsed, neither balance changes. If only enableBalance
            // fails, cashBalance has already been reduced and enableBalance stays raw.
            try {
                val availBalance = BigDecimal(cashBalance).subtract(bigDecimalFee)
                cashBalance = availBalance.toString()
                val enableBal = BigDecimal(enableBalance).subtract(bigDecimalFee)
                enableBalance = enableBal.toString()
            } catch (ignore: Exception) {
            }
        }


        // 计算买入最大值，用于显示买入最大值
        val maxBuy = calculateAvailableCount(
            currentPrice,
            stakeNum,
            if (isMarginStock) countCashBalance else countEnableBalance,
            orderFee
        )
        // 仅用可用现金计算的最大数量
        val canSell = calculateAvailableCount(
            currentPrice,
            stakeNum,
            countEnableBalance,
            orderFee
        )

        // The "--" guard keeps the placeholder from going to the volume formatter; the same
        // pattern is used for canSell and tempCount.
        val formatMaxBuy = if ("--" != maxBuy) {
            NumberFormatter.formatVolume(maxBuy)
        } else {
            maxBuy
        }

        val formatCanSell = if ("--" != canSell) {
            NumberFormatter.formatVolume(canSell)
        } else {
            canSell
        }

        // Starts as the cash-only count and is replaced only in the HK modify-buy case below.
        var finalCanSell = formatCanSell
        Logs.info("update fund, isModify = $isModify, isBuy = $isBuy, isSell = $isSell")
        // 港股改单买入时，可用现金加上原订单未成交金额
        if (isModify && isBuy && !isAllTradeHourDisplay && isHkMarket) {
            // This replaces the count sent as maxBuyCount and shown in the biggest-buy row. The
            // other counts keep using the balance without the unfilled amount.
            val tempCount = calculateAvailableCount(
                currentPrice, stakeNum, calculateTotalBalance(orderAmount, countEnableBalance), orderFee
            )
            finalCanSell = if ("--" != tempCount) {
                NumberFormatter.formatVolume(tempCount)
            } else {
                tempCount
            }
        }
        // The same FundModel object is changed and handed to the callback each time, so a receiver
        // that keeps it will see later updates.
        fundModel.setBiggestBuy(NumberFormatter.toDisplayValue(formatMaxBuy))
        fundModel.setEnableVol(NumberFormatter.toDisplayValue(originEnableVol))
        fundModel.setMaxBuyCount(NumberFormatter.toDisplayValue(finalCanSell))
        // The callback runs before any row is redrawn and whatever the show flags are, so quantity
        // limits stay current even when the rows are hidden.
        countMaxChangeListener.invoke(fundModel)

        // Gets the balances after the fee, unlike the quantity calculations above.
        if (showMarginTips) {
            updateMarginTips(
                isModify,
                isBuy,
                orderAmount,
                amount,
                isMarginStock,
                isHkMarket,
                cashBalance,
                enableBalance,
                orderProp
            )
        }

        if (showMaxBuyPower) {
            updateMaxBuyPower(
                isModify,
                isSell,
                asset?.moneyType,
                if (TextUtils.isEmpty(tradeBasicInfoModel?.stockCode ?: "")) null else enableBalance,
                isNewerType,
                markingStatus,
                isHkMarket,
                orderProp
            )
        }

        // formatMaxBuy uses the total cash for margin stocks and the available cash otherwise.
        // finalCanSell uses only the available cash, plus the unfilled amount in the HK modify-buy
        // case.
        if (showCanBuyAndSell) {
            // formatMaxBuy goes to the cashAvailableCount parameter and finalCanSell goes to
            // biggestBuyCount.
            updateBuySellInfo(
                isModify,
                isBuy,
                isSell,
                stockInfo,
                isHkMarket,
                formatMaxBuy,
                originEnableVol,
                finalCanSell,
                orderProp,
                oddLotNumber,
                formatEstimateQuantity,
                formatBusinessVol,
                orderFee
            )
        }

        // Reassigned on every updateFund call, which replaces the earlier listener. It toggles the
        // date view and flips the label between expand and collapse.
        tvExpandInvalidTime.setOnClickListener { view ->
            val dateView = icExpandValidPeriod
            val isExpand = dateView.isVisible
            if (isExpand) {
                tvExpandInvalidTime.text = context.getString(R.string.trade_expand)
                dateView.isVisible = false
            } else {
                tvExpandInvalidTime.text = context.getString(R.string.trade_collapse)
                dateView.isVisible = true
            }
        }

        // The session row is shown only for US codes, but its label is set here for every market.
        cslUsMarketTimeStatus.isVisible = isUsMarket
        // 时段单控件
        if (currentUsMarketTimeStatusModel.isOpen()) {
            tvValidUsMarketTime.text = R.string.middleware_allow.resString()
        } else {
            tvValidUsMarketTime.text = R.string.middleware_not_allow.resString()
        }
    }

    /**
     * Picks the fare codes for the market, then sums them in calculateFee. US fees are based on
     * share quantity, while HK, SH and SZ use price times quantity.
     */
    private fun calculateOrderFee(
        marketCode: String?,
        marketPrice: String,
        count: String,
        feeList: TradeOrderFeeListResponse.FeeData?
    ): Double? {
        // With no fee list there is no estimate at all, which is different from the 0.0 returned
        // for other markets.
        if (feeList == null) return null
        try {
            // Any parse or fee error lands in the catch and returns null, for example an empty
            // price in a market order without a last price.
            val priceValue = marketPrice.toBigDecimal()
            val quantity = count.toBigDecimal()
            val totalAmount = (priceValue * quantity).toDouble()
            return if (MarketHelper.isHkMarket(marketCode)) {
                // 港股
                calculateFee(marketCode, totalAmount, feeList, "0", "5", "1", "3", "2", "8", "x")

            } else if (MarketHelper.isUsMarket(marketCode)) {
                // 美股按交易数量计算
                calculateFee(marketCode, quantity.toDouble(), feeList, "0", "3", "5")

            } else if (MarketHelper.isShMarket(marketCode)) {
                calculateFee(marketCode, totalAmount, feeList, "0", "5", "1", "6", "8", "7")

            } else if (MarketHelper.isSzMarket(marketCode)) {
                calculateFee(marketCode, totalAmount, feeList, "0", "5", "1", "2", "3", "4")

            } else {
                // Markets other than HK, US, SH and SZ get a zero fee. So their quantities are
                // still worked out, not shown as "--".
                0.0
            }
        } catch (ignore: Exception) {
            return null
        }
    }

    /**
     * Plain BigDecimal product, for example "12.5" and "200" give "2500.0". Only a
     * NumberFormatException is caught and turned into "--".
     */
    private fun calculateAmount(price: String, count: String): String {
        return try {
            val priceValue = price.toBigDecimal()
            val quantity = count.toBigDecimal()

            val totalMarketValue = priceValue * quantity
            totalMarketValue.toPlainString()
        } catch (e: NumberFormatException) {
            Logs.error("calculate amount is failed, error = $e")
            "--"
        }
    }

    /**
     * Floors the cash left after the fee to whole lots. Example: price 10, lot 100, balance 5000,
     * fee 20 leaves 4980, and 4980 / (10 × 100) = 4 lots, which is 400 shares.
     */
    private fun calculateAvailableCount(price: String, unit: String, enableBalance: String, fee: Double?): String {
        // A null fee means the fee could not be estimated, so no count is shown instead of one
        // that ignores the fee.
        if (fee == null) {
            return "--"
        }
        return try {
            val priceValue = price.toBigDecimal()
            val number = unit.toBigDecimal()

            val feeBd = BigDecimal(fee)

            // 预扣费用后的可用现金
            val cash = BigDecimal(enableBalance).subtract(feeBd)

            // If the fee is larger than the balance the count is "0", not a negative number.
            if (cash.compareTo(BigDecimal.ZERO) < 0) return BigDecimal.ZERO.toPlainString()

            // 可报数量 = （可用现金-预扣费）/（价格*交易单位）的最大整数部分 * 交易单位
            val availableCount = cash.divide(priceValue * number, 0, BigDecimal.ROUND_DOWN)

            // 最终结果取交易单位的整数倍
            availableCount.multiply(number).toPlainString()
        } catch (e: Exception) {
            Logs.error("calculate available count is failed, error = $e")
            "--"
        }
    }

    /**
     * Adds the order's unfilled amount back to the available cash. A null from toSafeBigDecimal
     * counts as zero, so "3000" plus an unusable amount gives "3000".
     */
    private fun calculateTotalBalance(noDealAmount: String, enableBalance: String): String {
        val enableAmount = enableBalance.toSafeBigDecimal() ?: BigDecimal.ZERO
        val unfilledTotalAmount = noDealAmount.toSafeBigDecimal() ?: BigDecimal.ZERO
        return (unfilledTotalAmount + enableAmount).toPlainString()
    }

    /**
     * @param feeList ：手续费数据
     * @param amount  ：成交金额
     * @param fares   ：计算手续费时需要计算的字段，例如：传"0","5","1","2"
     */
    private fun calculateFee(
        marketCode: String?,
        amount: Double,
        feeList: TradeOrderFeeListResponse.FeeData?,
        vararg fares: String
    ): Double {
        // With no exchange rate the rate is 1, so the HK ceiling rounding below works in the fee's
        // own currency.
        val exchangeRate = (feeList?.exchangeRate ?: "1").toDouble()
        var totalFee = 0.0
        feeList?.fees?.let {
            for (fee in it) {
                // Only entries whose fareType is one of the codes the caller passed are added.
                // Every entry is clamped to its own minimum and maximum fare.
                if (fee.fareType in fares) {

                    // feeType codes "0", "2" and "7" are rates on amount; "1" is a fixed fee; "5"
                    // is a fixed fee per share in the US and fixed elsewhere. Unknown codes add
                    // nothing.
                    val feeTmp: Double = when (fee.feeType) {
                        "0", "2", "7" -> {
                            // For HK fare code "1" the fee is rounded up in converted units.
                            // Example: rate 1, feeCount 0.00013 and amount 10000 give 1.3, rounded
                            // up to 2.
                            if (MarketHelper.isHkMarket(marketCode) && fee.fareType == "1") {
                                MathUtils.clamp(
                                    ceil(fee.feeCount.toDouble() * amount * exchangeRate) / exchangeRate,
                                    fee.realMinFare,
                                    fee.realMaxFare
                                )
                            } else if (MarketHelper.isHkMarket(marketCode) && fee.fareType == "2") {
                                MathUtils.clamp(fee.feeCount.toDouble() * amount + 0.5 / exchangeRate, fee.realMinFare, fee.realMaxFare)
                            } else {
                                // Example: amount 10000 and feeCount 0.0003 give 3.0; with a
                                // minimum fare of 5 the clamp returns 5.
                                MathUtils.clamp(amount * fee.feeCount.toDouble(), fee.realMinFare, fee.realMaxFare)
                            }
                        }
                        "1" -> {
                            // This fixed fee ignores amount, so a zero-quantity order still
                            // carries it.
                            MathUtils.clamp(
                                fee.feeCountFix.toDouble(),
                                fee.realMinFare, fee.realMaxFare
                            )
                        }
                        // 美股：固定费用 * 交易数量
                        "5" -> {
                            // Here amount is the share count passed by calculateOrderFee, so 200
                            // shares at a fixed 0.005 give 1.0 before clamping.
                            if (MarketHelper.isUsMarket(marketCode)) {
                                MathUtils.clamp(
                                    amount * fee.feeCountFix.toDouble(),
                                    fee.realMinFare, fee.realMaxFare
                                )
                            } else {
                                MathUtils.clamp(
                                    fee.feeCountFix.toDouble(),
                                    fee.realMinFare, fee.realMaxFare
                                )
                            }
                        }
                        else -> 0.0
                    }
                    totalFee += feeTmp
                    Logs.info(" order fee exchange:$exchangeRate  fee.fareType:${fee.fareType} result : $feeTmp")
                }
            }
        }
        // The sum goes through its decimal string before rounding to 2 places half-even, so 3.125
        // becomes 3.12 and 3.135 becomes 3.14.
        return BigDecimal(totalFee.toString())
            .setScale(2, RoundingMode.HALF_EVEN)
            .toDouble()
    }

    /**
     * Chooses the biggest-buy title by whether the order is a modification and whether it uses the
     * "d" or "w" order property.
     */
    private fun getConfirmButtonText(isModify: Boolean, orderProp: String) = context.getString(
        when {
            !isModify && isDayOrWeekPeriod(orderProp) -> R.string.trade_biggest_buy_period
            isModify && isDayOrWeekPeriod(orderProp) -> R.string.trade_modify_biggest_buy_period
            !isModify && !isDayOrWeekPeriod(orderProp) -> R.string.trade_biggest_buy
            isModify && !isDayOrWeekPeriod(orderProp) -> R.string.trade_modify_biggest_buy
            else -> {
                R.string.trade_cash_available
            }
        }
    )

    /**
     * Same choice as getConfirmButtonText, but for the cash-available row's title.
     */
    private fun getConfirmButtonTextForCash(isModify: Boolean, orderProp: String) = context.getString(
        when {
            !isModify && isDayOrWeekPeriod(orderProp) -> R.string.trade_cash_available_period
            isModify && isDayOrWeekPeriod(orderProp) -> R.string.trade_modify_cash_available_period

            !isModify && !isDayOrWeekPeriod(orderProp) -> R.string.trade_cash_available
            isModify && !isDayOrWeekPeriod(orderProp) -> R.string.trade_modify_cash_available
            else -> {
                R.string.trade_cash_available
            }
        }
    )

    /**
     * Only the exact lowercase codes "d" and "w" match.
     */
    private fun isDayOrWeekPeriod(orderProp: String): Boolean {
        return orderProp == "d" || orderProp == "w"
    }

    @SuppressLint("SetTextI18n")
    private fun updateMarginTips(
        isModify: Boolean,
        isBuy: Boolean,
        unfilledAmount: String,
        amount: String,
        isMarginStock: Boolean,
        isHkMarket: Boolean,
        cashBalance: String,
        enableBalance: String,
        orderProp: String
    ) {
        // 订单金额
        val amountDecimal = amount.toSafeBigDecimal()
        // When the amount cannot be shown for this order property, the margin callback is not
        // called either, so the last hint stays as it was.
        if (OrderFormatter.isAmountUnavailable(orderProp)) {
            tvAmountValue.text = R.string.trade_amount_unavailable.resString()
            tvAmountValue.setTextAppearance(context, R.style.Order_TransactionDataText)
        } else {
            var tooltipValue = "--"
            // 校验金额是否合法
            if (amountDecimal != null && amountDecimal > BigDecimal.ZERO) {
                // 处理并更新金额
                val processedAmount = NumberFormatter.formatNumber(3, amount, "--")
                tvAmountValue.text = processedAmount
                tvAmountValue.setTextAppearance(context, R.style.Order_TransactionDataText)
            } else {
                // 处理非法金额
                tvAmountValue.text = if (amountDecimal != null) "0.00" else "--"
                tvAmountValue.setTextAppearance(context, R.style.Order_TitleText)
            }

            // These balances already have the fee taken off in updateFund, so the comparisons
            // below include the estimated fee.
            var totalCashBalance = cashBalance.toSafeBigDecimal()
            var totalEnableBalance = enableBalance.toSafeBigDecimal()
            // 改单买入时加上原订单未成交金额
            if (isModify && isBuy) {
                val unfilledTotalAmount = unfilledAmount.toSafeBigDecimal()
                if (unfilledTotalAmount != null) {
                    totalCashBalance = totalCashBalance?.add(unfilledTotalAmount)
                    totalEnableBalance = totalEnableBalance?.add(unfilledTotalAmount)
                }
            }

            // compareTo(...) == 1 means strictly greater, so an amount equal to the cash does not
            // count as over the cash.
            val showPrompt =
                totalCashBalance != null && amountDecimal != null && amountDecimal.compareTo(totalCashBalance) == 1
            val showTips =
                totalEnableBalance != null && totalCashBalance != null && totalEnableBalance.compareTo(
                    totalCashBalance
                ) == 1
            // The hint appears only for buys of margin stocks in HK, when the amount is above the
            // cash and the available funds are above the cash. Example: amount 12000, cash 10000,
            // available 15000 gives a tooltip of 2000.
            val onlyMarginTips = isMarginStock && isHkMarket && showPrompt && showTips && isBuy
            if (onlyMarginTips) {
                // 超出现金部分的金额
                tooltipValue = NumberFormatter.formatDouble(
                    3,
                    amountDecimal!!.subtract(totalCashBalance!!).toDouble(),
                    "--"
                )
            }

            // Always invoked on this branch, so a false pair clears an earlier hint.
            showMarginTipsEnableAction.invoke(Pair(onlyMarginTips, tooltipValue))
        }
    }

    /**
     * Note: 可买可卖的显示
     */
    private fun updateBuySellInfo(
        isModify: Boolean,
        isBuy: Boolean,
        isSell: Boolean,
        stockInfoModel: StockInfoModel?,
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
        // Without quote data all three quantity rows are hidden. The order volume, odd-lot and fee
        // rows keep their last state.
        if (stockInfoModel == null) {
            Logs.info("bid info model is null, hide can buy and sell")
            tvCashAvailable.isVisible = false
            tvBiggestSell.isVisible = false
            tvBiggestBuy.isVisible = false
            return
        }
        val isOddLot = OrderFormatter.isOddLotOrder(orderProp)
        // The sellable row is hidden while raising a buy order or for odd-lot orders, which use
        // their own odd-lot row below.
        if ((isModify && isBuy) || isOddLot) {
            tvBiggestSell.isVisible = false
        } else {
            tvBiggestSell.isVisible = true
            val canTransact = NumberFormatter.formatVolume(enableVol)

            val custom = String.format("%s %s", context.getString(R.string.trade_biggest_sell), canTransact)
            tvBiggestSell.text = SpanUtils.highlight(
                custom, canTransact, ColorManager.getTrendColor(tvBiggestSell.context, -1)
            )
        }
        // cashAvailableCount was already formatted by updateFund, so it goes in as is. enableVol
        // is formatted above because it arrives raw.
        if (isModify && isSell) {
            tvCashAvailable.isVisible = false
        } else {
            tvCashAvailable.isVisible = true
            val cashAvailableCountTitle =
                getConfirmButtonTextForCash(isModify, orderProp)
            val cashAvailableCustom = String.format("%s %s", cashAvailableCountTitle, cashAvailableCount)
            tvCashAvailable.text = SpanUtils.highlight(
                cashAvailableCustom, cashAvailableCount, ColorManager.getTrendColor(tvBiggestSell.context, 1)
            )
        }
        // The biggest-buy row exists only for HK and shows the count that may include the unfilled
        // amount of a modified order.
        if ((isModify && isSell) || !isHkMarket) {
            tvBiggestBuy.isVisible = false
        } else {
            tvBiggestBuy.isVisible = true
            val buyTitle = getConfirmButtonText(isModify, orderProp)
            val canBuyCustom = String.format("%s %s", buyTitle, biggestBuyCount)
            tvBiggestBuy.text = SpanUtils.highlight(
                canBuyCustom, biggestBuyCount, ColorManager.getTrendColor(tvBiggestSell.context, 1)
            )
        }

        // Order and traded volumes are shown only when modifying a buy order.
        if (isModify && isBuy) {
            tvOrderVol.isVisible = true
            tvBusinessVol.isVisible = true
            tvOrderVol.text = context.getString(R.string.trade_order_vol_format, orderVol)
            tvBusinessVol.text = context.getString(R.string.trade_business_vol_format, businessVol)
        } else {
            tvOrderVol.isVisible = false
            tvBusinessVol.isVisible = false
        }
        if (isOddLot) {
            tvOddLotSold.isVisible = true
            val oddLotSoldText = context.getString(R.string.trade_odd_lot_sold)
            val canSoldText = String.format("%s %s", oddLotSoldText, oddLotEnableVol)
            tvOddLotSold.text = SpanUtils.highlight(
                canSoldText,
                oddLotEnableVol,
                ColorManager.getTrendColor(tvBiggestSell.context, -1)
            )
        } else {
            tvOddLotSold.isVisible = false
        }
        // Always hidden here, whatever the fee passed in.
        tvFeeTest.isVisible = false
    }

    /**
     * Starts as three "--" placeholders and is the one instance that updateFund updates and passes
     * out.
     */
    private val fundModel: FundModel = FundModel("--", "--", "--")

    /**
     * A null item sets the text to null, which clears the label.
     */
    fun updateValidPeriodTime(item: OrderValidPeriodModel?) {
        tvValidPeriodTime.text = item?.string?.resString()
    }

    /**
     * The chevron is hidden only when there is exactly one option. With none it stays visible but
     * the click does nothing.
     */
    fun updateValidPeriod(modelList: List<OrderValidPeriodModel>) {
        val options = modelList.map {
            OptionItem(it.string.resString(), payload = it)
        }
        if (options.size == 1) rbChevronIcon.isVisible = false else rbChevronIcon.isVisible = true
        // The listener is replaced on each call, so it always uses the latest list.
        cslValidTime.setOnClickListener { view ->
            // 展开全部选项
            if (options.size > 1) {
                Logs.info("on condition valid period click, show valid period select dialog")
                // The chevron stays checked while the dialog is open and is cleared by the dismiss
                // listener, however the dialog closes.
                rbChevronIcon.isChecked = true
                // The choice goes only to conditionValidPeriodSwitchAction; the label text is
                // changed only by updateValidPeriodTime.
                TradeDialogHelper.createValidPeriodDialog(context, options) {
                    Logs.info("on condition valid period select, dateInterval = ${it.type}, expirationDate = ${it.string.resString()}")
                    conditionValidPeriodSwitchAction.invoke(it)
                }.apply {
                    setDismissListener {
                        rbChevronIcon.isChecked = false
                    }
                }.show()
            }
        }
    }

    /**
     * Formats the available balance with a currency label by MoneyType code. HKD and USD have
     * their own labels, and other codes use the default one.
     */
    private fun updateMaxBuyPower(
        isModify: Boolean,
        isSell: Boolean,
        currency: String?,
        enableBalance: String?,
        isNewerType: Boolean,
        markingStatus: MarginStatus,
        isHkMarket: Boolean,
        orderProp: String
    ) {
        // All three views are hidden only when modifying a sell order. The other branch shows two
        // of them and leaves the upgrade link as it was.
        if (isModify && isSell) {
            Logs.info("update max buy power, but is order modify and sell or odd lot, hide max buy power and account upgrade")
            tvMaxBuyPower.isVisible = false
            tvMaxBuyPowerName.isVisible = false
            tvMarginAccountUpgrade.isVisible = false
        } else {
            // Gets the fee-reduced available balance from updateFund, so the buying power already
            // allows for the estimated fee.
            val cashBalance = NumberFormatter.formatNumber(2, enableBalance ?: "", "--")

            // When formatting gives "--", the label is left off and the row shows just "--".
            val maxBuyPower: String = if (cashBalance != "--") {
                val prefix = when (currency) {
                    MoneyType.Hkd.code -> R.string.trade_max_buy_power_hkd.resString()
                    MoneyType.Usd.code -> R.string.trade_max_buy_power_usd.resString()
                    else -> R.string.trade_max_buy_power_default.resString()
                }
                "$prefix $cashBalance"
            } else {
                "--"
            }
            tvMaxBuyPower.text = maxBuyPower
            tvMaxBuyPower.isVisible = true
            tvMaxBuyPowerName.isVisible = true
        }
    }

    companion object
}
