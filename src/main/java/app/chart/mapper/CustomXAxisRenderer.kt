package app.chart.mapper

import com.github.mikephil.charting.components.XAxis
import yc.q_2
import zc.h_2
import zc.k_2

class CustomXAxisRenderer(viewPortHandler: k_2, xAxis: XAxis, trans: h_2) :
    q_2(viewPortHandler, xAxis, trans) {
    /**
     * 不按数值范围计算刻度，刻度通过 [setEntries] 设置
     * @param min
     * @param max
     */
    override fun b(min: Float, max: Float) {
        d()
    }

    /**
     * 在外面设置刻度
     * @param entries
     */
    fun setEntries(entries: FloatArray) {
        this.b.apply {
            // o is reset to 0 and n follows entries.size, so the three values stay in step with
            // the array passed in.
            this.o = 0
            this.n = entries.size
            this.l = entries
        }
    }
}
