/*
 * Shared moving-average calculation. For one candle it computes an average for every period in
 * maConfig using IndicatorCalculator.averageVolume with the subclass's maType. It then stores the
 * array on the candle in the field chosen by maType. Subclasses supply the configuration and may
 * replace maConfig on refresh.
 */
package indicator2

import app.indicator.MaIndicators
import app.indicator.sar.DoubleArrayHolder
import chart.indicator2.IndicatorCalculator
import com.jalravex.chart.model.CandleItem
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 移动平均线基类
 */
abstract class MaIndicatorBase(var maConfig: Array<Int>, var maType: Int) :
    Indicator<DoubleArrayHolder> {
    override fun calculate(
        datas: CopyOnWriteArrayList<out CandleItem>,
        index: Int
    ): DoubleArrayHolder {
        val result = DoubleArray(maConfig.size)
        for (i in result.indices) {
            // A period of -1 marks a disabled slot, which keeps its default of 0.0 so result
            // indices still line up with maConfig.
            if (maConfig[i] != -1) {
                result[i] =
                    IndicatorCalculator.averageVolume(maConfig[i], datas, index, maType).toDouble()
            }
        }
        val ma = DoubleArrayHolder(result)
        // maType: 1 = MA, 2 = AMO MA, 3 = VOL MA
        when (maType) {
            1 -> (datas[index] as MaIndicators).ma = ma

            //附属成交额
            2 -> (datas[index] as MaIndicators).amoMa = ma
            // Any other maType stores nothing on the candle but still returns the computed holder.
            3 -> (datas[index] as MaIndicators).volMa = ma
        }
        return ma
    }
}
