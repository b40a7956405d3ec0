package chart

/**
 * 长按详情的颜色
 */
class ChartTheme2 constructor(
    val highlightLineColor: Int,
    val averagePriceLabelTextColor: Int,
    val priceLineLabelTextColor: Int,
    val graySlopeLineColor: Int
)
