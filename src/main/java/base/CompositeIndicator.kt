/*
 * Groups child indicators under string keys and passes each drawing and range call on to them, so
 * a chart can treat the group as one indicator. Children are visited in insertion order. The
 * group's own visible flag is only stored here; draw, transform, update and the range queries
 * check each child's flag instead, while reset reaches every child.
 */
package base

import android.graphics.Canvas
import android.graphics.Matrix
import android.text.SpannableStringBuilder
import com.jalravex.chart.model.ChartItem
import app.chart.maxOf
import app.chart.minOf

@Suppress("unused")
abstract class CompositeIndicator<T : ChartItem> : Indicator<T> {

    private var visible = true
    /**
     * Kept in insertion order, so later entries are drawn on top of earlier ones.
     */
    @JvmField
    val indicators = LinkedHashMap<String, Indicator<T>>()
    @JvmField
    protected var tooltip = SpannableStringBuilder()

    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    override fun draw(canvas: Canvas) {
        indicators.values.forEach {
            if (it.isVisible()) {
                it.draw(canvas)
            }
        }
    }

    override fun transform(mAxisMatrix: Matrix) {
        indicators.values.forEach {
            if (it.isVisible()) {
                it.transform(mAxisMatrix)
            }
        }
    }

    override fun update(isStart: Boolean, x: Float, kline: T, maxValue: Float, minValue: Float) {
        indicators.values.forEach {
            if (it.isVisible())
                it.update(isStart, x, kline, maxValue, minValue)
        }
    }

    override fun reset() {
        indicators.values.forEach { it.reset() }
    }

    override fun getMaxValue(kline: T): Float {
        // Starts at NaN, so with no visible child the result stays NaN.
        var max = Float.NaN
        indicators.values.forEach {
            if (it.isVisible())
                max = maxOf(it.getMaxValue(kline), max)
        }
        return max
    }

    override fun getMinValue(kline: T): Float {
        var min = Float.NaN
        indicators.values.forEach {
            if (it.isVisible())
                min = minOf(it.getMinValue(kline), min)
        }
        return min
    }

    override fun isVisible(): Boolean {
        return visible
    }


    /**
     * Returns the builder itself, not a copy.
     */
    fun getTooltip(): SpannableStringBuilder {
        return tooltip
    }


    fun getIndicators(): LinkedHashMap<String, Indicator<T>> {
        return indicators
    }


}
