/*
 * formatPercent truncates toward zero with toInt, so 12.9f gives "12%", 999.9f gives "999%" and
 * 1000f gives "∞". multiplyDecimal multiplies in BigDecimal, treats a null parse result as 0 and
 * converts to Float only at the end.
 */
package app.trade.order

import app.util.NumberParser
import java.math.BigDecimal
import java.util.Locale

/**
 * 比例/百分比换算。
 */
object RatioFormatter {

    /**
     * 整数百分比文本，≥1000 显示 ∞。
     */
    @JvmStatic
    fun formatPercent(ratio: Float): String {
        val asInt = ratio.toInt()
        return if (asInt >= 1000) {
            "∞"
        } else {
            String.format(Locale.getDefault(), "%d%%", asInt)
        }
    }

    /** ratio(BigDecimal 字符串) * multiple → Float */
    fun multiplyDecimal(ratio: String?, multiple: String): Float {
        val base = NumberParser.parseBigDecimal(ratio) ?: BigDecimal("0")
        return base.multiply(BigDecimal(multiple)).toFloat()
    }
}
