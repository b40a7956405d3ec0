/*
 * Builds one path of rectangles, one per item, whose bounds a caller-supplied function fills from
 * x and the item. update appends the rectangles in data coordinates, transform maps the whole path
 * into screen space in place, and draw paints it.
 */
package base

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.SpannableStringBuilder
import app.chart.addRectFToPath
import com.jalravex.chart.model.ChartItem

class RectIndicator<T : ChartItem>(
    private val valueGetter: (T) -> Float,
    private var rectGetter: (RectF, Float, T) -> Unit,
    setPaint: () -> Paint
) : Indicator<T> {

    private val path = Path()
    private var paint = setPaint()
    private val rect = RectF()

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

    override fun transform(mAxisMatrix: Matrix) {
        // Maps the path in place, so a second call without a new isStart pass applies the matrix
        // twice.
        path.transform(mAxisMatrix)
    }

    override fun update(isStart: Boolean, x: Float, kline: T, maxValue: Float, minValue: Float) {

        if (isStart) {
            path.reset()
        }
        // Cleared first, so a rectGetter that leaves rect untouched passes on an empty rect
        // instead of the previous item's bounds.
        rect.setEmpty()
        rectGetter(rect, x, kline)

        path.addRectFToPath(rect)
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
