package app.chart.view

import android.graphics.Matrix
import base.Indicator
import com.jalravex.chart.model.ChartItem
import com.jalravex.chart.view.BaseChartView

/**
 * One pane of a chart group: it draws its render over the group's visible window.
 */
interface ChartRenderView<T : ChartItem> {
    var mChartParent: BaseChartView<T>?

    val render: Indicator<T>

    /** Maps the window's values (x from the group's matrix, y from maxValue..minValue) onto the pane. */
    fun updateMatrix(matrix: Matrix, maxValue: Float, minValue: Float)

    /** The item now shown: the window's end, or the one under the cross line. */
    fun onValueChanged(index: Int, data: T?)
}
