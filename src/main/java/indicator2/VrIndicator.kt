/*
 * Computes a volume ratio for each bar by summing volume over the last sumPeriod bars, split into
 * up, equal and down groups by comparing iClose with iLast. It then averages that ratio over the
 * last smoothPeriod bars. The average reads vr values already stored on earlier candles, so bars
 * must be calculated in ascending order. Both periods stay 0 until init or refresh runs.
 */
package indicator2

import app.chart.divideByDouble
import app.chart.divideByInt
import app.chart.multiplyByInt
import app.indicator.VrIndicators
import app.indicator.sar.VrValue
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max

object VrIndicator : Indicator<VrValue?> {
    @JvmField var sumPeriod = 0
    @JvmField var smoothPeriod = 0

    override fun getName(): String {
        return "VR$sumPeriod$smoothPeriod"
    }

    override fun getMaxPeriod(): Int {
        return max(sumPeriod, smoothPeriod)
    }

    override fun refresh() {
        sumPeriod = ThemeHolder.theme.vrPeriods[0]
        smoothPeriod = ThemeHolder.theme.vrPeriods[1]
    }

    override fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): VrValue {
        // The window start is clamped at 0; for example, sumPeriod 26 at index 10 sums bars 0..10.
        var i = index - (sumPeriod - 1)
        if (i < 0) i = 0
        val vr: VrValue

        var upVolume = 0.0
        var equVolume = 0.0
        var downVolume = 0.0
        if (i <= index) {
            for (i1 in i..index) {
                val current = datas[i1]
                // Any comparison result other than -1, 0 or 1 falls to else and is counted as
                // equal volume.
                when (current.iClose().compareTo(other = current.iLast())) {
                    -1 -> {
                        downVolume += current.iVolume()
                    }

                    0 -> {
                        equVolume += current.iVolume()
                    }

                    1 -> {
                        upVolume += current.iVolume()
                    }

                    else -> {
                        equVolume += current.iVolume()
                    }
                }
            }
        }
        // Up=300, equal=100 and down=50 give (600+100)/(100+100)*100 = 350. A zero denominator
        // yields 0.0.
        val value = (2 * downVolume) + equVolume
        vr = VrValue(if (value == 0.0) 0.0 else (BigDecimal("${(2 * upVolume) + equVolume}").divideByDouble(value).multiplyByInt(100).toDouble()), 0.0)
        if (index >= smoothPeriod - 1) {
            // The average is only computed when the bar at the start of the window already has a
            // vr. Earlier bars in the window that lack one add 0, and the current ratio is added
            // last before dividing by smoothPeriod.
            val vrp = (datas[index - (smoothPeriod - 1)] as VrIndicators).vr
            if (vrp != null) {
                var vrmTotal = 0.0
                for (z in index - (smoothPeriod - 1) until index) {
                    val cz: CandleItem? = datas[z]
                    vrmTotal += (cz as VrIndicators).vr?.vr ?: 0.0
                }
                vrmTotal += vr.vr
                vr.vrMa = BigDecimal("$vrmTotal").divideByInt(smoothPeriod).toDouble()
            }
        }
        (datas[index] as VrIndicators).vr = vr
        return vr
    }

    fun getSmoothPeriod(): Int {
        return smoothPeriod
    }

    fun getSumPeriod(): Int {
        return sumPeriod
    }

    fun init(): VrIndicator {
        refresh()
        return this
    }
}
