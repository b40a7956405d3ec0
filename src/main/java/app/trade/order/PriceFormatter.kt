/*
 * Parses with NaN as the fallback, so any NaN result takes the "--" branch; other values go to
 * formatFixedPlaces with 2 places and the flag true.
 */
package app.trade.order

import app.util.NumberParser
import cn.belnorex.middleware.helper.NumberFormatUtils

/**
 * 价格格式工具：无法解析时显示 "--"，否则保留两位小数。
 */
object PriceFormatter {

    fun formatPrice(input: String?): String {
        val value = NumberParser.parseDoubleOrDefault(input, Double.NaN)
        return if (value.isNaN()) {
            "--"
        } else {
            NumberFormatUtils.formatFixedPlaces(value, 2, true)
        }
    }
}
