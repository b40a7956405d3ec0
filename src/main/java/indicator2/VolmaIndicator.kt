/*
 * Volume moving-average indicator whose periods array is read from ThemeHolder.theme.volMaPeriods.
 * The name shows the array contents, for example "VOLMA[5, 10, 20]", and the max period is the
 * array's largest entry.
 */
package indicator2

import app.chart.SpanUtils
import chart.indicator2.ThemeHolder

object VolmaIndicator : MaIndicatorBase(ThemeHolder.theme.volMaPeriods, 3) {

	fun init(): VolmaIndicator {
		refresh()
		return this
	}

    override fun getName(): String {
        return "VOLMA" + maConfig.contentToString()
    }

    override fun getMaxPeriod(): Int {
        return SpanUtils.maxOfArray(maConfig).toInt()
    }

    /**
     * Swaps the maConfig array, which getName and getMaxPeriod both read.
     */
    override fun refresh() {
        maConfig = ThemeHolder.theme.volMaPeriods
    }
}
