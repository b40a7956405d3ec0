/*
 * Draws the parabolic SAR indicator for each KLine as three point series and a colored label.
 * resetConfig caches label spans from sarColors and registers down, point and up series read from
 * the sar value. Each series is painted with its own calculator color. buildLabel writes the
 * acceleration start, step and maximum from IndicatorParams, then the single SAR value.
 */
package com.jalravex.chart.render.kline

import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.KLine
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import com.jalravex.chart.util.SpanUtils
import params.IndicatorParams
import render.BaseRender
import render.SeriesConfig
import span.ColorSpan

class SARRender :  BaseRender<KLine>() {

    private val formatter = DecimalFormatter("0.000", 3)

    private var points = arrayOf<ColorSpan>()


    init {
        resetConfig()
    }


    override fun getLineCount(): Int {
        return 1
    }


    override fun formatValue(value: Double): String {
        return formatter.format(value)
    }



    override fun resetConfig() {
        points = IndicatorCalculator.instance().sarColors.map {
            ColorSpan(it, 10)
        }.toTypedArray()


        lineConfigs()["sarD"] = SeriesConfig({
            // A candle with no sar yields NaN instead of a coordinate.
            it.sar?.down()?.toFloat() ?: Float.NaN
        },{
            // sarDownColor is read each time this lambda runs, not when the config is reset.
            PaintFactory.pointPaint(IndicatorCalculator.instance().sarDownColor())
        })

        lineConfigs()["sarP"] = SeriesConfig({
            it.sar?.point()?.toFloat() ?: Float.NaN
        },{
            PaintFactory.pointPaint(IndicatorCalculator.instance().sarPointColor())
        })

        lineConfigs()["sarU"] = SeriesConfig({
            it.sar?.up()?.toFloat() ?: Float.NaN
        },{
            PaintFactory.pointPaint(IndicatorCalculator.instance().sarUpColor())
        })

    }

    override fun buildLabel(kline: KLine): SpannableStringBuilder {
        labelBuilder().clear()
        // With start 0.02, step 0.02 and max 0.2, the header reads "(0.02,0.02,0.2)  ".
        labelBuilder().append("(${IndicatorParams.accelerationStart()},${IndicatorParams.accelerationStep()},${IndicatorParams.accelerationMax()})  ")
        // Header length, passed so the colored text begins after the header.
        val preLength = labelBuilder().length
        if (kline.sar == null) {
            SpanUtils.appendColored(labelBuilder(), points, preLength, "SAR:-")
        } else {
            SpanUtils.appendColored(
                labelBuilder(), points, preLength,
                "SAR:${formatValue(kline.sar!!.value())}"
            )
        }
        return labelBuilder()
    }


    companion object {

    }
}
