/*
 * Stateless helpers for the order-entry screen: order amounts, volume sums and remainders, trigger
 * comparison, order-type labels, and mapping a market quote into a StockQuote. buildOrderModel is
 * the main entry point. It gets the price from resolvePrice, the quantity from addBusinessVol, the
 * available volume from resolveVolume and calcUnfilledVol, and the condition flag from
 * comparePriceFlag. It then computes the amount with calculateAmount and packs everything, along
 * with session and account flags, into one OrderInputState. Numbers travel as strings, and parse
 * failures map to fallbacks such as "--", "0", "" or the unchanged input, depending on the helper.
 */
package app.trade.order

import android.content.Context
import app.asset.model.StockQuote
import app.resources2.StringIds
import app.trade.model.ConditionParams
import app.trade.model.OrderInputState
import app.util.NumberParser
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.trade.model.OrderValidPeriodModel
import ui.option.OptionItem
import java.math.BigDecimal

internal object OrderCalculator {

    /**
     * Multiplies as BigDecimal, so there is no rounding; "12.5" times "200" gives "2500.0". A
     * non-numeric string is caught and yields "--".
     */
    fun calculateAmount(price: String?, count: String?): String {
        try {
            return BigDecimal(price).multiply(BigDecimal(count)).toPlainString()
        } catch (e: NumberFormatException) {
            Logs.d("calculate amount is failed, error = $e")
        }
        return "--"
    }

    /**
     * Each value falls back to 0 when it cannot be parsed, so "300" and null sum to 300.
     */
    fun sumVolume(
        enableVol: String?,
        noDealVol: String?
    ): Long {
        val enableVolInt = NumberParser.parseLongValueOrDefault(enableVol, 0L)
        val noDealVolInt = NumberParser.parseLongValueOrDefault(noDealVol, 0L)
        return enableVolInt + noDealVolInt
    }

    /**
     * Returns 2 only when the market price is strictly above the trigger price. Otherwise it
     * returns 1, which covers equal prices and non-numeric input. For example, 10.5 against 10
     * gives 2, while 10 against 10.00 gives 1 because compareTo ignores scale.
     */
    fun comparePriceFlag(mktPrice: String?, triggerPrice: String?): Long {
        try {
            val mktPriceBigDecimal = BigDecimal(mktPrice)
            val priceBigDecimal = BigDecimal(triggerPrice)
            return if (mktPriceBigDecimal.compareTo(priceBigDecimal) > 0) 2 else 1
        } catch (e: NumberFormatException) {
            Logs.d("calculate amount is failed, error = $e")
        }
        return 1
    }

    /**
     * Keeps the input order and drops codes with no label. Prop "0" on a grey market always uses
     * the grey-market label, even when the map has no entry for it.
     */
    fun buildPropLabels(context: Context, propList: List<String>, isGreyMarket: Boolean): List<OptionItem<String>> {
        val propLabelFullList = propList.mapNotNull { prop ->
            val resId = OrderFormatter.getOrderPropLabels()[prop]
            val title = if (prop == "0" && isGreyMarket) {
                context.getString(StringIds.greyMarketPropLabel)
            } else {
                if (resId == null) {
                    null
                } else {
                    context.getString(resId)
                }
            }
            if (title != null) OptionItem(optionText = title, optionData = prop) else null
        }

        return propLabelFullList

    }

    /**
     * Derives the price, quantity, volume, session and condition fields from the inputs through
     * this object's helpers, then builds one OrderInputState. Null inputs fall back to "", "0", 1
     * or false rather than failing.
     */
    fun buildOrderModel(
        basicInfo: TransactionStockBasicInfoModel?,
        stockInfo: StockQuote?,
        pair: Pair<Boolean, String>?,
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
        isTopTrade: Boolean,
        loLowAmount: String?,
        couponId: String?,
        couponFaceValue: String?
    ): OrderInputState {
        // A null pair gives hkHalt false and an empty orderProp.
        var hkHalt: Boolean?
        var prePriceStatus: String
        val transactionType: String = basicInfo?.transactionType ?: "0"
        val orderProp: String = pair?.second ?: ""
        // An amendable prop forces the price to "0", and that value flows into the spread and
        // orderAmount below.
        val priceRes = resolvePrice(orderProp, inputPrice)
        val quantityRes = addBusinessVol(basicInfo, inputCount)
        hkHalt = pair?.first ?: false
        // Checked in priority order. A true hkHalt gives "2" even for US stocks. With
        // useUsMarketTimeStatus off the result is "0". A US market code gives "1" when
        // usMarketTimeStatus is "0" and "3" for any other value. Everything else gives "0".
        when {
            hkHalt -> prePriceStatus = "2"
            !useUsMarketTimeStatus -> prePriceStatus = "0"
            StockUtils.isUSMarket(basicInfo?.marketCode ?: "") -> {
                prePriceStatus = if (usMarketTimeStatus == "0") "1" else "3"
            }
            else -> prePriceStatus = "0"
        }
        val orderId = basicInfo?.orderParams?.orderId ?: ""
        val orderPrice = basicInfo?.orderParams?.orderPrice ?: ""

        // Remaining unfilled volume of the previous order, or "" when it cannot be computed. It
        // feeds both the volume and lastOrderNotDealVol.
        val accuredPosition = calcUnfilledVol(basicInfo)
        val businessVol = basicInfo?.orderParams?.businessVol ?: ""
        val volume =
            resolveVolume(transactionType, bidAsk, stockInfo?.maxSellCount ?: "", accuredPosition)

        // A flag of 2 or 1 from comparing the market price with the trigger price, stored as the
        // condition strategy action.
        val result = comparePriceFlag(mktPrice, triggerPrice)
        val conditionParams = ConditionParams(mktPrice = mktPrice, strategyAction = result, strategyPrice = triggerPrice)
        // Uses the resolved price, not inputPrice.
        val currentPrice = InputConfigFactory.calcSpread(
            priceRes,
            stockInfo?.baseStockInfo?.spreadType ?: "",
            stockInfo?.baseStockInfo?.marketCode ?: "",
            false
        )

        // The request-success flags are inferred: assets from a non-empty enableBalance, quotes
        // from a non-null stockInfo. orderAmount uses the adjusted price and count, so an
        // amendable prop with count "500" gives amount "0".
        return OrderInputState(
            transactionType = transactionType,
            bidAsk = bidAsk,
            moneyType = stockInfo?.currency ?: "",
            marketCode = stockInfo?.baseStockInfo?.marketCode ?: "",
            stockCode = stockInfo?.baseStockInfo?.stockCode ?: "",
            stockName = stockInfo?.stockName ?: "",
            stockType = stockInfo?.baseStockInfo?.stockType ?: "",
            price = priceRes,
            count = quantityRes,
            inputCount = inputCount,
            orderProp = orderProp,
            unit = stockInfo?.lotSize ?: "",
            enableVol = volume,
            isGreyMarketTrade = hkHalt,
            isAgreeGreyMarketTrade = MiddlewareManager.userProtocol.isAccountFrozen(),
            sessionType = prePriceStatus,
            isCondition = isConditionOrder,
            lastOrderId = orderId,
            lastOrderPrice = orderPrice,
            lastOrderNotDealVol = accuredPosition,
            lastOrderDealVol = businessVol,
            conditionParams = conditionParams,
            spread = currentPrice,
            isMarginAccount = MiddlewareManager.userProtocol.isMarginAccount(),
            orderAmount = calculateAmount(priceRes, quantityRes),
            enableBalance = enableBalance,
            cashBalance = cashBalance,
            validPeriodType = validPeriodModel?.type ?: 1,
            showMargin = showMargin,
            stockStatue = stockStatue,
            useUsMarketTimeStatus = useUsMarketTimeStatus,
            usStatue = stockInfo?.usStockInfo?.tradeStatus,
            isAssestRequestSucess = enableBalance.isNotEmpty(),
            isQuotesRequestSucess = stockInfo != null,
            isTopTrade = isTopTrade,
            loLowAmount = loLowAmount,
            couponId = couponId,
            couponFaceValue = couponFaceValue
        )

    }

    /**
     * preClose counts as 0.0 when not numeric. The spread is price minus preClose only when price
     * parses, and 0.0 otherwise. Its sign picks the colour; for example, price "10.2" with
     * preClose "10" gives a positive spread.
     */
    fun mapStockInfo(model: TransactionStockBasicInfoModel, stockInfo: MKTQuotData, newStockDetail: NewStockDetail?): StockQuote {
        val stockName = stockInfo.name
        val price = stockInfo.price
        val change = stockInfo.change
        val changePct = stockInfo.changePct
        val parsePrePrice = if (NumberFormatUtils.isNumeric(stockInfo.preClose)) stockInfo.preClose.toDouble() else 0.0
        val currentPrice = price.toDoubleOrNull()
        val spread = if (currentPrice != null) currentPrice - parsePrePrice else 0.0
        val colorResId = StockColorHelper.getChangeStyleRes(StockUtils.signOfDouble(spread))
        // isTong is true only when isZht is exactly 1.
        val isFollowed = stockInfo.isZht == 1L
        val baseStockInfo = StockQuote.StockBaseInfo(
            marketCode = model.marketCode,
            stockCode = model.stockCode,
            stockType = model.stockType,
            stockState = stockInfo.status,
            spreadType = stockInfo.spreadtablecode ?: ""
        )
        // Grey-market info exists only when a new-stock detail is supplied.
        val grayInfo = if (newStockDetail != null) {
            StockQuote.GreyMarketInfo(
                systemDate = newStockDetail.stockDetail.sysTime,
                date = newStockDetail.stockDetail.greyTradeDate,
                startTimeStr = newStockDetail.stockDetail.greyTradeStartTime,
                endTimeStr = newStockDetail.stockDetail.greyTradeEndTime,
                )
        } else null

        // Plate info exists only when plateBeforeLate is present. Missing texts become "", a
        // missing ratio becomes "--", and an unparsable colorType becomes 0.
        val usPlateInfo = stockInfo.plateBeforeLate?.let {
            StockQuote.UsStockInfo.PlateInfo(
                tradeStatusText = it.text ?: "",
                noTradeText = it.noTradeText ?: "",
                lastPrice = it.lastPrice ?: "",
                changeValue = it.changeValue ?: "",
                changeRatio = it.changeRatio ?: "--",
                colorStyleRes = StockColorHelper.getChangeStyleRes(NumberParser.parseIntOrDefault(it.colorType, 0))
            )
        }
        // tradeStatus and minStatus both come from usPeriod, and isTrade is always true.
        val usStockInfo = StockQuote.UsStockInfo(
            tradeStatus = stockInfo.usPeriod,
            minStatus = stockInfo.usPeriod,
            isTrade = true,
            plate = usPlateInfo
        )

        // Three slots are passed positionally as null, so reordering StockQuote's constructor
        // parameters would silently shift them.
        return StockQuote(
            stockName = stockName,
            price = price,
            change = change,
            changeRatio = changePct,
            priceColorRes = colorResId,
            baseStockInfo = baseStockInfo,
            greyMarketInfo = grayInfo,
            null,
            null,
            isTong = isFollowed,
            null,
            preClosePrice = parsePrePrice,
            usStockInfo = usStockInfo,
            currency = stockInfo.currency ?: "",
            lotSize = stockInfo.lotSize?.toString(),
            spreadtablecode = stockInfo.spreadtablecode ?: ""
        )
    }

    /**
     * Only transactionType "B" with bidAsk "2" adds the previous order's unfilled volume, for
     * example "1000" plus "200" gives "1200". Any other pair returns enableVol unchanged.
     */
    fun resolveVolume(transactionType: String?, bidAsk: String?, enableVol: String, noDealVol: String): String {
        return if (transactionType == "B" && bidAsk == "2") {
            sumVolume(enableVol, noDealVol).toString()
        } else {
            enableVol
        }
    }

    /**
     * Branches are checked in order. A "B" condition order reuses orderVol, or "0" if it is null.
     * Any other "B" order uses the unfilled volume. An odd-lot order with a known lot size uses
     * "1". Otherwise the lot size is used, or "".
     */
    fun resolveOrderVolume(basicInfo: TransactionStockBasicInfoModel?, bidInfo: StockQuote?, isOddLotOrder: Boolean): String {
        return if (basicInfo?.transactionType == "B" && (basicInfo.orderParams?.isCondition == true)) {
            basicInfo.orderParams?.orderVol ?: "0"
        } else if (basicInfo?.transactionType == "B" && basicInfo.orderParams?.isCondition != true) {
            calcUnfilledVol(basicInfo)
        } else if (isOddLotOrder && !bidInfo?.lotSize.isNullOrEmpty()) {
            "1"
        } else {
            bidInfo?.lotSize ?: ""
        }
    }

    /**
     * Returns orderVol minus businessVol, for example 1000 and 300 give "700". It returns "" if
     * orderParams is null or either volume does not parse.
     */
    fun calcUnfilledVol(basicInfo: TransactionStockBasicInfoModel?): String {
        val orderParams = basicInfo?.orderParams ?: return ""
        val accuredPosition = NumberParser.parseBigDecimal(orderParams.orderVol) ?: return ""
        val accumulatedDealVol = NumberParser.parseBigDecimal(orderParams.businessVol) ?: return ""
        return accuredPosition.subtract(accumulatedDealVol).toPlainString()
    }

    /**
     * For example, 1250 with a lot of 100 gives "50". A zero or unparsable unit returns "0"
     * instead of dividing by zero.
     */
    fun calcLotRemainder(enableVol: String, countUnit: String): String {
        val enableVolInt = NumberParser.parseLongValueOrDefault(enableVol, 0L)
        val unitInt = NumberParser.parseLongValueOrDefault(countUnit, 0L)
        return if (unitInt != 0L) (enableVolInt % unitInt).toString() else "0"
    }

    /**
     * For "B", adds the previous order's filled volume to the typed count, so 500 plus 300 gives
     * "800". toLong drops any fraction. If either value does not parse, inputCount is returned as
     * typed.
     */
    fun addBusinessVol(basicInfo: TransactionStockBasicInfoModel?, inputCount: String): String {
        return if (basicInfo?.transactionType == "B") {
            val quantityDecimal = NumberParser.parseBigDecimal(inputCount)
            val businessVolDecimal = NumberParser.parseBigDecimal(basicInfo.orderParams?.businessVol)
            if (quantityDecimal != null && businessVolDecimal != null) {
                quantityDecimal.add(businessVolDecimal).toLong().toString()
            } else {
                inputCount
            }
        } else {
            inputCount
        }
    }

    /**
     * Amendable props send "0" as the price, so the computed order amount becomes 0.
     */
    fun resolvePrice(orderProp: String, inputPrice: String): String {
        return if (OrderFormatter.isAmendableProp(orderProp)) "0" else inputPrice
    }

}
