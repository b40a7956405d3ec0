/*
 * Hosts three stacked charts (a one-day time chart, a five-day time chart and a shared K-line
 * chart) and shows exactly one of them for the selected graph type. K-line lists are cached per
 * graph type and adjustment ("right") setting, so switching tabs or the adjustment toggle can
 * redraw from cache before asking the caller for data. Data enters through saveGraphData,
 * appendData and updateBsPoints. Each of these pushes to the K-line chart only when the graph type
 * and adjustment match the one on screen. Touches, tab changes, settings clicks and adjustment
 * changes go back out through the listener and callback fields. Those must be set before the user
 * interacts, or the events are dropped.
 */
package cn.belnorex.middleware.widget.graph.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.util.Consumer
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.resources.ResourceIds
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
import cn.belnorex.middleware.databinding.MiddlewareLayoutSuperTechniqueGraphBinding
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.GraphHelper
import cn.belnorex.middleware.helper.QuoteItemHelper
import cn.belnorex.middleware.helper.SkinColorHelper
import java.util.HashMap

/**
 * Also acts as the listener for all three charts, and forwards their touch events with the current
 * graph type and security info.
 */
class SuperTechniqueGraphLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), Skinnable, BaseGraphView.OnGraphViewListener {

    /**
     * 分时line
     */
    private val oneDayGraph: TimesGraphView? by lazy {
        // Created lazily, but first touched in init by addView, so it exists from construction on;
        // it is added last and starts visible.
        TimesGraphView(context).apply {
            setupLayout(false, false)
        }
    }

    /**
     * 五日line
     */
    private val fiveDayGraph: TimesGraphView? by lazy {
        // Starts hidden; the first setupLayout flag differs from the one-day chart's.
        TimesGraphView(context).apply {
            setupLayout(true, false)
            isVisible = false
        }
    }

    /**
     * k线，多类型复用
     */
    private val kLineGraph: KLineGraphView? by lazy {
        // One instance serves every K-line type, so its data is swapped through setKLineData each
        // time the type or adjustment changes.
        KLineGraphView(context).apply {
            setupGraph(false)
            isVisible = false
        }
    }

    /**
     * 当前图显示表的类型
     *
     * 分时，五日，k线
     */
    private var currentGraphType: Int = 0

    // 切换左右复权开关
    private var rightAction: ((right: Int) -> Unit)? = null

    //设置右侧复权展示
    private var needLogin: Boolean = false

    //是否美股市场
    private var usMarket: Boolean = false


    //点击分时或者日k的监听
    private var onItemClickListener: (() -> Unit)? = null

    //点击设置按钮的监听
    private var settingClickListener: (() -> Unit)? = null

    //点击图表展示网格的监听
    private var onShowGridViewListener: OnShowGridViewListener? = null

    /**
     * Holds at most 12 lists, since each entry counts as one; older keys are evicted and then read
     * back as null, which makes callers fall through to rightAction.
     */
    private val dataCache = LruCache<String, MutableList<KLineEntity>>(12)

    // 缓存中指定参数的数据是否为空
    private val emptyFlags = HashMap<String, Boolean>(12)

    private val watermarkStyle = 16

    // 股票类型信息
    private var securityInfo: SecurityInfo = SecurityInfo.Builder().build()

    private val binding: MiddlewareLayoutSuperTechniqueGraphBinding

    init {
        // Attaches to this layout at once, so the binding views exist for the rest of init.
        binding = MiddlewareLayoutSuperTechniqueGraphBinding.inflate(LayoutInflater.from(context), this, true)

        // 添加图到布局
        binding.graphContainer.apply {
            addView(kLineGraph)
            addView(fiveDayGraph)
            addView(oneDayGraph)
        }

        // k线分时切换
        binding.graphIndicator.setOnGraphIndicatorListener(object : GraphIndicator.OnGraphIndicatorListener {
            override val graphType: Int get() = currentGraphType
            override fun isMinuteBarSupported(): Boolean = AssetUtils.isType201(AssetUtils.parseStockType(securityInfo.securityType))
            override fun onGraphTypeChanged(graphType: Int) {
                // Every chart's data is wiped before the new type is shown, so the newly shown
                // chart starts empty unless the K-line cache has an entry.
                clearAllData()

                // Assigned before the show call and before onItemClickListener, so later lookups
                // such as getCurrentData and getCandleRight see the new type.
                currentGraphType = graphType
                when (graphType) {
                    -2 -> showFiveDay()
                    -1, 8, 9, 10 -> showOneDay()
                    else -> showKLine(graphType)
                }
                onItemClickListener?.invoke()
            }
        })

        // Runs after the three charts were added above; applyThemeModels needs them built.
        applySkin()

        // 设置实时图和k线图的设置面板弹窗
        findViewById<View>(ResourceIds.settingButton).setOnClickListener {
            settingClickListener?.invoke()
        }

        // 半屏双屏切换
        binding.oneOrTwo.setOnClickListener {
            // The layout switches to double screen when the K-line chart is not maximized, and
            // back again on the next click.
            val doubleScreen = !(kLineGraph?.isMaximized() ?: false)

            // 切换图标
            updateOneOrTwoIcon(doubleScreen)
            // 设置底部图是否展示
            kLineGraph?.setBottomVisible(doubleScreen)

            val params = HashMap<String, String>()
            params["lines"] = if (doubleScreen) "1" else "2"
            params["Line"] = if (doubleScreen) "single" else "double"
        }

        // 右侧，复权
        binding.rightSwitch.setText(IndicatorSettings.getNameRes(getCandleRight()))
        binding.rightSwitch.setOnClickListener {
            kLineGraph?.clearHighlight()
            // Persists the new adjustment first, so the key below is built from the value just
            // chosen.
            val right = switchRightType()

            val cacheKey = cacheKey(currentGraphType, right)
            val cached: List<KLineEntity>? = dataCache[cacheKey]
            Logs.warn(" when clicking rightSwitch, currentType = %s, candleRight = %s",currentGraphType,right)
            // On a cache miss, the caller is asked to load data for the new adjustment through
            // rightAction; a hit redraws at once.
            if (cached == null) {
                rightAction?.invoke(right)
            } else {
                kLineGraph?.setKLineData(cached, currentGraphType)
            }
        }


        // At this point usMarket still holds its default false; setSecurityInfo sets up the tabs
        // again for US securities.
        binding.graphIndicator.setupTabs(usMarket)
        oneDayGraph?.onGraphViewListener = this
        fiveDayGraph?.onGraphViewListener = this
        kLineGraph?.onGraphViewListener = this

        // Restores the saved single or double screen choice and writes it back through
        // updateOneOrTwoIcon.
        updateOneOrTwoIcon(IndicatorSettings.getInstance().isDoubleScreen)
    }

    //方向(左，右）复权切换
    fun switchRightType(): Int {
        // Cycles the adjustment 0 → 2 → 1 → 0; any value other than 0 or 1 goes to 1.
        val right = when (getCandleRight()) {
            0 -> 2
            1 -> 0
            else -> 1
        }
        binding.rightSwitch.setText(IndicatorSettings.getNameRes(right))
        // Stored in the shared settings singleton, so getCandleRight and later cache keys pick it
        // up.
        IndicatorSettings.getInstance().right = right
        return right
    }

    private fun showOneDay() {
        setRightSwitchVisible(false)
        binding.kLineController.isInvisible = true

        oneDayGraph?.isVisible = true
        fiveDayGraph?.isVisible = false
        kLineGraph?.isVisible = false
        // Reset after showing, so the one-day chart does not keep highlight or scroll state from
        // an earlier visit.
        oneDayGraph?.reset()

    }

    private fun showFiveDay() {
        setRightSwitchVisible(false)
        binding.kLineController.isInvisible = true

        fiveDayGraph?.isVisible = true
        oneDayGraph?.isVisible = false
        kLineGraph?.isVisible = false
        fiveDayGraph?.reset()

    }

    private fun showKLine(graphDataType: Int) {
        // Int.MIN_VALUE leaves every view as it is.
        if (graphDataType == Int.MIN_VALUE)
            return
        val type201 = AssetUtils.isType201(AssetUtils.parseStockType(securityInfo.securityType))
        // For isType201 securities the adjustment switch is always hidden; otherwise it is shown
        // only for types 0, 1 and 2.
        if (type201) {
            setRightSwitchVisible(false)
        } else {
            when (graphDataType) {
                0, 1, 2 -> {
                    setRightSwitchVisible(true)
                }
                else -> {
                    setRightSwitchVisible(false)
                }
            }
        }
        binding.kLineController.isVisible = true
        fiveDayGraph?.isVisible = false
        oneDayGraph?.isVisible = false
        kLineGraph?.isVisible = true
        // Only type 0 allows maximizing, which the single or double screen toggle reads through
        // isMaximized.
        kLineGraph?.setMaximizeEnabled(graphDataType == 0)
        val cacheData: List<KLineEntity>? = dataCache[cacheKey(graphDataType, getCandleRight())]
        // The cached list may be null here; the chart then shows no data until saveGraphData or
        // appendData fills the same key.
        kLineGraph?.setKLineData(cacheData, graphDataType)
        kLineGraph?.redraw()

    }

    //需要在初始化之后再调用
    private fun applyThemeModels() {
        oneDayGraph?.setThemeModel(GraphHelper.getMacdStyle(context))
        fiveDayGraph?.setThemeModel(GraphHelper.getMacdStyle(context))
        kLineGraph?.setThemeModel(GraphHelper.getKlineStyle(context))
    }

    /**
     * Joins type and adjustment into one string, for example type 3 with adjustment 1 gives "31",
     * while type 5 always gives "5" whatever the adjustment.
     */
    private fun cacheKey(graphDataType: Int, candleRight: Int): String {
        //类型5的key不区分复权
        return if (graphDataType == 5) graphDataType.toString() else "$graphDataType$candleRight"
    }

    fun saveGraphData(graphDataType: Int, rightType: Int, list: MutableList<KLineEntity>?) {
        val cacheKey = cacheKey(graphDataType, rightType)
        // A null list removes the entry, so the next tab visit or adjustment toggle for that key
        // misses the cache.
        if (list != null) dataCache.put(cacheKey, list) else dataCache.remove(cacheKey)
        kLineGraph?.stopLoading()
        // Data for another type or adjustment is only cached, and is shown later by showKLine or
        // the adjustment switch.
        if (graphDataType == currentGraphType && rightType == getCandleRight()) {
            kLineGraph?.setKLineData(list, graphDataType)
        } else {
            Logs.warn("save delay data in cache without update technique graph")
        }
    }

    fun setRightSwitchVisible(isShow: Boolean) {
        // Writes needLogin as a side effect whenever the switch visibility changes.
        needLogin = isShow
        binding.rightSwitch.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setWatermarkByType(graphDataType: Int, watermark: String?) {
        when (graphDataType) {
            -1 -> {
                // An empty or null watermark on the one-day chart refreshes the chart instead of
                // setting a blank watermark.
                if (TextUtils.isEmpty(watermark)) {
                    oneDayGraph?.refreshGraph()
                } else {
                    oneDayGraph?.setWatermark(watermark, watermarkStyle)
                }
            }
            -2 -> if (fiveDayGraph?.isWatermarkSupported() == true && !TextUtils.isEmpty(watermark)) {
                fiveDayGraph?.setWatermark(watermark, watermarkStyle)
            } else {
                fiveDayGraph?.refreshGraph()
            }
            else -> {
            }
        }
    }

    /**
     * Unlike setWatermarkByType, this does no empty check, and every type other than -2 and -1
     * goes to the K-line chart.
     */
    fun setWatermarkByGraphType(graphDataType: Int, watermark: String?) {
        when (graphDataType) {
            -2 -> fiveDayGraph?.setWatermark(watermark, watermarkStyle)
            -1 -> oneDayGraph?.setWatermark(watermark, watermarkStyle)
            else -> kLineGraph?.setKLineWatermark(watermark, watermarkStyle)
        }
    }

    //用新数据中的买卖点更新缓存中同日期的数据
    fun updateBsPoints(graphDataType: Int, rightType: Int, list: List<KLineEntity>) {
        val cacheData = dataCache[cacheKey(graphDataType, rightType)]
        if (!cacheData.isNullOrEmpty() && list.isNotEmpty()) {
            // If the new list repeats a date, associateBy keeps the last entry for that date.
            val byDate = list.associateBy { it.date }
            val size = byDate.size
            var matched = 0
            // Cached entities are changed in place, so the cached list object and any chart
            // already holding it see the new buy and sell points.
            for (entity in cacheData) {
                val source = byDate[entity.date]
                if (source != null) {
                    entity.bsPoint = source.bsPoint
                    matched++
                }
                // Stops once every distinct incoming date has matched; with 3 dates, the loop ends
                // at the third cached match.
                if (matched >= size) {
                    break
                }
            }
            if (graphDataType == currentGraphType && rightType == getCandleRight()) {
                kLineGraph?.updateData(cacheData, currentGraphType)
            }
        }
        // Loading stops even when nothing matched or the cache was empty.
        kLineGraph?.stopLoading()
    }

    //更新单双屏图标
    private fun updateOneOrTwoIcon(isTwoScreen: Boolean) {
        IndicatorSettings.getInstance().isDoubleScreen = isTwoScreen
        if (isTwoScreen) {
            binding.oneOrTwo.background = SkinColorHelper.getBannerDrawableAlt(context)
        } else {
            binding.oneOrTwo.background = SkinColorHelper.getBannerDrawable(context)
        }
    }


    override fun onGraphTouched(rect: SuperRect?, currentTouchX: Float, data: Any?) {
        // A null rect returns before the listener is called, so only touches with a chart rect
        // reach onShowGridView.
        onShowGridViewListener?.onShowGridView(currentGraphType, securityInfo, rect ?: return, currentTouchX, data)
    }

    override fun applySkin() {
        applyThemeModels()
    }


    fun getCandleRight(): Int {
        // Securities for which isCategoryTwo holds always use adjustment 0, whatever is saved; a
        // null securityType is checked as "".
        return if (AssetUtils.isCategoryTwo(securityInfo.securityType ?: "")) {
            0
        } else IndicatorSettings.getInstance().right
    }

    fun getCurrentData(): List<KLineEntity>? {
        return dataCache[cacheKey(currentGraphType, getCandleRight())]
    }

    fun getCurrentGraphType(): Int {
        return currentGraphType
    }

    fun getSettingClickListener(): (() -> Unit)? {
        return settingClickListener
    }

    fun getStartDate(): String? {
        Logs.warn("currentType = " + currentGraphType + ",candleRight=" + getCandleRight())
        val cacheKey = cacheKey(currentGraphType, getCandleRight())
        val cached: List<KLineEntity>? = dataCache[cacheKey]
        return if (!cached.isNullOrEmpty()) {
            // appendData inserts older pages at the front, so index 0 is the front of the cached
            // list.
            cached[0].ts
        } else null
    }

    //更新指定类型的数据
    fun appendData(graphDataType: Int, rightType: Int, list: MutableList<KLineEntity>) {
        val cacheKey = cacheKey(graphDataType, rightType)
        val cacheData = dataCache[cacheKey]
        // With nothing cached, the list itself becomes the cache entry and the chart is not
        // updated here.
        if (cacheData.isNullOrEmpty()) {
            dataCache.put(cacheKey, list)
        } else {
            // New items go in front of the existing ones; setDisplaySize then gets the count that
            // was added, for example 50 prepended items give 50.
            cacheData.addAll(0, list)
            if (graphDataType == currentGraphType && rightType == getCandleRight()) {
                kLineGraph?.updateData(cacheData, currentGraphType)
                kLineGraph?.setDisplaySize(list.size)
            }
        }
        // An empty page marks this key, which makes later load-more requests finish at once
        // through setOverLoadingListener.
        if (list.isEmpty()) {
            emptyFlags.put(cacheKey(graphDataType, rightType), true)
        }
        kLineGraph?.stopLoading()
    }

    fun clearAllData() {
        oneDayGraph?.clearData()
        fiveDayGraph?.clearData()
        kLineGraph?.clearData()
    }

    fun refreshAll() {
        kLineGraph?.stopLoading()
    }

    //选中切换分时k线
    fun setCheckedGraphType(graphDataType: Int) {
        currentGraphType = graphDataType
        binding.graphIndicator.selectGraphType(graphDataType, usMarket)
    }

    //双击监听
    fun setDoubleClickListener(listener: OnClickListener?) {
        oneDayGraph?.setDoubleClickListener(listener)
        fiveDayGraph?.setDoubleClickListener(listener)
        kLineGraph?.setDoubleClickListener(listener)
    }

    //设置五日实时图的数据
    fun setFiveGraphDataList(list: List<TimesEntity>?) {
        fiveDayGraph?.setGraphDataList(list)
        val configs = QuoteItemHelper.buildDateItems(list)
        fiveDayGraph?.setHorizontalTitles(configs.toTypedArray<AxisLabel>())
    }

    //设置分时图的数据
    fun setOneGraphDataList(list: List<TimesEntity>?) {
        oneDayGraph?.setGraphDataList(list)
    }

    //设置分时图的缩放比例
    fun setGraphScale(scale: Float) {
        oneDayGraph?.setHighlightScale(scale)
    }

    //设置是否灰色显示数据
    fun setGrayData(grayData: Boolean) {
        oneDayGraph?.setGrayData(grayData)
        fiveDayGraph?.setGrayData(grayData)
    }

    //设置k线最大值与最小值的监听
    fun setMinMaxListener(minMaxListener: Consumer<Int?>?) {
        kLineGraph?.setMinMaxListener(minMaxListener)
    }

    //设置点击分时或者日k的监听
    fun setOnItemClickListener(onItemClickListener: () -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnShowGridViewListener(onShowGridViewListener: OnShowGridViewListener) {
        this.onShowGridViewListener = onShowGridViewListener
    }

    fun setOverLoadingListener(overLoadingListener: FinishNotifier) {
        // When the K-line chart asks for more data, the request finishes at once if the current
        // key is marked empty; otherwise the chart resets and the helper is handed to the outer
        // notifier.
        kLineGraph?.setOverLoadingListener({ helper ->
            if (hasCachedEmpty()) {
                helper.finish()
            } else {
                kLineGraph?.reset()
                overLoadingListener.addFinishListener(helper)
            }
        })
    }

    //设置右侧复权展示回调
    fun setRightAction(rightAction: (right: Int) -> Unit) {
        this.rightAction = rightAction
    }

    //设置位置的股票类型信息
    fun setSecurityInfo(securityInfo: SecurityInfo) {
        this.securityInfo = securityInfo
        oneDayGraph?.setSecurityInfo(securityInfo)
        fiveDayGraph?.setSecurityInfo(securityInfo)
        kLineGraph?.setSecurityInfo(securityInfo)
        // A null marketCode is checked as ""; tabs are set up again only when the market is US.
        usMarket = AssetUtils.isUSMarket(securityInfo.marketCode ?: "")
        if (usMarket) {
            binding.graphIndicator.setupTabs(true)
        }
    }

    //设置按钮点击的回调
    fun setSettingClickListener(settingClickListener: (() -> Unit)?) {
        this.settingClickListener = settingClickListener
    }

    //根据交易时间段或默认配置设置分时图的横轴标题和点数
    fun setUSGraphTitlesAndPointNumber(tradeTimeRange: List<TimeRange>?) {
        // Only for types where isSecondType holds; trading ranges build the axis when given, and
        // otherwise labels and point count come from the market minutes for the type suffix.
        if (GraphHelper.isSecondType(currentGraphType)) {
            val horizontalTitlesAndPoints = tradeTimeRange?.let { AssetUtils.buildTradeTimeAxis(it) }
            if (horizontalTitlesAndPoints != null) {
                oneDayGraph?.setTitlesAndPointNumber(horizontalTitlesAndPoints.first, horizontalTitlesAndPoints.second)
            } else {
                val type = GraphHelper.getGraphTypeSuffix(currentGraphType)
                oneDayGraph?.setTitlesAndPointNumber(AssetUtils.getTimeAxisLabels(type, AssetUtils.getMarketMinutes(type)), AssetUtils.getMarketMinutes(type))
            }
        }
        // The five-day point limit is set to 500 on every call, whatever the graph type.
        fiveDayGraph?.setMaxPointNumber(500)
    }

    fun resetAll() {
        oneDayGraph?.resetGraph()
        fiveDayGraph?.resetGraph()
        kLineGraph?.stopLoading()
    }

    // 当前类型的缓存数据是否为空
    fun hasCachedEmpty(): Boolean {
        val value = emptyFlags[cacheKey(currentGraphType, getCandleRight())]
        // A key with no flag counts as not empty.
        return value != null && value
    }

    fun isLoadedFor(graphDataType: Int): Boolean {
        // -1 asks the one-day chart; every other type reports the five-day chart's state.
        return if ((graphDataType == -1)) oneDayGraph?.isLoaded
            ?: false else fiveDayGraph?.isLoaded ?: false
    }

    fun resetIfNeeded() {
        kLineGraph?.refreshGraph()
    }

    fun setHorizontalTitlesAndPoints(horizontalTitles: Array<AxisLabel>, maxPointNumber: Int, maxFiveDayPointNumber: Int) {
        oneDayGraph?.setTitlesAndPointNumber(horizontalTitles, maxPointNumber)
        fiveDayGraph?.setMaxPointNumber(maxFiveDayPointNumber)
    }

    /**
     * Implemented by the caller to show the detail grid for a touched chart point; the rect is
     * never null when this is called.
     */
    interface OnShowGridViewListener {
        /**
         * 显示网格图的回调
         *
         * @param graphType     当前图表类型
         * @param securityInfo  证券信息
         * @param currentTouchX 当前的触摸点x坐标
         * @param entity        当前触摸点的数据
         */
        fun onShowGridView(graphType: Int, securityInfo: SecurityInfo, chartRect: SuperRect, currentTouchX: Float, entity: Any?)
    }
}
