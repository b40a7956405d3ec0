/*
 * Computes on-balance volume for each candle, plus a simple moving average of it over period
 * candles. The ObvValue is stored on the candle so the next index can extend the running total,
 * which requires ascending order. The period is loaded from the theme by refresh or init.
 */
package indicator2

import app.indicator.ObvIndicators
import app.indicator.sar.ObvValue
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 能量潮指标(OBV)
 */
object ObvIndicator : Indicator<ObvValue> {

    var period: Int = 0
        private set

    override fun getName(): String = "OBV$period"

    override fun getMaxPeriod(): Int = period

    override fun refresh() {
        period = ThemeHolder.theme.obvPeriods[0]
    }

    override fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): ObvValue {
        // A fresh ObvValue is made on each call. At index 0 it stays zero, and otherwise calcObv
        // fills its obv field.
        val first = ObvValue(0.0, 0.0)
        if (index == 0) {
            (datas[index] as ObvIndicators).obv = first
            return first
        }
        val currentBar = datas[index]
        val lastObv = (datas[index - 1] as ObvIndicators).obv ?: ObvValue(0.0, 0.0)
        val currentObv = calcObv(currentBar, first, lastObv)
        // Before index period-1, maObv is 0. After that, it sums the obv of the previous period-1
        // candles plus the current one and divides by period. Example: period 3 at index 5
        // averages indices 3, 4 and 5.
        if (index < period - 1) {
            currentObv.maObv = 0.0
        } else {
            for (i in (index - period + 1) until index) {
                currentObv.maObv += (datas[i] as ObvIndicators).obv?.obv ?: 0.0
            }
            currentObv.maObv = (currentObv.maObv + currentObv.obv) / period
        }
        (datas[index] as ObvIndicators).obv = currentObv
        return currentObv
    }

    /**
     * 计算obv
     *
     * @param obv：当前OBV
     * @param preOBV：前一个OBV
     */
    fun calcObv(model: CandleItem, obv: ObvValue, preOBV: ObvValue): ObvValue {
        obv.obv = when {
            model.iClose() > model.iLast() -> preOBV.obv + model.iVolume()
            model.iClose() < model.iLast() -> preOBV.obv - model.iVolume()
            else -> preOBV.obv
        }
        return obv
    }

    fun init(): ObvIndicator {
        refresh()
        return this
    }
}
