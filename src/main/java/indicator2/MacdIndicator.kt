/*
 * Computes MACD for each candle from the previous candle's stored MacdValue. It takes fast and
 * slow EMAs of the close, their difference DIF, a smoothed DEA, and the bar value 2*(DIF-DEA).
 * Fields ema12 and ema26 hold the EMAs for whatever periods the theme supplies. The value is
 * assigned to the candle's macd so the next index can use it, which requires ascending order. Each
 * smoothing step goes through BigDecimal built from the doubles' string form.
 */
package indicator2

import app.indicator.MacdIndicators
import app.indicator.sar.MacdValue
import app.chart.divideByInt
import app.chart.multiplyByInt
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList

object MacdIndicator : Indicator<MacdValue> {

    var fastPeriod: Int = 0
        private set
    var slowPeriod: Int = 0
        private set
    var signalPeriod: Int = 0
        private set

    override fun getName(): String = "MACD$fastPeriod$slowPeriod$signalPeriod"

    override fun getMaxPeriod(): Int = maxOf(fastPeriod, slowPeriod, signalPeriod)

    override fun refresh() {
        fastPeriod = ThemeHolder.theme.macdPeriods[0]
        slowPeriod = ThemeHolder.theme.macdPeriods[1]
        signalPeriod = ThemeHolder.theme.macdPeriods[2]
    }

    override fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): MacdValue {
        val close = datas[index].iClose().toDouble()
        // Index 0, or a predecessor without a stored MACD, takes the seed branch. Both EMAs equal
        // the close and the rest are 0, so DIF starts at 0.
        val lastMacd = if (index != 0) {
            (datas[index - 1] as MacdIndicators).macd
        } else {
            null
        }
        val macd = MacdValue()
        if (index != 0 && lastMacd != null) {
            // EMA（12） = 前一日EMA（12） X 11/13 + 今日收盘价 X 2/13
            // EMA（26） = 前一日EMA（26） X 25/27 + 今日收盘价 X 2/27
            // DIFF = EMA（12） - EMA（26）
            // DEA（DIFF，9） = 前一日DEA X 8/10 + 今日DIFF X 2/10
            // MACD（BAR）= 2 X（DIFF－DEA）
            macd.ema12 = BigDecimal(lastMacd.ema12.toString()).multiplyByInt(fastPeriod - 1)
                    .divideByInt(fastPeriod + 1).add(BigDecimal((2 * close).toString()).divideByInt(fastPeriod + 1)).toDouble()
            // Same formula with slowPeriod. Example: slowPeriod=26 gives last*25/27 + 2*close/27.
            macd.ema26 = BigDecimal(lastMacd.ema26.toString()).multiplyByInt(slowPeriod - 1)
                    .divideByInt(slowPeriod + 1).add(BigDecimal((2 * close).toString()).divideByInt(slowPeriod + 1)).toDouble()
            macd.dif = macd.ema12 - macd.ema26
            // DEA smooths DIF with signalPeriod as last*(s-1)/(s+1) + 2*dif/(s+1). With s=9 that
            // is last*8/10 + dif*2/10.
            macd.dea = BigDecimal(lastMacd.dea.toString()).multiplyByInt(signalPeriod - 1)
                    .divideByInt(signalPeriod + 1).add(BigDecimal((2 * macd.dif).toString()).divideByInt(signalPeriod + 1)).toDouble()
            macd.macd = 2 * (macd.dif - macd.dea)
        } else {
            macd.ema12 = close
            macd.ema26 = close
            macd.dif = 0.0
            macd.dea = 0.0
            macd.macd = 0.0
        }
        val data = datas[index]
        data.macd = macd
        return macd
    }

    fun init(): MacdIndicator {
        refresh()
        return this
    }
}
