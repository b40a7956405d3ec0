/*
 * Draws the K, D and J lines of a KDJ oscillator for candles and builds their colored tooltip.
 * reset, run from init, takes line styles from the theme's kdjColors and registers one
 * TimeLineIndicator per series under K, D and J. Each series is fed by a companion getter and
 * painted with the kdjColors entry at the same index. getTooltipText clears and refills the shared
 * inherited tooltip on every call.
 */
package indicator

import android.graphics.Paint
import android.text.SpannableStringBuilder
import app.chart.NumberFormatter
import app.chart.SpanUtils
import app.chart.createStrokePaint
import app.chart.view.LineStyle
import base.CompositeIndicator
import base.TimeLineIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem

class KdjIndicator : CompositeIndicator<CandleItem>() {

    @JvmField
    val formatter = NumberFormatter("0.000", 3)

    @JvmField
    var lines: Array<LineStyle> = emptyArray()

    init {
        reset()
    }

    override fun formatValue(value: Double) = formatter.format(value)

    override fun getLayer(): Int = 2

    override fun reset() {
        lines = ThemeHolder.theme.kdjColors.map { LineStyle(it, 10) }.toTypedArray()

        indicators["K"] = TimeLineIndicator(valueGetter = { kValue(it) }, setPaint = { kPaint() })
        indicators["D"] = TimeLineIndicator(valueGetter = { dValue(it) }, setPaint = { dPaint() })
        indicators["J"] = TimeLineIndicator(valueGetter = { jValue(it) }, setPaint = { jPaint() })
    }

    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder {
        tooltip.clear()
        // The periods come from the indicator2.KdjIndicator configuration; head is taken after
        // this header so the value entries are appended from that position.
        tooltip.append("(${indicator2.KdjIndicator.period1},${indicator2.KdjIndicator.period2},${indicator2.KdjIndicator.period3})  ")
        val head = tooltip.length
        val kdj = kline.kdj
        if (kdj == null) {
            SpanUtils.appendSpans(tooltip, lines, head,
                    "K:-",
                    "D:-",
                    "J:-"
            )
        } else {
            SpanUtils.appendSpans(tooltip, lines, head,
                    "K:" + formatValue(kdj.k),
                    "D:" + formatValue(kdj.d),
                    "J:" + formatValue(kdj.j)
            )
        }
        return tooltip
    }

    companion object {
        @JvmField
        var separator = " "

        /**
         * The kdj fields are narrowed to Float for drawing, while the tooltip formats them without
         * narrowing; missing kdj data gives NaN.
         */
        private fun kValue(candle: CandleItem) = candle.kdj?.k?.toFloat() ?: Float.NaN

        private fun kPaint(): Paint = ThemeHolder.theme.kdjColors[0].createStrokePaint()

        private fun dValue(candle: CandleItem) = candle.kdj?.d?.toFloat() ?: Float.NaN

        private fun dPaint(): Paint = ThemeHolder.theme.kdjColors[1].createStrokePaint()

        private fun jValue(candle: CandleItem) = candle.kdj?.j?.toFloat() ?: Float.NaN

        private fun jPaint(): Paint = ThemeHolder.theme.kdjColors[2].createStrokePaint()
    }
}
