/*
 * Formats numbers with DecimalFormat patterns after converting them to BigDecimal, so the decimal
 * text of a float or double is what gets rounded. format and formatRounded use the constructor's
 * pattern with HALF_UP rounding and no sign, while formatNumber accepts any pattern, rounding mode
 * and sign choice. Compiled formats are cached per pattern in a concurrent map that formatNumber
 * fills on first use of a pattern.
 */
package app.chart

import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap

class NumberFormatter(val pattern: String, val precision: Int) {
    private val formatCache = ConcurrentHashMap<String, DecimalFormat>()

    fun format(number: Double): String = formatRounded(number)

    fun formatRounded(number: Double): String = formatNumber(
        number, pattern, RoundingMode.HALF_UP, false
    )

    fun formatNumber(number: Any?, pattern: String, roundingMode: RoundingMode, showSign: Boolean): String {
        // Null or blank-text input gives an empty string. NaN, infinite and unsupported types give
        // "--" further down.
        if (number == null || TextUtils.isEmpty(number.toString())) return ""
        // Formats are cached per pattern. Each call works on its own copy of the cached instance
        // and sets the rounding mode on that copy.
        val df = (formatCache[pattern] ?: DecimalFormat(pattern).also { formatCache[pattern] = it }).clone() as DecimalFormat
        df.roundingMode = roundingMode
        val bigDecimal: BigDecimal? = when (number) {
            is BigDecimal -> number
            is Int, is Long -> BigDecimal(number.toString())
            is Float, is Double -> {
                val text = number.toString().lowercase()
                // Float and Double toString produce "NaN" or "Infinity", which the BigDecimal
                // constructor cannot parse, so these values are filtered out first.
                if (text.contains("infinity") || text.contains("nan")) null
                else BigDecimal(number.toString())
            }
            else -> null
        }
        if (bigDecimal == null) return "--"
        val formatted = df.format(bigDecimal)
        // Only values above zero get a plus sign. For example, pattern "0.00" with showSign and
        // 1.5 gives "+1.50", while -1.5 gives "-1.50".
        return if (showSign && bigDecimal > BigDecimal.ZERO && formatted != pattern) "+$formatted" else formatted
    }
}
