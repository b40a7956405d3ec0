/*
 * Draws DMI as PDI, MDI, ADX and ADXR series and builds the matching legend label for one KLine.
 * resetConfig, run at construction, caches span colors and registers one value extractor and one
 * paint factory per key. buildLabel clears the shared text buffer, writes the two parameters, then
 * appends four colored segments or dash placeholders.
 */
package com.jalravex.chart.render.kline

import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import com.jalravex.chart.util.SpanUtils
import params.DmiParams
import render.BaseRender
import render.LineConfig
import span.ColorSpan

class DMIRender : BaseRender<KLine>() {

    private val formatter = DecimalFormatter("0.000", 3)

    private var lines: Array<ColorSpan> = emptyArray()

    init {
        resetConfig()
    }

    override fun resetConfig() {
        val colors = IndicatorCalculator.current().dmiColors
        lines = colors.map { ColorSpan(it, 10) }.toTypedArray()
        
        // Each extractor reads a Float field directly and gives NaN when the bar has no dmi. Each
        // paint factory indexes dmiColors when it runs, so that list needs at least four colors.
        configs()["nPDI"] = LineConfig<KLine>({ kline ->
            kline.dmi?.pdi ?: Float.NaN
        }, { PaintFactory.create(IndicatorCalculator.current().dmiColors[0]) })

        configs()["nMDI"] = LineConfig<KLine>({ kline ->
            kline.dmi?.mdi ?: Float.NaN
        }, { PaintFactory.create(IndicatorCalculator.current().dmiColors[1]) })
        
        configs()["nADX"] = LineConfig<KLine>({ kline ->
            kline.dmi?.adx ?: Float.NaN
        }, { PaintFactory.create(IndicatorCalculator.current().dmiColors[2]) })
        
        configs()["nADXR"] = LineConfig<KLine>({ kline ->
            kline.dmi?.adxr ?: Float.NaN
        }, { PaintFactory.create(IndicatorCalculator.current().dmiColors[3]) })
    }

    override fun lineCount(): Int = 2

    override fun formatValue(value: Double) = formatter.format(value)

    override fun buildLabel(kline: KLine): SpannableStringBuilder {
        // The buffer is shared, so a label returned earlier is overwritten by this call.
        textBuilder().clear()
        textBuilder().append("(${DmiParams.first()},${DmiParams.second()})  ")
        val start = textBuilder().length
        kline.dmi?.run {
            SpanUtils.applySpans(
                textBuilder(),
                lines,
                start,
                "PDI:${formatValue(pdi.toDouble())}",
                "MDI:${formatValue(mdi.toDouble())}",
                "ADX:${formatValue(adx.toDouble())}",
                "ADXR:${formatValue(adxr.toDouble())}"
            )
        } ?: let {
            SpanUtils.applySpans(
                textBuilder(),
                lines,
                start,
                "PDI:-", "MDI:-", "ADX:-", "ADXR:-"
            )
        }
        return textBuilder()
    }

    companion object {
        var separator = " "
    }
}
