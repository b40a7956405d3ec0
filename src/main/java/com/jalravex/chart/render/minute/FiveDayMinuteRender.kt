/*
 * Sets up the series for a five-day minute chart. There is a dashed last-close line, a bold
 * average line and a close line with a 2-pixel stroke. buildInfo returns null, so this chart has
 * no legend. Colors are read from IndicatorCalculator.Instance inside the paint lambdas, so they
 * take whatever value it holds when a lambda is invoked.
 */
package com.jalravex.chart.render.minute

import android.graphics.DashPathEffect
import android.text.SpannableStringBuilder
import com.jalravex.chart.calculator.IndicatorCalculator
import com.jalravex.chart.model.MinuteData
import com.jalravex.chart.util.DecimalFormatter
import com.jalravex.chart.util.PaintFactory
import renderer.BaseRender
import renderer.LineConfig
import renderer.PointConfig

class FiveDayMinuteRender : BaseRender<MinuteData>() {

    private val formatter = DecimalFormatter(exp = "0.000", baseDivisor = 3)

    init {
        resetConfig()
    }

    override fun precision() = 5

    override fun buildInfo(minute: MinuteData): SpannableStringBuilder? = null

    override fun format(value: Double) = formatter.format(value)

    override fun resetConfig() {

        pages["last"] = PointConfig({ it.iLastClose() }, {
            PaintFactory.create(IndicatorCalculator.Instance.lastColor).apply {
                // The pattern draws 15 on and 10 off, repeated, with the dash phase starting at 1.
                pathEffect = DashPathEffect(floatArrayOf(15f, 10f, 15f, 10f), 1f)
            }
        })

        pages["AV"] = LineConfig({ it.iAverage() }, { PaintFactory.create(IndicatorCalculator.Instance.averageColor) }, isBold = true)
        pages["close"] = ClosePlotConfig({ it.iClose() }, { PaintFactory.create(IndicatorCalculator.Instance.closeColor).apply {
            // 2f is in raw pixels and is not scaled by screen density.
            strokeWidth = 2f
        } }, true)

    }

}
