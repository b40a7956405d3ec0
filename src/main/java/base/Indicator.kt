/*
 * Contract for a chart layer: update receives items one by one with their x, and isStart marks a
 * new pass. transform maps stored data coordinates through the axis matrix, draw paints them, and
 * the range getters report each item's extent.
 */
package base

import android.graphics.Canvas
import android.graphics.Matrix
import android.text.SpannableStringBuilder
import com.jalravex.chart.model.ChartItem

@Suppress("unused", "MemberVisibilityCanBePrivate")
interface Indicator<in T : ChartItem> {

    fun update(isStart: Boolean, x: Float, kline: T, maxValue: Float, minValue: Float)

    fun getLayer(): Int

    fun draw(canvas: Canvas)

    fun formatValue(value: Double): String?

    fun reset()

    fun getMaxValue(kline: T): Float

    fun getMinValue(kline: T): Float

    fun getTooltipText(kline: T): SpannableStringBuilder?

    fun isVisible(): Boolean

    fun setVisible(visible: Boolean)

    fun transform(mAxisMatrix: Matrix)
}
