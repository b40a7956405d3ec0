package cn.belnorex.stock.helper

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun computeAxisValues(min: Float, max: Float) {
        super.computeSize()
    }

    /**
     * mEntryCount is taken from entries.size so it stays in step with the array passed as mEntries.
     */
    fun setEntries(entries: FloatArray) {
        this.mAxis.apply {
            mDecimals = 0
            mEntryCount = entries.size
            mEntries = entries
        }
    }
}
