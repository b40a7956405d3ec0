/*
 * Builds NumberInputConfig objects for the order form's spread, quantity, price and trigger-price
 * fields, together with their step callbacks and input filters. Spread and quantity steps are
 * fixed strings derived once from the input. Price and trigger-price steps are recomputed from the
 * field text through calcSpread and SpreadCalculator, with decimal places from OrderFormatter.
 * Every config carries a 15-character length filter, and most also add decimalFilter to cap
 * fraction digits.
 */
package app.trade.order

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import app.resources2.StringIds
import app.util.NumberParser
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.trade.service.SpreadCalculator
import cn.belnorex.trade.widget.NumberInputConfig
import java.math.BigDecimal

/**
 * 输入框配置工厂
 *
 * 负责创建各种类型的数字输入框配置，包括：
 * - 价格输入
 * - 价差输入
 * - 数量输入
 * - 触发价输入
 */
object InputConfigFactory {

    /**
     * spreadValue must parse as a BigDecimal. Trailing zeros are stripped before decimals are
     * counted, so "0.050" becomes "0.05", and toPlainString keeps "100.00" as "100" rather than
     * "1E+2".
     */
    fun createSpreadInput(
        spreadValue: String,
        minPrice: String,
        isInitialStatus: Boolean,
        priceChangeListener: (String) -> Unit,
    ): NumberInputConfig {
        // 去除小数末尾的 0
        val format = BigDecimal(spreadValue).stripTrailingZeros().toPlainString()
        // 根据小数位数，去计算最小位数
        val precision = SpanUtils.countDecimalPlaces(format)
        // The step getter ignores the text and the direction and always returns the stripped
        // spread. The same precision also feeds decimalFilter, so typed prices cannot carry more
        // fraction digits than the step.
        return NumberInputConfig(
            name = getStringValue(StringIds.price),
            dynamicUnitGetter = { text, isDecrease -> priceDynamicUnit(format, text, isDecrease) },
            dynamicUnitBitsGetter = { priceUnitBits(precision, it) },
            minValue = minPrice,
            maxValue = "99999999",
            hintText = getStringValue(StringIds.priceHint),
            inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL,
            isInitialStatus = isInitialStatus,
            divideLimitEnable = true,
            textChangedListener = priceChangeListener,
            textInputFilters = arrayOf(
                InputFilter.LengthFilter(15),
                decimalFilter(precision),
            ),
            // 有内容时，可以激活长按事件
            isEnableRepeatingButton = spreadValue.isNotEmpty(),
        )
    }

    /**
     * Example: "100.00" strips to "100" and counts as an integer, which gives a number-only
     * keyboard, precision 0 and no decimal filter. "0.50" strips to "0.5", so decimals are
     * allowed, capped at the counted precision.
     */
    fun createCountInput(
        context: Context,
        dynamicUnit: String,
        isInitialStatus: Boolean,
        hintText: String,
        minCount: String,
        isReset: Boolean,
        dynamicUnitMinEnable: Boolean,
        countChangeListener: (String) -> Unit,
    ): NumberInputConfig {

        // ifEmpty runs before parsing, so an empty unit becomes "0", which isIntegerString
        // accepts.
        val format = dynamicUnit.ifEmpty { "0" }.let {
            // 去除小数末尾的 0
            BigDecimal(it).stripTrailingZeros().toPlainString()
        }
        // 判断是否为整数
        val isInteger = isIntegerString(format)
        // 整数时键盘不允许输入小数
        val inputType = if (isInteger) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_NUMBER_FLAG_DECIMAL
        val precision = if (isInteger) {
            0
        } else {
            SpanUtils.countDecimalPlaces(format)
        }
        // The length filter always applies and comes ahead of any decimal filter.
        val textInputFilters = ArrayList<InputFilter>().apply {
            add(InputFilter.LengthFilter(15))
            // 仅允许小数时才限制小数位数
            if (inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
                add(decimalFilter(precision))
            }
        }.toTypedArray()
        // isEnableRepeatingButton reads the raw dynamicUnit, so an empty unit disables it even
        // though the step falls back to "0".
        return NumberInputConfig(
            name = context.getString(StringIds.quantity),
            dynamicUnitGetter = { text, isDecrease -> countDynamicUnit(format, text, isDecrease) },
            dynamicUnitBitsGetter = { countUnitBits(precision, it) },
            minValue = minCount,
            maxValue = "99999999999",
            hintText = hintText,
            inputType = inputType,
            isInitialStatus = isInitialStatus,
            divideLimitEnable = true,
            dynamicUnitMinEnable = dynamicUnitMinEnable,
            textChangedListener = countChangeListener,
            textInputFilters = textInputFilters,
            isShowUnit = false,
            // 有内容时，可以激活长按事件
            isEnableRepeatingButton = dynamicUnit.isNotBlank(),
            isReset = isReset)
    }


    /**
     * The step is recomputed on each request: the lambda hands the field's text and direction to
     * formatPriceSpreadAlt, which calls calcSpread with spreadType as the price mode. The minimum
     * comes from minPriceStep, and decimalFilter allows 4 fraction digits whatever the market's
     * own decimal places are.
     */
    fun createPriceInput(
        context: Context,
        marketCode: String,
        spreadType: String,
        isInitialStatus: Boolean,
        priceChangeListener: (String) -> Unit,
    ): NumberInputConfig {
        return NumberInputConfig(
            context.getString(StringIds.price),
            dynamicUnitGetter = { text, isDecrease -> formatPriceSpreadAlt(spreadType, marketCode, text, isDecrease) },
            dynamicUnitBitsGetter = { marketUnitBitsAlt(marketCode, it) },
            minValue = minPriceStep(marketCode),
            maxValue = "99999999",
            hintText = getStringValue(StringIds.priceHint),
            inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL,
            isInitialStatus = isInitialStatus,
            divideLimitEnable = true,
            textChangedListener = priceChangeListener,
            textInputFilters = arrayOf(
                InputFilter.LengthFilter(15),
                decimalFilter(4),
            ),
            // 有内容时，可以激活长按事件
            isEnableRepeatingButton = marketCode.isNotEmpty(),
        )
    }

    /**
     * This getter and countDynamicUnit only log and return the value captured when the config was
     * built; their other arguments are never read.
     */
    private fun countUnitBits(unitBits: Int, dynamicUnit: String): Int {
        Logs.wtf("get count dynamic unit bits, unit bits= $unitBits")
        return unitBits
    }

    private fun countDynamicUnit(unit: String, spread: String, increase: Boolean): String {
        Logs.wtf("get count dynamic unit, unit = $unit")
        return unit;
    }

    /**
     * Same pattern as the count getters, applied to the spread input.
     */
    private fun priceUnitBits(unitBits: Int, spreadUnit: String): Int {
        Logs.wtf("get price dynamic unit bits, unitBits = $unitBits")
        return unitBits
    }

    private fun priceDynamicUnit(format: String, spread: String, increase: Boolean): String {
        Logs.wtf("get price dynamic unit, spread = $format")
        return format;
    }

    /**
     * Reorders the arguments for calcSpread so that the field text becomes the price. The
     * trigger-price input uses this method, while formatPriceSpreadAlt serves the price input.
     */
    private fun formatPriceSpread(
        priceMode: String,
        marketCode: String,
        dynamicUnit: String,
        increase: Boolean
    ): String {
        val spread = calcSpread(dynamicUnit, priceMode, marketCode, increase)
        Logs.wtf("get price dynamic unit, spread = $spread")
        return spread
    }

    private fun formatPriceSpreadAlt(
        priceMode: String,
        marketCode: String,
        dynamicUnit: String,
        increase: Boolean
    ): String {
        val spread = calcSpread(dynamicUnit, priceMode, marketCode, increase)
        Logs.wtf("get price dynamic unit, spread = $spread")
        return spread
    }

    /**
     * Decimal places come from OrderFormatter.getDecimalPlaces for the market and the string the
     * widget passes in. marketUnitBits does the same work for the trigger-price input.
     */
    private fun marketUnitBitsAlt(marketCode: String, dynamicUnit: String): Int {
        val unitBits = OrderFormatter.getDecimalPlaces(marketCode, dynamicUnit)
        Logs.wtf("get price dynamic unit bits, unitBits = $unitBits")
        return unitBits
    }

    private fun marketUnitBits(marketCode: String, dynamicUnit: String): Int {
        val unitBits = OrderFormatter.getDecimalPlaces(marketCode, dynamicUnit)
        Logs.wtf("get price dynamic unit bits, unitBits = $unitBits")
        return unitBits
    }

    /**
     * An empty price becomes "0" and forces price mode "01", while a non-empty price keeps
     * spreadType. For example, calcSpread("", t, m, false) calls getSpread(m, "01", "0", false).
     */
    fun calcSpread(
        price: String,
        spreadType: String,
        marketCode: String,
        isDecrease: Boolean,
    ): String {
        val priceValue = price.ifEmpty { "0" }
        val priceMode = if (price.length > 0) spreadType else "01"
        return SpreadCalculator.getSpread(marketCode, priceMode, priceValue, isDecrease)
    }

    /**
     * Returns the price plus the spread looked up for it, as a plain string, or "" when either
     * value fails to parse. isDecrease only affects the lookup, and the result is always a sum.
     * Example: price "10.5" with spread "0.01" gives "10.51".
     */
    fun addSpreadToPrice(
        price: String,
        spreadType: String,
        marketCode: String,
        isDecrease: Boolean
    ): String {
        val priceDecimal = NumberParser.parseBigDecimal(price)
        val spreadValue = calcSpread(price, spreadType, marketCode, isDecrease)
        val spread = NumberParser.parseBigDecimal(spreadValue)
        val plainString = if (spread != null) {
            val decimal: BigDecimal? = if (priceDecimal != null) priceDecimal + spread else null
            decimal?.toPlainString()
        } else {
            null
        }
        return plainString ?: ""
    }

    /**
     * The first match wins, checked in the order HK, A-share, US. HK and US give "0.001", A-share
     * gives "0.01", and null or any other market gives "0.00".
     */
    fun minPriceStep(marketCode: String?): String {
        if (marketCode == null) {
            return "0.00"
        }
        return if (StockUtils.isHKMarket(marketCode)) {
            "0.001"
        } else if (StockUtils.isAShareMarket(marketCode)) {
            "0.01"
        } else if (StockUtils.isUSMarket(marketCode)) {
            "0.001"
        } else {
            "0.00"
        }
    }

    /**
     * Built like the price input, but with trigger-price strings, isShowUnit false and no
     * divideLimitEnable argument. It uses formatPriceSpread and marketUnitBits as its getters.
     */
    fun createTriggerPriceInput(
        context: Context,
        marketCode: String,
        spreadType: String,
        isInitialStatus: Boolean,
        triggerPriceChangeListener: (String) -> Unit,
    ): NumberInputConfig {
        return NumberInputConfig(
            name = context.getString(StringIds.triggerPrice),
            dynamicUnitGetter = { text, isDecrease -> formatPriceSpread(spreadType, marketCode, text, isDecrease) },
            dynamicUnitBitsGetter = { marketUnitBits(marketCode, it) },
            minValue = minPriceStep(marketCode),
            maxValue = "99999999",
            hintText = getStringValue(StringIds.triggerPriceHint),
            inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL,
            isInitialStatus = isInitialStatus,
            textChangedListener = triggerPriceChangeListener,
            textInputFilters = arrayOf(
                InputFilter.LengthFilter(15),
                decimalFilter(4),
            ),
            isShowUnit = false,
            // 有内容时，可以激活长按事件
            isEnableRepeatingButton = marketCode.isNotEmpty(),
        )
    }

    /**
     * Under Android's InputFilter contract, returning null accepts the proposed change, and
     * returning "" drops the inserted text.
     */
    fun decimalFilter(decimalCounter: Int): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            filterDecimal(
                decimalCounter,
                source, start, end, dest, dstart, dend
            )
        }
    }

    // 限制小数位数，并禁止重复输入小数点
    private fun filterDecimal(
        decimalCounter: Int,
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int,
    ): CharSequence? {
        Logs.wtf("source: $source  dest: $dest")
        // Deletions arrive with an empty source, and returning the empty replacement lets them
        // through.
        if (source == null || source.isEmpty()) {
            return ""
        }

        // Typing "." into an empty field is dropped.
        if ((dest == null || dest.isEmpty()) && source.startsWith(".")) {
            return ""
        }
        // Once the text has a point, any insertion that contains another point is dropped.
        if (dest!!.contains(".") && source.contains(".")) {
            return ""
        }
        // The cap counts the fraction digits in the whole text, not at the cursor. With
        // decimalCounter 2 and text "1.23", any further insertion is dropped, even a digit before
        // the point.
        val decimalSplit = dest.split(".")
        if (decimalSplit.size > 1 && decimalSplit[1].length >= decimalCounter) {
            return ""
        }
        return null
    }

    /**
     * Accepts an optional minus sign, then 0 or digits without a leading zero: "10" and "-0" pass,
     * while "007", "1.0" and "" fail.
     */
    fun isIntegerString(value: String): Boolean {
        return Regex("^-?(0|[1-9]\\d*)$").matches(value)
    }
}
