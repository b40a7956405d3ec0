/*
 * Builds the same three sub-indicators as MinuteCloseIndicator: a dashed last-close level line, an
 * average line and a filled close area. It differs by passing true as the isSupportDayDiliver
 * argument to the average line and the close area. It also uses different stroke widths and
 * inserts the entries in a different order.
 */
package app.chart.indicator

import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.SpannableStringBuilder
import app.chart.NumberFormatter
import app.chart.createStrokePaint
import base.CompositeIndicator
import base.LevelLineIndicator
import base.TimeLineIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.AverageCandleItem

class MinuteLastIndicator : CompositeIndicator<AverageCandleItem>() {
    override fun getLayer(): Int =
        5

    val formatter = NumberFormatter("0.000", 3)

    init {
        // Fills the map at construction so the group can draw straight away.
        reset()
    }

    override fun reset() {
        indicators["last"] = LevelLineIndicator({ lastCloseValue(it) }, { createLastPaint() })
        // The true here is the isSupportDayDiliver argument of TimeLineIndicator.
        indicators["AV"] = TimeLineIndicator({ averageValue(it) }, { createAveragePaint() }, true)
        // 分时线
        indicators["close"] = MinuteAreaIndicator({ closeValue(it) }, { createClosePaint() }, true)
    }

    override fun getTooltipText(minute: AverageCandleItem): SpannableStringBuilder? {
        return null
    }

    override fun formatValue(value: Double): String {
        return formatter.format(value)
    }

    private fun closeValue(candle: AverageCandleItem) = candle.iClose()

    fun createClosePaint(): Paint {
        return createStrokePaint(ThemeHolder.theme.priceColor()).apply {
            // 2f is in raw pixels, not converted from dp, so the on-screen thickness varies with
            // density.
            setStrokeWidth(2f)
        }
    }

    private fun lastCloseValue(candle: AverageCandleItem) = candle.iLastClose()

    private fun createLastPaint(): Paint {
        return createStrokePaint(ThemeHolder.theme.lastCloseColor()).apply {
            pathEffect = DashPathEffect(floatArrayOf(15f, 10f, 15f, 10f), 1f)
        }
    }

    private fun averageValue(candle: AverageCandleItem) = candle.iAverage()

    private fun createAveragePaint(): Paint {
        // The average stroke keeps whatever width createStrokePaint sets.
        return createStrokePaint(ThemeHolder.theme.averageColor())
    }

}
