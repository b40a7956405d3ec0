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
)
