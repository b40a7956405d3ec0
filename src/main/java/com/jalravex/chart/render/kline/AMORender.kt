/*
 * Draws turnover as bars coloured by whether each K-line closed up, down or flat, optionally with
 * moving-average lines, and builds the matching legend text. At construction, resetConfig fills
 * configs with one draw item per bar colour and one line per active MA period, and builds amoBars.
 * formatValue sends every legend number through formatPrice, which divides by a power of ten and
 * appends a unit string. The MA lines, their paints and the legend spans all use the period's
 * position in the MA period config as their index into amoPeriods, amoBars and the MA values.
 */
package com.jalravex.chart.render.kline

import android.content.Context
import android.text.SpannableStringBuilder
import com.jalravex.chart.R
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.BarDrawer
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import indicator.IndicatorRegistry
import kotlin.math.pow
import render.BaseRender
import render.DrawItem
import render.LineConfig
import span.ColorSpan

/**
 * isShowMa decides both whether MA lines are registered and whether the legend lists MA values.
 */
class AMORender(
    val context: Context,
    val isShowMa: Boolean = true
) : BaseRender<KLine>() {

    val formatter = DecimalFormatter("0.000", 3)

    /**
     * Holds one span per amoPeriods entry. The legend indexes it by MA config position, so it
     * needs at least as many entries as that config.
     */
    var amoBars: Array<ColorSpan> = emptyArray()


    init {
        // Runs first so that configs and amoBars are filled before any drawing or legend call.
        resetConfig()
    }

    override fun formatValue(value: Double): String {
        return formatPrice(value)
    }

    /**
     * Reassigns the entries under fixed keys, so calling it again replaces the bar items and the
     * same-numbered MA lines.
     */
    override fun resetConfig() {
        amoBars = IndicatorCalculator.Instance.config().amoPeriods
            .map { ColorSpan(it, 10) }.toTypedArray()

        // The three bar items share a value and a drawing call. Only the close-versus-open test
        // differs, so for ordinary prices exactly one of them draws each K-line.
        configs["AMO_UP"] = DrawItem(
            getValue = { it.iTurnover().toFloat() },
            render = { rect, value, kline ->
                if (kline.iClose() > kline.iOpen()) {
                    BarDrawer.draw(rect, value, (kline.iTurnover() / 2).toFloat(), 8f, kline.iTurnover().toFloat())
                }
            },
            paintFactory = { PaintFactory.fillPaint(IndicatorCalculator.Instance.config().upColor()) }
        )

        configs["AMO_DOWN"] = DrawItem(
            getValue = { it.iTurnover().toFloat() },
            render = { rect, value, kline ->
                if (kline.iClose() < kline.iOpen()) {
                    BarDrawer.draw(rect, value, (kline.iTurnover() / 2).toFloat(), 8f, kline.iTurnover().toFloat())
                }
            },
            paintFactory = { PaintFactory.fillPaint(IndicatorCalculator.Instance.config().downColor()) }
        )

        configs["AMO_EQUAL"] = DrawItem(
            getValue = { it.iTurnover().toFloat() },
            render = { rect, value, kline ->
                if (kline.iClose() == kline.iOpen()) {
                    BarDrawer.draw(rect, value, (kline.iTurnover() / 2).toFloat(), 8f, kline.iTurnover().toFloat())
                }
            },
            paintFactory = { PaintFactory.fillPaint(IndicatorCalculator.Instance.config().equalColor()) }
        )

        if (isShowMa) {
            // Here index is the period's position in the config; periods of -1 are skipped.
            val maPeriods = IndicatorRegistry.maPeriodConfig.periods().withIndex().filter { it.value != -1 }
            maPeriods.forEach { (index, period) ->
                configs["MA_LINE_$index"] = LineConfig(
                    { kline ->
                        val maList = kline.amoMa?.values()
                        // A missing amoMa, or a values list no longer than index, gives NaN for
                        // this K-line.
                        if (maList?.size ?: 0 > index) {
                            maList?.get(index)?.toFloat() ?: Float.NaN
                        } else {
                            Float.NaN
                        }
                    },
                    {
                        // The line colour comes from amoPeriods at the same config position, so
                        // that list must reach this index.
                        PaintFactory.linePaint(IndicatorCalculator.Instance.config().amoPeriods[index])
                    }
                )
            }
        }
    }

    fun formatPrice(price: Double): String {
        if (price.isNaN() || price.isInfinite()) return "--"
        // For 123456789, log10 is about 8.09, so digits is 8. The value is divided by 1e8 to
        // 1.23456789 and printed as "1.235" followed by the billions string.
        val digits: Int = kotlin.math.floor(kotlin.math.log10(price)).toInt()
        var divideCount = 0
        var priceUnit = ""
        // Values below 10^4 keep divideCount 0 and stay unscaled. Zero gives digits of
        // Int.MIN_VALUE and ends in "--" at the zero check. A negative value gets NaN from log10,
        // which gives digits 0, so it is printed unscaled.
        when {
            digits >= 12 -> {
                priceUnit = context.getString(R.string.chart_millions_billions)
                divideCount = 12
            }

            digits >= 8 -> {
                priceUnit = context.resources.getString(R.string.chart_billions)
                divideCount = 8
            }

            digits >= 4 -> {
                priceUnit = context.resources.getString(R.string.chart_millions)
                divideCount = 4
            }

            else -> {}
        }
        val newPrice = price / (10.0.pow(divideCount))
        if (newPrice == 0.0) return "--"
        val baseValue = formatter.format(newPrice)
        val result = baseValue + priceUnit
        return if (result.isEmpty()) "--" else result
    }

    override fun getChildCount(): Int = 1

    override fun buildLegend(kline: KLine): SpannableStringBuilder {
        // The same builder is cleared and returned on each call, so text from an earlier call does
        // not last.
        legendBuilder.clear()
        legendBuilder.append("AMOW:").append(formatValue(kline.iTurnover()))
        if (isShowMa) {
            val ma = kline.amoMa
            if (ma == null) {
                // With no MA data, each active period shows "-- " after its number, and each entry
                // gets its own colour span.
                var lastEndIndex: Int = legendBuilder.length
                (0 until IndicatorRegistry.maPeriodConfig.periods().size).forEach {
                    if (IndicatorRegistry.maPeriodConfig.periods()[it] != -1) {
                        val value = "${IndicatorRegistry.maPeriodConfig.periods()[it]} -- "
                        val endIndex = lastEndIndex + value.length
                        legendBuilder.append(value)
                        legendBuilder.setSpan(amoBars[it], lastEndIndex, endIndex, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        lastEndIndex = endIndex
                    }
                }
            } else {
                var lastEndIndex: Int = legendBuilder.length
                (0 until IndicatorRegistry.maPeriodConfig.periods().size).forEach {
                    if (IndicatorRegistry.maPeriodConfig.periods()[it] != -1) {
                        // Values are read by config position, so ma.values() must hold an entry
                        // for every position up to the last active period.
                        val value = "${IndicatorRegistry.maPeriodConfig.periods()[it]}:${formatValue(ma.values()[it])} "
                        val endIndex = lastEndIndex + value.length
                        legendBuilder.append(value)
                        legendBuilder.setSpan(amoBars[it], lastEndIndex, endIndex, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        lastEndIndex = endIndex
                    }
                }
            }
        }
        return legendBuilder
    }
}
