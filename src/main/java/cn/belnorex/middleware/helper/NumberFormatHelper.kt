package cn.belnorex.middleware.helper

import android.content.Context
import java.util.Locale

/**
 * Number formats under the names the stock screens use. Each one hands on to [NumberFormatUtils];
 * a value that is missing or not a number gives "--".
 */
object NumberFormatHelper {

    @JvmStatic
    fun formatPrice(price: Any?, decimalPlaces: Int): String = NumberFormatUtils.formatPrice(price, decimalPlaces)

    @JvmStatic
    fun formatChange(change: Any?, decimalPlaces: Int): String = NumberFormatUtils.formatChange(change, decimalPlaces)

    @JvmStatic
    @JvmOverloads
    fun formatDecimal(value: Any?, decimalPlaces: Int, withGrouping: Boolean = true): String =
        NumberFormatUtils.formatNumberString(value?.toString(), decimalPlaces, withGrouping)

    /** A value that is already in percent: "1.234" gives "1.23%", or "1.23" without the sign. */
    @JvmStatic
    @JvmOverloads
    fun formatPercent(value: Any?, needPercentIfNumber: Boolean = true): String {
        val text = value?.toString()
        if (text.isNullOrEmpty() || !NumberFormatUtils.isNumeric(text)) return "--"
        val number = NumberFormatUtils.formatNumberString(text, 2)
        return if (needPercentIfNumber) "$number%" else number
    }

    /** A change ratio in percent, with a "+" on a rise when withSign. */
    @JvmStatic
    fun formatRatio(value: Any?, withSign: Boolean): String =
        NumberFormatUtils.formatChangeRatio(value?.toString()?.toFloatOrNull(), withSign)

    @JvmStatic
    fun formatVolume(context: Context, volume: Any?): String = NumberFormatUtils.formatVolume(context, volume)

    @JvmStatic
    fun formatAmount(context: Context, amount: Any?, locale: Locale): String =
        NumberFormatUtils.formatAmount(context, amount, locale)

    @JvmStatic
    fun formatAmount(context: Context, amount: Any?, isEnglish: Boolean): String =
        NumberFormatUtils.formatAmount(context, amount, isEnglish)
}
