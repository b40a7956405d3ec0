/*
 * Renders price as a single line through closing prices. update() clears the path on isStart and
 * adds one point per candle at (x, close). transform() maps the path with the axis matrix before
 * draw() strokes it with a width-2 theme paint.
 */
package indicator

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import app.chart.createStrokePaintWithWidth
import app.chart.lineOrMoveTo
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem

class LineCandleRenderer : BaseCandleRenderer() {
    val path = Path()
    var paint = createStrokePaintWithWidth(2, ThemeHolder.theme.lineColor)

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun transform(mAxisMatrix: Matrix) {
        path.transform(mAxisMatrix)
    }

    override fun reset() {
        paint.color = ThemeHolder.theme.lineColor
    }

    /**
     * Max and min both return the close, so the value range follows closes only and ignores highs
     * and lows.
     */
    override fun getMaxValue(kline: CandleItem): Float {
        return kline.iClose()
    }

    override fun getMinValue(kline: CandleItem): Float {
        return kline.iClose()
    }

    override fun update(isStart: Boolean, x: Float, kline: CandleItem, maxValue: Float, minValue: Float) {
        if (isStart) {
            path.reset()
        }
        path.lineOrMoveTo(x, kline.iClose())
    }
}
