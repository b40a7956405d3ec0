package chart

/**
 * 长按详情的颜色
 */
class ChartTheme2 constructor(
    val highlightLineColor: Int,
    val averagePriceLabelTextColor: Int,
    val priceLineLabelTextColor: Int,
    val graySlopeLineColor: Int
) {

    // The names the chart renderers (Java) read these colours by: the crosshair line, the time
    // label's text, and the label box's frame and fill.
    val lineColor: Int get() = highlightLineColor
    val crossLineColor: Int get() = highlightLineColor
    val timeTextColor: Int get() = averagePriceLabelTextColor
    val boxColor: Int get() = priceLineLabelTextColor
    val boxRadius: Int get() = graySlopeLineColor
}
