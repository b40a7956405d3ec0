/*
 * Draws the shaded area under an intraday line. `update` adds one point per candle to `path2` in
 * data coordinates. `transform` closes the outline down to the starting minimum, maps it to screen
 * space and rebuilds the gradient. `draw` then fills it before the base class draws. The order of
 * calls matters: `update` with `isStart` true first, then `update` for each later item, then
 * `transform` once, then `draw`.
 */
package app.chart.indicator

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import app.chart.createFillPaint
import app.chart.lineToIfValid
import app.chart.maxOf
import app.chart.minOf
import base.TimeLineIndicator
import com.jalravex.chart.model.AverageCandleItem

class MinuteAreaIndicator(getValue: (AverageCandleItem) -> Float, setPaint: () -> Paint, isSupportDayDiliver: Boolean = false) : TimeLineIndicator<AverageCandleItem>(getValue, setPaint, isSupportDayDiliver) {
    /**
     * startX, currentX and baseY hold the first x, the latest x and the minimum given on the start
     * call; transform needs all three to close the polygon.
     */
    var startX = 0f
    var currentX = 0f
    var baseY = 0f

    /**
     * Separate from the base class's own path; it holds only the fill outline.
     */
    val path2 = Path()
    var visible2 = true
    var fillPaint: Paint = createFillPaint(Color.parseColor("#22196EFF"))
    val bounds = RectF()

    /**
     * Visibility lives in visible2, and isVisible reads it back, so both bypass the base class's
     * state.
     */
    override fun setVisible(i: Boolean) {
        visible2 = i
    }

    override fun getLayer() = 1

    override fun reset() {
    }

    override fun formatValue(value: Double) = null

    override fun isVisible() = visible2

    override fun update(isStart: Boolean, x: Float, kline: AverageCandleItem, maxValue: Float, minValue: Float) {
        super.update(isStart, x, kline, maxValue, minValue)
        // A start call clears the old shape and puts a point at (x, minValue), for example (0,10)
        // when x=0 and min=10, before the first value such as (0,12).
        if (isStart) {
            path2.reset()
            startX = x
            baseY = minValue
            path2.lineToIfValid(x,minValue)
        }
        currentX = x
        val floatValue = valueGetter(kline)
        path2.lineToIfValid(x, floatValue)
    }

    override fun getTooltipText(kline: AverageCandleItem) = null

    /**
     * The range spans high, close, last close and average, not only the value this indicator
     * plots.
     */
    override fun getMaxValue(kline: AverageCandleItem): Float {
        return maxOf(kline.iHigh(),kline.iClose(),kline.iLastClose(),kline.iAverage())
    }

    override fun getMinValue(kline: AverageCandleItem): Float {
        return minOf(kline.iLow(),kline.iClose(),kline.iLastClose(),kline.iAverage())
    }

    override fun transform(mAxisMatrix: Matrix) {
        super.transform(mAxisMatrix)
        // close the area back down to the base line before filling
        path2.lineToIfValid(currentX,baseY)
        // Continuing the example, with the last point at (1,13) these two calls add (1,10) and
        // (0,10), giving a closed shape over the baseline.
        path2.lineToIfValid(startX,baseY)
        path2.transform(mAxisMatrix)
        path2.computeBounds(bounds, false)
        // The gradient runs vertically from y=0 to the path's height. It is rebuilt on each
        // transform because the bounds change with the data.
        fillPaint.shader = LinearGradient(0f, 0f, 0f, bounds.height(), Color.parseColor("#22196EFF"), Color.parseColor("#1E196EFF"), Shader.TileMode.CLAMP)
    }

    override fun draw(canvas: Canvas) {
        // The fill is drawn first, so whatever the base class draws sits on top of it.
        canvas.drawPath(path2,fillPaint)
        super.draw(canvas)
    }
}
