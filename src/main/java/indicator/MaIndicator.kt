/*
 * Draws up to six moving-average lines over candles and builds a legend listing each configured
 * period with its value. reset, run from init, makes one LineStyle per maColors entry and
 * registers MA_LINE_0 to MA_LINE_5, each reading its own slot of the candle's ma values and hidden
 * when the matching maLineFlags entry is -1. getTooltipText walks the periods in
 * KlineEmaIndicator.maConfig, so slot i of maConfig, the ma values, lines and maColors all
 * describe the same line.
 */
package indicator

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.chart.NumberFormatter
import app.chart.createStrokePaint
import app.chart.view.LineStyle
import base.CompositeIndicator
import base.TimeLineIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import indicator2.KlineEmaIndicator

class MaIndicator : CompositeIndicator<CandleItem>() {

    @JvmField
    val formatter = NumberFormatter("0.000", 3)

    @JvmField
    var lines: Array<LineStyle> = emptyArray()

    init {
        // lines and indicators are filled here so buildLegend can index lines before any
        // explicit reset.
        reset()
    }

    override fun formatValue(value: Double) = formatter.format(value)

    override fun getLayer(): Int = 1

    override fun reset() {
        // maColors and maLineFlags must each have at least six entries, since the six
        // registrations below index slots 0 through 5 directly.
        lines = ThemeHolder.theme.maColors.map { LineStyle(it, 10) }.toTypedArray()

        indicators["MA_LINE_0"] = TimeLineIndicator<CandleItem>(valueGetter = { ma0Value(it) }, setPaint = { ma0Paint() }).apply {
            // Only the flag value -1 hides the line; any other value, including 0, leaves it
            // visible.
            setVisible(ThemeHolder.theme.maLineFlags[0] != -1)
        }
        indicators["MA_LINE_1"] = TimeLineIndicator<CandleItem>(valueGetter = { ma1Value(it) }, setPaint = { ma1Paint() }).apply {
            setVisible(ThemeHolder.theme.maLineFlags[1] != -1)
        }
        indicators["MA_LINE_2"] = TimeLineIndicator<CandleItem>(valueGetter = { ma2Value(it) }, setPaint = { ma2Paint() }).apply {
            setVisible(ThemeHolder.theme.maLineFlags[2] != -1)
        }
        indicators["MA_LINE_3"] = TimeLineIndicator<CandleItem>(valueGetter = { ma3Value(it) }, setPaint = { ma3Paint() }).apply {
            setVisible(ThemeHolder.theme.maLineFlags[3] != -1)
        }
        indicators["MA_LINE_4"] = TimeLineIndicator<CandleItem>(valueGetter = { ma4Value(it) }, setPaint = { ma4Paint() }).apply {
            setVisible(ThemeHolder.theme.maLineFlags[4] != -1)
        }
        indicators["MA_LINE_5"] = TimeLineIndicator<CandleItem>(valueGetter = { ma5Value(it) }, setPaint = { ma5Paint() }).apply {
            setVisible(ThemeHolder.theme.maLineFlags[5] != -1)
        }
    }

    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder {
        tooltip.clear()
        // The leading space is written before the loop, so the legend is never empty even when
        // every period is skipped.
        tooltip.append(" ")

        // Periods of -1 or 0 are left out of the legend
        KlineEmaIndicator.maConfig.withIndex().forEach {
            val i = it.index
            // The configured value is converted with toInt, so a value of 20 labels the entry
            // MA20.
            val period = it.value.toInt()
            if (period == -1 || period == 0) return@forEach
            val value = kline.ma?.values?.get(i)
            // Missing data, NaN and exactly 0.0 all print as "--"; for example period 20 on a
            // candle with no ma data gives "MA20:--".
            val text = if (value == null || value == 0.0 || value.isNaN()) {
                "MA$period:--"
            } else {
                "MA$period:" + formatter.format(value)
            }
            val head = tooltip.length
            tooltip.append(text)
            // Each entry is colored with lines[i], the style of the same slot, so maConfig must
            // not have more entries than maColors.
            tooltip.setSpan(lines[i], head, tooltip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return tooltip
    }

    companion object {
        /**
         * Returns NaN when the candle has no ma list or the list has no slot 0, before reading the
         * value. ma1Value to ma5Value repeat this with their own index, so a list holding three
         * values gives NaN for slots 3, 4 and 5.
         */
        private fun ma0Value(candle: CandleItem): Float {
            if ((candle.ma?.values?.size ?: 0) <= 0 || (candle.ma?.values?.get(0) ?: 0) == 0) {
                return Float.NaN
            }
            return candle.ma?.values?.get(0)?.toFloat() ?: Float.NaN
        }

        private fun ma0Paint(): Paint = ThemeHolder.theme.maColors[0].createStrokePaint()

        private fun ma1Value(candle: CandleItem): Float {
            if ((candle.ma?.values?.size ?: 0) <= 1 || (candle.ma?.values?.get(1) ?: 0) == 0) {
                return Float.NaN
            }
            return candle.ma?.values?.get(1)?.toFloat() ?: Float.NaN
        }

        fun ma1Paint(): Paint = ThemeHolder.theme.maColors[1].createStrokePaint()

        private fun ma2Value(candle: CandleItem): Float {
            if ((candle.ma?.values?.size ?: 0) <= 2 || (candle.ma?.values?.get(2) ?: 0) == 0) {
                return Float.NaN
            }
            return candle.ma?.values?.get(2)?.toFloat() ?: Float.NaN
        }

        private fun ma2Paint(): Paint = ThemeHolder.theme.maColors[2].createStrokePaint()

        fun ma3Value(candle: CandleItem): Float {
            if ((candle.ma?.values?.size ?: 0) <= 3 || (candle.ma?.values?.get(3) ?: 0) == 0) {
                return Float.NaN
            }
            return candle.ma?.values?.get(3)?.toFloat() ?: Float.NaN
        }

        fun ma3Paint(): Paint = ThemeHolder.theme.maColors[3].createStrokePaint()

        fun ma4Value(candle: CandleItem): Float {
            if ((candle.ma?.values?.size ?: 0) <= 4 || (candle.ma?.values?.get(4) ?: 0) == 0) {
                return Float.NaN
            }
            return candle.ma?.values?.get(4)?.toFloat() ?: Float.NaN
        }

        fun ma4Paint(): Paint = ThemeHolder.theme.maColors[4].createStrokePaint()

        fun ma5Value(candle: CandleItem): Float {
            if ((candle.ma?.values?.size ?: 0) <= 5 || (candle.ma?.values?.get(5) ?: 0) == 0) {
                return Float.NaN
            }
            return candle.ma?.values?.get(5)?.toFloat() ?: Float.NaN
        }

        fun ma5Paint(): Paint = ThemeHolder.theme.maColors[5].createStrokePaint()
    }
}
