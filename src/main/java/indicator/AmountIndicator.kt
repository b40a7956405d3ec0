/*
 * Draws a turnover sub-chart made of three bar series, split by whether a candle closed above,
 * below or at its open, plus optional moving-average lines of turnover. reset() builds these
 * series from theme colours and registers them in the inherited indicators container. init calls
 * reset(), so styles and series exist before any tooltip request. Each RectIndicator gets a value
 * getter, a rect builder and a paint supplier from the companion, and only the builder that
 * matches the candle's direction fills the rect. The tooltip and each MA series use the same
 * position in AmoMaIndicator.maConfig to index colours, styles and amoMa values.
 */
package indicator

import android.content.Context
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.chart.NumberFormatter
import app.chart.createFillPaint
import app.chart.createStrokePaint
import app.chart.setCentered
import app.chart.view.LineStyle
import base.CompositeIndicator
import base.RectIndicator
import base.TimeLineIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import indicator2.AmoMaIndicator
import res.ColorConstants
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * showMa decides both whether reset() registers MA lines and whether the tooltip lists MA values.
 */
class AmountIndicator(val context:Context, val showMa:Boolean = true):CompositeIndicator<CandleItem>() {
    /**
     * Holds one LineStyle per amoMaColors entry. getTooltipText indexes it by maConfig position,
     * so amoMaColors must be at least as long as maConfig.
     */
    var styles: Array<LineStyle> = emptyArray()

    init {
        reset()
    }

    companion object {
        /**
         * All three volume getters return the full turnover. The up, down and equal split happens
         * in the draw functions, not here.
         */
        private fun getUpVolume(item: CandleItem): Float {
            return item.iTurnover().toFloat()
        }
        private fun getDownVolume(item: CandleItem): Float {
            return item.iTurnover().toFloat()
        }
        private fun getEqualVolume(item: CandleItem): Float {
            return item.iTurnover().toFloat()
        }
        private fun getMaPaint(i: Int): Paint {
            return createStrokePaint(ThemeHolder.theme.amoMaColors[i])
        }
        private fun getAmoMaValue(i: Int, item: CandleItem): Float {
            // Returns NaN when amoMa or its values list is missing or too short. For example, i =
            // 2 with only 2 values gives NaN rather than an index error.
            if ((item.amoMa?.values?.size ?: 0) > i) {
                return item.amoMa?.values!![i].toFloat()
            }
            return Float.NaN
        }
        private fun drawUpBar(rectF: RectF, x: Float, iKline: CandleItem) {
            // The rect is set only when the close is above the open, and is otherwise left as
            // passed in. Its centre y is half the turnover and its height is the turnover, so the
            // bar spans 0 to the turnover, 8 units wide around x.
            if (iKline.iClose() > iKline.iOpen()) {
                rectF.setCentered(x, (iKline.iTurnover() / 2).toFloat(), 8f, iKline.iTurnover().toFloat())
            }
        }
        private fun getUpPaint(): Paint {
            return createFillPaint(ThemeHolder.theme.upColor)
        }
        private fun drawDownBar(rectF: RectF, x: Float, iKline: CandleItem) {
            if (iKline.iClose() < iKline.iOpen()) {
                rectF.setCentered(x, (iKline.iTurnover() / 2).toFloat(), 8f, iKline.iTurnover().toFloat())
            }
        }
        private fun getDownPaint(): Paint {
            return createFillPaint(ThemeHolder.theme.downColor)
        }
        private fun drawEqualBar(rectF: RectF, x: Float, iKline: CandleItem) {
            if (iKline.iClose() == iKline.iOpen()) {
                rectF.setCentered(x, (iKline.iTurnover() / 2).toFloat(), 8f, iKline.iTurnover().toFloat())
            }
        }
        private fun getEqualPaint(): Paint {
            return createFillPaint(ThemeHolder.theme.flatColor)
        }
    }

    override fun reset() {
        val colors = ThemeHolder.theme.amoMaColors
        styles = colors.map { LineStyle(it,10) }.toTypedArray()

        // The keys are fixed strings, so calling reset() again reuses the same three bar keys with
        // fresh paint suppliers.
        indicators.put("AMO_UP", RectIndicator({ item ->
            getUpVolume(item)
        }, { rectF, x, iKline ->
            drawUpBar(rectF, x.toFloat(), iKline)
        }, {
            getUpPaint()
        }))

        indicators.put("AMO_DOWN", RectIndicator({ item ->
            getDownVolume(item)
        }, { rectF, x, iKline ->
            drawDownBar(rectF, x.toFloat(), iKline)
        }, {
            getDownPaint()
        }))

        indicators.put("AMO_EQUAL", RectIndicator({ item ->
            getEqualVolume(item)
        }, { rectF, x, iKline ->
            drawEqualBar(rectF, x.toFloat(), iKline)
        }, {
            getEqualPaint()
        }))

        if (showMa) {
            // Here index is the period's position in maConfig; periods of -1 are skipped.
            AmoMaIndicator.maConfig.withIndex().filter { it.value != -1 }.forEach { (index, _) ->
                indicators.put("MA_LINE_$index", TimeLineIndicator({ item ->
                    getAmoMaValue(index, item)
                }, {
                    getMaPaint(index)
                }))
            }
        }
    }

    /**
     * Three-decimal formatter that formatPrice applies after scaling the amount to its unit.
     */
    val formatter = NumberFormatter("0.000", 3)

    override fun getTooltipText(kline: CandleItem): SpannableStringBuilder {
        // Clearing first stops text from earlier candles from piling up in the shared builder.
        tooltip.clear()
        tooltip.append("AMOW:")
        tooltip.append(formatValue(kline.iTurnover()))
        if (showMa) {
            val amoMa = kline.amoMa
            if (amoMa == null) {
                // length marks where the next segment starts, so each span covers exactly its own
                // text. For example, after "AMOW:1.235" (10 chars), period 5 appends "5 -- " and
                // spans 10..15.
                var length = tooltip.length
                AmoMaIndicator.maConfig.forEachIndexed { index, i ->
                    if (i != -1) {
                        val s = AmoMaIndicator.maConfig[index].toString() + " -- "
                        var end = length + s.length
                        tooltip.append(s)
                        tooltip.setSpan(styles[index], length, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        length = end
                    }
                }
            } else {
                var length = tooltip.length
                AmoMaIndicator.maConfig.forEachIndexed { index, i ->
                    if (i != -1) {
                        val period = AmoMaIndicator.maConfig[index]
                        // values is read at the maConfig position, so it needs an entry for every
                        // enabled period.
                        val s = formatValue(amoMa.values[index])

                        val s1 = period.toString() + ":" + s + " "
                        val end = length + s1.length
                        tooltip.append(s1)
                        tooltip.setSpan(styles[index], length, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        length = end
                    }
                }
            }
        }
        return tooltip
    }

    override fun getLayer(): Int = 1

    override fun formatValue(value: Double): String = formatPrice(value)

    // scales large amounts to the 10^4, 10^8 or 10^12 unit
    fun formatPrice(price: Double): String {
        if (price.isNaN() || price.isInfinite()) {
            return "--"
        }

        var unit = ""
        var num = 0
        // floor(log10) picks the unit. For example, 123456789 gives log10 ≈ 8.09, floor 8, so it
        // is divided by 10^8 to 1.23456789 and shown with the hundred-million unit. Zero or
        // negative prices give -Infinity or NaN, which match no branch and keep num 0.
        if (floor(log10(price)) >= 12) {
            unit = context.getString(ColorConstants.unitTrillion)
            num = 12
        } else if (floor(log10(price)) >= 8) {
            unit = context.resources.getString(ColorConstants.unitHundredMillion)
            num = 8
        } else if (floor(log10(price)) >= 4) {
            unit = context.resources.getString(ColorConstants.unitTenThousand)
            num = 4
        } else {
            unit = ""
            num = 0
        }
        val result = price / 10.0.pow(num.toDouble())
        // Only a zero price reaches 0.0 here, and it shows as "--" rather than a zero value.
        if (result == 0.0) {
            return "--"
        }
        val valueStr = formatter.format(result) + unit
        if (valueStr.isEmpty()) {
            return "--"
        } else {
            return valueStr
        }
    }
}
