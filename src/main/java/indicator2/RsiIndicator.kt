/*
 * Computes three RSI-style values for each candle, one per theme period. Smoothed average gains
 * and losses are carried in the stored RsiValue, so each index builds on index-1 and indices must
 * be calculated in ascending order. Index 0, and any missing predecessor, start from zeroValue.
 * After storing its result, each call invokes clear on the value stored 500 candles earlier.
 */
package indicator2

import app.indicator.RsiIndicators
import app.indicator.sar.RsiValue
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.max

object RsiIndicator : Indicator<RsiValue?> {

    /**
     * Stays true within this object, so the index >= period checks below never replace a value
     * with 0.
     */
    private var warmUpEnabled = true

    private var period1: Int = 0
    private var period2: Int = 0
    private var period3: Int = 0

    override fun getName(): String = "RSI$period1$period2$period3"

    override fun getMaxPeriod(): Int = max(max(period1, period2), period3)

    override fun refresh() {
        period1 = ThemeHolder.theme.rsiPeriods[0]
        period2 = ThemeHolder.theme.rsiPeriods[1]
        period3 = ThemeHolder.theme.rsiPeriods[2]
    }

    override fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): RsiValue? {
        var rsiValue: RsiValue? = null
        var lastRsi: RsiValue? = null
        if (index != 0) {
            lastRsi = (datas[index - 1] as RsiIndicators).rsi
            if (lastRsi == null) {
                lastRsi = zeroValue()
            }
        }
        if (index == 0) {
            rsiValue = zeroValue()
        } else {
            val lastGains = lastRsi?.gains
            val lastLosses = lastRsi?.losses
            if (index > 0 && lastRsi != null && lastGains != null && lastLosses != null) {
                // The change is the close minus the previous close. At index 1 it is the close
                // minus the candle's own iLast.
                val currentChg = (datas[index].iClose() - if (index > 1)
                    datas[index - 1].iClose()
                else
                    datas[index].iLast())
                val absChg = abs(currentChg)
                val gain = maxOf(currentChg, 0.0f)
                // The loss average is updated with the absolute change, and each RSI is
                // 100*avgGain/avgLoss. Example: period 6, previous gain 1, previous loss 2 and
                // change +2 give gain 7/6, loss 2 and RSI 58.33. An average loss of 0 makes the
                // division yield NaN or infinity.
                val avgGain1 = (lastGains[0] * (period1 - 1) + gain) / period1
                val avgLoss1 = (lastLosses[0] * (period1 - 1) + absChg) / period1
                val avgGain2 = (lastGains[1] * (period2 - 1) + gain) / period2
                val avgLoss2 = (lastLosses[1] * (period2 - 1) + absChg) / period2
                val avgGain3 = (lastGains[2] * (period3 - 1) + gain) / period3
                val avgLoss3 = (lastLosses[2] * (period3 - 1) + absChg) / period3
                val rsi1 = if (warmUpEnabled || index >= period1) 100 * avgGain1 / avgLoss1 else 0.0
                val rsi2 = if (warmUpEnabled || index >= period2) 100 * avgGain2 / avgLoss2 else 0.0
                val rsi3 = if (warmUpEnabled || index >= period3) 100 * avgGain3 / avgLoss3 else 0.0

                rsiValue = RsiValue(rsi1, rsi2, rsi3).apply {
                    gains = doubleArrayOf(avgGain1, avgGain2, avgGain3)
                    losses = doubleArrayOf(avgLoss1, avgLoss2, avgLoss3)
                }
            }
        }

        (datas[index] as RsiIndicators).rsi = rsiValue

        // Only the value exactly 500 indices back is cleared on each call.
        val hisIndex = index - 500
        if (hisIndex >= 0 && datas.size > hisIndex) {
            (datas[hisIndex] as RsiIndicators).rsi?.clear()
        }

        return rsiValue
    }

    /**
     * Gains and losses hold three slots, aligned with period1, period2 and period3.
     */
    fun zeroValue(): RsiValue {
        return RsiValue(0.0, 0.0, 0.0).apply {
            gains = doubleArrayOf(0.0, 0.0, 0.0)
            losses = doubleArrayOf(0.0, 0.0, 0.0)
        }
    }

    fun init(): RsiIndicator {
        refresh()
        return this
    }
}
