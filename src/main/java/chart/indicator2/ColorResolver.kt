/*
 * Maps an indicator type id to a colour constant. Keeps sharedColorTable, which is the kdjPeriods
 * array of the theme ThemeHolder holds when this object first initialises; a theme set later does
 * not replace it.
 */
package chart.indicator2

import colors.ColorConstants

/**
 * 根据指标类型解析颜色常量的工具。
 */
object ColorResolver {

    // 取自当前主题的指标类型列表
    var sharedColorTable: Array<Int> = ThemeHolder.theme.kdjPeriods

    /**
     * 根据 targetType 返回对应的颜色值，未匹配的类型返回默认值。
     */
    fun getColorByType(targetType: Int): Int {
        // Ids not listed here, such as 9, 10, 12 or any negative value, fall through to
        // ColorConstants.defaultColor.
        return when (targetType) {
            17 -> ColorConstants.type17Color
            18 -> ColorConstants.type18Color
            190 -> ColorConstants.type190Color
            0 -> ColorConstants.type0Color
            1 -> ColorConstants.type1Color
            2 -> ColorConstants.type2Color
            3 -> ColorConstants.type3Color
            4 -> ColorConstants.type4Color
            5 -> ColorConstants.type5Color
            6 -> ColorConstants.type6Color
            7 -> ColorConstants.type7Color
            8 -> ColorConstants.type8Color
            11 -> ColorConstants.type11Color
            13 -> ColorConstants.type13Color
            14 -> ColorConstants.type14Color
            else -> ColorConstants.defaultColor
        }
    }
}
