/*
 * Draws the main price pane of an intraday chart and keeps a marker on the latest close. The
 * render is a PriceIndicator, and setFiveDayMinute swaps its "MINUTE" entry between
 * MinuteCloseIndicator and MinuteLastIndicator. Each updateMatrix call copies the previous close
 * (iLast) of the newest item into lastValue. getPriceColor and the percent labels of
 * drawRangeLabels compare prices against that value. The marker is a sibling BlingCloseView found
 * on the first layout; updateBlingPosition maps the end item's x and close through mAxisMatrix and
 * shows or hides the marker according to showBlingClosePoint.
 */
package com.jalravex.chart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.chart.indicator.MinuteCloseIndicator
import app.chart.indicator.MinuteLastIndicator
import app.chart.percentChange
import app.chart.view.TechChartView
import base.Indicator
import base.PriceIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.AverageCandleItem

class MinuteMainView(context: Context, attrs: AttributeSet) :
        TechChartView<AverageCandleItem>(context, attrs), View.OnClickListener {
    /**
     * Whether the close marker may be shown; it is changed only through setShowBlingClosePoint,
     * which repositions the marker when the value flips.
     */
    private var showBlingClosePoint = false

    /**
     * 五日分时模式
     */
    private var fiveDayMode = false

    //昨收
    private var lastValue: Float? = null

    /**
     * Sibling marker view; it stays null until onLayout finds one in the parent, and the lookup is
     * retried on every layout while it is null.
     */
    private var blingCloseView: BlingCloseView? = null

    /**
     * Assigned once in init to a PriceIndicator, so setFiveDayMinute can cast it and replace its
     * "MINUTE" entry.
     */
    override val render: Indicator<AverageCandleItem>

    override fun initViews() {}
    /**
     * Backing field for mChartParent; updateMatrix reads the data of this chart to refresh
     * lastValue.
     */
    private var chartParent: BaseChartView<AverageCandleItem>? = null
    override var mChartParent: BaseChartView<AverageCandleItem>?
        get() = chartParent
        set(mChartParent) {
            chartParent = mChartParent
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only a successful lookup is cached, and a newly found marker is positioned at once
        // instead of waiting for the next matrix update.
        if (blingCloseView == null) {
            blingCloseView = findBlingCloseView()
            updateBlingPosition()
        }
    }

    override fun onClick(v: View) {}

    /**
     * 五日分时
     */
    fun setFiveDayMinute(fiveDayMode: Boolean) {
        // Replaces the "MINUTE" entry in place rather than rebuilding render, so any other entries
        // of the indicator map are untouched.
        this.fiveDayMode = fiveDayMode
        (render as PriceIndicator).indicators["MINUTE"] =
                if (this.fiveDayMode) MinuteLastIndicator() else MinuteCloseIndicator()
    }

    /**
     * render.getLayer() sets how many labels are drawn: 1 draws the top, 2 adds the bottom, 3 adds the
     * middle, and above 3 adds the quarter lines. For example, max 10.4 and min 9.6 give a middle
     * of 10.0 and quarters of 10.2 and 9.8.
     */
    override fun drawRangeLabels(canvas: Canvas) {
        // No range has been computed yet, so no labels are drawn.
        if (maxValue.isNaN() || minValue.isNaN()) {
            return
        }
        // 上区间显示
        val maxValue = maxValue.toDouble()
        var color = getPriceColor(maxValue.toFloat())
        var padding = 2f
        // Each level draws two texts at the same y: the percent change against lastValue and the
        // value formatted by render; the second text is skipped when formatValue returns null.
        drawText(canvas, percentChange(maxValue.toFloat(), lastValue), halfTextH + padding, 1, color)
        render.formatValue(maxValue)?.let { drawText(canvas, it, halfTextH + padding, color = color) }
        if (render.getLayer() >= 2) {
            // 区间显示
            val minValue = minValue.toDouble()
            color = getPriceColor(minValue.toFloat())
            drawText(canvas, percentChange(minValue.toFloat(), lastValue), height - halfTextH - padding, 1, color)
            render.formatValue(minValue)?.let { drawText(canvas, it, height - halfTextH - padding, color = color) }
            if (render.getLayer() >= 3) {
                // 中间区域显示
                val middleValue = (this.maxValue + this.minValue).toDouble() / 2
                color = getPriceColor(middleValue.toFloat())
                drawText(canvas, percentChange(middleValue.toFloat(), lastValue), height / 2f, 1, color)
                render.formatValue(middleValue)?.let { drawText(canvas, it, height / 2f, color = color) }
                if (render.getLayer() > 3) {
                    // 其他区域显示
                    var otherValue = (maxValue + middleValue) / 2
                    color = getPriceColor(otherValue.toFloat())
                    // Quarter labels sit one half text height plus padding above the lines at
                    // height/4 and 3*height/4.
                    drawText(canvas, percentChange(otherValue.toFloat(), lastValue), height / 4f - halfTextH - padding, 1, color)
                    render.formatValue(otherValue)?.let { drawText(canvas, it, height / 4f - halfTextH - padding, color = color) }
                    otherValue = (middleValue + minValue) / 2
                    color = getPriceColor(otherValue.toFloat())
                    drawText(canvas, percentChange(otherValue.toFloat(), lastValue), height * 3 / 4f - halfTextH - padding, 1, color)
                    render.formatValue(otherValue)?.let { drawText(canvas, it, height * 3 / 4f - halfTextH - padding, color = color) }
                }
            }
        }
    }

    /**
     * Colours a price against lastValue: with lastValue 10.0, 10.4 gives upColor, 9.6 gives
     * downColor and 10.0 gives equalColor; before lastValue is known, every price gets equalColor.
     */
    fun getPriceColor(last: Float): Int {
        if (lastValue == null) {
            return ThemeHolder.theme.equalColor
        }
        return if (last > lastValue as Float) {
            ThemeHolder.theme.upColor
        } else if (last < lastValue as Float) {
            ThemeHolder.theme.downColor
        } else {
            ThemeHolder.theme.equalColor
        }
    }

    override fun onValueChanged(index: Int, item: AverageCandleItem?) {

    }

    /**
     * 查找动画点
     */
    fun findBlingCloseView(): BlingCloseView? {
        // Requires the parent to be a ViewGroup, because the cast throws otherwise; returns the
        // first BlingCloseView among the siblings, or null when there is none.
        val viewGroup = parent as ViewGroup
        var chartView: BlingCloseView
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            if (view is BlingCloseView) {
                chartView = view
                return chartView
            }
        }
        return null
    }

    override fun updateMatrix(martix: Matrix, maxValue: Float, minValue: Float) {
        val varChart = chartParent
        // The last item's iLast becomes lastValue before the superclass update; with no items,
        // lastValue keeps its old value.
        if (varChart != null && varChart.dataChartObservable != null && varChart.dataChartObservable!!.items != null) {
            //更新昨收
            val items = varChart.dataChartObservable!!.items
            val item = items.findLast { true }
            if (item != null) {
                lastValue = item.iLast()
            }
        }
        super.updateMatrix(martix, maxValue, minValue)
        // Repositions the marker after every matrix update.
        updateBlingPosition()
    }

    /**
     * 更新闪光动画位置
     */
    fun updateBlingPosition() {
        if (showBlingClosePoint) {
            val chart = mChartParent ?: return
            val end: Int = chart.end
            // Int.MIN_VALUE marks that the chart has no end position yet, so the marker is left as
            // it is.
            if (end == Int.MIN_VALUE) return
            val item: AverageCandleItem? = chart.getItemAt(end)
            val iX = chart.positionToX(end)
            // A missing item puts the close at 0 before mapping.
            val points = floatArrayOf(iX, if (item != null) item.iClose() else 0f)
            mAxisMatrix.mapPoints(points)
            // The position is set even when the mapped point is the origin; in that case only the
            // visibility change is skipped, so a hidden marker stays hidden.
            blingCloseView?.updatePosition(-points[0], points[1])
            if (points[0] == 0f && points[1] == 0f) {
                return
            }
            if (blingCloseView != null) {
                blingCloseView!!.visibility = VISIBLE
            }
        } else {
            if (blingCloseView != null) {
                blingCloseView!!.visibility = GONE
            }
        }
    }

    fun setShowBlingClosePoint(showBlingClosePoint: Boolean) {
        // Repeated calls with the same value do nothing.
        if (showBlingClosePoint != this.showBlingClosePoint) {
            this.showBlingClosePoint = showBlingClosePoint
            updateBlingPosition()
        }
    }

    init {
        val combineRender = PriceIndicator()
        // fiveDayMode is still false when this runs, so the view always starts with
        // MinuteCloseIndicator until setFiveDayMinute is called.
        combineRender.indicators["MINUTE"] = if (fiveDayMode) MinuteLastIndicator() else MinuteCloseIndicator()
        render = combineRender
    }
}
