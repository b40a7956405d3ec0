/*
 * Computes a directional movement value for each candle and attaches it to the candle, so later
 * indices can read the stored values of earlier ones. Indices must be calculated in ascending
 * order. The seed at index period1-1 averages values stored on earlier candles, and every later
 * index smooths from index-1. Fields high, low and close hold a range, an upward move and a
 * downward move, not prices, and prevHigh, prevLow and prevClose hold their smoothed values. Both
 * periods stay 0 until refresh or init loads them from the theme.
 */
package indicator2

import app.indicator.DmiIndicators
import app.indicator.sar.DmiValue
import chart.indicator2.IndicatorCalculator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.max

/**
 * DMI 指标
 */
object DmiIndicator : Indicator<DmiValue> {

    var period1: Int = 0
        private set
    var period2: Int = 0
        private set

    override fun getName(): String = "DMI$period1$period2"

    override fun getMaxPeriod(): Int = max(period1, period2)

    override fun refresh() {
        period1 = ThemeHolder.theme.dmiPeriods[0]
        period2 = ThemeHolder.theme.dmiPeriods[1]
    }

    override fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): DmiValue {
        val dmi = DmiValue()
        (datas[index] as DmiIndicators).dmi = dmi
        val currentData = datas[index]

        if (index != 0) {
            val lastData = datas[index - 1]
            // The range is what maxAbs returns for three spreads of the current candle: high-low,
            // high-last and last-low. A previous candle is needed only for the moves below.
            dmi.high = IndicatorCalculator.maxAbs((currentData.iHigh() - currentData.iLow()).toDouble(),
                    (currentData.iHigh() - currentData.iLast()).toDouble(),
                    (currentData.iLast() - currentData.iLow()).toDouble())
            val upward = (currentData.iHigh() - lastData.iHigh()).toDouble()
            val downward = (lastData.iLow() - currentData.iLow()).toDouble()
            // At most one of low (upward move) and close (downward move) is nonzero. When the two
            // moves are equal, both are 0. Example: the high rose by 3 and the low fell by 1,
            // giving low=3 and close=0.
            dmi.low = if (upward > 0 && upward > downward) upward else 0.0
            dmi.close = if (downward > 0 && downward > upward) downward else 0.0
        } else {
            dmi.high = (currentData.iHigh() - currentData.iLow()).toDouble()
            dmi.low = 0.0
            dmi.close = 0.0
        }

        // Until period1 candles exist, every output is 0 and the smoothed fields keep their
        // defaults. With period1=14, indices 0 to 12 return zeros here.
        if (index < period1 - 1) {
            dmi.pdi = 0.0F
            dmi.mdi = 0.0F
            dmi.adx = 0.0F
            dmi.adxr = 0.0F
            return dmi
        } else if (index == period1 - 1) {
            var sumH = 0.0
            var sumL = 0.0
            var sumC = 0.0
            var i = index - (period1 - 1)
            while (i < index) {
                sumH += (datas[i] as DmiIndicators).dmi?.high ?: 0.0
                sumL += (datas[i] as DmiIndicators).dmi?.low ?: 0.0
                sumC += (datas[i] as DmiIndicators).dmi?.close ?: 0.0
                i++
            }
            sumH += dmi.high
            sumL += dmi.low
            sumC += dmi.close
            dmi.prevHigh = sumH / period1
            dmi.prevLow = sumL / period1
            dmi.prevClose = sumC / period1
        } else {
            // After the seed, each smoothed value comes from smoothValue applied to this candle's
            // value and the previous candle's stored result. A missing previous DmiValue counts as
            // 0.
            dmi.prevHigh = IndicatorCalculator.smoothValue(dmi.high, period1.toDouble(),
                    (datas[index - 1] as DmiIndicators).dmi?.prevHigh ?: 0.0)
            dmi.prevLow = IndicatorCalculator.smoothValue(dmi.low, period1.toDouble(),
                    (datas[index - 1] as DmiIndicators).dmi?.prevLow ?: 0.0)
            dmi.prevClose = IndicatorCalculator.smoothValue(dmi.close, period1.toDouble(),
                    (datas[index - 1] as DmiIndicators).dmi?.prevClose ?: 0.0)
        }
        // pdi and mdi are the smoothed upward and downward moves as percentages of the smoothed
        // range. A prevHigh of 0 makes this Double division yield infinity or NaN rather than
        // throw.
        dmi.pdi = (dmi.prevLow * 100 / dmi.prevHigh).toFloat()
        dmi.mdi = (dmi.prevClose * 100 / dmi.prevHigh).toFloat()

        // ADX needs period2 DX values after the first pdi/mdi, so it stays 0 before index
        // period1+period2-2. With 14 and 6, that index is 18.
        if (index < period1 - 1 + period2 - 1) {
            dmi.adx = 0.0F
            dmi.adxr = 0.0F
            return dmi
        } else if (index == period1 - 1 + period2 - 1) {
            var sum1 = 0.0
            var i = index - (period2 - 1)
            while (i < index) {
                sum1 += (datas[i] as DmiIndicators).dmi?.let {
                    abs(it.mdi - it.pdi) * 100 / (it.mdi + it.pdi)
                } ?: 0.0F
                i++
            }
            sum1 += abs(dmi.mdi - dmi.pdi) * 100 / (dmi.mdi + dmi.pdi)
            dmi.adx = (sum1 / period2).toFloat()
        } else {
            dmi.adx = IndicatorCalculator.smoothValue((abs(dmi.mdi - dmi.pdi) * 100 / (dmi.mdi + dmi.pdi)).toDouble(),
                    period2.toDouble(),
                    (datas[index - 1] as DmiIndicators).dmi?.adx?.toDouble() ?: 0.0).toFloat()
        }

        // ADXR seeds period2-1 indices after the ADX seed by averaging the last period2 adx
        // values. With 14 and 6 the seed is at index 23. Later indices smooth it from the previous
        // adxr.
        if (index < period1 - 1 + (period2 - 1) * 2) {
            dmi.adxr = 0.0F
            return dmi
        } else if (index == period1 - 1 + (period2 - 1) * 2) {
            var sum2 = 0.0
            var i = index - (period2 - 1)
            while (i < index) {
                sum2 += (datas[i] as DmiIndicators).dmi?.adx ?: 0.0F
                i++
            }
            sum2 += dmi.adx
            dmi.adxr = (sum2 / period2).toFloat()
        } else {
            dmi.adxr = IndicatorCalculator.smoothValue(dmi.adx.toDouble(),
                    period2.toDouble(),
                    (datas[index - 1] as DmiIndicators).dmi?.adxr?.toDouble() ?: 0.0).toFloat()
        }
        return dmi
    }

    /**
     * Loads the periods, then returns the singleton so it can be used in a call chain.
     */
    fun init(): DmiIndicator {
        refresh()
        return this
    }
}
