/*
 * Computes three RSI lines of different periods one bar at a time. Each bar is built from the
 * smoothed gain and absolute-move averages stored on the previous bar, so calculate must run in
 * ascending index order starting at 0. The periods come from ThemeHolder.theme through refresh and
 * stay 0 until init or refresh has run. Each result is written back onto its candle, and the value
 * 500 bars earlier is cleared.
 */
package indicator2

import app.indicator.RsiIndicators
import app.indicator.sar.RsiValue
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.max

object RsiIndicator2 : Indicator<RsiValue?> {
    private var period1 = 0
    private var period2 = 0
    private var period3 = 0

    fun init(): RsiIndicator2 {
        refresh()
        return this
    }

    override fun getName(): String {
        // The periods are joined without separators, so 6, 12 and 24 give "RSI61224".
        return "RSI" + period1 + period2 + period3
    }

    override fun getMaxPeriod(): Int {
        return max(max(period1, period2), period3)
    }

    override fun refresh() {
        period1 = ThemeHolder.theme.rsiPeriods[0]
        period2 = ThemeHolder.theme.rsiPeriods[1]
        period3 = ThemeHolder.theme.rsiPeriods[2]
    }

    private var warmupEnabled = true

    override fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): RsiValue? {
        var rsiLast: RsiValue? = null
        if (index != 0) {
            val item = datas[index - 1] as RsiIndicators
            rsiLast = item.rsi
            if (rsiLast == null) {    //上一根没有值时使用默认值
                rsiLast = createEmptyValue()
            }
        }

        var rsiValue: RsiValue? = null
        val gains = rsiLast?.gains; val losses = rsiLast?.losses

        // At index 0 the empty value is used. At a later index, if the previous value has null
        // gains or losses, rsiValue stays null and null is stored on this bar.
        if (index > 0 && rsiLast != null && gains != null && losses != null) {
	        //每个周期的涨幅
	        val lastGain1 = gains[0].toDouble()
	        val lastGain2 = gains[1].toDouble()
	        val lastGain3 = gains[2].toDouble()
	        //每个周期的涨跌幅绝对值
	        val lastLoss1 = losses[0].toDouble()
	        val lastLoss2 = losses[1].toDouble()
	        val lastLoss3 = losses[2].toDouble()
	        val close = datas[index].iClose()
	        val last = datas[index].iLast()
	        val delta = close - last
	        //涨幅
	        val gain: Float = max(delta, 0f)
	        //涨跌幅绝对值
	        val loss: Float = abs(delta)
	        //计算各周期的平均值
	        val gainValue1 = (lastGain1 * (period1 - 1) + gain) / period1
	        // Each average keeps (period-1)/period of the old average and adds 1/period of the new
	        // move. With period 6, an old loss of 2 and a move of 4, the result is (2*5+4)/6 ≈
	        // 2.33.
	        val lossValue1 = (lastLoss1 * (period1 - 1) + loss) / period1
	        val gainValue2 = (lastGain2 * (period2 - 1) + gain) / period2
	        val lossValue2 = (lastLoss2 * (period2 - 1) + loss) / period2
	        val gainValue3 = (lastGain3 * (period3 - 1) + gain) / period3
	        val lossValue3 = (lastLoss3 * (period3 - 1) + loss) / period3

	        // Each gain is at most the absolute move, so gain averages built from the zero start
	        // never exceed loss averages, and the ratio stays within 0..100. When warmupEnabled is
	        // false, bars before the period report 0.0.
	        val rsi1 = if (warmupEnabled.not() && (index < period1)) 0.0 else 100 * gainValue1 / lossValue1
	        val rsi2 = if (warmupEnabled.not() && (index < period2)) 0.0 else 100 * gainValue2 / lossValue2
	        val rsi3 = if (warmupEnabled.not() && (index < period3)) 0.0 else 100 * gainValue3 / lossValue3

	        rsiValue = RsiValue(rsi1, rsi2, rsi3)
	        rsiValue.gains = doubleArrayOf(gainValue1, gainValue2, gainValue3)
	        rsiValue.losses = doubleArrayOf(lossValue1, lossValue2, lossValue3)

        } else if (index == 0) 
        	rsiValue = createEmptyValue()

        (datas[index] as RsiIndicators).rsi = rsiValue
        //清理500根之前的RSI值
        val clearIndex = index - 500

        if (clearIndex < 0)
	        return rsiValue

        // clear is called on the RsiValue stored at index - 500; for example, index 620 clears bar
        // 120.
        if (datas.size > clearIndex) {
	        val indicators = datas[clearIndex] as RsiIndicators
	        val rsi = indicators.rsi
	        rsi?.clear()
        }
        return rsiValue
    }

    private fun createEmptyValue(): RsiValue {
        val rsiValue = RsiValue(0.0,0.0,0.0)
        rsiValue.gains = doubleArrayOf(0.0,0.0,0.0)
        rsiValue.losses = doubleArrayOf(0.0,0.0,0.0)
        return rsiValue
    }

}
