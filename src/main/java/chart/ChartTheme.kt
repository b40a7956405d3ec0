package chart

/**
 * 画笔样式管理类
 */
class ChartTheme constructor(
    val textColor: Int,
    val areaBackgroundColor: Int,
    val primaryColorPurple: Int,
    val primaryColorBlue: Int,
    val primaryColorOrange: Int,
    val primaryColorYellow: Int,
    val primaryColorCyan: Int,
    val lineColor: Int,
    val buttonBg: Int,
    val borderColor: Int,
    val focusTextColor: Int,
    val tipsTextColor: Int,
    private val titleColor: Int,
    val circleColor: Int,
    val backgroundMinMax: Int,
    val horizontalAxisTextTopLineColor: Int = 0,
    val horizontalAxisTextBottomLineColor: Int = 0,
    val bsPointDrawableResModel: BsIconSet? = null
) {

    // The names the chart renderers (Java) read these colours by: the moving-average lines, the
    // axis text, the grid, the lines over and under the date axis, the crossing circles, the B/S
    // icons, the value labels, and the fill and frame of the label boxes.
    val maColor1: Int get() = primaryColorPurple
    val maColor2: Int get() = primaryColorBlue
    val maColor3: Int get() = primaryColorOrange
    val maColor4: Int get() = primaryColorYellow
    val maColor5: Int get() = primaryColorCyan
    val ma1Color: Int get() = primaryColorPurple
    val ma2Color: Int get() = primaryColorBlue
    val ma3Color: Int get() = primaryColorOrange
    val axisTextColor: Int get() = textColor
    val gridColor: Int get() = lineColor
    val gridLineColor: Int get() = lineColor
    val upLineColor: Int get() = horizontalAxisTextTopLineColor
    val downLineColor: Int get() = horizontalAxisTextBottomLineColor
    val markerColor: Int get() = circleColor
    val bsColor: BsIconSet? get() = bsPointDrawableResModel
    val valueTextColor: Int get() = tipsTextColor
    val dateTextColor: Int get() = focusTextColor
    val boxBackgroundColor: Int get() = backgroundMinMax
    val boxBorderColor: Int get() = backgroundMinMax
    val highlightColor: Int get() = borderColor
}
