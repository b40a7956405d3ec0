package chart

/**
 * 分时图顶部渐变色：涨、跌、平各一组起止颜色
 */
class VolumeTheme constructor(
    val upGradientStartColor: Int,
    val upGradientEndColor: Int,
    val downGradientStartColor: Int,
    val downGradientEndColor: Int,
    val flatGradientStartColor: Int,
    val flatGradientEndColor: Int
) {

    // The names the chart renderers (Java) read these colours by: the rising set is the main
    // line and gradient, the falling set the alternative.
    val mainLineColor: Int get() = upGradientStartColor
    val altLineColor: Int get() = downGradientStartColor
    val mainGradientStart: Int get() = upGradientStartColor
    val mainGradientEnd: Int get() = upGradientEndColor
    val altGradientStart: Int get() = downGradientStartColor
    val altGradientEnd: Int get() = downGradientEndColor
}
