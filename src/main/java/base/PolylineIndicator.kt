/*
 * Marks each item's value with a small circle. update collects points in data coordinates,
 * transform maps them to the screen and adds a radius-4 circle per point to a path, and draw
 * paints that path.
 */
package base

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.text.SpannableStringBuilder
import app.chart.addCircleIfValid
import com.jalravex.chart.model.ChartItem
import java.util.Vector

class PolylineIndicator<T : ChartItem>(
    private val valueGetter: (T) -> Float,
    setPaint: () -> Paint
) : Indicator<T> {

    private val path = Path()
    private var paint = setPaint()
    /**
     * Holds the data-coordinate points for the current pass; they are cleared only when update
     * gets isStart.
     */
    private val points = Vector<PointF>()
    private var visible = true


    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun formatValue(value: Double): String? {
        return null
    }

    /**
     * The path is not reset here, so each call adds another set of circles until the next isStart
     * update clears it.
     */
    override fun transform(mAxisMatrix: Matrix) {
        points.forEach {
            val array = floatArrayOf(it.x, it.y)
            mAxisMatrix.mapPoints(array)
            path.addCircleIfValid(array[0], array[1], 4f)
        }
    }

    override fun update(isStart: Boolean, x: Float, kline: T, maxValue: Float, minValue: Float) {
        if (isStart) {
            path.reset()
            points.clear()
        }
        val value = valueGetter(kline)
        // A NaN value gets no point, so gaps in the data leave no circle.
        if (!valueGetter(kline).isNaN()) {
            points.add(PointF(x, value))
        }
    }

    override fun getLayer(): Int {
        return 1
    }

    override fun reset() {
    }

    override fun getMaxValue(kline: T): Float {
        return valueGetter(kline)
    }

    override fun getMinValue(kline: T): Float {
        return valueGetter(kline)
    }

    override fun isVisible(): Boolean {
        return visible
    }

    override fun getTooltipText(kline: T): SpannableStringBuilder? {
        return null
    }


}
