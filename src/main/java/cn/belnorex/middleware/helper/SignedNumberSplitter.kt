/*
 * Formats a numeric string with grouping and decimals, and returns its sign separately from the
 * formatted text.
 */
package cn.belnorex.middleware.helper

import app.util.DecimalUtils
import app.util.NumberParser
import java.math.RoundingMode

object SignedNumberSplitter {
    fun splitSign(
        value: String?,
        decimal: Int,
        roundingMode: RoundingMode,
        defaultValue: String,
    ): Pair<String, String> {
        // Null or empty input gives an empty sign and defaultValue unchanged.
        if (value.isNullOrEmpty()) {
            return "" to defaultValue
        }
        val numericValue = NumberParser.parseDoubleOrDefault(value, 0.0)
        // Zero, and text that does not parse (which becomes 0.0), is formatted unsigned with an
        // empty sign.
        if (isZero(numericValue)) {
            return "" to DecimalUtils.formatUnsignedGroupedString(value, decimal, defaultValue).orEmpty()
        }

        val text = DecimalUtils.formatSignedGroupedString(value, decimal, roundingMode, defaultValue).orEmpty()
        // The sign is copied, not removed, so "+1,234.50" gives "+" and "+1,234.50".
        return when (text.first()) {
            '+', '-' -> text.first().toString() to text
            else -> "" to text
        }
    }

    /**
     * A Double's compareTo treats -0.0 as below 0.0, so both zeros are checked. NaN fails every
     * test.
     */
    fun isZero(value: Double): Boolean = value.compareTo(0.0) == 0 || value.compareTo(-0.0) == 0 || value == 0.0
}
