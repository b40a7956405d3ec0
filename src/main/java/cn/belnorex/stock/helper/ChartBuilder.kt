package cn.belnorex.stock.helper

import android.content.Context
import app.res.ColorIds
import cn.belnorex.base.extension.getColorValue
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.custom.chart.HighlightCombinedChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import kotlin.math.abs

/**
 * Builds a one-set bar data object. A non-empty labelMap replaces numeric value labels entirely;
 * otherwise values print with two decimals followed by unit.
 */
fun createSingleBarData(barWidth: Float, barEntryList: ArrayList<BarEntry>, unit: String = "", labelMap: HashMap<Float, String>? = null): qc.a_2 {
    val barDataSet = qc.b_2(barEntryList, "Bar chart")
    barDataSet.G0(ColorIds.barColor.getColorValue())
    barDataSet.J(object : rc.e_2() {
        override fun d(value: Float): String {
            // Keys must equal the bar value exactly as a Float. A value missing from a non-empty
            // map gets an empty label, never the numeric fallback.
            if (labelMap != null && labelMap.isNotEmpty()) {
                return labelMap[value] ?: ""
            }
            val formatTwoDecimals = NumberFormatUtils.formatTwoDecimals(value)
            return "$formatTwoDecimals$unit"
        }
    })
    barDataSet.F0(YAxis.AxisDependency.LEFT)
    barDataSet.J0(false)
    barDataSet.M0(10f)
    barDataSet.K0(ColorIds.barColor.getColorValue())
    barDataSet.I0(true)
    val barData = qc.a_2(barDataSet)
    barData.z(barWidth)

    return barData
}

/**
 * Both sets use the left dependency. Labels come only from the maps, so a null map or a missing
 * key leaves that bar unlabelled.
 */
fun createDoubleBarData(barWidth: Float, entries1: ArrayList<BarEntry>, entries2: ArrayList<BarEntry>, labelMap1: HashMap<Float, String>?, barValue2: HashMap<Float, String>?): qc.a_2 {

    val barSet1 = qc.b_2(entries1, "Bar 1")
    barSet1.G0(ColorIds.barColor.getColorValue())
    barSet1.J(object : rc.e_2() {
        override fun d(value: Float): String {
            return labelMap1?.get(value) ?: ""
        }
    })
    barSet1.M0(10f)
    barSet1.K0(ColorIds.barColor.getColorValue())
    barSet1.I0(true)
    barSet1.F0(YAxis.AxisDependency.LEFT)
    barSet1.J0(false)

    val barSet2 = qc.b_2(entries2, "Bar 2")
    barSet2.G0(ColorIds.secondBarColor.getColorValue())
    barSet2.F0(YAxis.AxisDependency.LEFT)
    barSet2.J(object : rc.e_2() {
        override fun d(value: Float): String {
            return barValue2?.get(value) ?: ""
        }
    })
    barSet2.M0(10f)
    barSet2.K0(ColorIds.secondBarColor.getColorValue())
    barSet2.I0(true)
    barSet2.F0(YAxis.AxisDependency.LEFT)
    barSet2.J0(false)


    // 将两个数据集添加到BarData
    val barData = qc.a_2(barSet1, barSet2)
    barData.z(barWidth)

    return barData
}

fun createLineData(entryList: ArrayList<Entry>): qc.k_2 {
    val lineDataSet = LineDataSet(entryList, "Line DataSet")
    lineDataSet.G0(ColorIds.lineColor.getColorValue())
    lineDataSet.c1(1f)
    lineDataSet.e1(ColorIds.lineColor.getColorValue())
    lineDataSet.h1(5f)
    lineDataSet.i1(false)
    lineDataSet.b1(ColorIds.lineColor.getColorValue())
    lineDataSet.l1(LineDataSet.Mode.LINEAR)
    lineDataSet.I0(false)
    lineDataSet.F0(YAxis.AxisDependency.RIGHT)
    lineDataSet.J0(true)
    lineDataSet.V0(false)
    lineDataSet.Y0(oc.a_2.y0)
    val lineData = qc.k_2(lineDataSet)
    return lineData
}


/**
 * Returns four values in fixed order: max (always -1), label count, min, second value. Label count
 * is size when size > 4, else 4; e.g. 6 gives 6 and 2 gives 4. Size 4 and above, and zero or
 * negative sizes, take the else branch (0.6, 0.95).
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

fun createChartRenderParams(chart: HighlightCombinedChart): CustomXAxisRenderer {
    return CustomXAxisRenderer(chart.viewPortHandler, chart.xAxis, chart.a(YAxis.AxisDependency.LEFT))
}


// 设置 Chart 的基本样式
fun setupChart(context: Context, chart: HighlightCombinedChart, xDate: ArrayList<String>, xDataPosition: HashMap<Float, Int>) {
    chart.setNoDataText("")
    chart.setTouchEnabled(false)
    chart.setDrawGridBackground(false)
    chart.setDragEnabled(false)
    chart.setScaleEnabled(false)

    chart.setDrawBorders(true)
    chart.setBorderWidth(0.5f)
    chart.setBorderColor(SkinColorHelper.getDownColor(context))
    chart.description.g(false)
    chart.legend.g(false)
    val offset2 = zc.b_2.a(context, 0f)
    val offset3 = zc.b_2.a(context, 15f)
    chart.b0(offset2, offset2, offset2, offset3)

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
fun setBarAxisRange(chart: HighlightCombinedChart, barData: qc.a_2) {
    val leftAxis: YAxis = chart.getAxisLeft()
    val barYMax = barData.q()
    val barYMin = barData.s()
    if (barYMin > 0) {
        leftAxis.N(barYMax + 0.15f * barYMax)
        leftAxis.O(0f)
    } else if (barYMax < 0) {
        leftAxis.N(0f)
        leftAxis.O(barYMin + 0.15f * barYMin)
    } else {
        val percentValue = abs((barYMax - barYMin) * 0.15f)
        leftAxis.N(barYMax + percentValue)
        leftAxis.O(barYMin - percentValue)
    }
}

/**
 * 设置LeftAxis
 */
fun setupLeftAxis(context: Context, chart: HighlightCombinedChart) {
    val leftAxis: YAxis = chart.getAxisLeft()

    leftAxis.g(true)
    leftAxis.S(false)

    leftAxis.P(false)
    leftAxis.R(false)

    leftAxis.z0(true)
    leftAxis.x0(false)

    leftAxis.G0(0.5f)
    leftAxis.F0(SkinColorHelper.getDownColor(context))
    leftAxis.V(SkinColorHelper.getDownColor(context))

    leftAxis.Z(0, true)

    leftAxis.E0(true)
    leftAxis.B0(YAxis.YAxisLabelPosition.INSIDE_CHART)
}

/**
 * 设置 RightAxis
 */
fun setLineAxisRange(chart: HighlightCombinedChart, lineData: qc.k_2) {
    val rightAxis: YAxis = chart.getAxisRight()
    val lineYMax = lineData.q()
    val lineYMin = lineData.s()
    if (lineYMin > 0f) {
        rightAxis.N(lineYMax + 0.15f * lineYMax)
        rightAxis.O(0f)
    } else if (lineYMax < 0f) {
        rightAxis.N(0f)
        rightAxis.O(lineYMin + 0.15f * lineYMin)
    } else {
        val percentValue = abs((lineYMax - lineYMin) * 0.15f)
        rightAxis.N(lineYMax + percentValue)
        rightAxis.O(lineYMin - percentValue)
    }
}

/**
 * 设置 RightAxis
 */
fun setupRightAxis(context: Context, chart: HighlightCombinedChart) {
    val rightAxis: YAxis = chart.getAxisRight()

    rightAxis.g(false)

    rightAxis.P(false)
    rightAxis.R(true)

    rightAxis.x0(false)
    rightAxis.V(SkinColorHelper.getDownColor(context))

    rightAxis.z0(false)

    rightAxis.Z(0, true)
    rightAxis.E0(true)
    rightAxis.B0(YAxis.YAxisLabelPosition.INSIDE_CHART)
}


/**
 * 设置xAxis
 */
fun setupXAxis(context: Context, chart: HighlightCombinedChart, xDate: ArrayList<String>, xDataPosition: HashMap<Float, Int>) {
    val xAxis: XAxis = chart.getXAxis()
    xAxis.h0(XAxis.XAxisPosition.BOTTOM)
    xAxis.R(false)
    xAxis.P(false)
    xAxis.h(SkinColorHelper.getHintColor(context))
    xAxis.i(10f)
    xAxis.c0(object : rc.e_2() {
        // Keys must equal x values exactly as Floats. A missing key falls back to index 0, so
        // xDate must be non-empty and every mapped index must lie inside it, or get throws.
        override fun d(value: Float): String? {
            val index: Int = xDataPosition.get(value) ?: 0
            return xDate.get(index)
        }
    })
}
