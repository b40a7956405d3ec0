/*
 * Carries the colours, line width and sub-themes a chart is drawn with, and exposes them again
 * under the names the renderers read, each getter returning a constructor value unchanged.
 */
package chart

/**
 * 画笔样式封装层
 */
class PaintStyle constructor(
    val topGradientThemeModel: VolumeTheme,
    val horizontalAxisTextColor: Int,
    val horizontalAxisTextTopLineColor: Int = 0,
    private val horizontalAxisTextBottomLineColor: Int = 0,
    val horizontalAxisIndicatorColor: Int,
    val averageLineColor: Int,
    val dashLineColor: Int,

    val topAxisTextColor: Int,
    val longPressDetailThemeModel: ChartTheme2,
    private val rectHighlightColor: Int,
    val priceLineSize: Float = 1.5f,
    val isShowGridLine: Boolean = true,
    val bsPointDrawableModel: BsIconSet? = null,
    val buttonBg: Int,
    val primaryColorPurple: Int,
    val primaryColorBlue: Int,
    val primaryColorOrange: Int,
    val tipsTextColor: Int
) {

    // The names the chart renderers (Java) read these colours by.
    val axisTextColor: Int get() = horizontalAxisTextColor
    val baselineColor: Int get() = dashLineColor
    /**
     * Reads the horizontal-axis indicator colour.
     */
    val markerLineColor: Int get() = horizontalAxisIndicatorColor
    val textColor: Int get() = topAxisTextColor
    val titleTextColor: Int get() = tipsTextColor
    /**
     * The three line colours map to purple, blue and orange, in that order.
     */
    val primaryLineColor: Int get() = primaryColorPurple
    val secondaryLineColor: Int get() = primaryColorBlue
    val tertiaryLineColor: Int get() = primaryColorOrange
    /**
     * 1.5 unless priceLineSize is passed.
     */
    val lineWidth: Float get() = priceLineSize
    /**
     * True unless isShowGridLine is passed as false.
     */
    val isShowGridLines: Boolean get() = isShowGridLine
    val lineTheme: VolumeTheme get() = topGradientThemeModel
    val crosshairTheme: ChartTheme2 get() = longPressDetailThemeModel
    /**
     * Null unless a BsIconSet was passed, so callers must handle a missing icon set.
     */
    val bsPointStyle: BsIconSet? get() = bsPointDrawableModel
}
