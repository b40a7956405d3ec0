package cn.belnorex.middleware.widget.graph.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.chart.graph.KLineView
import chart.ChartTheme
import chart.SecurityInfo
import chart.draw.FinishNotifier
import chart.draw.RectCallback
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.graph.view.RichFrameLayout
import androidx.core.util.Consumer

/**
 * The K-line chart of the graph layouts (day, week, month and minute candles), inside a
 * RichFrameLayout for overlays and the watermark text. Loading more history is announced through
 * the over-loading listener and ended with stopLoading.
 */
class KLineGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseGraphView<KLineEntity>(context, attrs, defStyleAttr) {

    private val frameLayout = RichFrameLayout(context)

    val chartView = KLineView(context)

    private var candleType = 0

    /** Callbacks handed out by the over-loading listener and not yet finished. */
    private val pendingLoads = mutableListOf<chart.draw.LoadingCallback>()

    init {
        frameLayout.addView(chartView, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(frameLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        chartView.setGraphMoveListener(RectCallback { rect, x, data -> onGraphViewListener?.onGraphTouched(rect, x, data) })
    }

    fun setupGraph(portrait: Boolean) {
        chartView.setPortrait(portrait)
        chartView.updateLayout()
    }

    override fun setSecurityInfo(info: SecurityInfo?) {
        super.setSecurityInfo(info)
        chartView.setSecurityInfo(info)
    }

    /** Shows a new series of the candle type from its latest end. */
    fun setKLineDataList(dataList: List<KLineEntity>?, candleType: Int) {
        this.candleType = candleType
        chartView.setCandleType(candleType)
        chartView.resetState()
        chartView.setTechniqueDataList(dataList.orEmpty())
    }

    fun setKLineData(dataList: List<KLineEntity>?, candleType: Int) = setKLineDataList(dataList, candleType)

    /** Replaces the series in place, keeping the scroll position. */
    fun updateData(dataList: List<KLineEntity>?, candleType: Int) {
        this.candleType = candleType
        chartView.setCandleType(candleType)
        chartView.setTechniqueDataList(dataList.orEmpty())
    }

    /** After size older entries were put in front, keeps the same candles in view. */
    fun setDisplaySize(size: Int) {
        chartView.dataState.shiftIndex(size)
        chartView.invalidate()
    }

    override fun setGraphDataList(dataList: List<KLineEntity>?, candleType: Int?) {
        setKLineDataList(dataList, candleType ?: this.candleType)
    }

    override fun getRichFrameLayout(): RichFrameLayout = frameLayout

    override fun setDoubleClickListener(listener: View.OnClickListener?) {
        chartView.setDoubleClickListener(listener)
    }

    override fun setGraphClickListener(listener: View.OnClickListener?) {
        chartView.setOnClickListener(listener)
    }

    override fun setThemeModel(themeModel: Any?) {
        (themeModel as? ChartTheme)?.let { chartView.setKThemeModel(it) }
    }

    override fun clearData() {
        chartView.setTechniqueDataList(emptyList())
        frameLayout.removeTextView()
    }

    /** Shows the text at the top of the chart in the given size (sp); null or "" only clears it. */
    fun setWatermark(content: String?, textSize: Int) {
        if (content.isNullOrEmpty()) {
            frameLayout.removeTextView()
        } else {
            frameLayout.showText(content, textSize, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)
        }
        chartView.invalidate()
    }

    fun setKLineWatermark(content: String?, textSize: Int) = setWatermark(content, textSize)

    fun refreshGraph() {
        frameLayout.removeTextView()
        chartView.resetRenderers()
        chartView.invalidate()
    }

    fun redraw() {
        chartView.updateLayout()
        chartView.invalidate()
    }

    /** Drops the touch state (crosshair) of the chart. */
    fun reset() {
        chartView.resetGraph()
    }

    fun resetGraph() {
        chartView.resetGraph()
        chartView.invalidate()
    }

    fun resetIfNeeded() {
        if (chartView.getList().isNotEmpty()) resetGraph()
    }

    fun clearHighlight() {
        chartView.resetGraph()
        chartView.invalidate()
    }

    /**
     * The listener gets a callback each time the chart is scrolled past its oldest candle; the
     * chart waits until the callback is finished (or stopLoading is called).
     */
    fun setOverLoadingListener(listener: FinishNotifier?) {
        chartView.setOverLoadingListener(listener?.let { outer ->
            FinishNotifier { callback ->
                pendingLoads.add(callback)
                outer.addFinishListener(callback)
            }
        })
    }

    /** Finishes every load the chart is still waiting for. */
    fun stopLoading() {
        val loads = pendingLoads.toList()
        pendingLoads.clear()
        loads.forEach { it.finish() }
    }

    fun setMinMaxListener(listener: Consumer<Int?>?) {
        chartView.setMinMaxListener(listener?.let { l -> Consumer<Int> { l.accept(it) } })
    }

    fun setMaximizeEnabled(enabled: Boolean) {
        chartView.setMaximizeEnabled(enabled)
    }

    /** True while the upper pane fills the chart (the lower pane is hidden). */
    fun isMaximized(): Boolean = !chartView.isFullScreen()

    /** Shows or hides the lower (indicator) pane. */
    fun setBottomVisible(visible: Boolean) {
        chartView.setExpanded(visible)
    }
}
