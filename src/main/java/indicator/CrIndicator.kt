/*
 * Plots a CR value and four companion series from each candle's cr group as five lines, and builds
 * a coloured tooltip for one candle. reset, run once from init, fills the inherited indicators map
 * with one line per series, each pairing a value function with a paint function. It also rebuilds
 * the tooltip styles from the theme's crColors. The paint functions read ThemeHolder.theme on
 * every call, while the tooltip styles stay as they were at the last reset. getTooltipText writes
 * the period prefix and then one styled label per series, with a dash for each when the candle has
 * no cr group.
 */
package indicator

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.chart.NumberFormatter
import app.chart.SpanUtils.appendSpans
import app.chart.createStrokePaint
import app.chart.view.LineStyle
import base.CompositeIndicator
import base.TimeLineIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem

class CrIndicator : CompositeIndicator<CandleItem>() {

    private val formatter = NumberFormatter("0.000", 3)

    override fun formatValue(value: Double): String = formatter.format(value)

    override fun getLayer(): Int =
        2

    private var entries = arrayOf<LineStyle>()

    init {
        reset()
    }

    private fun crPaint(): Paint = createStrokePaint(ThemeHolder.theme.crColors[0])

    /**
     * Returns Float.NaN when the candle's cr group is absent, and the four sibling value functions
     * below follow the same rule for their own field.
     */
    private fun crValue(candle: CandleItem): Float = candle.cr?.cr?.toFloat() ?: Float.NaN

    private fun cr1Value(candle: CandleItem): Float = candle.cr?.crN1?.toFloat() ?: Float.NaN

    private fun cr1Paint(): Paint = createStrokePaint(ThemeHolder.theme.crColors[1])

    private fun cr2Value(candle: CandleItem): Float = candle.cr?.crN2?.toFloat() ?: Float.NaN

    private fun cr2Paint(): Paint = createStrokePaint(ThemeHolder.theme.crColors[2])

    private fun cr3Value(candle: CandleItem): Float = candle.cr?.crN3?.toFloat() ?: Float.NaN

    fun cr3Paint(): Paint = createStrokePaint(ThemeHolder.theme.crColors[3])

    fun cr4Value(candle: CandleItem): Float = candle.cr?.crN4?.toFloat() ?: Float.NaN

    fun cr4Paint(): Paint = createStrokePaint(ThemeHolder.theme.crColors[4])

    override fun reset() {
        // Builds one LineStyle per theme colour, in order; getTooltipText reaches entries[4], so
        // crColors needs at least five colours.
        entries = ThemeHolder.theme.crColors.map { LineStyle(it, 10) }.toTypedArray()

        indicators["nCR"] = TimeLineIndicator(::crValue, this::crPaint)

        indicators["nCR_N1"] = TimeLineIndicator(::cr1Value, this::cr1Paint)

        indicators["nCR_N2"] = TimeLineIndicator(::cr2Value, this::cr2Paint)

        indicators["nCR_N3"] = TimeLineIndicator(::cr3Value, this::cr3Paint)

        indicators["nCR_N4"] = TimeLineIndicator(::cr4Value, this::cr4Paint)
    }

    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder {
        tooltip.clear()
        // The five periods come from indicator2.CrIndicator, and they are written before begin is
        // taken so the styles start after them.
        tooltip.append("(${indicator2.CrIndicator.period1},${indicator2.CrIndicator.period2},${indicator2.CrIndicator.period3},${indicator2.CrIndicator.period4},${indicator2.CrIndicator.period5})  ")

        var begin = tooltip.length
        var cr = kline.cr
        if (cr == null) {
            appendSpans(tooltip, entries, begin,
                    "CR:-",
                    "MA1:-",
                    "MA2:-",
                    "MA3:-",
                    "MA4:-")
        } else {
            appendSpans(tooltip, entries, begin,
                    "CR:${formatValue(cr.cr)}",
                    "MA1:${formatValue(cr.crN1)}",
                    "MA2:${formatValue(cr.crN2)}",
                    "MA3:${formatValue(cr.crN3)}")

            // MA4 is appended on its own with the fifth span
            val ma4Text = "MA4:${formatValue(cr.crN4)}"
            var begin = tooltip.length
            var end = begin + ma4Text.length
            tooltip.append(ma4Text)
            // begin and end bracket exactly the MA4 text just appended, so entries[4] styles only
            // that label.
            tooltip.setSpan(entries[4], begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return tooltip
    }

    companion object {
        var separator = " "
    }
}
