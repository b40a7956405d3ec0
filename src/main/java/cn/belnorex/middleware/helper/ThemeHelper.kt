package cn.belnorex.middleware.helper

import android.content.Context
import androidx.annotation.StringRes

/**
 * The skin and chart theme under the names the graph, market and settings screens use: the chart
 * parts hand on to [ChartStyleHelper], the skin parts to [SkinHelper].
 */
object ThemeHelper {

    /** Sets up the shared chart configuration. */
    fun init() = ChartStyleHelper.initChartConfig()

    /** A chart price with the decimals of the market and stock type. */
    fun formatValue(stockType: String, marketCode: String, value: Double, isSign: Boolean): String =
        ChartStyleHelper.formatPrice(stockType, marketCode, value, isSign)

    @StringRes
    fun getStarUnitRes(isEnglish: Boolean, stockType: String, marketCode: String): Int =
        ChartStyleHelper.getMarketStatusTextRes(isEnglish, stockType, marketCode)

    fun getTimesThemeModel(context: Context) = ChartStyleHelper.getTrendColors(context)

    /** The stored skin: "system", "light" or "dark". */
    fun getTheme(): String? = SkinHelper.getSkinType()

    fun isDarkSkin(): Boolean = SkinHelper.isDarkSkin()
}
