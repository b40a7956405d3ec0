/*
 * Formats amounts as fixed-decimal text through NumberFormatUtils, optionally prefixed by a
 * currency label and one space; the String variants first parse through NumberParser with 0.0 as
 * the default, and formatWithCurrencyText reuses formatAmountText.
 */
package app.ipo.subscription

import app.util.NumberParser
import cn.belnorex.middleware.helper.NumberFormatUtils

object MoneyFormatter {

    @JvmStatic
    fun formatAmount(number: Double, point: Int): String {
        return NumberFormatUtils.formatFixedPlaces(number, point, true)
    }

    @JvmStatic
    fun formatWithCurrency(moneyType: String, number: Double, point: Int = 2): String {
        return "$moneyType ${NumberFormatUtils.formatFixedPlaces(number, point, true)}"
    }

    @JvmStatic
    fun formatAmountText(number: String, point: Int = 2): String {
        val value = NumberParser.parseDoubleOrDefault(number, 0.0)
        return NumberFormatUtils.formatFixedPlaces(value, point, true)
    }

    @JvmStatic
    fun formatWithCurrencyText(moneyType: String, number: String, point: Int = 2): String {
        return "$moneyType ${formatAmountText(number, point)}"
    }
}
