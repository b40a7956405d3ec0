/*
 * Maps integer chart-period codes and stock or market identifiers to labels, server codes and
 * string resources, formats prices by market, and builds color and icon themes for trend, K-line,
 * volume and MACD charts. The period mappers share one numbering: 0 to 2 are day, week and month,
 * 3 to 7 are minute periods, and 8 to 10 are second-level types. normalizeGraphType folds 8 to 10
 * into -1, while getGraphTypeSuffix and statusToCode keep them apart. The theme builders read
 * colors from the given Context on every call, so they follow the active skin. initChartConfig
 * hands locale, the up/down color convention and color resource ids to SdkHolder.init using the
 * application context.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import chart.BsIconSet
import app.chart2.ChartColorTheme
import chart.ChartColorScheme
import chart.ChartTheme
import chart.ChartTheme2
import chart.PaintStyle
import chart.VolumeTheme
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.graph.constant.BSPointType
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.skin.content.res.SkinCompatResources
import com.google.common.collect.ImmutableMap
import app.chart.graph.SdkHolder
import app.resources.ColorRes2
import resources.TextRes

/**
 * 负责图表样式计算、文案映射、格式化转换逻辑的工具类。
 */
object ChartStyleHelper {
    /**
     * 获取权息选项的显示名称
     * @param right 权息状态: 0=不复权, 1=前复权, 2=后复权
     */
    @JvmStatic
    fun getRightName(right: Int): String {
        // Any unknown value falls back to the same label as 0, so an out-of-range setting shows N
        // instead of failing.
        return when (right) {
            0 -> "N"
            1 -> "F"
            2 -> "B"
            else -> "N"
        }
    }

    /**
     * 根据K线时间标识符获取周期字符串
     * @param type K线时间索引
     */
    @JvmStatic
    fun getKlinePeriod(type: Int): String {
        // Index 2 gives uppercase 1M, the month period, while 3 gives lowercase 1m; any unknown
        // index, including the second-level types 8 to 10, also falls back to 1m.
        return when (type) {
            0 -> "1d"
            1 -> "1w"
            2 -> "1M"
            3 -> "1m"
            4 -> "3m"
            5 -> "15m"
            6 -> "30m"
            7 -> "1h"
            else -> "1m"
        }
    }

    /**
     * 根据图表类型获取时间单位字符串
     */
    @JvmStatic
    fun getGraphTimeUnit(graphType: Int): String {
        // The second-level types 8 to 10 and the negative types -1 and -2 all map to second; any
        // other value yields an empty string rather than an exception.
        return when (graphType) {
            0 -> "day"
            1 -> "week"
            2 -> "month"
            3, 4, 5, 6, 7 -> "min"
            -2, -1, 8, 9, 10 -> "second"
            else -> ""
        }
    }

    /**
     * 根据图表类型转换为服务端typeCode
     */
    @JvmStatic
    fun getGraphTypeCode(graphType: Int): String {
        // Only types 0 to 7 have a server code; second-level and negative types get an empty
        // string, so callers must handle it.
        return when (graphType) {
            0 -> "D"
            1 -> "W"
            2 -> "M"
            3 -> "Minute1"
            4 -> "Minute5"
            5 -> "Minute15"
            6 -> "Minute30"
            7 -> "Minute60"
            else -> ""
        }
    }

    /**
     * 获取图表单位索引
     */
    @JvmStatic
    fun getGraphUnitIndex(graphType: Int): Int {
        // The index order is 0 for -1 and the second-level types, 1 for -2, then 2, 3 and 4 for
        // day, week and month, and 5 for every minute type; unknown values share index 0 with the
        // second-level types.
        return when (graphType) {
            -1, 8, 9, 10 -> 0
            -2 -> 1
            0 -> 2
            1 -> 3
            2 -> 4
            3, 4, 5, 6, 7 -> 5
            else -> 0
        }
    }

    /**
     * 标准化图表类型
     */
    @JvmStatic
    fun normalizeGraphType(graphType: Int): Int {
        // The three second-level variants become -1, which getGraphUnitIndex and getGraphTimeUnit
        // already treat like 8 to 10; the exact variant survives only through getGraphTypeSuffix.
        return when (graphType) {
            8, 9, 10 -> -1
            else -> graphType
        }
    }

    /**
     * 获取图表类型后缀
     */
    @JvmStatic
    fun getGraphTypeSuffix(graphType: Int): String {
        // The suffix order differs from the type order: 9 maps to 2 and 10 maps to 1. statusToCode
        // reverses this (0 to 8, 1 to 10, anything else to 9), so each of the three types
        // round-trips through its suffix.
        return when (graphType) {
            8 -> "0"
            9 -> "2"
            10 -> "1"
            else -> ""
        }
    }

    /**
     * 状态字符串转换为整数
     */
    @JvmStatic
    fun statusToCode(status: String): Int {
        // Only 0 and 1 are matched exactly; every other string, including the suffix 2, falls to
        // 9.
        return when (status) {
            "0" -> 8
            "1" -> 10
            else -> 9
        }
    }

    /**
     * 判断是否为分钟级别
     */
    @JvmStatic
    fun isMinuteType(type: Int?): Boolean {
        // The parameter is nullable so callers can pass an unset type; null is unequal to every
        // literal and yields false.
        return type == 3 ||
                type == 4 ||
                type == 5 ||
                type == 6 ||
                type == 7
    }

    /**
     * 判断是否为秒级别
     */
    @JvmStatic
    fun isSecondType(type: Int?): Boolean {
        // Only the raw values 8 to 10 count, so a type already folded to -1 by normalizeGraphType
        // is not recognized here.
        return type == 8 ||
                type == 9 ||
                type == 10
    }

    /**
     * 判断是否为特殊股票类型
     */
    @JvmStatic
    fun isSpecialStockType(stockType: String): Boolean {
        // True when any of the three StockUtils category checks matches; they run left to right
        // and stop at the first match.
        return StockUtils.isCategoryFour(stockType) ||
                StockUtils.isCategorySix(stockType) ||
                StockUtils.isCategoryTwo(stockType)
    }

    /**
     * 根据语言、股票类型、市场返回显示文案资源
     */
    @StringRes
    fun getMarketStatusTextRes(isEnglish: Boolean, stockType: String, marketCode: String): Int {
        // Branch order decides the label. English always gets the default label before any stock
        // check, then type 070102 is checked, then non-Tong A-share, then HK, US or type 010106. A
        // stock matching both the A-share and the 010106 checks therefore gets the A-share label.
        return when {
            isEnglish -> TextRes.marketLabelDefault
            StockUtils.isType070102(stockType) -> TextRes.marketLabelType070102
            StockUtils.isAShareNotTong(marketCode, stockType) -> TextRes.marketLabelAShare
            StockUtils.isHKMarket(marketCode) || StockUtils.isUSMarket(marketCode) ||
                    StockUtils.isStockType010106(stockType) -> TextRes.marketLabelHkUs
            else -> TextRes.marketLabelDefault
        }
    }

    /**
     * 价格的格式化
     */
    fun formatPrice(stockType: String, marketCode: String, price: Double, isSign: Boolean): String {
        // Category-two stocks and A-share type 010101 use 2 decimal places, and everything else
        // uses 3. For example, an HK price is passed to formatFloat with scale 3. The price is
        // narrowed to Float before formatting.
        val scale2 = 2
        val scale3 = 3
        return when {
            // The category check comes first, so it overrides the market rules even for HK or
            // A-share codes.
            StockUtils.isCategoryTwo(stockType) -> {
                NumberFormatUtils.formatFloat(price.toFloat(), scale2, isSign)
            }
            StockUtils.isHKMarket(marketCode) -> {
                NumberFormatUtils.formatFloat(price.toFloat(), scale3, isSign)
            }
            StockUtils.isAShareMarket(marketCode) -> {
                if ("010101" == stockType)
                    NumberFormatUtils.formatFloat(price.toFloat(), scale2, isSign)
                else
                    NumberFormatUtils.formatFloat(price.toFloat(), scale3, isSign)
            }
            else -> {
                NumberFormatUtils.formatFloat(price.toFloat(), scale3, isSign)
            }
        }
    }

    /**
     * 走势颜色
     */
    fun getTrendColors(context: Context): ChartColorTheme {
        // The path line and the dash line both use the trend color; the gradient runs from 0, a
        // fully transparent ARGB value, to the trend end color.
        val trendColorId = ColorRes2.trendColor
        return ChartColorTheme(
            gradientColor0 = 0,
            pathLineColor = ContextCompat.getColor(context, trendColorId),
            dashLineColor = ContextCompat.getColor(context, trendColorId),
            gradientColor1 = ContextCompat.getColor(context, ColorRes2.trendEndColor)
        )
    }

    /**
     * K线颜色
     */
    fun getKlineStyle(context: Context): ChartTheme {
        // The same skin getters fill several constructor slots, so text, accent, background and
        // neutral colors are each read more than once.
        val textColor = SkinColorHelper.getTextColor(context)
        val accentColor = SkinColorHelper.getAccentColor(context)
        val hintColor = ContextCompat.getColor(context, ColorRes2.hintColor)
        val lineColor = ContextCompat.getColor(context, ColorRes2.lineColor)
        val titleColor = ContextCompat.getColor(context, ColorRes2.titleColor)
        val circleColor = ContextCompat.getColor(context, ColorRes2.circleColor)
        val tipsColor = ContextCompat.getColor(context, ColorRes2.tipsColor)
        val neutralColor = SkinColorHelper.getNeutralColor(context)
        val priceColor = SkinColorHelper.getPriceColor(context)
        val textColor2 = SkinColorHelper.getTextColor(context)
        val backgroundColor = SkinColorHelper.getBackgroundColor(context)
        val textColor3 = SkinColorHelper.getTextColor(context)
        val accentColor2 = SkinColorHelper.getAccentColor(context)
        val backgroundColor2 = SkinColorHelper.getBackgroundColor(context)
        val accentColor3 = SkinColorHelper.getAccentColor(context)
        val neutralColor2 = SkinColorHelper.getNeutralColor(context)
        val neutralColor3 = SkinColorHelper.getNeutralColor(context)
        // The buy, sell and T icons are resolved through SkinCompatResources so they follow the
        // active skin; their order must match BsIconSet's parameters.
        val bsPointIcon = BsIconSet(
            SkinCompatResources.getDrawable(context, StockColorHelper.getBsPointIcon(BSPointType.BUY)),
            SkinCompatResources.getDrawable(context, StockColorHelper.getBsPointIcon(BSPointType.SELL)),
            SkinCompatResources.getDrawable(context, StockColorHelper.getBsPointIcon(BSPointType.T))
        )

        // The arguments are positional, and titleColor comes before lineColor and hintColor here
        // even though the locals were read in another order. Any reordering must follow the
        // ChartTheme parameter list, not the declarations above.
        return ChartTheme(
            textColor,
            accentColor,
            titleColor,
            lineColor,
            hintColor,
            circleColor,
            tipsColor,
            neutralColor,
            priceColor,
            textColor2,
            backgroundColor,
            textColor3,
            accentColor2,
            backgroundColor2,
            accentColor3,
            neutralColor2,
            neutralColor3,
            bsPointIcon
        )
    }

    /**
     * 成交量颜色
     */
    fun getVolumeStyle(context: Context, compare: Int): ChartColorTheme {
        // compare selects the rise or fall color; the same value drives both line colors and the
        // gradient end, with the skin background as the gradient start.
        val colorRes = StockColorHelper.getChangeColorResAlt(compare)
        return ChartColorTheme(
            gradientColor0 = SkinColorHelper.getBackgroundColor(context),
            pathLineColor = StockColorHelper.getChangeTextColorInt(context, compare),
            dashLineColor = StockColorHelper.getChangeTextColorInt(context, compare),
            gradientColor1 = ContextCompat.getColor(context, colorRes)
        )
    }

    /**
     * MACD颜色
     */
    fun getMacdStyle(context: Context): PaintStyle {
        // The MACD bars use the trend color for the first two VolumeTheme slots and the border
        // color for the third and sixth.
        val trendColorId = ColorRes2.trendColor
        val fartherBorderColorId = ColorRes2.borderColor
        val volumeTheme = VolumeTheme(
            ContextCompat.getColor(context, trendColorId),
            ContextCompat.getColor(context, trendColorId),
            ContextCompat.getColor(context, fartherBorderColorId),
            SkinColorHelper.getBackgroundColor(context),
            SkinColorHelper.getHighlightColor(context),
            ContextCompat.getColor(context, fartherBorderColorId),
        )
        // The arguments are positional, so this order must match the PaintStyle constructor
        // parameters exactly.
        return PaintStyle(
            volumeTheme,
            SkinColorHelper.getTextColor(context),
            SkinColorHelper.getNeutralColor(context),
            SkinColorHelper.getNeutralColor(context),
            SkinColorHelper.getNeutralColor(context),
            ContextCompat.getColor(context, ColorRes2.hintColor),
            SkinColorHelper.getBackgroundColor(context),
            SkinColorHelper.getTextColor(context),
            ChartTheme2(
                SkinColorHelper.getHintColor(context),
                SkinColorHelper.getTextColor(context),
                SkinColorHelper.getHintColor(context),
                SkinColorHelper.getAccentColor(context)
            ),
            SkinColorHelper.getFlatColor(
                context
            ),
            1.0f,
            false,
            BsIconSet(
                SkinCompatResources.getDrawable(context, StockColorHelper.getBsPointIcon(BSPointType.BUY)),
                SkinCompatResources.getDrawable(context, StockColorHelper.getBsPointIcon(BSPointType.SELL)),
                SkinCompatResources.getDrawable(context, StockColorHelper.getBsPointIcon(BSPointType.T))
            ),
            SkinColorHelper.getPriceColor(context),
            ContextCompat.getColor(
                context,
                ColorRes2.titleColor
            ),
            ContextCompat.getColor(
                context,
                ColorRes2.lineColor
            ),
            ContextCompat.getColor(
                context,
                ColorRes2.hintColor
            ),
            SkinColorHelper.getTextColor(context)
        )
    }

    /**
     * 初始化图表公用配置
     */
    fun initChartConfig() {
        // Locale and the green-up/red-down convention are read when this runs and are passed into
        // the config by value.
        val isEnglish = LocaleUtils.isEnglish()
        val greenUp = StockColorHelper.isGreenUpRedDown()
        // Color resource ids, not resolved colors, are passed: up uses direction 1 and down uses
        // -1 in getChangeTextColorResAlt. ImmutableMap.of throws if any key or value is null.
        val colorRes = ImmutableMap.of(
            "default_color", SkinColorHelper.getBackgroundColorResId(BaseApp.getAppContext()),
            "up_color", StockColorHelper.getChangeTextColorResAlt(BaseApp.getAppContext(), 1),
            "down_color", StockColorHelper.getChangeTextColorResAlt(BaseApp.getAppContext(), -1)
        )
        val config = ChartColorScheme(
            isEnglish,
            greenUp,
            colorRes
        )
        // The SDK receives the application context, so no Activity has to be alive when this is
        // called.
        SdkHolder.init(BaseApp.getAppContext(), config)
    }
}
