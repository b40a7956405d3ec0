package app.chart.mapper

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {
    /**
     * 不按数值范围计算刻度，刻度通过 [setEntries] 设置
     * @param min
     * @param max
     */
    override fun computeAxisValues(min: Float, max: Float) {
        computeSize()
    }

    /**
     * 在外面设置刻度
     * @param entries
     */
    fun setEntries(entries: FloatArray) {
        this.mAxis.apply {
            // mDecimals is reset to 0 and mEntryCount follows entries.size, so the three values stay in step with
            // the array passed in.
            this.mDecimals = 0
            this.mEntryCount = entries.size
            this.mEntries = entries
        }
    }
}
