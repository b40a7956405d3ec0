package chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart

/**
 * Line chart whose subclasses choose their own x-axis and data renderers.
 */
abstract class LineChartBase(context: Context, attrs: AttributeSet?) : LineChart(context, attrs) {

    init {
        createXAxisRenderer()
        createDataRenderer()
    }

    /** Sets mXAxisRenderer. */
    abstract fun createXAxisRenderer()

    /** Sets mRenderer. */
    abstract fun createDataRenderer()
}
