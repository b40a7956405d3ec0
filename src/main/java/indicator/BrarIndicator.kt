/*
 * Plots AR and BR lines from each candle's brar pair and builds a colored tooltip legend for them.
 * reset copies the legend styles from the theme and registers both lines, whose paint functions
 * read the theme each time they are called.
 */
package indicator

import android.text.SpannableStringBuilder
import app.chart.NumberFormatter
import app.chart.SpanUtils.appendSpans
import app.chart.createStrokePaint
import app.chart.view.LineStyle
import base.CompositeIndicator
import base.TimeLineIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem

class BrarIndicator : CompositeIndicator<CandleItem>() {

    override fun getLayer() = 2

    companion object {
        var separator: String = " "
    }

    private val formatter = NumberFormatter("0.000", 3)
    var colors = emptyArray<LineStyle>()

    init {
        reset()
    }

    override fun reset() {
        // Index 0 colors AR and index 1 colors BR, the same brarColors entries that arPaint and
        // brPaint use.
        colors = ThemeHolder.theme.brarColors.map {
            LineStyle(it, 10)
        }.toTypedArray()

        indicators["ar"] =
            TimeLineIndicator<CandleItem>(::arValue, ::arPaint)
        indicators["br"] =
            TimeLineIndicator<CandleItem>(::brValue, ::brPaint);
    }

    override fun getTooltipText(model: CandleItem): SpannableStringBuilder {
        tooltip.clear()
        tooltip.append("(${indicator2.BrarIndicator.period})  ")
        val start = tooltip.length
        val ar = model.brar
        // AR is the pair's second value and BR its first, both here and in arValue and brValue; a
        // null pair prints both as dashes.
        if (ar == null) {
            appendSpans(
                tooltip,
                colors,
                start,
                "AR:-",
                "BR:-"
            )
        } else {
            appendSpans(
                tooltip,
                colors,
                start,
                "AR:${formatValue(ar.second.toDouble())}",
                "BR:${formatValue(ar.first.toDouble())}"
            )
        }

        return tooltip
    }


    /**
     * A candle with no brar gives NaN instead of a number.
     */
    private fun arValue(model: CandleItem) = model.brar?.second?.toFloat() ?: Float.NaN

    private fun arPaint() =
        ThemeHolder.theme.brarColors[0].createStrokePaint()

    private fun brValue(model: CandleItem) = model.brar?.first?.toFloat() ?: Float.NaN

    private fun brPaint() =
        ThemeHolder.theme.brarColors[1].createStrokePaint()

    override fun formatValue(value: Double) = formatter.format(value)

}
