/*
 * Draws one full-width horizontal line at a value taken from a chart item. update keeps only the
 * latest item's value, transform turns it into a screen y, and draw spans the canvas width at that
 * y.
 */
package base

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.text.SpannableStringBuilder
import com.jalravex.chart.model.ChartItem

class LevelLineIndicator<T : ChartItem>(
    private val valueGetter: (T) -> Float,
    setPaint: () -> Paint
) : Indicator<T> {

    private var value = 0f
    private var lineY = 0f
    private var paint = setPaint()
    private var visible = true

    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    override fun draw(canvas: Canvas) {

        // A y of 0f draws nothing, whether no transform has run yet or the value maps to the top
        // edge.
        if (lineY == 0f) {
            return
        }

        canvas.drawLine(0f, lineY, canvas.width * 1f, lineY, paint)

    }

    override fun formatValue(value: Double): String? {
        return null
    }

    override fun transform(mAxisMatrix: Matrix) {
        // Only y is used: for example, value 10 under a matrix that scales y by -2 and shifts it
        // by 100 gives lineY 80.
        floatArrayOf(0f, value).also {
            mAxisMatrix.mapPoints(it)
            lineY = it[1]
        }
    }

    override fun update(isStart: Boolean, x: Float, kline: T, maxValue: Float, minValue: Float) {
        value = valueGetter(kline)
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
