/*
 * Computes two Williams-style percentages per bar, one for shortPeriod and one for longPeriod,
 * from the arrays returned by IndicatorCalculator.calcRsv. Each percentage is (element 0 − close)
 * / (element 0 − element 1) * 100. The result is stored on the candle through WrapperHolder. The
 * periods stay 0 until init or refresh runs.
 */
package indicator2

import app.chart.divideFloats
import app.chart.multiplyByInt
import app.indicator.sar.WrValue
import app.indicator.sar.WrapperHolder
import chart.indicator2.IndicatorCalculator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.util.concurrent.CopyOnWriteArrayList

object WrIndicator : Indicator<WrValue> {
	@JvmField var shortPeriod = 0
	@JvmField var longPeriod = 0
	private var computeAllBars = true

	fun init(): WrIndicator {
		refresh()
		return this
	}

    override fun getName(): String {
        // Only shortPeriod appears in the name and in getMaxPeriod; longPeriod is left out.
        return "WR" + shortPeriod
    }

    override fun getMaxPeriod(): Int {
        return shortPeriod
    }

    override fun refresh() {
            shortPeriod = ThemeHolder.theme.wrPeriods[0]
            longPeriod = ThemeHolder.theme.wrPeriods[1]
    }

    override fun calculate(
        datas: CopyOnWriteArrayList<out CandleItem>,
        index: Int,
    ): WrValue {
        val shortWr: FloatArray?
        val longWr: FloatArray?
        if (computeAllBars) {
            shortWr = IndicatorCalculator.calcRsv(datas, index, shortPeriod)
            longWr = IndicatorCalculator.calcRsv(datas, index, longPeriod)
        } else {
            shortWr = if (shortPeriod - 1 <= index) { IndicatorCalculator.calcRsv(datas, index, shortPeriod) } else null
            longWr = if (longPeriod - 1 <= index) { IndicatorCalculator.calcRsv(datas, index, longPeriod) } else null
        }
        val result = WrValue()
        val close = datas[index].iClose()
        // For example, element 0 = 20, element 1 = 10 and close = 12 give (20−12)/(20−10)*100 =
        // 80.
        val wr1 = if (null != shortWr) { (shortWr[0] - close).divideFloats(shortWr[0] - shortWr[1]).multiplyByInt(100).toDouble() } else 0.0
        result.wr1 = wr1
        val wr2 = if (null != longWr) { (longWr[0] - close).divideFloats(longWr[0] - longWr[1]).multiplyByInt(100).toDouble() } else 0.0
        result.wr2 = wr2

        (datas[index] as WrapperHolder).wr = result
        return result
    }

	fun getShortPeriod(): Int {
		return shortPeriod
	}

	fun getLongPeriod(): Int {
		return longPeriod
	}
}
