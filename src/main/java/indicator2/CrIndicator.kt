/*
 * Computes the CR indicator and four lagged averages of it for one candle, then stores the result
 * on that candle. The raw CR compares each candle's high and low with the previous candle's
 * midpoint over the last period1 candles. The averages read CR values already stored on earlier
 * candles, so candles must be calculated in ascending index order. refresh copies all five periods
 * from the theme's crConfig.
 */
package indicator2

import app.chart.divideByInt
import app.chart.divideDoubles
import app.chart.multiplyByInt
import app.chart.SpanUtils
import app.indicator.CrIndicators
import app.indicator.sar.CrValue
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max

/**
 * CR 指标
 */
object CrIndicator : Indicator<CrValue> {
    var period1 = 0
        private set
    var period2 = 10
        private set
    var period3 = 20
        private set
    var period4 = 40
        private set
    var period5 = 62
        private set

    override fun getName(): String = "CR$period1$period2$period3$period4"

    override fun refresh() {
        period1 = ThemeHolder.theme.crConfig[0]
        period2 = ThemeHolder.theme.crConfig[1]
        period3 = ThemeHolder.theme.crConfig[2]
        period4 = ThemeHolder.theme.crConfig[3]
        period5 = ThemeHolder.theme.crConfig[4]
    }

    fun initialize(): CrIndicator {
        refresh()
        return this
    }

    override fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): CrValue {
        var sum1 = 0.0
        var sum2 = 0.0
        // The window start is clamped to 0, so early candles use fewer terms.
        for (i in (index - (period1 - 1)).let { if (it <= 0) 0 else it }..index) {
            val techModel = datas[i]
            // The reference is the previous candle's (high + low) / 2. For i = 0 the index clamps
            // to 0, so the first candle is compared with its own midpoint.
            val yMidPrice =
                ((datas[if ((i - 1) > 0) i - 1 else 0].iHigh() + datas[if ((i - 1) > 0) i - 1 else 0].iLow()) / 2).toDouble()
            // sum1 collects the high above the reference, and sum2 collects the reference above
            // the low; both are clamped at zero.
            sum1 += max(0.0, techModel.iHigh() - yMidPrice)
            sum2 += max(0.0, yMidPrice - techModel.iLow())
        }
        val cr =
            sum1.divideDoubles(sum2).multiplyByInt(100).toDouble()
        // Each average ends at index - mmDay with mmDay ≥ 1, so it never reads the cr of the
        // candle being computed here.
        val crData = CrValue(
            cr,
            calcCrAverage(index, period2, datas),
            calcCrAverage(index, period3, datas),
            calcCrAverage(index, period4, datas),
            calcCrAverage(index, period5, datas)
        )
        (datas[index] as CrIndicators).cr = crData
        return crData
    }

    fun calcCrAverage(index: Int, crDayM: Int, techList: List<CandleItem>): Double {
        // mmDay is the lag: crDayM / 2.5 + 1, truncated. Example: crDayM 10 gives mmDay 5 and
        // currDayIndex 14. The loop then covers index - 14 to index - 5, exactly 10 candles, which
        // is divided by 10. Before index 14 the result is NaN.
        val mmDay = (crDayM / 2.5 + 1).toInt()
        val currDayIndex = crDayM - 1 + mmDay
        if (index >= currDayIndex) {
            var crSum = 0.0
            for (i in index - currDayIndex..index - mmDay) {
                val crModel = (techList[i] as CrIndicators).cr
                // Candles with no stored CR count as 0 but still count toward the divisor.
                crSum += crModel?.cr ?: 0.0
            }
            return BigDecimal(crSum.toString()).divideByInt(crDayM).toDouble()
        }
        return Double.NaN
    }

    override fun getMaxPeriod(): Int = SpanUtils.maxOfVarargs(
            period1,
            period2,
            period3,
            period4,
            period5
        ).toInt()

}
