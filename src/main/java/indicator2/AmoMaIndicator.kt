/*
 * Moving-average indicator using average type 2, which the base class stores as amoMa, with
 * periods taken from the theme's amoMaConfig.
 */
package indicator2

import app.chart.SpanUtils
import chart.indicator2.ThemeHolder

/**
 * 移动平均线指标
 */
object AmoMaIndicator : MaIndicatorBase(ThemeHolder.theme.amoMaConfig, 2) {
    fun initialize(): AmoMaIndicator {
        refresh()
        return this
    }

    override fun getName(): String = "AMOMA" + maConfig.contentToString()

    override fun getMaxPeriod(): Int = SpanUtils.maxOfArray(maConfig).toInt()

    /**
     * Replaces the constructor's raw theme array with a copy that has duplicate periods removed.
     */
    override fun refresh() {
        maConfig = SpanUtils.removeDuplicates(ThemeHolder.theme.amoMaConfig)
    }
}
