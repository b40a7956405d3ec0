package cn.belnorex.middleware.widget.graph.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import chart.AxisLabel
import chart.PaintStyle
import chart.SecurityInfo
import chart.draw.RectCallback
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.graph.view.RichFrameLayout

/**
 * The intraday (one day or five days) chart of the graph layouts: the chart inside a
 * RichFrameLayout (for overlays and the watermark text), and in portrait one day the deal list
 * beside it.
 */
class TimesGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseGraphView<TimesEntity>(context, attrs, defStyleAttr) {

    private val frameLayout = RichFrameLayout(context)

    val chartView = app.chart.graph.TimesGraphView(context)

    var detailsView: TransactionDetailsView? = null
        private set

    private var horizontalTitles: Array<AxisLabel> = emptyArray()

    private var maxPointNumber = 0

    /** True once a non-empty series has been set. */
    var isLoaded = false
        private set

    init {
        orientation = HORIZONTAL
        frameLayout.addView(chartView, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(frameLayout, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        chartView.setGraphMoveListener(RectCallback { rect, x, data -> onGraphViewListener?.onGraphTouched(rect, x, data) })
    }

    /**
     * fiveDay splits the axis into equal days; portrait one-day charts also show the deal list.
     */
    fun setupLayout(fiveDay: Boolean, portrait: Boolean) {
        chartView.setAverageSplit(fiveDay)
        chartView.setPortrait(portrait)
        if (portrait && !fiveDay && detailsView == null) {
            detailsView = TransactionDetailsView(context).also {
                addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            }
        }
    }

    fun setTitlesAndPointNumber(titles: Array<AxisLabel>, maxPointNumber: Int) {
        setHorizontalTitles(titles)
        setMaxPointNumber(maxPointNumber)
    }

    fun setMaxPointNumber(maxPointNumber: Int) {
        this.maxPointNumber = maxPointNumber
        chartView.getGraphData().setPadding(maxPointNumber)
        chartView.invalidate()
    }

    fun setHorizontalTitles(titles: Array<AxisLabel>) {
        horizontalTitles = titles
        chartView.getGraphData().setLegendItems(titles)
        chartView.invalidate()
    }

    override fun setSecurityInfo(info: SecurityInfo?) {
        super.setSecurityInfo(info)
        chartView.setSecurityInfo(info)
    }

    override fun setGraphDataList(dataList: List<TimesEntity>?, candleType: Int?) {
        isLoaded = !dataList.isNullOrEmpty()
        chartView.setGraphDataList(dataList.orEmpty())
    }

    override fun getRichFrameLayout(): RichFrameLayout = frameLayout

    override fun setDoubleClickListener(listener: View.OnClickListener?) {
        chartView.setDoubleClickListener(listener)
    }

    override fun setGraphClickListener(listener: View.OnClickListener?) {
        chartView.setOnClickListener(listener)
    }

    override fun setThemeModel(themeModel: Any?) {
        (themeModel as? PaintStyle)?.let { chartView.setTimesThemeModel(it) }
    }

    override fun clearData() {
        isLoaded = false
        chartView.setGraphDataList(emptyList())
        frameLayout.removeTextView()
    }

    fun setHighlightScale(scale: Float) {
        chartView.setHighlightScale(scale)
        chartView.invalidate()
    }

    fun setGrayData(grayData: Boolean) {
        chartView.setGrayData(grayData)
        chartView.invalidate()
    }

    /** A label is only drawn over a chart that has data. */
    fun canShowLabel(): Boolean = isLoaded

    fun isWatermarkSupported(): Boolean = canShowLabel()

    /** Shows the text at the top of the chart in the given size (sp); null or "" only clears it. */
    fun setWatermark(content: String?, textSize: Int) {
        if (content.isNullOrEmpty()) {
            frameLayout.removeTextView()
        } else {
            frameLayout.showText(content, textSize, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)
        }
        chartView.invalidate()
    }

    fun refreshGraph() {
        frameLayout.removeTextView()
        chartView.refresh()
    }

    /** Drops the touch state (crosshair) of the chart. */
    fun reset() {
        chartView.resetGraph()
    }

    fun resetGraph() {
        chartView.resetGraph()
        chartView.refresh()
    }

    /** Redraws a chart that was hidden while its data changed. */
    fun resetIfNeeded() {
        if (isLoaded) resetGraph()
    }

    fun clearDetails() {
        detailsView?.setDealListData(null)
    }

    fun setAscending(ascending: Boolean) {
        detailsView?.bindScrollTop(ascending)
    }

    fun setDealClickListener(listener: TransactionDetailsView.OnDealInfoLayoutListener?) {
        detailsView?.setOnDealInfoLayoutListener(listener)
    }
}
