/*
 * Draws a value line through the items in order and can break it where the calendar date changes.
 * update extends a path in data coordinates, transform maps that path into screen space in place,
 * and draw paints it. Subclasses can reach the value function through valueGetter or
 * getValueGetter.
 */
package base

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.text.SpannableStringBuilder
import app.chart.lineToIfValid
import com.jalravex.chart.model.ChartItem
import java.text.SimpleDateFormat
import java.util.Locale

open class TimeLineIndicator<T : ChartItem>(
    @JvmField protected val valueGetter: (T) -> Float,
    setPaint: () -> Paint,
    private val supportDayDivider: Boolean = false
) : Indicator<T> {

    private val path = Path()
    private var paint = setPaint()
    private var visible = true

    private var lastDate = ""
    /**
     * Each item's time is formatted to a day string so dates can be compared; items on the same
     * day produce the same string.
     */
    private var dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)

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
        path.transform(mAxisMatrix)
    }

    override fun update(isStart: Boolean, x: Float, kline: T, maxValue: Float, minValue: Float) {

        if (isStart) {
            path.reset()
            lastDate = ""
        }

        if (supportDayDivider) {

            val currentDate = dateFormat.format(kline.iTime())
            // The first valid item of a new date moves the pen instead of drawing a line from the
            // previous day.
            if (lastDate != currentDate) {
                // If the value is NaN, lastDate keeps its old value, so the next item of the same
                // day tries the move again.
                val value = valueGetter(kline)
                if (!value.isNaN()) {
                    path.moveTo(x, value)
                    lastDate = currentDate
                }
            } else {
                // Later items of the same day join the segment. For example, three items on one
                // day and then one on the next give a segment of two lines plus a lone start
                // point.
                path.lineToIfValid(x, valueGetter(kline))
            }
        } else {
            path.lineToIfValid(x, valueGetter(kline))
        }
    }

    override fun getLayer(): Int {
        return 1
    }

    override fun reset() {
    }

    fun getValueGetter(): (T) -> Float {
        return valueGetter
    }

    override fun getMaxValue(kline: T): Float {
        return getValueGetter()(kline)
    }

    override fun getMinValue(kline: T): Float {
        return getValueGetter()(kline)
    }

    override fun isVisible(): Boolean {
        return visible
    }

    override fun getTooltipText(kline: T): SpannableStringBuilder? {
        return null
    }


}
