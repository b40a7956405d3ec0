/*
 * Draws DMA as two lines and builds its legend label for one KLine. resetConfig, called from init,
 * caches span colors and registers a value extractor and a paint factory per key. buildLabel
 * rewrites the shared text buffer with the parameter prefix, then adds colored DDD and DDDMA
 * segments.
 */
package com.jalravex.chart.render.kline

import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import com.jalravex.chart.util.SpanUtils
import params.DmaParams
import render.BaseRender
import render.LineConfig
import span.ColorSpan

class DMARender : BaseRender<KLine>() {

    private val formatter = DecimalFormatter("0.000", 3)

    private var lines: Array<ColorSpan> = emptyArray()

    init {
        resetConfig()
    }

    override fun resetConfig() {
        val colors = IndicatorCalculator.current().dmaColors
        // The span colors are copied here, but the paint factories below read the current colors
        // each time they run, so the label colors only follow a change after another resetConfig.
        lines = colors.map { ColorSpan(it, 10) }.toTypedArray()
        configs()["nDMA"] = LineConfig<KLine>({ kline ->
            kline.dma?.diff?.toFloat() ?: Float.NaN
        }, { PaintFactory.create(IndicatorCalculator.current().dmaColors[0]) })

        configs()["nAMA"] = LineConfig<KLine>({ kline ->
            kline.dma?.diffMa?.toFloat() ?: Float.NaN
        }, { PaintFactory.create(IndicatorCalculator.current().dmaColors[1]) })

    }

    override fun lineCount(): Int = 2

    override fun formatValue(value: Double) = formatter.format(value)

    override fun buildLabel(kline: KLine): SpannableStringBuilder {
        textBuilder().clear()
        textBuilder().append("(${DmaParams.first()},${DmaParams.second()},${DmaParams.third()})  ")
        // With params 10, 50 and 10, the prefix "(10,50,10)  " makes start 12, so spans begin
        // after it.
        val start = textBuilder().length
        kline.dma?.run {
            SpanUtils.applySpans(
                textBuilder(),
                lines,
                start,
                "DDD:${formatValue(diff)}",
                "DDDMA:${formatValue(diffMa)}"
            )
        } ?: let {
            SpanUtils.applySpans(
                textBuilder(),
                lines,
                start,
                "DDD:-", "DDDMA:-"
            )
        }
        return textBuilder()
    }

    companion object
}
