/*
 * Builds MPAndroidChart bar and line data and styles a HighlightCombinedChart on which bars follow
 * the left axis and the line follows the right axis. A caller styles the chart once with
 * setupChart, builds data with the create functions, then fits each axis to that data with
 * setBarAxisRange or setLineAxisRange. Colors come from ColorIds and SkinColorHelper, and x values
 * become date labels through a position map.
 */
package cn.belnorex.stock.helper

import android.content.Context
import app.res.ColorIds
import cn.belnorex.base.extension.getColorValue
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.custom.chart.HighlightCombinedChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import kotlin.math.abs

/** Builds and styles the bar and line charts of the financial pages. */
object ChartBuilder {

/**
 * Value labels come from labelMap whenever it has any entry. The formatter receives each bar's y
 * value and looks it up as an exact Float key, so a bar whose value has no key shows an empty
 * label. Only a null or empty map prints the formatTwoDecimals output followed directly by unit.
 */
fun createSingleBarData(barWidth: Float, barEntryList: ArrayList<BarEntry>, unit: String = "", labelMap: HashMap<Float, String>? = null): BarData {
    val barDataSet = BarDataSet(barEntryList, "Bar chart")
    barDataSet.setColor(ColorIds.barColor.getColorValue())
    barDataSet.setValueFormatter(object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            if (labelMap != null && labelMap.isNotEmpty()) {
                return labelMap[value] ?: ""
            }
            val formatTwoDecimals = NumberFormatUtils.formatTwoDecimals(value.toDouble())
            return "$formatTwoDecimals$unit"
        }
    })
    barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT)
    // Bars never highlight; only the line set from createLineData has highlighting enabled.
    barDataSet.setHighlightEnabled(false)
    barDataSet.setValueTextSize(10f)
    barDataSet.setValueTextColor(ColorIds.barColor.getColorValue())
    barDataSet.setDrawValues(true)
    val barData = BarData(barDataSet)
    barData.setBarWidth(barWidth)

    return barData
}

/**
 * Both sets plot against the left axis and take labels only from their maps, with no numeric
 * fallback; a null map or a missing key gives empty text. The two sets are not grouped here, so
 * bar positions come from the entries' own x values.
 */
fun createDoubleBarData(barWidth: Float, entries1: ArrayList<BarEntry>, entries2: ArrayList<BarEntry>, labelMap1: HashMap<Float, String>?, barValue2: HashMap<Float, String>?): BarData {

    val barSet1 = BarDataSet(entries1, "Bar 1")
    barSet1.setColor(ColorIds.barColor.getColorValue())
    barSet1.setValueFormatter(object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return labelMap1?.get(value) ?: ""
        }
    })
    barSet1.setValueTextSize(10f)
    barSet1.setValueTextColor(ColorIds.barColor.getColorValue())
    barSet1.setDrawValues(true)
    barSet1.setAxisDependency(YAxis.AxisDependency.LEFT)
    barSet1.setHighlightEnabled(false)

    val barSet2 = BarDataSet(entries2, "Bar 2")
    // A separate color for the bars and their value text is what tells the two series apart, since
    // setupChart hides the legend.
    barSet2.setColor(ColorIds.secondBarColor.getColorValue())
    barSet2.setAxisDependency(YAxis.AxisDependency.LEFT)
    barSet2.setValueFormatter(object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return barValue2?.get(value) ?: ""
        }
    })
    barSet2.setValueTextSize(10f)
    barSet2.setValueTextColor(ColorIds.secondBarColor.getColorValue())
    barSet2.setDrawValues(true)
    barSet2.setAxisDependency(YAxis.AxisDependency.LEFT)
    barSet2.setHighlightEnabled(false)


    // 将两个数据集添加到BarData
    val barData = BarData(barSet1, barSet2)
    barData.setBarWidth(barWidth)

    return barData
}

/**
 * The line plots against the right axis, so setLineAxisRange sets its scale. Values are not drawn,
 * and circles are solid because the hole is off.
 */
fun createLineData(entryList: ArrayList<Entry>): LineData {
    val lineDataSet = LineDataSet(entryList, "Line DataSet")
    lineDataSet.setColor(ColorIds.lineColor.getColorValue())
    lineDataSet.setLineWidth(1f)
    lineDataSet.setCircleColor(ColorIds.lineColor.getColorValue())
    lineDataSet.setCircleRadius(5f)
    lineDataSet.setDrawCircleHole(false)
    lineDataSet.setFillColor(ColorIds.lineColor.getColorValue())
    lineDataSet.setMode(LineDataSet.Mode.LINEAR)
    lineDataSet.setDrawValues(false)
    lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT)
    lineDataSet.setHighlightEnabled(true)
    lineDataSet.setDrawHighlightIndicators(false)
    lineDataSet.setHighlightLineWidth(1f)
    return LineData(lineDataSet)
}


/**
 * Returns four numbers in a fixed order: -1, a label count, then a pair chosen by size. The label
 * count is size when size exceeds 4 and 4 otherwise, so 7 gives 7 and 3 gives 4. Every size other
 * than 1, 2 and 3, including 0 and negatives, gets 0.6 and 0.95.
 */
fun calcChartScaleValues(size: Int): FloatArray {
    val yAxisMaxLabelCount: Float = ((if (size > 4) size + 1 else 5) - 1).toFloat()
    val max = -1f
    val min: Float
    var secondValue: Float
    secondValue = when (size) {
        1 -> {
            min = 2f
            0f
        }

        2 -> {
            min = 1f
            2f
        }

        3 -> {
            min = 0.74f
            1.26f
        }

        else -> {
            min = 0.6f
            0.95f
        }
    }
    return floatArrayOf(max, yAxisMaxLabelCount, min, secondValue)
}

/**
 * The viewport, x axis and left-axis transformer tie x positions to the bar scale. The renderer is
 * only returned here and is not installed on the chart.
 */
fun createChartRenderParams(chart: HighlightCombinedChart): CustomXAxisRenderer {
    return CustomXAxisRenderer(chart.viewPortHandler, chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT))
}


// 设置 Chart 的基本样式
fun setupChart(context: Context, chart: HighlightCombinedChart, xDate: ArrayList<String>, xDataPosition: HashMap<Float, Int>) {
    chart.setNoDataText("")
    // With touch, drag and scale all off, the chart is display-only.
    chart.setTouchEnabled(false)
    chart.setDrawGridBackground(false)
    chart.setDragEnabled(false)
    chart.setScaleEnabled(false)

    chart.setDrawBorders(true)
    chart.setBorderWidth(0.5f)
    chart.setBorderColor(SkinColorHelper.getDownColor(context))
    chart.description.isEnabled = false
    chart.legend.isEnabled = false
    // Offsets are in pixels: zero on the left, top and right, and 15dp at the bottom to leave room
    // for the x labels below the plot.
    val offset2 = Utils.convertDpToPixel(0f)
    val offset3 = Utils.convertDpToPixel(15f)
    chart.setViewPortOffsets(offset2, offset2, offset2, offset3)

    // xAxis
    setupXAxis(context, chart, xDate, xDataPosition)
    // yAxisLeft
    setupLeftAxis(context, chart)
    // yAxisRight
    setupRightAxis(context, chart)

    chart.setDrawHighlightedBackground(true)
}


/**
 * 设置LeftAxis
 */
fun setBarAxisRange(chart: HighlightCombinedChart, barData: BarData) {
    val leftAxis: YAxis = chart.getAxisLeft()
    val barYMax = barData.yMax
    val barYMin = barData.yMin
    // Pads 15% beyond the data. All-positive data anchors the minimum at 0, so 10..200 becomes
    // 0..230. All-negative data anchors the maximum at 0, so a minimum of -40 becomes -46.
    // Otherwise both ends move out by 15% of the span: -10..30 becomes -16..36. A minimum of
    // exactly 0 also falls here, so 0..100 becomes -15..115.
    if (barYMin > 0) {
        leftAxis.setAxisMaximum(barYMax + 0.15f * barYMax)
        leftAxis.setAxisMinimum(0f)
    } else if (barYMax < 0) {
        leftAxis.setAxisMaximum(0f)
        leftAxis.setAxisMinimum(barYMin + 0.15f * barYMin)
    } else {
        val percentValue = abs((barYMax - barYMin) * 0.15f)
        leftAxis.setAxisMaximum(barYMax + percentValue)
        leftAxis.setAxisMinimum(barYMin - percentValue)
    }
}

/**
 * 设置LeftAxis
 */
fun setupLeftAxis(context: Context, chart: HighlightCombinedChart) {
    val leftAxis: YAxis = chart.getAxisLeft()

    leftAxis.setEnabled(true)
    // The axis stays enabled so that its zero line is drawn, while its labels, axis line and grid
    // stay hidden.
    leftAxis.setDrawLabels(false)

    leftAxis.setDrawAxisLine(false)
    leftAxis.setDrawGridLines(false)

    leftAxis.setDrawZeroLine(true)
    leftAxis.setDrawTopYLabelEntry(false)

    leftAxis.setZeroLineWidth(0.5f)
    leftAxis.setZeroLineColor(SkinColorHelper.getDownColor(context))
    leftAxis.setGridColor(SkinColorHelper.getDownColor(context))

    leftAxis.setLabelCount(0, true)

    leftAxis.setDrawBottomYLabelEntry(true)
    leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
}

/**
 * 设置 RightAxis
 */
fun setLineAxisRange(chart: HighlightCombinedChart, lineData: LineData) {
    // Uses the same 15% padding rule as setBarAxisRange, applied to the axis that scales the line.
    val rightAxis: YAxis = chart.getAxisRight()
    val lineYMax = lineData.yMax
    val lineYMin = lineData.yMin
    if (lineYMin > 0f) {
        rightAxis.setAxisMaximum(lineYMax + 0.15f * lineYMax)
        rightAxis.setAxisMinimum(0f)
    } else if (lineYMax < 0f) {
        rightAxis.setAxisMaximum(0f)
        rightAxis.setAxisMinimum(lineYMin + 0.15f * lineYMin)
    } else {
        val percentValue = abs((lineYMax - lineYMin) * 0.15f)
        rightAxis.setAxisMaximum(lineYMax + percentValue)
        rightAxis.setAxisMinimum(lineYMin - percentValue)
    }
}

/**
 * 设置 RightAxis
 */
fun setupRightAxis(context: Context, chart: HighlightCombinedChart) {
    val rightAxis: YAxis = chart.getAxisRight()

    // Because the axis is disabled, none of the styling below is drawn, but the range from
    // setLineAxisRange still decides where the line plots.
    rightAxis.setEnabled(false)

    rightAxis.setDrawAxisLine(false)
    rightAxis.setDrawGridLines(true)

    rightAxis.setDrawTopYLabelEntry(false)
    rightAxis.setGridColor(SkinColorHelper.getDownColor(context))

    rightAxis.setDrawZeroLine(false)

    rightAxis.setLabelCount(0, true)
    rightAxis.setDrawBottomYLabelEntry(true)
    rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
}


/**
 * 设置xAxis
 */
fun setupXAxis(context: Context, chart: HighlightCombinedChart, xDate: ArrayList<String>, xDataPosition: HashMap<Float, Int>) {
    val xAxis: XAxis = chart.getXAxis()
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
    xAxis.setDrawGridLines(false)
    xAxis.setDrawAxisLine(false)
    xAxis.setTextColor(SkinColorHelper.getHintColor(context))
    xAxis.setTextSize(10f)
    // Each x value is looked up in xDataPosition to get an index into xDate. An unmapped value
    // falls back to index 0, so xDate must hold at least one label.
    xAxis.setValueFormatter(object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String? {
            val index: Int = xDataPosition.get(value) ?: 0
            return xDate.get(index)
        }
    })
}
}
