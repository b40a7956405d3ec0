/*
 * Stateless helpers that turn the order page's raw strings (quotes, order-book queues, order
 * parameters and user input) into display and order models. buildOrderPageModel is the main path:
 * it derives the price, quantity, unfilled and available volume, trigger direction and amount by
 * calling this object's smaller functions, then packs them into an OrderPageModel.
 * convertToHandicapModel builds the order-book levels, and convertToStockModel maps a quote
 * response into StockInfoModel. Parsing is lenient throughout: bad or missing numbers become 0,
 * null, an empty string or "--" rather than exceptions. Beyond its arguments, the only outside
 * state read is MiddlewareManager.userProtocol.
 */
package cn.belnorex.trade.helper

import android.annotation.SuppressLint
import android.content.Context

import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.stock.StockInfoNewModel
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.NumberFormatter
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.trade.model.OrderValidPeriodModel
import cn.belnorex.trade.model.StockInfoModel

import option.PropItem

import handicap.HandicapLevelItem
import handicap.HandicapModel

import res.ResStrings

import order.OrderPageModel
import order.TriggerPriceInfo

import app.util.NumberParser

import java.math.BigDecimal

import kotlin.Pair

object TransactionOrderHelper {

    /**
     * Long.MIN_VALUE is the parse-failure sentinel, so an input that really parses to
     * Long.MIN_VALUE is also returned as null.
     */
    @JvmStatic
    fun parseLongOrNull(amount: String?): Long? {
        val result = NumberParser.toLongOrDefault(amount, Long.MIN_VALUE)
        return if (result == Long.MIN_VALUE) null else result
    }

    /**
     * The product is exact, and toPlainString avoids exponent notation: "12.5" × "200" gives
     * "2500.0". Empty or non-numeric input throws NumberFormatException and yields "--".
     */
    fun calculateAmount(price: String, count: String): String {
        return try {
            BigDecimal(price).multiply(BigDecimal(count)).toPlainString()
        } catch (e: NumberFormatException) {
            Logs.d("calculate amount is failed, error = $e")
            "--"
        }
    }

    /**
     * Either value that is missing or unparseable counts as 0, so "300" and null give 300.
     */
    fun sumVolume(enableVol: String?, noDealVol: String?): Long {
        val enableVolLong = NumberParser.toLongOrDefault(enableVol, 0L)
        val noDealVolLong = NumberParser.toLongOrDefault(noDealVol, 0L)
        return enableVolLong + noDealVolLong
    }

    /**
     * Returns 2 only when the market price is strictly above the trigger price. It returns 1 when
     * the market price is equal or lower, and also when either string is unparseable. BigDecimal
     * comparison ignores scale, so "10.0" against "10" counts as equal and gives 1.
     */
    fun getTriggerDirection(mktPrice: String, triggerPrice: String): Long {
        return try {
            val mktPriceBigDecimal = BigDecimal(mktPrice)
            val triggerPriceBigDecimal = BigDecimal(triggerPrice)
            if (mktPriceBigDecimal > triggerPriceBigDecimal) {
                2L
            } else {
                1L
            }
        } catch (e: NumberFormatException) {
            Logs.d("calculate amount is failed, error = $e")
            1L
        }
    }

    /**
     * Keeps the order of propList. Code "0" on a grey market gets the grey-market label instead of
     * its mapped one. Codes with no resource id in OrderFormatter.propResIds() produce no item.
     */
    fun buildPropLabels(
        context: Context,
        propList: List<String>,
        isGreyMarket: Boolean
    ): List<PropItem<String>> {
        val list = mutableListOf<PropItem<String>>()
        propList.forEach { prop ->
            val labelRes = OrderFormatter.propResIds()[prop]
            val name = if (prop == "0" && isGreyMarket) {
                context.getString(ResStrings.MiddlewareGreyMarket)
            } else {
                labelRes?.let { context.getString(it) }
            }
            // return@forEach skips only this prop, like a continue.
            val item = name?.let { PropItem(it, data = prop) } ?: return@forEach
            list.add(item)
        }
        return list
    }

    /**
     * The level count is 10 or 5 by market, otherwise 1. Each level appends a buy entry, then a
     * sell entry, so levels is interleaved (buy1, sell1, buy2, …) with 2 × count items. Missing
     * queue entries render as "--".
     */
    @SuppressLint("StringFormatInvalid")
    fun convertToHandicapModel(
        context: Context,
        marketCode: String,
        buy: BrokerBuy?,
        formatAmount: Boolean = true,
        handicapPriceAction: (String) -> Unit
    ): HandicapModel {
        val levels = mutableListOf<HandicapLevelItem>()
        val count = when {
            MarketHelper.isTenLevelMarket(marketCode) -> 10
            MarketHelper.isFiveLevelMarket(marketCode) -> 5
            else -> 1
        }
        repeat(count) { index ->
            val level = index + 1
            val buyModel = buy?.buyqueue?.getOrNull(index)
            val sellModel = buy?.sellqueue?.getOrNull(index)
            // A NaN default separates a missing or unparseable price from a real price of 0.
            val hasBuyPrice = !NumberParser.toFloatOrDefault(buyModel?.price, Float.NaN).isNaN()
            val hasSellPrice = !NumberParser.toFloatOrDefault(sellModel?.price, Float.NaN).isNaN()
            // The buy string is always formatted, from 0 when there is no price, and this string
            // is what the tap callback receives. Only valueText switches to "--".
            val buyPrice = NumberFormatter.formatPrice(
                NumberParser.toFloatOrDefault(buyModel?.price, 0f),
                MarketHelper.priceDecimals(marketCode)
            )
            // The sell side puts "--" directly into sellPrice, so both the displayed value and the
            // tap callback get "--" when there is no price.
            val sellPrice =
                if (hasSellPrice) NumberFormatter.formatPrice(
                    NumberParser.toFloatOrDefault(sellModel?.price, 0f),
                    MarketHelper.priceDecimals(marketCode)
                ) else "--"
            // With formatAmount, the amount goes through NumberFormatter (missing counts as 0).
            // Ten-level markets append the parsed originalNum in parentheses, for example amount
            // "1200" and originalNum "8" give the formatted 1200 followed by "(8)". Without
            // formatAmount, the raw strings are shown with "--" fallbacks.
            levels.add(
                HandicapLevelItem(
                    handicapPriceAction = { buyPrice.run(handicapPriceAction) },
                    titleTextColor = ColorManager.getTextColor(context, 1),
                    titleText = buyModel?.title ?: context.getString(
                        ResStrings.MiddlewareBuyGear,
                        level.toString()
                    ),
                    valueText = if (hasBuyPrice) buyPrice else "--",
                    valueTextColor = ColorManager.getColorByType(
                        context,
                        NumberParser.toIntOrDefault(buyModel?.colorType, 2)
                    ),
                    descriptionText = if (formatAmount) NumberFormatter.formatAmount(
                        context, NumberParser.toLongOrDefault(buyModel?.amount, 0)
                    ) + if (MarketHelper.isTenLevelMarket(marketCode)) {
                        "(${parseLongOrNull(buyModel?.originalNum) ?: "--"})"
                    } else ""
                    else (buyModel?.amount ?: "--") + if (MarketHelper.isTenLevelMarket(marketCode)) {
                        "(${buyModel?.originalNum ?: "--"})"
                    } else ""
                )
            )
            levels.add(
                HandicapLevelItem(
                    handicapPriceAction = { sellPrice.run(handicapPriceAction) },
                    titleTextColor = ColorManager.getTextColor(context, -1),
                    titleText = sellModel?.title ?: context.getString(
                        ResStrings.MiddlewareSellGear,
                        level.toString()
                    ),
                    valueText = sellPrice,
                    valueTextColor = ColorManager.getColorByType(
                        context,
                        NumberParser.toIntOrDefault(sellModel?.colorType, 2)
                    ),
                    descriptionText = if (formatAmount) NumberFormatter.formatAmount(
                        context, NumberParser.toLongOrDefault(sellModel?.amount, 0)
                    ) + if (MarketHelper.isTenLevelMarket(marketCode)) {
                        "(${parseLongOrNull(sellModel?.originalNum) ?: "--"})"
                    } else ""
                    else (sellModel?.amount ?: "--") + if (MarketHelper.isTenLevelMarket(marketCode)) {
                        "(${sellModel?.originalNum ?: "--"})"
                    } else ""
                )
            )
        }
        // The scale and amount strings pass through unchanged with "--" fallbacks. The integer
        // buyPercent below strips "%", multiplies by 100 and truncates, so "0.625" gives 62, and
        // unparseable input gives 0.
        val buySellAmountScale = buy?.buyPercent ?: "--"
        val buySellAmount = buy?.buyAmount ?: "--"
        return HandicapModel(
            levels = levels,
            buyTitle = context.getString(ResStrings.MiddlewareBuyOrder),
            buyScale = buySellAmountScale,
            buyAmount = buySellAmount,
            buyColor = ColorManager.getColorByType(context, 1),
            sellTitle = context.getString(ResStrings.MiddlewareSellOrder),
            sellScale = buy?.sellPercent ?: "--",
            sellAmount = buy?.sellAmount ?: "--",
            sellColor = ColorManager.getColorByType(context, -1),
            buyPercent = (NumberParser.toFloatOrDefault(buy?.buyPercent?.replace("%", ""), 0f) * 100).toInt(),
            showRatio = true
        )
    }

    /**
     * Reads no cached state of its own. Every derived field is recomputed from the arguments, plus
     * the user's protocol flags from MiddlewareManager.
     */
    fun buildOrderPageModel(
        basicInfo: TransactionStockBasicInfoModel?,
        stockInfo: StockInfoModel?,
        inputTriggerPriceStatus: Pair<Boolean, String>?,
        bidAsk: String,
        inputPrice: String,
        inputCount: String,
        isConditionOrder: Boolean,
        mktPrice: String,
        triggerPrice: String,
        validPeriodModel: OrderValidPeriodModel?,
        usMarketTimeStatus: String,
        enableBalance: String,
        cashBalance: String,
        showMargin: Pair<Boolean, String>?,
        stockStatue: String?,
        useUsMarketTimeStatus: Boolean,
        isTopTrade: Boolean
    ): OrderPageModel {
        // "0" when basic info is missing. Only "B" switches on the volume adjustments in
        // addBusinessVol and resolveEnableVol.
        val transactionType = basicInfo?.transactionType ?: "0"
        val orderProp = inputTriggerPriceStatus?.second ?: ""
        val price = getEffectivePrice(orderProp, inputPrice)
        val countUnit = addBusinessVol(basicInfo, inputCount)
        val spreadPrice = inputTriggerPriceStatus?.first ?: false
        // The spread flag takes priority over everything else and gives "2". For a US market with
        // useUsMarketTimeStatus, a time status of "0" maps to "1" and any other value to "3".
        // Everything else is "0".
        val marketStatus = when {
            spreadPrice -> "2"
            useUsMarketTimeStatus
                    && MarketHelper.isUsMarket(
                basicInfo?.marketCode.orEmpty()
            ) ->
                when (usMarketTimeStatus) {
                    "0" ->
                        "1"

                    "1" ->
                        "3"

                    else -> "3"
                }

            else -> "0"
        }
        val entrustNo = basicInfo?.orderParams?.orderId.orEmpty()
        val executePrice = basicInfo?.orderParams?.orderPrice.orEmpty()
        // This is the unfilled volume (order volume minus filled volume). It is empty when either
        // value is not numeric.
        val totalVol = getUnfilledVol(basicInfo)
        val enableVol = basicInfo?.orderParams?.businessVol.orEmpty()
        val stockEnableVol = stockInfo?.enableVol.orEmpty()
        // For type "B" with bidAsk "2", this is the stock's available volume plus the unfilled
        // volume (500 and 200 give "700"). Otherwise it is the stock's available volume unchanged.
        val minDealVol = resolveEnableVol(
            transactionType,
            bidAsk,
            stockEnableVol,
            totalVol
        )
        val direction = getTriggerDirection(
            mktPrice,
            triggerPrice
        )
        val triggerPriceInfo = TriggerPriceInfo(
            condition = mktPrice,
            direction = direction,
            price = triggerPrice
        )
        val marketCode = stockInfo?.key?.marketCode.orEmpty()
        val stockCode = stockInfo?.key?.stockCode.orEmpty()
        // Uses the effective price, which is "0" for default order props rather than the typed
        // price.
        val inputTriggerSpreadPrice = TransactionOrderEditHelper.getSpreadPrice(
            price,
            stockCode,
            marketCode,
            false
        )
        val riskAgreement = MiddlewareManager.userProtocol.isRiskSkillAgreementSigned()
        val stockCurrency = stockInfo?.currency.orEmpty()
        val stockType = stockInfo?.key?.stockType.orEmpty()
        val stockName = stockInfo?.name.orEmpty()
        val spreadTableCode = stockInfo?.key?.spreadTableCode.orEmpty()
        val step = stockInfo?.step.orEmpty()
        val ranked = MiddlewareManager.userProtocol.isRanked()
        // For type "B", countUnit already includes the filled volume, so the amount covers the
        // whole order quantity.
        val enableAmount = calculateAmount(price, countUnit)
        val orderValidType = validPeriodModel?.type ?: 1L
        val usMarketEndTime = stockInfo?.usPeriod?.endTime
        // needVerify depends only on enableBalance being non-empty, and basicInfoLoaded only on
        // stockInfo being non-null.
        return OrderPageModel(
            transactionType = transactionType,
            bidAsk = bidAsk,
            orderCurrency = stockCurrency,
            marketCode = marketCode,
            stockType = stockType,
            stockName = stockName,
            spreadTableCode = spreadTableCode,
            price = price,
            countUnit = countUnit,
            inputCountUnit = inputCount,
            orderProp = orderProp,
            step = step,
            enableVol = minDealVol,
            spreadPrice = spreadPrice,
            ranked = ranked,
            marketStatus = marketStatus,
            isConditionOrder = isConditionOrder,
            entrustNo = entrustNo,
            executePrice = executePrice,
            totalVol = totalVol,
            enableVol2 = enableVol,
            triggerPriceInfo = triggerPriceInfo,
            inputTriggerPriceSpreadPrice = inputTriggerSpreadPrice,
            riskSkillAgreement = riskAgreement,
            enableAmount = enableAmount,
            enableBalance = enableBalance,
            cashBalance = cashBalance,
            orderValidType = orderValidType.toLong(),
            showMargin = showMargin,
            stockStatue = stockStatue,
            showMarketType = useUsMarketTimeStatus,
            usMarketEndTime = usMarketEndTime,
            needVerify = enableBalance.isNotEmpty(),
            basicInfoLoaded = stockInfo != null,
            isTopTrade = isTopTrade
        )
    }

    /**
     * The price colour comes from price − preClose, not from the response's change field: price
     * "10.5" with preClose "10" gives 0.5 before rounding. A non-numeric preClose counts as 0.0,
     * and an unparseable price gives a change of 0.0.
     */
    fun convertToStockModel(
        model: TransactionStockBasicInfoModel,
        stockInfo: StockInfoNewModel,
        newStockDetail: NewStockDetail?
    ): StockInfoModel {
        val name = stockInfo.name
        val price = stockInfo.price
        val change = stockInfo.change
        val changePct = stockInfo.changePct
        val preClose = if (NumberFormatter.isNumeric(stockInfo.preClose)) stockInfo.preClose.toDouble() else 0.0
        val priceChange = price.toDoubleOrNull()?.let { it - preClose } ?: 0.0
        val priceColor = ColorManager.getDefaultColor(
            value = MarketHelper.roundChange(
                priceChange
            )
        )
        // Only the exact value 1 marks the vertical-screen flag.
        val isZht = stockInfo.isZht == 1L
        val key = StockInfoModel.Key(
            marketCode = model.marketCode,
            stockCode = model.stockCode,
            stockType = model.stockType,
            status = stockInfo.status,
            spreadTableCode = stockInfo.spreadtablecode.orEmpty()
        )
        // Grey-market timing is filled in only when new-stock details were passed. Otherwise it is
        // null.
        val greyTradeInfo = newStockDetail?.let {
            StockInfoModel.GreyTradeInfo(
                sysTime = it.stockDetail.sysTime,
                greyTradeDate = it.stockDetail.greyTradeDate,
                greyTradeStartTime = it.stockDetail.greyTradeStartTime,
                greyTradeEndTime = it.stockDetail.greyTradeEndTime,
            )
        }
        val plateInfo = stockInfo.plateBeforeLate?.let {
            StockInfoModel.UsPeriodInfo.PlateInfo(
                text = it.text.orEmpty(),
                noTradeText = it.noTradeText.orEmpty(),
                lastPrice = it.lastPrice.orEmpty(),
                changeValue = it.changeValue.orEmpty(),
                changeRatio = it.changeRatio ?: "--",
                changeColor = ColorManager.getDefaultColor(NumberParser.toIntOrDefault(it.colorType, 0))
            )
        }
        // usPeriod and dayUsPeriod are both set from the same response field. volume, suspension
        // time and expData are always null here.
        return StockInfoModel(
            name = name,
            price = price,
            change = change,
            changePct = changePct,
            changeColor = priceColor,
            key = key,
            greyTradeInfo = greyTradeInfo,
            volume = null,
            suspensionTradeTime = null,
            isVerticalScreen = isZht,
            expData = null,
            preClose = preClose,
            usPeriod = StockInfoModel.UsPeriodInfo(
                usPeriod = stockInfo.usPeriod,
                dayUsPeriod = stockInfo.usPeriod,
                changeUsPeriod = true,
                plateBeforeLate = plateInfo
            ),
            currency = stockInfo.currency.orEmpty(),
            step = stockInfo.lotSize?.toString(),
            spreadTableCode = stockInfo.spreadtablecode.orEmpty(),
        )
    }

    /**
     * Default order props (as decided by OrderFormatter.isDefaultProp) send price "0" whatever the
     * user typed. Other props use the input as is.
     */
    fun getEffectivePrice(
        orderProp: String,
        inputPrice: String
    ): String {
        return if (OrderFormatter.isDefaultProp(orderProp)) "0" else inputPrice
    }

    /**
     * For type "B", returns the typed quantity plus the already filled volume, truncated by
     * toLong: "300" and "200" give "500", and "300.7" and "0" give "300". If either side is not
     * numeric, the typed text is returned unchanged.
     */
    fun addBusinessVol(
        basicInfo: TransactionStockBasicInfoModel?,
        inputCountUnit: String
    ): String {
        return if (basicInfo?.transactionType == "B") {
            val inputDecimal = NumberParser.toBigDecimalOrNull(inputCountUnit)
            val businessDecimal = NumberParser.toBigDecimalOrNull(basicInfo.orderParams?.businessVol)
            if (inputDecimal == null || businessDecimal == null) {
                inputCountUnit
            } else {
                inputDecimal.add(
                    businessDecimal
                ).toLong().toString()
            }
        } else {
            inputCountUnit
        }
    }

    /**
     * Only the pair type "B" with bidAsk "2" adds the unfilled volume. Unparseable parts count as
     * 0 in sumVolume.
     */
    fun resolveEnableVol(
        transactionType: String,
        bidAsk: String,
        enableVol: String,
        noDealVol: String
    ): String {
        return if ("B" == transactionType &&
            "2" == bidAsk
        ) {
            sumVolume(
                enableVol = enableVol,
                noDealVol = noDealVol
            ).toString()
        } else {
            enableVol
        }
    }

    /**
     * 按照规则计算委托数量
     */
    fun getOrderVolume(
        basicInfo: TransactionStockBasicInfoModel?,
        bidInfo: StockInfoModel?,
        isOddLotOrder: Boolean
    ): String {
        // 条件单返回原委托数量
        if (basicInfo?.transactionType == "B" &&
            basicInfo?.orderParams?.isCondition == true
        ) {
            // A missing orderVol yields "0" rather than an empty string.
            return basicInfo?.orderParams?.orderVol ?: "0"
        }
        // 非条件单，委托数量为未成交数量
        if (basicInfo?.transactionType == "B" &&
            basicInfo?.orderParams?.isCondition != true
        ) {
            // This can return an empty string when the order or filled volume is not numeric.
            return getUnfilledVol(basicInfo)
        }
        // 碎股订单且有每手股数时返回 1
        if (isOddLotOrder && !bidInfo?.step.isNullOrEmpty()) {
            // "1" is returned only when a lot size is present. An odd-lot order without a step
            // falls through and returns "".
            return "1"
        }
        // 其他情况返回每手股数
        return bidInfo?.step.orEmpty()
    }

    /**
     * 未成交数量 = 委托数量 - 已成交数量
     */
    fun getUnfilledVol(basicInfo: TransactionStockBasicInfoModel?): String {
        // Example: orderVol "1000" and businessVol "300" give "700". The scale is kept, so
        // "1000.0" gives "700.0". The result is empty when either value is missing or unparseable.
        var totalVol: String? = null
        basicInfo?.orderParams?.let {
            val orderVol = NumberParser.toBigDecimalOrNull(it.orderVol)
            val businessVol = NumberParser.toBigDecimalOrNull(it.businessVol)
            if (businessVol != null && orderVol != null) {
                totalVol = orderVol.subtract(businessVol).toPlainString()
            }
        }
        return totalVol.orEmpty()
    }

    /**
     * Returns the remainder of the available volume after whole lots, for example 1250 with lot
     * size 100 gives "50". A zero or unparseable lot size returns "0" instead of dividing by zero.
     */
    fun getOddLotVol(
        enableVol: String,
        countUnit: String
    ): String {
        val enableVolLong = NumberParser.toLongOrDefault(enableVol, 0)
        val countUnitLong = NumberParser.toLongOrDefault(countUnit, 0)
        return if (countUnitLong != 0L) {
            (enableVolLong % countUnitLong).toString()
        } else {
            "0"
        }
    }
}
