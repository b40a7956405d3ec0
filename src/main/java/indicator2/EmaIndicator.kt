/*
 * Computes one exponential moving average per configured period for each candle. The results are
 * stored as a DoubleArrayHolder on the candle, so the next index can read the previous averages,
 * and indices must be calculated in ascending order. Periods are read from the theme when the
 * object is initialized and again on refresh. A period of -1 is skipped, and its slot stays 0.0.
 */
package indicator2

import app.chart.SpanUtils
import app.indicator.EmaIndicators
import app.indicator.sar.DoubleArrayHolder
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.util.concurrent.CopyOnWriteArrayList

object EmaIndicator : Indicator<DoubleArrayHolder> {

    var periods = ThemeHolder.theme.emaPeriods
        private set

    override fun getName(): String = "EMA${periods.contentToString()}"

    override fun getMaxPeriod(): Int {
        return SpanUtils.maxOfArray(periods)
    }

    override fun refresh() {
        periods = ThemeHolder.theme.emaPeriods
    }

    override fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): DoubleArrayHolder {
        val doubleValue = DoubleArray(periods.size)
        for (i in doubleValue.indices) {
            if (periods[i] == -1) {
                continue
            }
            // The first candle, or any candle whose predecessor has no stored EMA, seeds each
            // active slot with its own close.
            if (index == 0) {
                doubleValue[i] = datas[index].iClose().toDouble()
            } else {
                val lastEma = (datas[index - 1] as EmaIndicators).ema
                if (lastEma != null) {
                    doubleValue[i] = emaValue(datas, index, periods[i], lastEma.values[i].toFloat()).toDouble()
                } else {
                    doubleValue[i] = datas[index].iClose().toDouble()
                }
            }
        }
        val ema = DoubleArrayHolder(doubleValue)
        (datas[index] as EmaIndicators).ema = ema
        return ema
    }

    /**
     * Weights the close by 2/(n+1) and the previous EMA by (n-1)/(n+1), computed in Float
     * precision. Example: n=5 gives close/3 + 2*last/3.
     */
    fun emaValue(datas: CopyOnWriteArrayList<out CandleItem>, index: Int, n: Int, lastValue: Float): Float {
        val smoothingFactors1 = smoothingFactors(n)
        return smoothingFactors1[0] * datas[index].iClose() + smoothingFactors1[1] * lastValue
    }

    /**
     * 平滑因子
     *
     * @param n 周期
     */
    fun smoothingFactors(n: Int): FloatArray =
            floatArrayOf(2.0f / (1 + n), 1.0f * (n - 1) / (1 + n))

    /**
     * Does not call refresh. Periods keep whatever was last read from the theme.
     */
    fun init(): EmaIndicator {
        return this
    }
}
