package cn.belnorex.stock.helper

import com.github.mikephil.charting.components.XAxis
import yc.q_2
import zc.h_2
import zc.k_2

class CustomXAxisRenderer(viewPortHandler: k_2, xAxis: XAxis, trans: h_2) :
    q_2(viewPortHandler, xAxis, trans) {

    override fun b(min: Float, max: Float) {
        super.d()
    }

    /**
     * n is taken from entries.size so it stays in step with the array passed as l.
     */
    fun setEntries(entries: FloatArray) {
        this.b.apply {
            o = 0
            n = entries.size
            l = entries
        }
    }
}
