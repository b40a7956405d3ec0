/*
 * Computes the BR and AR ratios over the last period candles ending at index, then stores them on
 * that candle as a TwoValue with BR first and AR second. period starts at 26 and is replaced from
 * the theme's brarConfig on refresh.
 */
package indicator2

import app.chart.divideByInt
import app.chart.divideDoubles
import app.chart.multiplyByInt
import app.indicator.BrarIndicators
import app.indicator.sar.TwoValue
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max

/**
 * BRAR 指标
 */
object BrarIndicator : Indicator<TwoValue> {
    var period = 26
        private set


    override fun getName(): String = "BRAR$period"

    override fun refresh() {
        period = ThemeHolder.theme.brarConfig[0]
    }

    fun initialize(): BrarIndicator {
        refresh()
        return this
    }

    override fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): TwoValue {
        val twoValue = TwoValue()
        // The window start can be negative for early candles; calcBrarRatios clamps it to 0, so
        // the window is shorter there.
        val array = calcBrarRatios(index - (period - 1), index, datas)
        twoValue.first = array[0]
        twoValue.second = array[1]
        (datas[index] as BrarIndicators).brar = twoValue
        return twoValue
    }

    /**
     * 计算 BRAR 指标
     * @param position 起始 index
     * @param boarDayN 结束 index
     * @return first: br , second: ar
     */
    fun calcBrarRatios(
        position: Int,
        boarDayN: Int,
        techList: List<CandleItem>
    ): DoubleArray {
        var start = position
        if (start < 0) start = 0
        var upSum = 0.0
        var downSum = 0.0
        var openUpSum = 0.0
        var openDownSum = 0.0


        for (index in start..boarDayN) {
            val techModel = techList[index]
            // BR sums how far the high sits above iLast and how far iLast sits above the low, each
            // clamped at zero. Example: high 10, iLast 8, low 7 add 2 to upSum and 1 to downSum.
            upSum += max(0.0F, techModel.iHigh() - techModel.iLast())
            downSum += max(0.0F, techModel.iLast() - techModel.iLow())
            // AR terms are not clamped. Example: open 9 with high 10 and low 7 adds 1 to openUpSum
            // and 2 to openDownSum.
            openUpSum += techModel.iHigh() - techModel.iOpen()
            openDownSum += techModel.iOpen() - techModel.iLow()
        }

        // A zero denominator yields 0.0 instead of being passed to divideDoubles.
        val resultBr =
            if (downSum == 0.0) 0.0 else upSum.divideDoubles(downSum).multiplyByInt(100).toDouble()
        val resultAr =
            if (openDownSum == 0.0) 0.0 else openUpSum.divideDoubles(openDownSum).multiplyByInt(100)
                .toDouble()
        return doubleArrayOf(resultBr, resultAr)
    }

    override fun getMaxPeriod(): Int = period

}
