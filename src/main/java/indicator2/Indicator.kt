/*
 * Contract that each indicator object implements: a display name, a calculation for one index of a
 * candle list, its largest period, and reloading its settings.
 */
package indicator2

import com.jalravex.chart.model.CandleItem
import java.util.concurrent.CopyOnWriteArrayList

interface Indicator<T> {
    fun getName(): String
    fun calculate(datas: CopyOnWriteArrayList<out CandleItem>, index: Int): T?
    fun getMaxPeriod(): Int
    fun refresh()
}
