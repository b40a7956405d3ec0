/*
 * Sets up an MPAndroidChart CombinedChart that shows signed bars on the left axis and a line on
 * the right axis, and places a floating highlight view next to the tapped point. setupChart styles
 * the chart frame and then calls setupXAxis, styleLeftAxis and styleRightAxis. createBarData and
 * createLineData build the datasets, and updateAxisRange pads the left axis around the bar values.
 * setupStateViews wires the loading, empty and failed views, and its retry button runs the
 * type-selection listener again with the type given at setup. The x-axis formatter keeps
 * references to xDataPosition and xDate and reads them each time it formats a label.
 */
package app.chart.mapper

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import numeric.MathUtils2
import app.res.ChangePctLabels
import app.res.ColorRes2
import app.res.ViewIds
import cn.belnorex.base.extension.getColorValue
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.HighlightContentView
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.Utils
import kotlin.math.abs

object ChartHelper {

/** 主要用于创建Bar数据集 */
fun createBarData(barWidth: Float, barEntryList: ArrayList<BarEntry>, barValue: HashMap<Float,String>? = null, context: Context): BarData {
    // One color is added per entry, so the color lists line up with barEntryList by index.
    val barDataSet = BarDataSet(barEntryList, "Bar chart")
    val colors = ArrayList<Int>()
    val fallColor = StockColorHelper.getFallColor(context)
    val riseColor = StockColorHelper.getRiseColor(context)
    val highLightColors = ArrayList<Int>()
    for (entry in barEntryList) {
        // An entry with y >= 0, zero included, gets the fall color; only a negative y gets the
        // rise color.
        if (entry.y >= 0) {
            colors.add(fallColor)
            highLightColors.add(fallColor)
        } else {
            colors.add(riseColor)
            highLightColors.add(riseColor)
        }
    }
    barDataSet.setColors(colors) //设置节点默认颜色
    barDataSet.setHighLightColors(highLightColors) //设置节点点击高亮颜色
    barDataSet.axisDependency = YAxis.AxisDependency.LEFT
    // Highlight colors are set, but highlighting stays off for bars; in this object only the line
    // dataset turns highlighting on.
    barDataSet.isHighlightEnabled = false //点击高亮
    barDataSet.valueTextSize = 10f
    barDataSet.setDrawValues(true)
    barDataSet.valueFormatter = (object : ValueFormatter() {
        @SuppressLint("DefaultLocale")
        override fun getFormattedValue(value: Float): String {
            // Only positive values get an explicit sign, so 1.5 gives "+1.50", -1.5 gives "-1.50"
            // and 0 gives "0.00". The default locale decides the decimal separator.
            return if (value > 0) String.format("+%.2f", value) else String.format("%.2f", value)
        }
    })
    val mBarData = BarData(barDataSet)
    // The bar width is measured in x-axis units, so it should fit the spacing of the x positions
    // that callers use.
    mBarData.barWidth = barWidth
    return mBarData
}

/** 主要用于创建Line数据集 */
fun createLineData(context: Context, entryList: ArrayList<Entry>): LineData {
    val lineDataSet = LineDataSet(entryList, "Line DataSet")
    lineDataSet.color = ColorRes2.chartLine.getColorValue()
    lineDataSet.lineWidth = 1f
    lineDataSet.setDrawCircles(false)
    lineDataSet.mode = LineDataSet.Mode.LINEAR
    lineDataSet.setDrawValues(false)
    // The line is plotted against the right axis, which styleRightAxis disables, so its scale is
    // never drawn.
    lineDataSet.axisDependency = YAxis.AxisDependency.RIGHT
    lineDataSet.isHighlightEnabled = true
    lineDataSet.setDrawHighlightIndicators(true)
    lineDataSet.setDrawVerticalHighlightIndicator(true)
    // A tap shows only a vertical highlight line in the neutral skin color, with no horizontal
    // crosshair.
    lineDataSet.setDrawHorizontalHighlightIndicator(false)
    lineDataSet.enableDashedHighlightLine(6f, 0f, 0f)
    lineDataSet.highLightColor = SkinColorHelper.getNeutralColor(context)
    lineDataSet.highlightLineWidth = 1f
    // 创建LineData对象 属于LineChart折线图的数据集合
    return LineData(lineDataSet)
}

/**
 * 计算坐标轴刻度范围
 */
fun computeAxisScales(size: Int): FloatArray {
    // The second value returned is the larger of size and 5, minus one. For example, size 3 gives
    // [-1, 4, 0.74, 1.26] and size 8 gives [-1, 7, 0.6, 0.95]. Zero and negative sizes also land
    // on 4.
    val params = if (size < 5) 5 else size
    val right = params - 1
    val leftAxisMax: Float
    val rightAxisMax: Float
    // Sizes 1, 2 and 3 each get their own pair of values. Every other size, including 0, shares
    // 0.6 and 0.95.
    when (size) {
        1 -> {
            leftAxisMax = 2f
            rightAxisMax = 0.95f
        }
        2 -> {
            leftAxisMax = 1f
            rightAxisMax = 2f
        }
        3 -> {
            leftAxisMax = 0.74f
            rightAxisMax = 1.26f
        }
        else -> {
            leftAxisMax = 0.6f
            rightAxisMax = 0.95f
        }
    }
    return floatArrayOf(-1f, right.toFloat(), leftAxisMax, rightAxisMax)
}

/**
 * 自定义渲染器
 */
fun createChartTransformer(chart: CombinedChart): CustomXAxisRenderer {
    // The renderer maps x positions through the left-axis transformer. It is only returned here,
    // so the caller has to install it on the chart.
    val viewPortHandler = chart.viewPortHandler
    val xAxis = chart.xAxis
    val transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
    return CustomXAxisRenderer(viewPortHandler, xAxis, transformer)
}

fun setupChart(
    context: Context,
    chart: CombinedChart,
    xDate: ArrayList<String>,
    xDataPosition: HashMap<Float, Int>,
    curType: String
) {
    // 通用属性
    chart.setNoDataText("") // 清除默认“无数据”文字
    // Touch stays on while drag and scale are off, so taps can still select points for
    // highlighting.
    chart.setTouchEnabled(true) // 设置可触摸
    chart.setDrawGridBackground(false) //设置不显示图表网格背景
    chart.setDragEnabled(false) // 是否可以拖拽图表
    chart.setScaleEnabled(false) // 是否可以缩放图表
    chart.setDrawBorders(true) // 是否显示边框
    chart.setBorderWidth(0.5f) // 边框宽度
    chart.setBorderColor(SkinColorHelper.getDownColor(context)) // 边框颜色
    // 关闭图表描述
    chart.description.isEnabled = false
    // 关闭左下角/右下角的注释
    chart.legend.isEnabled = false
    // 图表间距边距
    val purePadding = Utils.convertDpToPixel(5f)
    val bottomPadding = Utils.convertDpToPixel(15f)
    // These fixed offsets (5dp on three sides, 15dp at the bottom for the x labels) replace the
    // chart's automatic offset calculation.
    chart.setViewPortOffsets(purePadding, purePadding, purePadding, bottomPadding)

    // 绘制X坐标
    setupXAxis(context, chart, xDate, xDataPosition, curType)

    // 绘制Y坐标
    styleLeftAxis(context, chart)
    // This must run after styleLeftAxis is not required, but both axes are styled here because the
    // line dataset depends on the right axis.
    styleRightAxis(context, chart)

    // 添加数据点高亮 点击选中
    chart.setHighlightPerTapEnabled(true)
}


// ========== 状态视图 ==========
fun setupStateViews(
    failedLoadingEmptyView: FailedLoadingEmptyLayout,
    onPeriodSelectedListener: TypeSelectListener?,
    curType: String
) {
    // All three state views share one background color. Only the empty and failed views carry a
    // text label.
    failedLoadingEmptyView.emptyView = StatusViewBuilder.buildFullView(
        failedLoadingEmptyView.context,
        ColorRes2.statusBackground,
        ChangePctLabels.emptyHint
    )
    failedLoadingEmptyView.loadingView =
        StatusViewBuilder.buildLoadingView(failedLoadingEmptyView.context, ColorRes2.statusBackground)
    failedLoadingEmptyView.failedView = StatusViewBuilder.buildErrorView(
        failedLoadingEmptyView.context,
        ColorRes2.statusBackground,
        ChangePctLabels.failedHint
    )
    // The retry action captures curType at setup time. A type chosen later reaches this button
    // only if setupStateViews is called again.
    failedLoadingEmptyView.bindReloadButton(ViewIds.retryButton) {
        retryLoad(failedLoadingEmptyView, onPeriodSelectedListener, curType)
    }
    failedLoadingEmptyView.showLoading()
}

fun retryLoad(failedLoadingEmptyView: FailedLoadingEmptyLayout,
              onPeriodSelectedListener: TypeSelectListener?,
              curType: String) {
    // Loading is shown before the listener is notified. With a null listener, only the loading
    // view appears.
    failedLoadingEmptyView.showLoading()
    onPeriodSelectedListener?.onTypeSelected(curType)
}


/**
 * The left axis is padded by 18% of the bar range. All positive, with min 2 and max 10, gives
 * 0..11.8. All negative, with min -10 and max -2, gives -11.8..0. Mixed, with min -4 and max 6,
 * gives diff 1.8 and a range of -5.8..7.8. Because the first test is strict, a min of exactly 0
 * with a max of 10 takes the last branch and gives -1.8..11.8.
 */
fun updateAxisRange(chart: CombinedChart, barData: BarData) {
    val yAxis = chart.axisLeft
    val barMax = barData.yMax
    val barMin = barData.yMin
    when {
        barMin > 0 -> {
            yAxis.axisMaximum = barMax + barMax * 0.18f
            yAxis.axisMinimum = 0f
        }

        barMax < 0 -> {
            yAxis.axisMaximum = 0f
            yAxis.axisMinimum = barMin + barMin * 0.18f
        }

        else -> {
            // The abs keeps diff non-negative, so the minimum never rises above barMin and the
            // maximum never drops below barMax.
            val diff = abs((barMax.toFloat() - barMin.toFloat()) * 0.18f)
            yAxis.axisMaximum = barMax + diff
            yAxis.axisMinimum = barMin - diff
        }
    }
}

fun styleLeftAxis(context: Context, chart: CombinedChart) {
    val leftAxis =  chart.axisLeft
    // The left axis is enabled only to draw its 0.5-width zero line as a baseline for the bars;
    // labels, the axis line and grid lines are all off.
    leftAxis.isEnabled = true
    leftAxis.setDrawLabels(false)
    leftAxis.setDrawAxisLine(false)
    leftAxis.setDrawGridLines(false)
    leftAxis.setDrawZeroLine(true)
    leftAxis.setDrawTopYLabelEntry(false)
    leftAxis.zeroLineWidth = 0.5f
    leftAxis.zeroLineColor = SkinColorHelper.getDownColor(context)
    leftAxis.gridColor = SkinColorHelper.getDownColor(context) // 主网格线颜色
    leftAxis.setLabelCount(0, true)
    leftAxis.setDrawBottomYLabelEntry(true)
    leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
}

fun styleRightAxis(context: Context, chart: CombinedChart) {
    val rightAxis =  chart.axisRight
    // The right axis is disabled, so the grid and label settings below take effect only if it is
    // enabled again.
    rightAxis.isEnabled = false
    rightAxis.setDrawAxisLine(false)
    rightAxis.setDrawGridLines(true)
    rightAxis.setDrawTopYLabelEntry(false)
    rightAxis.gridColor = SkinColorHelper.getDownColor(context)
    rightAxis.setDrawZeroLine(false)
    rightAxis.setLabelCount(0, true)
    /* axisRight */
    rightAxis.setDrawBottomYLabelEntry(true)
    rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
}

fun setupXAxis(
    context: Context,
    chart: CombinedChart,
    xDate: ArrayList<String>,
    xDataPosition: HashMap<Float, Int>,
    curType: String
) {
    val xAxis = chart.xAxis
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.setDrawGridLines(false)
    xAxis.setDrawAxisLine(false)
    xAxis.textColor = SkinColorHelper.getHintColor(context) // 标签文字颜色
    xAxis.textSize = 10f
    xAxis.valueFormatter = (object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // The lookup uses the exact Float x value as the key. An unmapped value falls back to
            // index 0 and shows the first date, while an index outside xDate, including when xDate
            // is empty, shows an empty label.
            val index = xDataPosition[value] ?: 0
            if (index !in xDate.indices) return ""
            val s = xDate[index]
            return try {
                // 匹配带分隔符的日期，如 2024-12-31 或 2024/12/31
                val regex = Regex("(\\d{4}[-/]?)(\\d{1,2})[-/](\\d{1,2})")
                val matchResult = regex.find(s)
                if (matchResult != null) {
                    val groups = matchResult.groupValues
                    if (groups.size >= 4) {
                        val year = groups[1].trimEnd('-', '/')  // 去掉年份末尾的分隔符
                        val month = groups[2]
                        val day = groups[3]
                        return when (curType) {
                            "M" -> "$year/$month"
                            else -> "$month/$day"
                        }
                    }
                }
                // A string with no date pattern is shown as it is.
                s
            } catch (_: Exception) {
                s
            }
        }
    })
}

/**
 * 调整高亮视图显示位置，使其处于选中节点的左侧或右侧，并自动修正溢出边界。
 *
 * @param  highlight 选中的高亮点
 */
fun positionHighlight(
    highlight: Highlight,
    context: Context,
    chartView: CombinedChart,
    highlightView: HighlightContentView
) {

    val viewPortHandler = chartView.viewPortHandler
    // Placement uses the chart content rectangle, not the whole view, so padding from
    // setViewPortOffsets is excluded.
    val leftWallLine = viewPortHandler.contentLeft()
    val rightWallLine = viewPortHandler.contentRight()
    val topWallLine = viewPortHandler.contentTop()
    val bottomWallLine = viewPortHandler.contentBottom()
    val offset = Utils.convertDpToPixel(6f)
    val pointX = highlight.xPx
    val pointY = highlight.yPx
    var argW = highlightView.width.toFloat()
    var argH = highlightView.height.toFloat()
    // 如果宽高为0，手动测量
    if (argW == 0f || argH == 0f) {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        highlightView.measure(widthMeasureSpec, heightMeasureSpec)
        argW = highlightView.measuredWidth.toFloat()
        argH = highlightView.measuredHeight.toFloat()
    }
    val baseY = pointY - argH / 2

    // 决定左右放置
    var x = if (pointX < (leftWallLine + rightWallLine) / 2f) {
        pointX + offset
    } else {
        pointX - offset - argW
    }
    var y = baseY
    // 边界修正
    x = MathUtils2.clamp(x, leftWallLine, rightWallLine - argW)
    // The view starts centered on the point vertically, then both axes are clamped so it stays
    // inside the content rectangle.
    y = MathUtils2.clamp(y, topWallLine, bottomWallLine - argH)
    // 设置位置
    highlightView.translationY = y
    highlightView.translationX = x
    // The view is made visible only after it is positioned; nothing here hides it again.
    highlightView.visibility = View.VISIBLE
}
}
