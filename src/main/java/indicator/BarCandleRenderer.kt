/*
 * Renders candles as open-high-low-close bars in three colour groups, collecting strokes into one
 * Path per direction in data coordinates. update() adds each candle's strokes and starts over when
 * isStart is true. transform() maps all three paths with the axis matrix, and draw() strokes them
 * with their own paints.
 */
package indicator

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import app.chart.createDefaultStrokePaint
import app.chart.moveAndLineTo
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem

class BarCandleRenderer : BaseCandleRenderer() {

    val upPath = Path()
    val downPath = Path()
    val flatPath = Path()

    var upPaint = createDefaultStrokePaint(ThemeHolder.theme.upColor)
    var downPaint = createDefaultStrokePaint(ThemeHolder.theme.downColor)
    var flatPaint = createDefaultStrokePaint(ThemeHolder.theme.flatColor)

    override fun draw(canvas: Canvas) {
        canvas.drawPath(upPath, upPaint)
        canvas.drawPath(downPath, downPaint)
        canvas.drawPath(flatPath, flatPaint)
    }

    override fun transform(mAxisMatrix: Matrix) {
        upPath.transform(mAxisMatrix)
        downPath.transform(mAxisMatrix)
        flatPath.transform(mAxisMatrix)
    }

    /**
     * Only the colours are refreshed here. The paths keep their contents until the next update
     * with isStart.
     */
    override fun reset() {
        downPaint.color = ThemeHolder.theme.downColor
        upPaint.color = ThemeHolder.theme.upColor
        flatPaint.color = ThemeHolder.theme.flatColor
    }

    override fun update(isStart: Boolean, x: Float, kline: CandleItem, maxValue: Float, minValue: Float) {
        if (isStart) {
            upPath.reset()
            downPath.reset()
            flatPath.reset()
        }

        // Rising, falling and unchanged candles go to separate paths, so each group draws in its
        // own theme colour.
        val path = if (kline.iClose() > kline.iOpen()) upPath else if (kline.iClose() < kline.iOpen()) downPath else flatPath

        path.moveAndLineTo(x, kline.iHigh(), x, kline.iLow())
        // The open tick extends 4 units left of x and the close tick 4 units right. These offsets
        // are in x units before transform, so they scale with the matrix.
        path.moveAndLineTo(x - 4, kline.iOpen(), x, kline.iOpen())
        path.moveAndLineTo(x, kline.iClose(), x + 4, kline.iClose())
    }
}
