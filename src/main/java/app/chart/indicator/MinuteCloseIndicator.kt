/*
 * Groups three sub-indicators for the intraday chart under the keys close, last and AV: a filled
 * close-price area, a dashed level line at the last close and an average line. The group has no
 * tooltip text. Values go through one shared formatter.
 */
package app.chart.indicator

import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.SpannableStringBuilder
import app.chart.NumberFormatter
import app.chart.SpanUtils
import app.chart.createStrokePaint
import base.CompositeIndicator
import base.LevelLineIndicator
import base.TimeLineIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.AverageCandleItem

/**
 * 分时线
 */
class MinuteCloseIndicator : CompositeIndicator<AverageCandleItem>() {
    override fun getLayer(): Int =
        5

    /**
     * formatValue uses this for every value the group formats, with the pattern "0.000" and the
     * argument 3.
     */
    val formatter = NumberFormatter("0.000", 3)

    init {
        // The map must hold its three entries before any drawing, so reset runs at construction.
        // Calling reset again replaces the entries under the same keys.
        reset()
    }

    override fun reset() {
        // 分时线
        indicators["close"] = MinuteAreaIndicator({ closeValue(it) }, { createClosePaint() })
        // The close area and the average line both leave isSupportDayDiliver at its false default.
        indicators["last"] = LevelLineIndicator({ lastCloseValue(it) }, { createLastPaint() })
        indicators["AV"] = TimeLineIndicator({ averageValue(it) }, { createAveragePaint() })
    }

    override fun getTooltipText(minute: AverageCandleItem): SpannableStringBuilder? {
        return null
    }

    override fun formatValue(value: Double): String {
        return formatter.format(value)
    }

    private fun closeValue(candle: AverageCandleItem) = candle.iClose()

    private fun createClosePaint(): Paint {
        return createStrokePaint(ThemeHolder.theme.priceColor()).apply {
            // The width is 1dp converted to pixels, so the line scales with screen density.
            setStrokeWidth(SpanUtils.dpToPx(1f).toFloat())
        }
    }

    private fun lastCloseValue(candle: AverageCandleItem) = candle.iLastClose()

    private fun createLastPaint(): Paint {
        return createStrokePaint(ThemeHolder.theme.lastCloseColor()).apply {
            // Dash intervals are 15 on and 10 off, with a phase of 1.
            pathEffect = DashPathEffect(floatArrayOf(15f, 10f, 15f, 10f), 1f)
        }
    }

    /**
     * Public, unlike the other value getters.
     */
    fun averageValue(candle: AverageCandleItem) = candle.iAverage()

    private fun createAveragePaint(): Paint {
        return createStrokePaint(ThemeHolder.theme.averageColor()).apply {
            setStrokeWidth(SpanUtils.dpToPx(1f).toFloat())
        }
    }
}
