/*
 * Draws the RSI indicator for each KLine as three lines and a colored text label. resetConfig
 * caches label spans built from the IndicatorCalculator colors and registers one line for each
 * value of the rsi triple. buildLabel writes the three periods as a header, then the colored
 * values. The spans keep the colors from the last resetConfig call, while each paint lambda reads
 * rsiColors again whenever it runs.
 */
package com.jalravex.chart.render.kline

import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import com.jalravex.chart.util.SpanUtils
import render.BaseRender
import render.LineConfig
import span.ColorSpan

class RSIRender : BaseRender<KLine>() {

    companion object {
        @JvmField
        var separator: String = " "
    }

    /**
     * Three-decimal pattern used for every value in the label.
     */
    private val formatter = DecimalFormatter("0.000", 3)

    private var points = arrayOf<ColorSpan>()


    init {
        resetConfig()
    }


    override fun formatValue(value: Double): String {
        return formatter.format(value)
    }

    override fun resetConfig() {
        points = IndicatorCalculator.instance().rsiColors.map {
            ColorSpan(it, 10)
        }.toTypedArray()


        lineConfigs()["R"] = LineConfig({
            // A candle with no rsi yields NaN instead of a number.
            it.rsi?.first?.toFloat() ?: Float.NaN
        },{
            // Indexes 0, 1 and 2 of rsiColors pair with first, second and third of the triple, so
            // the list needs at least three colors.
            PaintFactory.linePaint(IndicatorCalculator.instance().rsiColors[0])
        })

        lineConfigs()["S"] = LineConfig({
            it.rsi?.second?.toFloat() ?: Float.NaN
        },{
            PaintFactory.linePaint(IndicatorCalculator.instance().rsiColors[1])
        })

        lineConfigs()["I"] = LineConfig({
            it.rsi?.third?.toFloat() ?: Float.NaN
        },{
            PaintFactory.linePaint(IndicatorCalculator.instance().rsiColors[2])
        })
    }


    override fun getLineCount(): Int {
        return 2
    }

    override fun buildLabel(kline: KLine): SpannableStringBuilder {
        labelBuilder().clear()
        // rsiPeriods needs at least three entries; periods 6, 12 and 24 give the header "(6,12,24)
        // ".
        val target1 = IndicatorCalculator.instance().rsiPeriods[0]
        val target2 = IndicatorCalculator.instance().rsiPeriods[1]
        val target3 = IndicatorCalculator.instance().rsiPeriods[2]
            labelBuilder().append("(${target1},${target2},${target3})  ")
            // Header length, passed so the colored values begin after the header.
            val preLength = labelBuilder().length
            if (kline.rsi == null) {
                SpanUtils.appendColored(labelBuilder(), points, preLength,
                    "RSI${target1}:--",
                    "RSI${target2}:-",
                    "RSI${target3}:-",
                )
            } else {
                SpanUtils.appendColored(labelBuilder(), points, preLength,
                    "RSI${target1}:${formatValue(kline.rsi!!.first)}",
                    "RSI${target2}:${formatValue(kline.rsi!!.second)}",
                    "RSI${target3}:${formatValue(kline.rsi!!.third)}",
                )
            }
        return labelBuilder()
    }
}
