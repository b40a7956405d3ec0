/*
 * Produces order-entry warning text for an entered price. It checks how far the price is from a
 * trigger price, whether it is a multiple of the tick spread, and whether a reference price lies
 * within a set number of ticks around it. getEditPriceTip runs the tick check first and only then
 * passes to getBaseHandicapTip. Each method returns an empty string when no warning applies. Tick
 * bands come from SpreadCalculator as a triple of possibly null SpreadItems.
 */
package app.trade.order

import app.asset.model.SpreadRange
import app.asset.model.TipsConditionModel
import app.resources2.StringIds
import app.util.DecimalUtils
import app.util.NumberParser
import app.util.NumberUtils
import cn.belnorex.base.component.BaseApp
import cn.belnorex.logger.Logs
import cn.belnorex.trade.service.SpreadCalculator
import cn.belnorex.trade.service.SpreadItem
import java.math.BigDecimal
import java.math.RoundingMode

/** 下单价格提醒工具类 - 价格偏离与盘口刻度校验。 */
object SpreadTipsHelper {

    /**
     * Prices are multiplied by this before being compared with band bounds and spreads, which are
     * used unscaled.
     */
    private val THOUSAND = BigDecimal("1000")

    /**
     * 价格偏离提醒文案。
     * 价格无法解析或触发价为 0 时返回空串。
     */
    fun getPriceDeviationTip(
        tipsCondition: TipsConditionModel,
        triggerPrice: String,
        inputPrice: String,
    ): String {
        val triggerDecimal = NumberParser.parseBigDecimal(triggerPrice)
        val purePrice = NumberParser.parseBigDecimal(inputPrice)
        if (triggerDecimal == null || purePrice == null || NumberUtils.isZero(triggerPrice.toFloatOrNull() ?: 0f)) {
            Logs.debug("the price is null , plz check the logic ${triggerDecimal == null}")
            return ""
        }
        // Relative deviation is rounded to 4 places. Example: trigger 10, input 10.6 gives 0.0600;
        // the absolute value is formatted as a percent with 2 decimals.
        val deviation = purePrice.subtract(triggerDecimal).divide(triggerDecimal, 4, RoundingMode.HALF_UP)
        val deviationStr = DecimalUtils.formatOptionalPercent(
            deviation.abs(),
            2,
            RoundingMode.HALF_UP,
        )
        // Condition orders warn only past 5% either way, so 0.0600 gives the "above" text and
        // 0.0300 gives "". Other orders warn on any nonzero deviation.
        if (tipsCondition.isCondition) {
            if (deviation.abs() > BigDecimal(0.05)) {
                return if (deviation > BigDecimal.ZERO) {
                    BaseApp.getAppContext().getString(StringIds.tips_condition_price_above, deviationStr)
                } else {
                    BaseApp.getAppContext().getString(StringIds.tips_condition_price_below, deviationStr)
                }
            }
        } else {
            // When isPropValid holds, non-condition orders get no deviation tip at all.
            if (tipsCondition.isPropValid()) {
                Logs.wtf("the input price of CN/US Market is normal")
                return ""
            }
            if (deviation > BigDecimal.ZERO) {
                return BaseApp.getAppContext().getString(StringIds.tips_price_above, deviationStr)
            }
            if (deviation < BigDecimal.ZERO) {
                return BaseApp.getAppContext().getString(StringIds.tips_price_below, deviationStr)
            }
        }
        return ""
    }

    /**
     * 盘口档位校验：条件单按 10 档、Lv2 按 24 档检查价格是否合理。
     */
    fun getBaseHandicapTip(
        tipsCondition: TipsConditionModel,
        spreadType: String,
        basePrice: String,
        editPrice: String,
    ): String {
        val tripleSpreadModel = SpreadCalculator.getSpreadRange(spreadType, tipsCondition.marketCode, editPrice)
        // The condition branch is tested first, so an order that is both a condition order and Lv2
        // is checked against 10 ticks.
        if (tipsCondition.isCondition && !tipsCondition.isPropValid()) {
            if (tripleSpreadModel == null) {
                Logs.wtf("the tirpleSpreadModel is null, plz check the logic")
                return ""
            }
            if (!isRationalBaseHandicap(
                    basePrice,
                    editPrice,
                    tripleSpreadModel.first,
                    tripleSpreadModel.second,
                    tripleSpreadModel.third,
                    "10",
                )
            ) {
                return BaseApp.getAppContext().getString(StringIds.tips_handicap_out_of_range)
            }
        } else if (tipsCondition.isLv2 && !tipsCondition.isPropValid()) {
            if (tripleSpreadModel == null) {
                Logs.wtf("the tirpleSpreadModel is null, plz check the logic")
                return ""
            }
            if (!isRationalBaseHandicap(
                    basePrice,
                    editPrice,
                    tripleSpreadModel.first,
                    tripleSpreadModel.second,
                    tripleSpreadModel.third,
                    "24",
                )
            ) {
                return BaseApp.getAppContext().getString(StringIds.tips_handicap_out_of_range_lv2)
            }
        }
        // Reached both when the check passes and when neither branch applies.
        Logs.wtf("is rational base handicap one")
        return ""
    }

    /**
     * 价格刻度校验：价格不能被价差整除时提示，否则继续做盘口校验。
     */
    fun getEditPriceTip(
        tipsCondition: TipsConditionModel,
        spreadType: String,
        minHandicapOnePrice: String,
        editPrice: String,
    ): String {
        // Computed before the market-code test because it is also inserted into the not-a-multiple
        // message.
        val spread = SpreadCalculator.getSpread(tipsCondition.marketCode, spreadType, editPrice, false)
        // An invalid market code skips both the tick check and the band check.
        return if (tipsCondition.isMarketCodeValid()) {
            if (isDivisibleBySpread(editPrice, spread)) {
                getBaseHandicapTip(tipsCondition, spreadType, minHandicapOnePrice, editPrice)
            } else {
                Logs.wtf("the editPrice is not divided by spread")
                BaseApp.getAppContext().getString(StringIds.tips_price_not_multiple_of_spread, spread)
            }
        } else {
            ""
        }
    }

    /**
     * A missing item or unparseable field becomes zero. A null third band therefore adds no width
     * below the first band.
     */
    private fun toSpreadValues(spreadModel: SpreadItem?): SpreadRange {
        return if (spreadModel != null) {
            SpreadRange(
                from = NumberParser.parseBigDecimal(spreadModel.from) ?: BigDecimal.ZERO,
                to = NumberParser.parseBigDecimal(spreadModel.to) ?: BigDecimal.ZERO,
                spread = NumberParser.parseBigDecimal(spreadModel.spread) ?: BigDecimal.ZERO,
            )
        } else {
            SpreadRange(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
        }
    }

    /** 判断价格是否整除对应刻度。 */
    private fun isDivisibleBySpread(price: String, spread: String): Boolean {
        // Empty input counts as divisible. Unparseable values or a spread of zero or less count as
        // not divisible. Example: 10.25 with spread 0.05 leaves remainder 0 and passes; 10.27
        // leaves 0.02 and fails.
        if (price.isEmpty() || spread.isEmpty()) return true
        val priceBig = NumberParser.parseBigDecimal(price)
        val spreadBig = NumberParser.parseBigDecimal(spread)
        if (priceBig == null || spreadBig == null) return false
        if (spreadBig <= BigDecimal.ZERO) return false
        return priceBig.divideAndRemainder(spreadBig)[1].compareTo(BigDecimal.ZERO) == 0
    }

    /**
     * 判断最优价（放大 1000 倍）是否落在输入价上下 handicap 档价差范围之内。
     */
    private fun isRationalBaseHandicap(
        minHandicapOnePrice: String,
        inputPrice: String,
        spreadModelT1: SpreadItem?,
        spreadModelT2: SpreadItem?,
        spreadModelT3: SpreadItem?,
        handicap: String,
    ): Boolean {
        val minPrice = NumberParser.parseBigDecimal(minHandicapOnePrice)?.multiply(THOUSAND)
        val inputPriceDecimal = NumberParser.parseBigDecimal(inputPrice)?.multiply(THOUSAND)
        val step1 = toSpreadValues(spreadModelT1)
        val step2 = toSpreadValues(spreadModelT2)
        val step3 = toSpreadValues(spreadModelT3)
        // Falls back to 24 ticks if the handicap text cannot be parsed.
        val handicapNum = NumberParser.parseBigDecimal(handicap) ?: BigDecimal("24")
        // Unparseable prices or a zero band spread are treated as reasonable.
        if (minPrice == null || inputPriceDecimal == null || step1.spread.signum() == 0) {
            return true
        }
        // Counts ticks from the input up to the first band's upper bound, capped at handicapNum.
        // Any remaining ticks are priced with the second band's spread. Example: band 9000–11000
        // with spread 10, input 10.5→10500, handicap 10: (11000−10500)/10=50 is capped to 10, so
        // the upper edge is 10500+100=10600.
        var askNum = step1.to.subtract(inputPriceDecimal).divide(step1.spread, RoundingMode.HALF_EVEN)
        // An upper bound equal to -1 also forces the full handicap onto the first band.
        if (step1.to == BigDecimal("-1") || askNum > handicapNum) {
            askNum = handicapNum
        }
        val askPriceDiff = inputPriceDecimal.add(
            step1.spread.multiply(askNum).add(step2.spread.multiply(handicapNum.subtract(askNum))),
        )
        // Mirrors the upper side using the lower bound and the third band's spread. The same
        // example gives 10 ticks and a lower edge of 10400.
        var bidNum = inputPriceDecimal.subtract(step1.from).divide(step1.spread, RoundingMode.HALF_EVEN)
        if (bidNum > handicapNum) {
            bidNum = handicapNum
        }
        val bidPriceDiff = inputPriceDecimal.subtract(
            step1.spread.multiply(bidNum).add(step3.spread.multiply(handicapNum.subtract(bidNum))),
        )
        // Both bounds are strict, so in the example the reference price must lie strictly between
        // 10.4 and 10.6; exactly 10.4 or 10.6 fails.
        return minPrice > bidPriceDiff && minPrice < askPriceDiff
    }
}
