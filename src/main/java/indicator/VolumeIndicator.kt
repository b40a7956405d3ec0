/*
 * Draws a volume bar for each candle and, when showMa is set, one moving-average line for each
 * configured period, plus a tooltip with the volume and those averages. Three rect indicators each
 * report the candle's volume, but only the one whose direction test matches the candle sets the
 * rect, and each paints with the up, down or flat theme color. Average lines and legend entries
 * are keyed by position in VolmaIndicator.maConfig, the same index used for volMa values and
 * maColors. Values are printed through formatVolume, which scales them into unit words read from
 * resources.
 */
package indicator

import android.content.Context
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.chart.NumberFormatter
import app.chart.createFillPaint
import app.chart.createStrokePaint
import app.chart.SpanUtils.dpToPx
import app.chart.setCentered
import app.chart.view.LineStyle
import base.CompositeIndicator
import base.RectIndicator
import base.TimeLineIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import indicator2.VolmaIndicator
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import resources.ColorConstants

class VolumeIndicator(
    private val context: Context,
    private val showMa: Boolean = true,
) : CompositeIndicator<CandleItem>() {

    private val formatter = NumberFormatter("0.000", 3)

    /**
     * Indexed by maConfig position, so the theme needs a maColors entry for every configured
     * period.
     */
    var barColors = emptyArray<LineStyle>()

    override fun getLayer() = 1

    init {
        reset()
    }

    override fun reset() {
        barColors = ThemeHolder.theme.maColors.map {
            LineStyle(it, 10)
        }.toTypedArray()

        indicators["VOL_UP"] = RectIndicator<CandleItem>(
            ::upVolume,
            ::drawUpVolume,
            ::createUpPaint
        )
        indicators["VOL_DOWN"] = RectIndicator<CandleItem>(
            ::downVolume,
            ::drawDownVolume,
            ::createDownPaint
        )
        indicators["VOL_EQUAL"] = RectIndicator<CandleItem>(
            ::equalVolume,
            ::drawEqualVolume,
            ::createEqualPaint
        )
        // For maConfig 5, -1, 10 this adds MA_LINE_0 and MA_LINE_2.
        if (showMa) {
            // Periods of -1 are skipped; i is the period's position in maConfig, as in the legend.
            VolmaIndicator.maConfig.withIndex().filterNot { it.value == -1 }.forEach { (i, _) ->
                indicators["MA_LINE_$i"] = TimeLineIndicator<CandleItem>({
                    maValue(i, it)
                }, {
                    maPaint(i)
                })
            }
        }
    }

    override fun getTooltipText(model: CandleItem): SpannableStringBuilder {
        tooltip.clear()

        val ma = model.volMa
        tooltip.append("VOL:")
        tooltip.append(formatValue(model.iVolume()))
        if (showMa) {
            val periods = VolmaIndicator.maConfig

            // start marks where the next segment begins, so each span covers only its own text;
            // segments are appended with no separator, which gives 5--10-- for periods 5 and 10
            // when there are no averages.
            var start = tooltip.length
            if (ma == null) {
                for (i in periods.indices) {
                    if (periods[i] != -1) {
                        val s = periods[i].toString() + "--"
                        val end = start + s.length
                        tooltip.append(s)
                        tooltip.setSpan(
                            barColors[i],
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        start = end
                    }
                }
            } else {
                for (i in periods.indices) {
                    if (periods[i] != -1) {
                        val period = periods[i]
                        // ma.values is read at the maConfig position, not at a count of enabled
                        // periods.
                        val s = period.toString() + ":" + formatValue(ma.values[i])
                        val end = start + s.length
                        tooltip.append(s)
                        tooltip.setSpan(
                            barColors[i],
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        start = end
                    }
                }
            }
        }

        return tooltip
    }

    private fun upVolume(model: CandleItem) = model.iVolume().toFloat()
    /**
     * Only a rising candle sets the rect here; for any other candle it is left as passed in.
     */
    private fun drawUpVolume(rect: RectF, right: Float, model: CandleItem) {
        if (model.iClose() > model.iOpen()) {
            rect.setCentered(right, (model.iVolume() / 2).toFloat(), 8f, model.iVolume().toFloat())
        }
    }

    private fun createUpPaint() =
        ThemeHolder.theme.upColor.createFillPaint().apply { strokeWidth = dpToPx(1.2f).toFloat();  }

    private fun downVolume(model: CandleItem) = model.iVolume().toFloat()
    private fun drawDownVolume(
        rect: RectF,
        right: Float,
        model: CandleItem
    ) {
        if (model.iClose() < model.iOpen()) {
            rect.setCentered(right, (model.iVolume() / 2).toFloat(), 8f, model.iVolume().toFloat())
        }
    }

    private fun createDownPaint() =
        ThemeHolder.theme.downColor.createFillPaint().apply { strokeWidth = dpToPx(1.2f).toFloat();  }

    private fun equalVolume(model: CandleItem) = model.iVolume().toFloat()
    private fun drawEqualVolume(
        rect: RectF,
        right: Float,
        model: CandleItem
    ) {
        // Exact equality of close and open selects the flat color.
        if (model.iClose() == model.iOpen()) {
            rect.setCentered(right, (model.iVolume() / 2).toFloat(), 8f, model.iVolume().toFloat())
        }
    }

    private fun createEqualPaint() =
        ThemeHolder.theme.flatColor.createFillPaint().apply { strokeWidth = dpToPx(1.2f).toFloat() }

    private fun maValue(i: Int, model: CandleItem): Float {
        // The elvis operator binds before >, so this tests (size ?: i) > i: a null volMa compares
        // i with itself and gives NaN, and values of size 3 allow i up to 2.
        return if (model.volMa?.values?.size ?: i > i) {
            model.volMa?.values?.get(i)?.toFloat() ?: Float.NaN
        } else {
            Float.NaN
        }
    }

    private fun maPaint(i: Int) = ThemeHolder.theme.maColors[i].createStrokePaint()

    // Scales the value into 10^12, 10^8 or 10^4 units and appends the unit label
    private fun formatVolume(value: Double): String {
        if (value.isNaN() || value.isInfinite()) {
            return "--"
        }
        // e is the decimal exponent: 123456789 gives e 8, is divided by 10^8 to 1.23456789 and is
        // formatted with the hundred-million unit. Values below 10^4, including zero, negatives
        // and fractions, take the empty unit and are not scaled.
        val e = floor(log10(value)).toInt()
        val b =
            when {
                e >= 12 -> context.getString(ColorConstants.UNIT_TRILLION) to 12
                e >= 8 -> {
                    context.resources.getString(ColorConstants.UNIT_HUNDRED_MILLION) to 8
                }

                e >= 4 -> {
                    context.resources.getString(ColorConstants.UNIT_TEN_THOUSAND) to 4
                }

                else -> "" to 0
            }
        val rst = value / 10.0.pow(b.second.toDouble())

        // A zero volume prints as dashes.
        if (rst == 0.0) {
            return "--"
        }

        // The dashes fallback applies only if the formatter returns empty text and the unit is
        // also empty.
        return (formatter.format(rst) + b.first).ifEmpty { "--" }
    }

    override fun formatValue(value: Double) = formatVolume(value)

}
