/*
 * Hosts three stacked chart views inside one frame and shows exactly one at a time, picked by the
 * current graph type: -2 shows fiveDayGraphView, -1, 8, 9 and 10 show candleGraphView, and every
 * other type shows timeGraphView. K-line lists for timeGraphView are cached per graph type and
 * price-adjustment mode (candleRight), and append, merge and update calls write into that cache
 * before the visible view is refreshed. The indicator tabs, the adjustment switch and the marker
 * popup call back into this layout. setSecurity should run before the data calls, because
 * candleRight and the switch visibility both read the security info.
 */
package cn.belnorex.middleware.widget.graph.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import resources.LayoutIds
import resources.ViewIds
import app.skin.Skinnable
import chart.AxisLabel
import chart.SecurityInfo
import chart.draw.FinishNotifier
import chart.draw.IndicatorSettings
import cn.belnorex.data.network.zeropocket.response.stock.TimeRange
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.graph.view.SuperRect
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.databinding.MiddlewareLayoutSuperGraphBinding
import cn.belnorex.middleware.helper.ChartStyleHelper
import cn.belnorex.middleware.helper.CountDownTimer2
import cn.belnorex.middleware.helper.QuoteItemHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.helper.TimeFormatter

/**
 * 超级图表 View
 *
 * 图表类型：
 * 分时图 五日图 k线图
 */
class SuperGraphLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    Skinnable, BaseGraphView.OnGraphViewListener {
    /**
     * Starts at -1, which routes to the candle view. It changes only through the indicator
     * callback or setCheckedGraphType.
     */
    val currentGraphType: Int
        get() = _currentGraphType
    /**
     * Called with the new adjustment mode when the switch is clicked and the cache has no list for
     * it, so the caller can fetch the data.
     */
    private var rightAction: ((right: Int) -> Unit)? = null
    /**
     * Keyed by buildCacheKey(graphType, right). LruCache counts each entry as 1 by default, so at
     * most 12 type and mode lists are kept and the least recently used one is evicted first.
     */
    private val klineCache = LruCache<String, MutableList<KLineEntity>>(12)
    /**
     * Set to true for a key once appendGraphData receives an empty page for it. The shown code
     * never sets a key back to false.
     */
    private val emptyDataFlags = HashMap<String, Boolean>(12)

    private var _currentGraphType: Int = -1
    private var itemClickListener: (() -> Unit)? = null

    /**
     * Passed as the second argument of every setWatermark call in this class.
     */
    private val detailPrecision = 16

    /**
     * Set from StockUtils.isUSMarket in setSecurity. It drives tab setup, tab selection and hiding
     * the switch for second types.
     */
    private var isSpecialMarket = false
    private var securityInfo: SecurityInfo? = null
    /**
     * Handed to the marker on every touch together with securityInfo.
     */
    var spreadValue: String? = null
        set(value) {
            field = value
        }

    /**
     * Null until startCountDown runs. setCountDownMillis does nothing before that.
     */
    private var countDownTimer: CountDownTimer2? = null

    private val binding: MiddlewareLayoutSuperGraphBinding =
        MiddlewareLayoutSuperGraphBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * All three views are assigned in init and never reassigned, so the safe calls never skip in
     * practice.
     */
    private var candleGraphView: TimesGraphView? = null
    private var fiveDayGraphView: TimesGraphView? = null
    private var timeGraphView: KLineGraphView? = null

    private var markerView: GraphMarkerView? = null

    /**
     * The two hidden views start as GONE, which matches the initial type -1 showing the candle
     * view.
     */
    init {
        candleGraphView = TimesGraphView(context).apply {
            setupLayout(
                false, true
            )
        }
        fiveDayGraphView = TimesGraphView(context).apply {
            setupLayout(
                true, true
            )
            visibility = GONE
        }
        timeGraphView = KLineGraphView(context).apply {
            setupGraph(true)
            visibility = GONE
        }

        binding.apply {
            // 添加顺序：time 在最底层，five 在中间，candle 在最顶层
            graphContainer.addView(timeGraphView)
            graphContainer.addView(fiveDayGraphView)
            graphContainer.addView(candleGraphView)
            // Reads and writes _currentGraphType directly, so the indicator and this layout share
            // one selected type.
            graphIndicator.setOnGraphIndicatorListener(object :
                GraphIndicator.OnGraphIndicatorListener {
                override val graphType: Int
                    get() = currentGraphType

                // The result is StockUtils.isType201 of the parsed security type. Before
                // setSecurity, null is parsed.
                override fun isMinuteBarSupported(): Boolean {
                    return StockUtils.isType201(
                        StockUtils.parseStockType(
                            securityInfo?.securityType
                        )
                    )
                }

                // The type is stored before switching, so getCurrentGraphView and the cache keys
                // already use the new type. The item listener runs after the views are swapped.
                override fun onGraphTypeChanged(graphType: Int) {
                    _currentGraphType = graphType
                    when (graphType) {
                        -2 -> {
                            showFiveDayGraph()
                        }

                        -1, 8, 9, 10 -> {
                            showCandleGraph()
                        }

                        else -> {
                            // 其余类型都使用 timeGraphView
                            showTimeGraph(graphType)
                        }
                    }

                    itemClickListener?.invoke()
                }
            })
            // Runs during construction while isSpecialMarket is still false, so the tabs are first
            // set up as non-special. setSecurity sets them up again for US markets.
            setupListeners()

            markerView = GraphMarkerView(context).apply {
                setCallback(object : GraphMarkerView.Callback {
                    override val pointType: Int
                        get() = currentGraphType

                    override fun onAction() {
                        // Clears the view that matches the type at the moment of the action, not
                        // the type when the marker was bound.
                        val view = getCurrentGraphView()
                        view?.clearData()
                    }

                    override val anchorView: View
                        get() = binding.vMark
                })
            }
        }
    }

    /**
     * The switch tag holds the special-stock flag written by setSecurity. Before setSecurity the
     * tag is not a Boolean, and for special stocks it is true, so in both cases the visibility is
     * left unchanged.
     */
    private fun setRightSwitchVisibility(shouldShow: Boolean) {
        binding.tvRightSwitch.apply {
            if (this.tag is Boolean) {
                val isSpecialStock = this.tag as Boolean
                if (!isSpecialStock) {
                    this.visibility = if (shouldShow) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }

    /**
     * 当前图形类型对应的图形控件
     */
    private fun getCurrentGraphView(): BaseGraphView<*>? {
        // -2 maps to the five-day view, and -1, 8, 9 and 10 map to the candle view. Every other
        // type resolves to timeGraphView.
        return when (currentGraphType) {
            -2 -> {
                fiveDayGraphView
            }

            -1, 8, 9, 10 -> {
                candleGraphView
            }

            else -> {
                timeGraphView
            }
        }
    }

    /**
     * maxPointNumber goes to the candle view together with its axis labels. fiveDayPoints goes to
     * the five-day view.
     */
    fun setHorizontalTitlesAndPoints(
        timeLines: Array<AxisLabel>,
        maxPointNumber: Int,
        fiveDayPoints: Int
    ) {
        candleGraphView?.setTitlesAndPointNumber(timeLines, maxPointNumber)
        fiveDayGraphView?.setMaxPointNumber(fiveDayPoints)
    }

    /**
     * 设置证券信息
     */
    fun setSecurity(
        marketCode: String,
        securityCode: String,
        securityType: String,
        securityName: String
    ) {
        // The same SecurityInfo object is shared with all three views and the marker, so later
        // reads all see the same values.
        securityInfo = SecurityInfo.Builder()
            .withSecurityCode(securityCode)
            .withMarketCode(marketCode)
            .withSecurityName(securityName)
            .withSecurityType(securityType).build()

        candleGraphView?.setSecurityInfo(securityInfo)
        fiveDayGraphView?.setSecurityInfo(securityInfo)
        timeGraphView?.setSecurityInfo(securityInfo)

        // candleRight is evaluated after securityInfo is set, so special stock types show the name
        // for mode 0.
        binding.tvRightSwitch.setText(IndicatorSettings.getNameRes(candleRight))

        isSpecialMarket = StockUtils.isUSMarket(marketCode)

        // Tabs are only switched to the special setup here. A later non-US security does not call
        // setupTabs(false).
        if (isSpecialMarket) {
            binding.graphIndicator.setupTabs(true)
        }

        // 特殊股票不显示复权切换
        val isSpecial = securityInfo!!.securityType?.let {
            ChartStyleHelper.isSpecialStockType(it)
        } ?: false
        // The switch is always hidden here. It appears again only through showTimeGraph for types
        // 0, 1 or 2.
        binding.tvRightSwitch.visibility = View.GONE
        binding.tvRightSwitch.tag = isSpecial
    }

    /**
     * 显示 K 线图控件并加载缓存数据
     */
    fun showTimeGraph(graphType: Int) {
        // Int.MIN_VALUE is ignored completely: the views are not switched and the cache is not
        // read.
        if (graphType != Int.MIN_VALUE) {
            when {
                // The type201 check comes first, so such securities never show the switch, even
                // for types 0, 1 or 2.
                StockUtils.isType201(StockUtils.parseStockType(securityInfo?.securityType)) -> setRightSwitchVisibility(false)
                graphType == 0 || graphType == 1 || graphType == 2 -> setRightSwitchVisibility(
                    true
                )

                else -> setRightSwitchVisibility(false)
            }
            timeGraphView?.visibility = View.VISIBLE
            candleGraphView?.visibility = View.GONE
            fiveDayGraphView?.visibility = View.GONE
            // Reads the list for the shown type and the effective mode. The lookup gives null when
            // nothing is cached, and that value is passed on unchanged.
            val cacheData = klineCache[buildCacheKey(graphType, candleRight)]
            timeGraphView?.setKLineDataList(cacheData, graphType)
            timeGraphView?.resetIfNeeded()
        }
    }

    /**
     * Hides the adjustment switch and shows only the five-day view. It does not touch
     * _currentGraphType.
     */
    fun showFiveDayGraph() {
        setRightSwitchVisibility(false)
        // fiveDayGraphView 显示，candleGraphView 和 timeGraphView 隐藏
        fiveDayGraphView?.visibility = View.VISIBLE
        candleGraphView?.visibility = View.GONE
        timeGraphView?.visibility = View.GONE
        fiveDayGraphView?.resetIfNeeded()
    }

    /**
     * Mirrors showFiveDayGraph for the candle view. It neither loads data nor changes the type.
     */
    fun showCandleGraph() {
        setRightSwitchVisibility(false)
        // candleGraphView 显示，fiveDayGraphView 和 timeGraphView 隐藏
        fiveDayGraphView?.visibility = View.GONE
        candleGraphView?.visibility = View.VISIBLE
        timeGraphView?.visibility = View.GONE
        candleGraphView?.resetIfNeeded()
    }

    /**
     * true calls reset() on the candle view, and false calls resetGraph().
     */
    fun setCandleCrosshair(isTouched: Boolean) {
        if (isTouched) {
            candleGraphView?.reset()
        } else {
            candleGraphView?.resetGraph()
        }
    }

    /**
     * 设置 Top-Label
     */
    fun setTopLabel(chartType: Int, content: String?) {
        // Only types -2 and -1 are handled, and other types are ignored. The five-day view also
        // needs canShowLabel, while the candle view only needs non-empty content. When a watermark
        // is not set, the view is redrawn instead.
        when (chartType) {
            -2 -> {
                if (fiveDayGraphView?.canShowLabel() == true && !TextUtils.isEmpty(content)) {
                    fiveDayGraphView?.setWatermark(content, detailPrecision)
                } else {
                    fiveDayGraphView?.refreshGraph()
                }
            }

            -1 -> {
                if (TextUtils.isEmpty(content)) {
                    candleGraphView?.refreshGraph()
                } else {
                    candleGraphView?.setWatermark(content, detailPrecision)
                }
            }
        }
    }

    /**
     * 设置 Bottom-Label
     */
    fun setBottomLabel(chartType: Int, content: String?) {
        // Unlike setTopLabel, this never checks the content, and every type other than -2 and -1
        // writes to timeGraphView.
        when (chartType) {
            -2 -> {
                fiveDayGraphView?.setWatermark(content, detailPrecision)
            }

            -1 -> {
                candleGraphView?.setWatermark(content, detailPrecision)
            }

            else -> {
                timeGraphView?.setWatermark(content, detailPrecision)
            }
        }
    }

    /**
     * Copies bsPoint values from dataList into cached entries that have the same date. Nothing
     * happens when the cache or dataList is empty, but the graph is still reset.
     */
    fun mergeBsPoints(graphType: Int, right: Int, dataList: List<KLineEntity>) {
        val cacheKey = buildCacheKey(graphType, right)
        val cacheList = klineCache[cacheKey]
        if (!cacheList.isNullOrEmpty() && dataList.isNotEmpty()) {
            // associateBy keeps the last entry for each date, so size counts distinct dates. For
            // example, 3 dates stop the scan after the third match.
            val dataListMap = dataList.associateBy { it.date }
            val size = dataListMap.size
            var counter = 0
            for (i in cacheList.indices) {
                val bsKLine = dataListMap[cacheList[i].date]
                if (bsKLine != null) {
                    cacheList[i].bsPoint = bsKLine.bsPoint
                    counter++
                }
                if (counter >= size) break
            }
            // The view is refreshed only when the merged key is the one on screen. Otherwise the
            // cache changes silently.
            if (graphType == _currentGraphType && right == candleRight) {
                timeGraphView?.updateData(cacheList, _currentGraphType)
            }
        }
        // Runs even when nothing was merged.
        timeGraphView?.resetGraph()
    }

    /**
     * 设置倒计时
     *
     * @param duration 剩余时间（毫秒）
     */
    fun setCountDownMillis(duration: Long) {
        // Adds time to the running timer. It has no effect before startCountDown.
        countDownTimer?.extendTotalMillis(duration)
    }

    /**
     * 点击图形的回调
     */
    override fun onGraphTouched(rect: SuperRect?, px: Float, value: Any?) {
        // Called by any of the three views, because each one has this layout as its listener.
        markerView?.bindData(value, securityInfo, spreadValue)
    }

    override fun applySkin() {
        updateThemes()
    }

    /**
     * 特殊股票不复权，返回 0
     */
    val candleRight: Int
        get() {
            // The effective adjustment mode. It equals the global setting unless the security type
            // is known and counts as special, in which case it is 0.
            return if (securityInfo?.securityType == null) {
                IndicatorSettings.getInstance().right
            } else {
                val info = securityInfo!!
                if (ChartStyleHelper.isSpecialStockType(info.securityType!!)) {
                    0
                } else {
                    IndicatorSettings.getInstance().right
                }
            }
        }

    val startDate: String?
        get() {
            // Returns the ts of the first cached entry for the current type and mode, or null when
            // no list is cached or the list is empty. appendGraphData prepends pages, so index 0
            // holds the most recently prepended data.
            val graphType = _currentGraphType
            Logs.debug("graphType = $graphType" + "," + "candleRight=" + candleRight)
            val cacheData =
                klineCache[buildCacheKey(graphType, candleRight)] ?: return null
            return if (cacheData.isNotEmpty()) cacheData[0].ts else null
        }

    val tradeDetailsView: TransactionDetailsView?
        get() = candleGraphView?.detailsView

    /**
     * 启动倒计时
     *
     * @param startDuration 剩余时间（毫秒）
     */
    fun startCountDown(startDuration: Long, listener: CountDownListener) {
        // Inflates one countdown layout per graph view so the timer shows whichever view is
        // visible. Each copy's text view is looked up by the same id.
        val countDownView1 = View.inflate(
            context, LayoutIds.graphCountDown, null
        )
        candleGraphView?.getRichFrameLayout()?.addView(countDownView1)

        val countDownView2 = View.inflate(
            context, LayoutIds.graphCountDown, null
        )
        fiveDayGraphView?.getRichFrameLayout()?.addView(countDownView2)

        val countDownView3 = View.inflate(
            context, LayoutIds.graphCountDown, null
        )
        timeGraphView?.getRichFrameLayout()?.addView(countDownView3)

        val countText1 = countDownView1.findViewById<TextView>(ViewIds.countDownText)
        val countText2 = countDownView2.findViewById<TextView>(ViewIds.countDownText)
        val countText3 = countDownView3.findViewById<TextView>(ViewIds.countDownText)

        // Ticks once per 1000 ms. The started timer is stored so it can be extended and then
        // cancelled on detach.
        countDownTimer = GraphCountDownTimer(
            startDuration,
            countText1,
            countText2,
            countText3,
            listener,
            countDownView1,
            countDownView2,
            countDownView3
        ).start()
    }

    /**
     * When nothing is cached for the key, dataList itself becomes the cached list, even if it is
     * empty. Otherwise it is inserted in front of the cached entries.
     */
    fun appendGraphData(graphType: Int, right: Int, dataList: MutableList<KLineEntity>) {
        val cacheKey = buildCacheKey(graphType, right)
        val cacheList = klineCache[cacheKey]
        if (cacheList.isNullOrEmpty()) {
            klineCache.put(cacheKey, dataList)
        } else {
            // The display size is the count of prepended entries. For example, 100 new entries
            // before 300 cached ones give a list of 400 with a display size of 100.
            cacheList.addAll(0, dataList)
            if (graphType == _currentGraphType && right == candleRight) {
                timeGraphView?.updateData(cacheList, _currentGraphType)
                timeGraphView?.setDisplaySize(dataList.size)
            }
        }
        // Any later hasEmptyData check for this key returns true, and that ends load-more requests
        // in setOverLoadingListener.
        if (dataList.isEmpty()) {
            emptyDataFlags[buildCacheKey(graphType, right)] = true
        }
        timeGraphView?.resetGraph()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 释放倒计时
        countDownTimer?.cancel()
    }

    /**
     * The two TimesGraphView instances take the MACD style and the KLineGraphView takes the K-line
     * style. Both are read again from the context on every call.
     */
    fun updateThemes() {
        candleGraphView?.setThemeModel(ChartStyleHelper.getMacdStyle(context))
        fiveDayGraphView?.setThemeModel(ChartStyleHelper.getMacdStyle(context))
        timeGraphView?.setThemeModel(ChartStyleHelper.getKlineStyle(context))
    }

    fun refreshCandleGraph() {
        candleGraphView?.clearDetails()
    }

    fun refreshTimeGraph() {
        timeGraphView?.resetGraph()
    }

    fun refreshAllGraphs() {
        candleGraphView?.resetGraph()
        fiveDayGraphView?.resetGraph()
        timeGraphView?.resetGraph()
    }

    /**
     * For example, type 5 with mode 1 gives "5_1" and type -1 with mode 0 gives "-1_0".
     */
    fun buildCacheKey(graphType: Int, candleRight: Int): String {
        return String.format("%s_%s", graphType, candleRight)
    }

    /**
     * Uses the current type and the effective mode, so the answer changes when either one changes.
     */
    fun hasEmptyData(): Boolean {
        val cacheKey = buildCacheKey(_currentGraphType, candleRight)
        return emptyDataFlags[cacheKey] ?: false
    }

    private fun setupListeners() {
        // Registers this layout with every graph view and applies the themes once during
        // construction.
        binding.graphIndicator.setupTabs(isSpecialMarket)
        candleGraphView?.onGraphViewListener = this
        fiveDayGraphView?.onGraphViewListener = this
        timeGraphView?.onGraphViewListener = this
        updateThemes()
        // rightSwitch
        binding.tvRightSwitch.setOnClickListener { v: View? ->
            timeGraphView?.clearHighlight()
            val indicatorRight = IndicatorSettings.getInstance().right
            // Cycles the mode 0 → 2 → 1 → 0. Any value other than 0 or 1 is handled like 2 and
            // goes to 1.
            val newRight = when (indicatorRight) {
                0 -> 2
                1 -> 0
                else -> 1
            }
            binding.tvRightSwitch.setText(IndicatorSettings.getNameRes(newRight))
            // The new mode is saved globally, so candleRight reads it from then on unless the
            // stock is special.
            IndicatorSettings.getInstance().setRight(newRight)
            val graphType = _currentGraphType
            val cacheData = klineCache[buildCacheKey(graphType, newRight)]
            Logs.debug(" when clicking rightSwitch, currentType = %s, candleRight = %s", graphType, newRight)
            // A cache miss hands loading to rightAction. A cache hit redraws timeGraphView without
            // a fetch.
            if (cacheData == null) {
                rightAction?.invoke(newRight)
            } else {
                timeGraphView?.setKLineDataList(cacheData, graphType)
            }
        }
    }

    /**
     * 分时图是否已加载
     */
    fun isCandleGraphReady(): Boolean {
        return candleGraphView?.isLoaded ?: false
    }

    fun setCandleAscending(isAscending: Boolean) {
        candleGraphView?.setAscending(isAscending)
    }

    /**
     * Stores graphData in the cache unless it is shorter than the list already cached, and redraws
     * timeGraphView only when the key matches the shown type and mode.
     */
    fun updateGraphData(cacheKeyType: Int, candleRight: Int, graphData: MutableList<KLineEntity>?, firstData: Boolean) {
        var addCache = true
        val cacheKey = buildCacheKey(cacheKeyType, candleRight)
        val oldData = klineCache[cacheKey]
        val newSize = graphData?.size ?:0
        // For example, with 300 cached entries a 200-entry update is dropped and the view is not
        // touched. A null list counts as size 0.
        if (oldData != null && newSize < oldData.size) {
            // 缓存中已有更多数据时不覆盖
            addCache = false
        }
        if (addCache && graphData != null) {
            klineCache.put(cacheKey, graphData)
        }
        if (cacheKeyType == _currentGraphType && candleRight == this.candleRight) {
            if (addCache) {
                // firstData chooses setKLineDataList for a first load and updateData for later
                // loads.
                if (firstData) {
                    timeGraphView?.setKLineDataList(graphData, cacheKeyType)
                } else {
                    timeGraphView?.updateData(graphData, cacheKeyType)
                }
            }
        } else {
            Logs.debug("save delay data in cache without update technique graph")
        }
    }

    /**
     * Unlike the indicator callback, this sets the type and the tab selection without switching
     * the visible view or calling itemClickListener.
     */
    fun setCheckedGraphType(checkedType: Int) {
        this._currentGraphType = checkedType
        if (ChartStyleHelper.isMinuteType(checkedType)) {
            setRightSwitchVisibility(false)
        } else if (isSpecialMarket && ChartStyleHelper.isSecondType(checkedType)) {
            setRightSwitchVisibility(false)
        }
        binding.graphIndicator.selectGraphType(checkedType, isSpecialMarket)
    }

    fun setDealClickListener(listener: TransactionDetailsView.OnDealInfoLayoutListener?) {
        candleGraphView?.setDealClickListener(listener)
    }

    /**
     * The date labels are built from the same list that is drawn.
     */
    fun setFiveGraphDataList(datas: List<TimesEntity>?) {
        fiveDayGraphView?.setGraphDataList(datas)
        fiveDayGraphView?.setHorizontalTitles(QuoteItemHelper.buildDateItems(datas).toTypedArray())
    }

    fun setGraphClickListener(onClickListener: OnClickListener?) {
        // 传递点击监听器到所有图表视图
        candleGraphView?.setGraphClickListener(onClickListener)
        fiveDayGraphView?.setGraphClickListener(onClickListener)
        timeGraphView?.setGraphClickListener(onClickListener)
    }

    fun setGraphScale(scale: Float) {
        candleGraphView?.setHighlightScale(scale)
    }

    /**
     * Only the candle and five-day views get the flag. timeGraphView does not.
     */
    fun setGrayData(noData: Boolean) {
        candleGraphView?.setGrayData(noData)
        fiveDayGraphView?.setGrayData(noData)
    }

    fun setOnItemClickListener(itemClick: (() -> Unit)?) {
        itemClickListener = itemClick
    }

    fun setOneGraphDataList(dataList: List<TimesEntity>?) {
        candleGraphView?.setGraphDataList(dataList)
    }

    /**
     * 设置加载更多监听，无更多数据时直接结束
     */
    fun setOverLoadingListener(overLoadingListener: FinishNotifier) {
        // When the current key is marked empty, the request finishes at once. Otherwise the graph
        // is reset and the helper is passed to overLoadingListener.
        timeGraphView?.setOverLoadingListener { helper ->
            if (hasEmptyData()) {
                helper.finish()
            } else {
                timeGraphView?.reset()
                overLoadingListener.addFinishListener(helper)
            }
        }
    }

    fun setRightAction(rightAction: (Int) -> Unit) {
        this.rightAction = rightAction
    }

    /**
     * 图形控件标题和点数
     */
    fun setUSGraphTitlesAndPointNumber(sessions: List<TimeRange>?) {
        // The axis is rebuilt only when the current type is a second type. Session data is
        // preferred, and without it the labels and minute count come from the type's suffix.
        if (ChartStyleHelper.isSecondType(_currentGraphType)) {
            val axis = sessions?.let { StockUtils.buildTradeTimeAxis(it) }
            if (axis != null) {
                candleGraphView?.setTitlesAndPointNumber(axis.first, axis.second)
            } else {
                val prefix = ChartStyleHelper.getGraphTypeSuffix(_currentGraphType)
                val marketMinute = StockUtils.getMarketMinutes(prefix)
                candleGraphView?.setTitlesAndPointNumber(
                    StockUtils.getTimeAxisLabels(prefix, marketMinute), marketMinute
                )
            }
        }
        // The five-day point count is set to 500 on every call, whatever the type.
        fiveDayGraphView?.setMaxPointNumber(500)
    }

    companion object {
        /** The rows of the marker's quoted detail (ll_quoted_detail), in the order of its items. */
        val graphTypes = listOf(
            cn.belnorex.middleware.R.id.quoted_detail_item_0,
            cn.belnorex.middleware.R.id.quoted_detail_item_1,
            cn.belnorex.middleware.R.id.quoted_detail_item_2
        )

        private val INDICATOR_TAB_IDS = intArrayOf(
            ViewIds.indicatorTabStart,
            ViewIds.indicatorTabMiddle,
            ViewIds.indicatorTabEnd
        )

        /**
         * Returns the shared array itself, so changes made by a caller affect every later call.
         */
        fun getIndicatorTabIds(): IntArray {
            return INDICATOR_TAB_IDS
        }
    }

    /**
     * 倒计时监听
     */
    interface CountDownListener {
        fun onCountDownFinished()
    }

    /**
     * 图表倒计时：3 个 TextView 显示同样剩余时间；onFinish 时一次性隐藏 3 个容器
     */
    private class GraphCountDownTimer(
        startDuration: Long,
        private val countText1: TextView,
        private val countText2: TextView,
        private val countText3: TextView,
        private val listener: CountDownListener,
        private val container1: View,
        private val container2: View,
        private val container3: View,
    ) : CountDownTimer2(startDuration, 1000L) {

        /**
         * The same formatted remaining time is written to all three copies.
         */
        override fun onTick(millisUntilFinished: Long) {
            val dur = TimeFormatter.formatDuration(millisUntilFinished)
            countText1.text = dur
            countText2.text = dur
            countText3.text = dur
        }

        /**
         * The listener is notified first, then all three countdown containers are hidden.
         */
        override fun onFinish() {
            listener.onCountDownFinished()
            container1.visibility = View.GONE
            container2.visibility = View.GONE
            container3.visibility = View.GONE
        }
    }
}
