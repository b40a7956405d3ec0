/*
 * Moving-average indicator built on MaIndicatorBase with the theme's klineMaPeriods and the
 * argument 1. refresh reloads maConfig from the theme, and init refreshes and returns the object.
 */
package indicator2

import app.chart.SpanUtils
import chart.indicator2.ThemeHolder

object KlineEmaIndicator : MaIndicatorBase(ThemeHolder.theme.klineMaPeriods, 1) {
    override fun getName(): String = "KLINEMA${maConfig.contentToString()}"

    override fun getMaxPeriod(): Int = SpanUtils.maxOfArray(maConfig)

    override fun refresh() {
        maConfig = ThemeHolder.theme.klineMaPeriods
    }

    fun init(): KlineEmaIndicator {
        refresh()
        return this
    }
}
