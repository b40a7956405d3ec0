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
)
