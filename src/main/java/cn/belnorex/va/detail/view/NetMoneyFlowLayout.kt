/*
 * Draws a combined bar-and-line chart of net money flow and price per period, with a floating
 * tooltip for the tapped entry and a toggle between day, week and month periods. setData turns
 * each NetMoneyDetail into a bar (net flow) and a line point (price) keyed by index, then
 * applyChartData spaces them along the x axis, sets the visible window and scrolls or centres it.
 * Taps and drags go through the chart's gesture listener into onValueSelected, which fills and
 * positions the tooltip. A 3000 ms runnable hides the tooltip after a gesture, and every new touch
 * cancels it. Switching period re-runs ChartHelper.setupChart and notifies periodListener.
 */
package cn.belnorex.va.detail.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import resources.ChangePctLabels
import cn.belnorex.base.extension.Settings2
import cn.belnorex.data.network.entity.va.NetMoneyDetail
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.va.databinding.VaLayoutNetMoneyFlowBinding
import app.chart.mapper.ChartHelper
import app.chart.mapper.CustomXAxisRenderer
import app.chart.mapper.TypeSelectListener
import util.toDoubleOrDefault
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import crypto.detail.AmountRate
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

/**
 * The dates list and xToIndex map are the same instances handed to ChartHelper.setupChart, so
 * filling or clearing them here changes what that helper was given.
 */
class NetMoneyFlowLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), OnChartValueSelectedListener {

    private val binding: VaLayoutNetMoneyFlowBinding = VaLayoutNetMoneyFlowBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Period code, one of "D", "W" or "M", chosen by the segment index and passed to ChartHelper
     * and periodListener.
     */
    private var period: String = "D"

    private var periodListener: TypeSelectListener? = null
    lateinit var xAxisRenderer: CustomXAxisRenderer

    private var touchDownX = 0f
    private var touchLastX = 0f

    private var touchDownY = 0f

    private var touchSlop = 0

    /**
     * The x of the entry whose tooltip is showing, or null when none is; it keeps onValueSelected
     * from rebuilding the tooltip for the same entry.
     */
    private var highlightedX: Float? = null


    private val dates = ArrayList<String>()
    /**
     * Maps each remapped x position from applyChartData back to the entry's index in the input
     * list.
     */
    private val xToIndex = HashMap<Float, Int>()

    private val barEntries = ArrayList<BarEntry>()
    private val lineEntries = ArrayList<Entry>()

    /**
     * setupChart runs here, after binding and the lists above are set up, and it assigns the
     * lateinit xAxisRenderer. periodListener is still null at this point, so
     * setOnPeriodSelectedListener repeats the setupStateViews call once a listener exists.
     */
    init {
        setupChart(context)
        ChartHelper.setupStateViews(binding.netMoneyFlowChartEmpty, periodListener, period)
    }

    private fun clearData() {
        barEntries.clear()
        lineEntries.clear()
        dates.clear()
        xToIndex.clear()
    }

    override fun onNothingSelected() {
        highlightedX = null
        binding.highlightView.visibility = View.GONE
    }

    /**
     * Called by the chart for both taps and drags. Each entry carries its NetMoneyDetail as data
     * (set in setData), and the tooltip rows are built from that object.
     */
    override fun onValueSelected(
        e: Entry?,
        h: Highlight?
    ) {
        val x = e?.x
        // While dragging across one bar, the chart keeps reporting the same x; returning early
        // here avoids rebuilding the tooltip each time.
        if (e == null || h == null || x == null || highlightedX == x) return
        highlightedX = x
        val entry = e.data as? NetMoneyDetail ?: return
        // The tooltip is laid out but not drawn until its data and position are set below.
        binding.highlightView.visibility = View.INVISIBLE
        // 构建 Map 数据
        val dataMap = linkedMapOf<CharSequence, CharSequence>()
        // The date row uses hyphens turned into slashes as its title and has an empty value; a
        // null date gives an empty title.
        dataMap[entry.date?.replace("-", "/") ?: ""] = ""
        // The sign chooses the label and the value is shown unsigned: "-12.5" gives the outflow
        // label with 12.5 formatted to two decimals. Null or unparseable text counts as 0.0, so it
        // is labelled inflow.
        dataMap[
            context.getString(
                if (entry.netMoneyFlow.toDoubleOrDefault(0.0) < 0.0) ChangePctLabels.NET_OUTFLOW
                else ChangePctLabels.NET_INFLOW
            )
        ] = NumberFormatUtils.formatTwoDecimals(
            (entry.netMoneyFlow ?: "").toDoubleOrDefault(0.0).absoluteValue
        )
        dataMap[
            context.getString(ChangePctLabels.PRICE)
        ] = NumberFormatUtils.formatTwoDecimals(
            entry.price.toDoubleOrDefault(0.0)
        )
        binding.highlightView.run {
            setFirstTitleColor(SkinColorHelper.getBackgroundColor(this@NetMoneyFlowLayout.context))
            binding.highlightView.setData(dataMap)
            ChartHelper.positionHighlight(h, this@NetMoneyFlowLayout.context, binding.netMoneyFlowChart, binding.highlightView)
        }
    }

    /**
     * Clears the chart's highlight as well as the tooltip and highlightedX, so the next tap on the
     * same entry is not skipped by the check in onValueSelected.
     */
    fun hideHighlight() {
        binding.netMoneyFlowChart.highlightValue(null)
        binding.highlightView.visibility = View.GONE
        highlightedX = null
    }

    /**
     * Only ACTION_DOWN is handled. A touch outside the tooltip's on-screen rectangle hides it,
     * comparing raw screen coordinates with the global visible rect. Any pending auto-hide is
     * cancelled. The result comes from super, so this layout does not take the touch stream from
     * its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchLastX = ev.x
                touchDownY = ev.y
                val highlightRect = Rect()
                binding.highlightView.getGlobalVisibleRect(highlightRect)
                if (!highlightRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    hideHighlight()
                }
                removeCallbacks(hideHighlightRunnable)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private val hideHighlightRunnable = Runnable {
        hideHighlight()
    }

    /**
     * After one second on the main thread, this switches to the failed state and hides the chart
     * and its legend row. It is not cancelled if setData runs during that second.
     */
    fun showEmptyStateDelayed() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000) // 1000毫秒的延时
            binding.netMoneyFlowChartEmpty.hideLoading()
            binding.netMoneyFlowChartEmpty.hideEmptyView()
            binding.netMoneyFlowChartEmpty.scheduleShowFailed()
            binding.netMoneyFlowChartEmpty.visibility = View.VISIBLE
            binding.netMoneyFlowChart.visibility = View.GONE
            binding.llNetMoneyIndex.visibility = View.GONE
        }
    }

    fun initTouchSlop(context: Context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }


    fun setupChart(context: Context) {
        binding.netMoneyFlowChart.setOnChartValueSelectedListener(this)
        binding.netMoneyFlowChart.setHighlightPerTapEnabled(true) // 启用点击高亮
        binding.netMoneyFlowChart.setHighlightPerDragEnabled(true) // 启用拖动高亮

        // Only the listener below holds on to this control once setup finishes.
        val segmentedControl = SegmentedControl(context)
        val segmentView = binding.segmentControlPeriod
        segmentedControl.setupSegmentButtons(segmentView)

        segmentedControl.setOnSegmentSelectedListener(object : SegmentedControl.OnSegmentSelectedListener {
            override fun onSegmentSelected(index: Int) {
                // Index 0, 1 and 2 map to D, W and M; any other index falls back to D.
                when (index) {
                    0 -> period = "D"
                    1 -> period = "W"
                    2 -> period = "M"
                    else -> period = "D"
                }
                hideHighlight()
                refreshChart(context)
                periodListener?.onTypeSelected(period)
                ChartHelper.setupStateViews(binding.netMoneyFlowChartEmpty, periodListener, period)
            }
        })

        ChartHelper.setupChart(context, binding.netMoneyFlowChart, dates, xToIndex, period)
        xAxisRenderer = ChartHelper.createChartTransformer(binding.netMoneyFlowChart)
        binding.netMoneyFlowChart.setXAxisRenderer(xAxisRenderer)
        binding.vTipsNetMoneyFlow.let {
            binding.vTipsNetMoneyFlow.setOnClickListener {

                // Stores the clicked view's hash and a timestamp in Settings2. A second click on
                // the same view within Settings2.durationMillis returns without opening the
                // dialog, while a click on a different view resets the timer.
                if (it.hashCode() != Settings2.count) {
                    Settings2.count = it.hashCode()
                    Settings2.timeMillis = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                        Settings2.timeMillis = System.currentTimeMillis()
                    } else {
                        return@setOnClickListener
                    }
                }

                val tipsMsg = context.getString(ChangePctLabels.TIP_MESSAGE)
                val tipsTitle = context.getString(ChangePctLabels.TIP_TITLE)
                val dialog = DialogManager.createSingleButtonDialog(context, title = tipsTitle, alertMsg = tipsMsg, button = context.getString(ba.ChangePctLabels.confirm), alertMsgGravity = Gravity.START)
                dialog.show()
            }
        }

        // 初始化 touchSlop
        initTouchSlop(context)

        // 替换 listener
        binding.netMoneyFlowChart.setOnChartGestureListener(object : OnChartGestureListener {
            // Cancels the auto-hide while a gesture is in progress, so the tooltip stays up during
            // a drag.
            override fun onChartGestureStart(me: MotionEvent?, lastGesture: ChartTouchListener.ChartGesture?) {
                removeCallbacks(hideHighlightRunnable)
            }

            override fun onChartSingleTapped(me: MotionEvent?) {
                me?.let {
                    // A tap that hits no entry gives a null highlight, so nothing happens and no
                    // auto-hide is scheduled.
                    val h = binding.netMoneyFlowChart.getHighlightByTouchPoint(it.x, it.y)
                    h?.let { highlight ->
                        binding.netMoneyFlowChart.highlightValue(highlight, true) // 触发 onValueSelected

                        removeCallbacks(hideHighlightRunnable)
                        // Restarting the runnable means only the latest tap's 3000 ms countdown
                        // hides the tooltip.
                        postDelayed(hideHighlightRunnable, 3000)
                    }
                }
            }

            // While the view pans, the tooltip is moved to stay on the first highlighted entry; it
            // is left alone when hidden.
            override fun onChartTranslate(me: MotionEvent?, x: Float, y: Float) {
                val h = binding.netMoneyFlowChart.highlighted
                if (binding.highlightView.isShown) {
                    if (h == null || h.isEmpty()) return
                    ChartHelper.positionHighlight(h[0], context, binding.netMoneyFlowChart, binding.highlightView)
                }
            }

            // Every gesture end restarts the 3000 ms auto-hide, including a drag that began on the
            // chart.
            override fun onChartGestureEnd(event: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                removeCallbacks(hideHighlightRunnable)
                postDelayed(hideHighlightRunnable, 3000)
            }

            override fun onChartScale(me: MotionEvent?, x: Float, y: Float) {}
            override fun onChartLongPressed(me: MotionEvent?) {}
            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {}
        })

        // The inflow legend swatch takes the fall colour and the outflow swatch takes the rise
        // colour.
        binding.vNetInflow.setBackgroundColor(StockColorHelper.getFallColor(context))
        binding.vNetOutflow.setBackgroundColor(StockColorHelper.getRiseColor(context))
    }

    /**
     * A null or empty list shows the empty view and hides the chart and legend. Otherwise the old
     * entries are cleared and rebuilt with x equal to the list index, which applyChartData then
     * overwrites.
     */
    fun setData(charData: List<NetMoneyDetail>?, context: Context) {
        if (charData.isNullOrEmpty()) {
            binding.netMoneyFlowChartEmpty.scheduleHideFailed()
            binding.netMoneyFlowChartEmpty.hideLoading()
            binding.netMoneyFlowChartEmpty.showEmpty()
            binding.netMoneyFlowChartEmpty.visibility = View.VISIBLE
            binding.netMoneyFlowChart.visibility = View.GONE
            binding.llNetMoneyIndex.visibility = View.GONE
            return
        }
        binding.netMoneyFlowChartEmpty.hideLoading()
        binding.netMoneyFlowChartEmpty.hideEmptyView()
        binding.netMoneyFlowChartEmpty.scheduleHideFailed()
        binding.netMoneyFlowChartEmpty.visibility = View.GONE
        binding.netMoneyFlowChart.visibility = View.VISIBLE
        binding.llNetMoneyIndex.visibility = View.VISIBLE
        clearData()
        val magnifications = ArrayList<AmountRate>()
        charData.forEachIndexed { i, it ->

            barEntries.add(BarEntry(
                i.toFloat(),
                it.netMoneyFlow?.takeIf { it.isNotEmpty() }?.toFloatOrNull() ?: 0f, it
            ))
            lineEntries.add(
                Entry(
                    i.toFloat(),
                    it.price?.takeIf { it.isNotEmpty() }?.toFloatOrNull() ?: 0f, it
                )
            )// y轴数据填充
            it.date?.let { date -> dates.add(date) }
            magnifications.add(AmountRate(it.netMoneyFlow ?: "", it.price ?: ""))
        }
        applyChartData(
            barEntries,
            lineEntries,
            context,
            binding.netMoneyFlowChart
        )
    }

    fun setOnPeriodSelectedListener(listener: TypeSelectListener?) {
        periodListener = listener
        ChartHelper.setupStateViews(binding.netMoneyFlowChartEmpty, periodListener, period)
    }

    /**
     * Requires entryList to be at least as long as barEntryList, because both are indexed up to
     * barEntryList.size.
     */
    fun applyChartData(
        barEntryList: ArrayList<BarEntry>,
        entryList: ArrayList<Entry>,
        context: Context,
        chartView: CombinedChart
    ) {
        hideHighlight()

        val count = barEntryList.size

        // Only the third and fourth results are used: min is the first x position and interval is
        // the spacing between positions.
        val (_, _, min, interval) = ChartHelper.computeAxisScales(count)

        val baseEntries = FloatArray(count)
        for (i in 0 until count) {
            // Entry i goes to min + i * interval; with min 0 and interval 1, three entries land at
            // 0, 1 and 2.
            val pos = min + i * interval
            baseEntries[i] = pos
            barEntryList[i].x = pos
            entryList[i].x = pos
            xToIndex[pos] = i
        }
        xAxisRenderer.setEntries(baseEntries)

        // With fewer than five entries the bar width scales with count: count 3 and interval 1
        // give 3 * 0.06315789 ≈ 0.19. From five entries on it is a fixed 0.3.
        val availableWidth = count * interval
        val barData = ChartHelper.createBarData(
            if (count < 5) availableWidth * 0.06315789f else 0.3f,
            barEntryList,
            context = context
        )
        ChartHelper.updateAxisRange(chartView, barData)
        // Combined 数据
        val combinedData = CombinedData()
        combinedData.setData(barData)
        combinedData.setData(ChartHelper.createLineData(context, entryList))
        // Half an interval of padding on each side centres every bar in its slot. In the 3-entry
        // example the axis runs from -0.5 to 2.5.
        chartView.xAxis.axisMinimum = min - interval / 2f

        chartView.xAxis.axisMaximum =
            min + (count - 1) * interval + interval / 2f

        chartView.setData(combinedData)

        var offsetX = 0f
        if (count != 0) offsetX = baseEntries[count - 1]
        // Setting the minimum and maximum to the same value fixes the visible width: all entries
        // when there are fewer than five, otherwise exactly five intervals.
        if (count < 5) {
            chartView.setVisibleXRangeMinimum(availableWidth)
            chartView.setVisibleXRangeMaximum(availableWidth)
        } else {
            chartView.setVisibleXRangeMinimum(interval * 5)
            chartView.setVisibleXRangeMaximum(interval * 5)
        }

        chartView.setDragEnabled(true)
        // With fewer than five entries everything fits, so the view is centred on the midpoint of
        // the first and last positions, 1.0 in the 3-entry example. Longer series scroll toward
        // the last entry.
        if (count < 5) {
            // 计算中心X坐标
            val centerX = min + (count - 1) * interval / 2f
            chartView.centerViewTo(centerX, 0f, YAxis.AxisDependency.LEFT)
        } else {
            // 正常滚动到最后
            chartView.moveViewToX(offsetX)
        }

        chartView.animateXY(560, 560)
        chartView.invalidate()
    }

    /**
     * Reapplies the chart configuration for the current period with the existing dates and map; it
     * does not rebuild the entries.
     */
    fun refreshChart(context: Context) {
        ChartHelper.setupChart(context, binding.netMoneyFlowChart, dates, xToIndex, period)
        binding.netMoneyFlowChart.invalidate()
    }

}
