/*
 * Configures a line chart for a buy/sell depth view, with a fixed x range of 0 to 78 split at 39
 * by a limit line. The left axis, legend and description are turned off, and the right axis
 * carries cumulative volume. The overridden factory hooks supply the x-axis renderer and a
 * HighlightLineChartRenderer, which the init block then switches to highlighting all lines.
 * createDataSet builds one filled series per side, bound to the right axis. Its fill is closed at
 * the right axis minimum read at draw time, so callers should set that minimum before drawing.
 */
package cn.belnorex.va.detail.graph.view

import android.content.Context
import android.util.AttributeSet
import chart.LineChartBase
import cn.belnorex.middleware.helper.SkinColorHelper
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.custom.redener.HighlightLineChartRenderer
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import ui.text.AppTypefaces
import com.github.mikephil.charting.renderer.XAxisRenderer

class VADepthMapChart(context: Context, attrs: AttributeSet?) :
    LineChartBase(context, attrs) {

    companion object {}

    /**
     * Builds the x-axis renderer on the left-axis transformer, even though the left axis is
     * disabled and every data set depends on the right axis.
     */
    override fun createXAxisRenderer() {
        mXAxisRenderer =
            XAxisRenderer(mViewPortHandler, xAxis, mLeftAxisTransformer)
    }

    override fun createDataRenderer() {
        mRenderer =
            HighlightLineChartRenderer(
                this,
                mAnimator,
                mViewPortHandler
            )
    }

    init {
        setNoDataText(null)
        setScaleEnabled(false)
        minOffset = 0f
        // 设置整个图表的偏移量（增加空隙：左上右下）
        setExtraOffsets(0F, 0F, 0F, 3F)
        //设置图表边线
        setDrawBorders(false)
        setBorderColor(SkinColorHelper.getNeutralColor(context))
        // 关闭左y轴
        this.axisLeft.isEnabled = false
        this.description = null
        // 不显示图例
        legend.isEnabled = false
        // The flag is applied only when the installed renderer is a HighlightLineChartRenderer;
        // any other renderer skips it.
        val chartRender = renderer
        if (chartRender is HighlightLineChartRenderer) {
            chartRender.setHighlightAllLines(true)
        }
        // 买盘占 x 轴 0~39，卖盘占 39~78
        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // Forcing three labels over 0 to 78 puts them at exactly 0, 39 and 78, which are the
            // values the view's x formatter maps to the outer buy price, the current price and the
            // outer sell price.
            setLabelCount(3, true)
            setDrawGridLinesBehindData(false)
            gridLineWidth = 1f
            textSize = 10f
            axisLineWidth = 0.5f
            axisLineColor = SkinColorHelper.getNeutralColor(context)
            setDrawAxisLine(true)
            textColor = SkinColorHelper.getTextColor(context)
            typeface = AppTypefaces.regularFont
            setAvoidFirstLastClipping(true)
            // The range is fixed rather than taken from the data, so the view's entries at 0 to 39
            // (buys) and 39 to 78 (sells) always span the full width.
            axisMinimum = 0f
            axisMaximum = 78f
            setDrawGridLines(true)
            removeAllLimitLines()
        }
        // 中间的当前价分隔线
        val currentPriceLine = LimitLine(
            39f
        ).apply {
            lineWidth = 0.3f
            lineColor = SkinColorHelper.getNeutralColor(context)
            enableDashedLine(4f, 0f, 0f)
        }
        // The limit line is drawn behind the data, so the filled areas paint over the centre
        // divider.
        xAxis.setDrawLimitLinesBehindData(true)
        xAxis.addLimitLine(currentPriceLine)

        // right y axis
        val trendYAxis = axisRight
        trendYAxis.apply {
            setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
            // With seven forced labels and the top one suppressed on the next line, six labels
            // appear along the inside edge of the plot.
            setLabelCount(7, true)
            setDrawTopYLabelEntry(false)
            setDrawZeroLine(false)
            // This zero floor is replaced when the view's updateAxisRange sets axisMinimum to the
            // lowest cumulative volume.
            setStartAtZero(true)
            textSize = 10f
            yOffset = 0f
            xOffset = 0f
            axisLineWidth = 1f
            setDrawGridLinesBehindData(false)
            axisLineColor = SkinColorHelper.getNeutralColor(context)
            setDrawAxisLine(false)
            textColor = SkinColorHelper.getTextColor(context)
            typeface = AppTypefaces.regularFont
            spaceTop = 0f
            spaceBottom = 0f
            minWidth = 0f
        }
    }

    /**
     * Series with fewer than two entries become empty sets, so a side with one level draws nothing
     * instead of a lone point. For example, a single sell row gives an empty sell series.
     */
    fun createDataSet(color: Int, entryData: List<Entry>, label: String): LineDataSet {
        return (if (entryData.size > 1) {
            LineDataSet(entryData, label)
        } else {
            LineDataSet(arrayListOf(), label)
        }).apply {
            this.color = color
            lineWidth = 1f
            setDrawFilled(true)
            fillColor = color
            fillAlpha = 25
            // The fill baseline is the right axis minimum read at draw time, so the shaded area
            // always runs down to the current axis floor.
            fillFormatter = IFillFormatter { _, _ ->
                this@VADepthMapChart.axisRight.axisMinimum
            }
            setDrawValues(false)
            // Circles are disabled, so the radius, colour and hole settings below have no visible
            // effect unless circles are turned back on.
            setDrawCircles(false)
            circleRadius = 2.5f
            setCircleColor(color)
            setDrawCircleHole(true)
            circleHoleRadius = 5f
            circleHoleColor = color
            isHighlightEnabled = true
            // Only a vertical dashed indicator is drawn on selection, in the neutral colour at
            // half a pixel.
            setDrawVerticalHighlightIndicator(true)
            setDrawHorizontalHighlightIndicator(false)
            highLightColor = SkinColorHelper.getNeutralColor(context)
            highlightLineWidth = 0.5f
            enableDashedHighlightLine(8f, 4f, 0f)
            //Y轴依赖
            axisDependency = YAxis.AxisDependency.RIGHT
        }
    }
}
