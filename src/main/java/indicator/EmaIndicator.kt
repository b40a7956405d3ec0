/*
 * Draws up to six EMA overlay lines, one for each position 0–5 in a candle's ema.values, and
 * builds a coloured legend for them. reset() makes a LineStyle per emaColors entry and registers
 * six series, each pairing a value getter with a paint from the matching emaColors position. init
 * calls reset(), so styles are ready before getTooltipText. The legend walks
 * indicator2.EmaIndicator.periods and uses each position to pick both the value and the style. So
 * emaColors and ema.values must be at least as long as periods.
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

class EmaIndicator : CompositeIndicator<CandleItem>() {
    var styles: Array<LineStyle> = emptyArray()

    init {
        reset()
    }

    companion object {
        private fun getEma0Value(item: CandleItem): Float {
            // A missing ema, missing values or a list too short for the index gives NaN for this
            // candle.
            if ((item.ema?.values?.size ?: 0) > 0) {
                return item.ema?.values!![0].toFloat()
            }
            return Float.NaN
        }

        private fun getEma0Paint(): Paint {
            return createStrokePaint(ThemeHolder.theme.emaColors[0])
        }

        private fun getEma3Value(item: CandleItem): Float {
            // When ema or values is null the fallback size is 3, which fails the > 3 test. So the
            // result is NaN, as in the other getters.
            if ((item.ema?.values?.size ?: 3) > 3) {
                return item.ema?.values!![3].toFloat()
            }
            return Float.NaN
        }

        private fun getEma3Paint(): Paint {
            return createStrokePaint(ThemeHolder.theme.emaColors[3])
        }

        private fun getEma2Value(item: CandleItem): Float {
            if ((item.ema?.values?.size ?: 2) > 2) {
                return item.ema?.values!![2].toFloat()
            }
            return Float.NaN
        }

        private fun getEma2Paint(): Paint {
            return createStrokePaint(ThemeHolder.theme.emaColors[2])
        }

        private fun getEma1Paint(): Paint {
            return createStrokePaint(ThemeHolder.theme.emaColors[1])
        }

        private fun getEma1Value(item: CandleItem): Float {
            // The fallback size 1 fails > 1 in the same way, giving NaN when no values exist.
            if ((item.ema?.values?.size ?: 1) > 1) {
                return item.ema?.values!![1].toFloat()
            }
            return Float.NaN
        }

        private fun getEma5Value(item: CandleItem): Float {
            if ((item.ema?.values?.size ?: 0) > 5) {
                return item.ema?.values!![5].toFloat()
            }
            return Float.NaN
        }

        private fun getEma5Paint(): Paint {
            return createStrokePaint(ThemeHolder.theme.emaColors[5])
        }

        private fun getEma4Value(item: CandleItem): Float {
            if ((item.ema?.values?.size ?: 0) > 4) {
                return item.ema?.values!![4].toFloat()
            }
            return Float.NaN
        }

        private fun getEma4Paint(): Paint {
            return createStrokePaint(ThemeHolder.theme.emaColors[4])
        }
    }


    val formatter = NumberFormatter("0.000", 3)

    override fun reset() {
        val eMA = ThemeHolder.theme.emaColors
        // Style positions follow emaColors, which getTooltipText indexes by period position.
        styles = eMA.map { LineStyle(it.toInt(),10) }.toTypedArray()

        // Keys EMA_LINE_0 to EMA_LINE_5 match ema.values positions 0 to 5, whichever periods are
        // enabled.
        indicators.put("EMA_LINE_0", TimeLineIndicator({ item ->
            getEma0Value(item)
        }, {
            getEma0Paint()
        }))

        indicators.put("EMA_LINE_1", TimeLineIndicator({ item ->
            getEma1Value(item)
        }, {
            getEma1Paint()
        }))

        indicators.put("EMA_LINE_2", TimeLineIndicator({ item ->
            getEma2Value(item)
        }, {
            getEma2Paint()
        }))

        indicators.put("EMA_LINE_3", TimeLineIndicator({ item ->
            getEma3Value(item)
        }, {
            getEma3Paint()
        }))

        indicators.put("EMA_LINE_4", TimeLineIndicator({ item ->
            getEma4Value(item)
        }, {
            getEma4Paint()
        }))

        indicators.put("EMA_LINE_5", TimeLineIndicator({ item ->
            getEma5Value(item)
        }, {
            getEma5Paint()
        }))
    }

    /**
     * The legend is rebuilt from scratch in the shared tooltip on each call.
     */
    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder? {
        tooltip.clear()
        tooltip.append(" ")

        indicator2.EmaIndicator.periods.forEachIndexed { index, it ->
            val period = it.toInt()
            // Periods of -1 or 0 are skipped but still occupy their position. Later periods
            // therefore keep their index into values and styles.
            if (period != -1 && period != 0) {
                val d = kline.ema?.values?.let { it[index] }
                // A missing, zero or NaN value shows as "--". For example, period 12 with no data
                // gives "EMA12:--".
                val s = if (d == null || d == 0.0 || d.isNaN()) {
                    "EMA$period:--"
                } else {
                    "EMA$period:" + formatter.format(d)
                }

                // start is taken before appending, so the span covers exactly this label.
                val start = tooltip.length
                tooltip.append(s)
                tooltip.setSpan(styles[index], start, tooltip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return tooltip
    }

    override fun getLayer(): Int = 1

    override fun formatValue(value: Double): String = formatter.format(value)
}
