package indicator2

import app.chart.SpanUtils
import chart.indicator2.ThemeHolder

object VolmaIndicator : MaIndicatorBase(ThemeHolder.theme.volMaPeriods, 3) {

	fun init(): VolmaIndicator {
		refresh()
		return this
	}

    override fun getName(): String {
        return "VOLMA" + periods.contentToString()
    }

    override fun getMaxPeriod(): Int {
        return SpanUtils.max2(periods).toInt()
    }

    /**
     * Swaps the periods array, which getName and getMaxPeriod both read.
     */
    override fun refresh() {
        periods = ThemeHolder.theme.volMaPeriods
    }
}
