/*
 * Hosts the chart area of a detail screen: one tab strip switches between a one-day line chart, a
 * five-day line chart and a candle chart, and a popup above the charts shows details for whichever
 * point the user touches. Tab clicks pass through onIndicatorClick, which shows the chart for the
 * tab, sets currentGraphType and reports the click to the host through itemClickListener. Candle
 * lists come back through setGraphData, addPreviousGraphData and mergeBSPoints. They are cached
 * per chart type and candle-right value and drawn only when they match the chart on screen.
 * Touch-move listeners on every chart feed showGraphDetail, which fills and positions the shared
 * popup; dismissing the popup clears the highlight on the active chart.
 */
package cn.belnorex.va.detail.graph.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.LruCache
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chart.BSPoint
import chart.HorizontalTitle
import chart.SecurityInfo

import cn.belnorex.base.extension.ClickDebounce
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.base.utils.LanguageUtils
import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp
import cn.belnorex.graph.SuperTechniqueGraph
import cn.belnorex.graph.SuperTimesGraph
import cn.belnorex.graph.constant.BSPointType
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.graph.view.SuperRect
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.GraphHelper
import cn.belnorex.middleware.helper.PriceFormatHelper
import cn.belnorex.middleware.helper.ReleasableHelper
import cn.belnorex.middleware.helper.ThemeColorHelper
import cn.belnorex.middleware.helper.TimesTitleHelper
import cn.belnorex.middleware.helper.WebUrlHelper
import cn.belnorex.middleware.manager.BSPointIconManager
import cn.belnorex.middleware.widget.CenterScaleIndicator
import cn.belnorex.middleware.widget.graph.extra.PopupBinder
import cn.belnorex.middleware.widget.graph.view.TransactionDetailsView
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.utils.android.DensityUtils

import com.drakeet.multitype.MultiTypeAdapter

import config.GraphSettings
import config.LoadMoreHelper
import config.OverLoadingListener

import detail.GraphDetailItemFactory

import indicator.CustomIndicatorFactory

import item.DealItem
import item.DetailItem

import middleware.R as MiddlewareR

import order.OrderRouteHelper

import selector.MiddleModeSelector
import selector.MinuteSelectorPopup
import selector.PopupShowHelper

import skin.SkinNavigable

import time.DateFormatUtils

import va.R

/**
 * Builds its whole view tree in init, so each lateinit view below is assigned before any public
 * method can run. initGraphs is a separate public call that the host makes to set up chart styling
 * and the middle-mode selector.
 */
class CryptoGraphLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), SkinNavigable {

    /**
     * Tab strip whose tab views come from getTitlesView; the last tab is the minute tab.
     */
    private lateinit var graphIndicator: CenterScaleIndicator
    lateinit var transactionDetailsView: TransactionDetailsView
        private set
    private lateinit var oneTimesLayout: View
    private lateinit var superTechniqueGraph: SuperTechniqueGraph
    private lateinit var superOne: SuperTimesGraph
    private lateinit var superFive: SuperTimesGraph
    /**
     * Host callback that is passed the new candle-right value when onRightSwitchClick finds
     * nothing cached for it, so the host can request that data.
     */
    private var actionBlock: ((right: Int) -> Unit)? = null
    private lateinit var graphDetailVG: ViewGroup
    /**
     * Host callback run after a tab selection is accepted, with the tab view and its position.
     */
    private var itemClickListener: ((view: View, position: Int) -> Unit)? = null
    private var adapter: MultiTypeAdapter? = null
    private var customPrimaryIndicatorFactory: CustomIndicatorFactory? = null
    private var customSecondaryIndicatorFactory: CustomIndicatorFactory? = null
    private var stockInfo: SecurityInfo? = null
    private lateinit var rightSwitch: TextView
    private lateinit var vLine: View
    /**
     * Released in onDetachedFromWindow when set.
     */
    private var dealViewModel: ReleasableHelper? = null
    /**
     * Shared detail popup wrapping graphDetailVG; showGraphDetail shows, moves and dismisses it.
     */
    private var kWindow: PopupWindow? = null
    /**
     * Price spread string that the move listeners pass to showGraphDetail, where
     * PriceFormatHelper.getPrecision turns it into the number of decimals used for prices.
     */
    var spreadValue: String? = null

    companion object {
        /**
         * Ids of three tab items, exposed as a static field for Java callers.
         */
        @JvmField
        val kIndicatorItemIds = intArrayOf(R.id.tab_one_day, R.id.tab_five_day, R.id.tab_day_k)
    }

    /**
     * 当前已选择的图表Tab
     * */
    var currentGraphType: Int = -1
        private set
    /**
     * Keyed by getCacheKey(type, right), for example "0_2". LruCache without sizeOf counts each
     * entry as 1, so at most 12 type/right lists are kept and the least recently used list is
     * evicted.
     */
    private val graphDataCache = LruCache<String, MutableList<KLineEntity>?>(12) // <请求类型，数据>
    /**
     * Set to true for a type/right key once a load-more request returned an empty list;
     * isCurrentDataEmpty reads it to stop further load-more calls. Entries are never removed.
     */
    private val emptyDataFlags: MutableMap<String, Boolean> = HashMap(12) // <请求类型，是否是空数据>

    // 图表提示信息使用的参数
    private val maxPointCount = 16

    /**
     * Backing list of the popup's MultiTypeAdapter. It is cleared and refilled in place, so the
     * adapter and the span lookup always read the same list.
     */
    private val dataList = ArrayList<DetailItem>()

    /**
     * Remembers which popup kind ("PopupWindowDefault" or "PopupWindowBS") was last shown, so
     * showGraphDetail can tell when the kind changes while the popup is open.
     */
    private var popupTypeTag // 形式：TypeName+IDENTIFIER(if needed)
            = "PopupWindowDefault"

    /**
     * Runs after the property initializers above, so graphDataCache, dataList and popupTypeTag
     * already exist when initView uses them.
     */
    init {
        initView()
    }

    private fun setTitles() {
        graphIndicator.setTabViews(getTitlesView(), 0)
    }

    /**
     * Must run after initView has found the views. The tabs are built first because getTitlesView
     * reads the indicator's text color and size.
     */
    private fun initListeners() {
        setTitles()
        superOne.timesGraph.setGraphMoveListener { chatRect, scale, entity ->
            onOneDayGraphMove(
                chatRect,
                scale,
                entity
            )
        }
        superFive.timesGraph.setGraphMoveListener { chatRect, scale, entity ->
            onFiveDayGraphMove(
                chatRect,
                scale,
                entity
            )
        }
        superTechniqueGraph.techniqueGraph.setGraphMoveListener { chatRect, scale, entity ->
            onTechniqueGraphMove(
                chatRect,
                scale,
                entity
            )
        }
        refreshThemes()
        rightSwitch.setOnClickListener { v -> onRightSwitchClick(v) }
    }

    /**
     * Advances the global candle-right setting one step, updates the label and redraws the candle
     * chart from cache. On a cache miss it asks the host for the data through actionBlock.
     */
    private fun onRightSwitchClick(view: View) {
        // 隐藏十字线
        superTechniqueGraph.techniqueGraph.hideCrossLine()
        // The value sequence is 0 → 2 → 1 → 0; any value other than 0 or 1 goes to 1.
        val candleRight = GraphSettings.getInstance().candleRight
        // 循环切换复权方式
        val nextRight = when (candleRight) {
            0 -> {
                2
            }
            1 -> {
                0
            }
            else -> {
                1
            }
        }
        rightSwitch.text = GraphSettings.getCandleRightText(nextRight)
        GraphSettings.getInstance().candleRight = nextRight
        // Looks up the key for the new right value under the current chart type. For example, type
        // 0 switching from right 0 to 2 reads "0_2".
        val cacheKey = getCacheKey(currentGraphType, nextRight)
        val data = graphDataCache[cacheKey]
        Logs.debug(" when clicking rightSwitch, currentType = %s, candleRight = %s", currentGraphType, nextRight)
        if (data == null) {
            actionBlock?.invoke(nextRight)
        } else {
            superTechniqueGraph.setGraphData(currentGraphType, data)
        }
    }


    /**
     * Both time-chart move listeners only forward the touched entity, or null when the touch ends,
     * to showGraphDetail. The rect and scale arguments are not used.
     */
    private fun onOneDayGraphMove(chatRect: SuperRect, scale: Float, entity: TimesEntity?) {
        showGraphDetail(entity, spreadValue)
    }

    private fun onFiveDayGraphMove(chatRect: SuperRect, scale: Float, entity: TimesEntity?) {
        showGraphDetail(entity, spreadValue)
    }

    /**
     * 图表高亮
     *
     * @param chatRect
     * @param scale
     * @param entity
     */
    private fun onTechniqueGraphMove(chatRect: SuperRect, scale: Float, entity: KLineEntity?) {
        showGraphDetail(entity, spreadValue) //更新图表详情信息
    }

    /**
     * Inflates the layout into this FrameLayout and caches each child view. Indicator colors are
     * set before initListeners because getTitlesView copies the unselected color into each tab.
     */
    private fun initView() {
        val rootView = inflate(context, R.layout.layout_crypto_graph, this)
        graphIndicator = rootView.findViewById(R.id.graph_indicator)
        transactionDetailsView = rootView.findViewById(R.id.transaction_details_view)
        oneTimesLayout = rootView.findViewById(R.id.one_times_layout)
        superTechniqueGraph = rootView.findViewById(R.id.super_technique_graph)
        superOne = rootView.findViewById(R.id.super_one)
        superFive = rootView.findViewById(R.id.super_five)
        rightSwitch = rootView.findViewById(R.id.right_switch)
        vLine = rootView.findViewById(R.id.v_line)
        graphIndicator.setSelectedTextColor(ThemeColorHelper.getSelectedColor(context))
        graphIndicator.setUnselectedTextColor(ThemeColorHelper.getUnselectedColor(context))

        // 设置事件
        initListeners()

        // 详情弹窗部分
        initPopupView(context)
    }

    /**
     * Inflates the detail popup content once and builds the PopupWindow that later show calls
     * reuse. Clicks on the content or on its split line only clear the chart highlight through
     * handleClosePopup.
     */
    private fun initPopupView(context: Context) {
        graphDetailVG = LayoutInflater.from(context).inflate(R.layout.popup_graph_detail, null) as ViewGroup
        graphDetailVG.setOnClickListener(DismissClickListener(graphDetailVG, this))
        val vLineSplit = graphDetailVG.findViewById<View>(MiddlewareR.id.line_split)
        vLineSplit.setOnClickListener(DismissClickListenerAlt(vLineSplit, this))
        val detailList = graphDetailVG.findViewById<RecyclerView>(R.id.rv_graph_detail)
        val dataAdapter = MultiTypeAdapter(dataList)
        dataAdapter.register(DetailItem::class.java, PopupBinder())
        adapter = dataAdapter
        detailList.adapter = dataAdapter

        // Twelve-column grid in which each DetailItem sets its own width through spanSize. For
        // example, items with spanSize 6 sit two per row and an item with 12 fills a row.
        val lm = GridLayoutManager(context, 12)
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return dataList[position].spanSize
            }
        }
        detailList.layoutManager = lm
        kWindow = PopupWindow(graphDetailVG, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        // Clears the highlight on any dismissal, including one caused by an outside touch.
        kWindow?.setOnDismissListener { handleClosePopup() }
        val bg = GradientDrawable()
        val radius =  DensityUtils.dp2px(10f)
        // Radii are given as x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the top corners are rounded by 10dp.
        bg.setCornerRadii(floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
        bg.setColor(ThemeColorHelper.getPopupBackgroundColor(context))
        // A focusable popup that accepts outside touches is dismissed by a tap outside it, which
        // then runs the dismiss listener.
        kWindow?.isOutsideTouchable = true
        kWindow?.isFocusable = true
        kWindow?.setBackgroundDrawable(bg)
    }


    /**
     * Click debouncer built on the process-wide ClickDebounce fields. A click counts against the
     * hash of the view given to the constructor, not the clicked view. The first click after
     * another view's click always goes through; a repeat on the same view within clickInterval
     * milliseconds is dropped.
     */
    class DismissClickListener(val v: View, val layout: CryptoGraphLayout) :
        View.OnClickListener {
        override fun onClick(view: View) {
            val hashId = v.hashCode()
            // Switching to this view resets the timer and lets the click through; the interval
            // test only applies to repeated clicks on the same view.
            if (hashId != ClickDebounce.lastViewHash) {
                ClickDebounce.lastViewHash = v.hashCode()
                ClickDebounce.lastClickTime = System.currentTimeMillis()
            } else {
                val diff = System.currentTimeMillis() - ClickDebounce.lastClickTime
                if (diff <= ClickDebounce.clickInterval) {
                    // 距上次点击的时间间隔未超过指定间隔，则不做响应
                    return
                }
                ClickDebounce.lastClickTime = System.currentTimeMillis()
            }
            layout.handleClosePopup()
        }
    }

    /**
     * Uses the same debounce rules as DismissClickListener, attached to the popup's split line.
     */
    class DismissClickListenerAlt(val v: View, val layout: CryptoGraphLayout) :
        View.OnClickListener {
        override fun onClick(view: View) {
            val hashId = v.hashCode()
            if (hashId != ClickDebounce.lastViewHash) {
                ClickDebounce.lastViewHash = v.hashCode()
                ClickDebounce.lastClickTime = System.currentTimeMillis()
            } else {
                val diff = System.currentTimeMillis() - ClickDebounce.lastClickTime
                if (diff <= ClickDebounce.clickInterval) {
                    // 距上次点击的时间间隔未超过指定间隔，则不做响应
                    return
                }
                ClickDebounce.lastClickTime = System.currentTimeMillis()
            }
            layout.handleClosePopup()
        }
    }

    /**
     * Chooses the chart to clear from currentGraphType: -2 is five-day, -1 is one-day, and every
     * other value is a candle type.
     */
    private fun handleClosePopup() {
        // 取消当前图表的选中状态
        when (currentGraphType) {
            -2 -> { // 五日图
                superFive.timesGraph.clearHighlight()
            }
            -1 -> { // 分时图
                superOne.timesGraph.clearHighlight()
            }
            else -> { // 技术指标中的K线
                superTechniqueGraph.techniqueGraph.clearHighlight()
            }
        }
    }

    /**
     * Public setup the host calls after construction. It styles the five-day chart, turns off the
     * candle chart's bottom indicator and dragging percent, and opens a mode selector when the
     * middle-mode control is tapped.
     */
    fun initGraphs() {
        // 设置五日图为平均线和均价线渐变色
        superFive.timesGraph.setAverageSplit(true)
        superFive.timesGraph.setGradientEnabled(true)
        superFive.timesGraph.setAxisIndicatorEnabled(true)
        customPrimaryIndicatorFactory = CustomIndicatorFactory(0)
        customSecondaryIndicatorFactory = CustomIndicatorFactory(0)
        // 设置无底部指标图
        superTechniqueGraph.techniqueGraph.setDragPercentEnabled(false)
        // Gives the top area 75% of the candle chart's height.
        superTechniqueGraph.techniqueGraph.setTopRangePercent(0.75f)
        superTechniqueGraph.techniqueGraph.setLeftPadding(0f)
        superTechniqueGraph.techniqueGraph.setMaximizeEnabled(false)
        superTechniqueGraph.techniqueGraph.setBottomGraphEnabled(false)
        superTechniqueGraph.techniqueGraph.setMiddleModeEnabled(true)
        // The selector is created once per listener. Its callback saves the chosen mode globally
        // before applying it to the chart, so the next click preselects it.
        superTechniqueGraph.techniqueGraph.setMiddleModeClickListener(object : View.OnClickListener {
            private val selector = MiddleModeSelector(context) { position: Int ->
                selectMiddleMode(position)
            }

            private fun selectMiddleMode(position: Int) {
                GraphSettings.getInstance().middleMode = position
                superTechniqueGraph.techniqueGraph.setMiddleMode(position)
            }

            override fun onClick(v: View) {
                val currentMiddleMode = GraphSettings.getInstance().middleMode
                var currentPosition = 0
                // Modes 0 to 4 map to the same list position; any other stored value preselects
                // position 0.
                when (currentMiddleMode) {
                    0 -> {
                        currentPosition = 0
                    }
                    1 -> {
                        currentPosition = 1
                    }
                    2 -> {
                        currentPosition = 2
                    }
                    3 -> {
                        currentPosition = 3
                    }
                    4 -> {
                        currentPosition = 4
                    }
                }
                selector.show(currentPosition)
            }
        })
    }

    fun hideTechniqueLoading() {
        superTechniqueGraph.hideLoading()
    }

    /**
     * 保存在缓存内
     *
     * @param graphDataType
     * @param right 复权类型
     * @param list 数据
     * @param needResetGraph 是否重置图表
     */
    fun setGraphData(graphDataType: Int, right: Int, list: MutableList<KLineEntity>?, needResetGraph: Boolean) {
        // Hides the candle loading state on every call, including when the data only goes to the
        // cache.
        hideTechniqueLoading()
        val cacheKey = getCacheKey(graphDataType, right)
        val lastData = graphDataCache[cacheKey]
        var isSaveToCache = true
        // A null list counts as size 0, so a null never replaces a non-empty cached list.
        val newSize = list?.size ?: 0

        // 判断图表数据是否需要保存在缓存（数据大小）
        if (lastData != null && lastData.size > newSize) {
            // 最新数据小于缓存数据
            isSaveToCache = false
        }
        // If nothing is cached and the list is null, nothing is stored, but the chart can still be
        // given null below.
        if (isSaveToCache && list != null) {
            graphDataCache.put(cacheKey, list)
        }
        // Data for another type, or for a right value that differs from the effective candleRight,
        // stays in cache. onRightSwitchClick or setCheckedRequestGraphType later draws it from
        // there.
        if (graphDataType != currentGraphType || right != candleRight) {
            // 非当前显示的图表，只保存到缓存
            Logs.debug("save delay data in cache without update technique graph")
            return
        }
        // needResetGraph picks a full reset of the chart over an in-place update with the same
        // list.
        if (isSaveToCache) {
            if (needResetGraph) {
                superTechniqueGraph.setGraphData(graphDataType, list)
            } else {
                superTechniqueGraph.updateGraphData(graphDataType, list)
            }
        }
    }

    /**
     * 设置横坐标
     */
    fun setHorizontalTitles(
        horizontalTitles: Array<HorizontalTitle>,
        maxPointNumber: Int,
        maxFiveDayPointNumber: Int
    ) {
        // Both point counts are passed on as one more than given; for example, 240 becomes 241.
        // Only the one-day chart takes these titles; the five-day titles are set in
        // setFiveGraphDataList.
        superOne.setHorizontalTitles(horizontalTitles)
        superOne.setMaxPointNumber(maxPointNumber + 1)
        superFive.setMaxPointNumber(maxFiveDayPointNumber + 1)
    }

    /**
     * 设置图标详情的信息
     */
    @SuppressLint("SetTextI18n")
    fun updateBSPointInfo(bsPoint: BSPoint?, spreadValue: String?) {
        // The order button row is shown only when the point's extraData is a
        // TradeBSPointInfoResp.ExtraData; a null point or any other payload hides it. Prices are
        // formatted with the precision derived from spreadValue and joined to the amount as
        // "price@amount".
        val layoutAction = graphDetailVG.findViewById<ViewGroup>(MiddlewareR.id.layout_bs_action)
        val data = bsPoint?.extraData
        if (data is TradeBSPointInfoResp.ExtraData) {
            val vAskBuyAction = graphDetailVG.findViewById<LinearLayout>(MiddlewareR.id.layout_order_action) // 订单按钮
            vAskBuyAction.setOnClickListener { v: View -> onDetailOrderClick(data, v) }
            layoutAction.visibility = View.VISIBLE
            val ordersSize = data.ordersSize
            // 更新订单按钮文字
            val vDescription = graphDetailVG.findViewById<TextView>(MiddlewareR.id.tv_order_description)
            var description: String
            // With 3 orders the label becomes the orders string followed by "(3)"; with 0 or fewer
            // it is the plain string.
            if (ordersSize > 0) {
                description = context.getString(MiddlewareR.string.graph_detail_orders) + "(" + ordersSize + ")"
            } else {
                description = context.getString(MiddlewareR.string.graph_detail_orders)
            }
            vDescription.text = description
            val ivBuyFlag = graphDetailVG.findViewById<ImageView>(MiddlewareR.id.iv_buy_flag)
            val tvBuyPrice = graphDetailVG.findViewById<TextView>(MiddlewareR.id.tv_buy_price)
            val ivSellFlag = graphDetailVG.findViewById<ImageView>(MiddlewareR.id.iv_sell_flag)
            val tvSellPrice = graphDetailVG.findViewById<TextView>(MiddlewareR.id.tv_sell_price)
            // The first icon and price row shows the buy side; the second row is made visible only
            // for type T. Any other type leaves the row views as they were.
            when (data.bsPointType) {
                BSPointType.BUY -> {
                    ivSellFlag.visibility = View.GONE
                    tvSellPrice.visibility = View.GONE
                    ivBuyFlag.setImageDrawable(
                        SkinCompatResources.getDrawable(context,
                        BSPointIconManager.getIconRes(BSPointType.BUY)))
                    tvBuyPrice.text = (PriceFormatHelper.formatPrice(data.avgBuyPrice,
                        PriceFormatHelper.getPrecision(spreadValue), false) + "@"
                            + data.buyAmount)
                }
                // Shows the sell average price and sell amount in the first row with the sell
                // icon, and hides the second row.
                BSPointType.SELL -> {
                    ivSellFlag.visibility = View.GONE
                    tvSellPrice.visibility = View.GONE
                    tvBuyPrice.text = (PriceFormatHelper.formatPrice(data.avgSellPrice,
                        PriceFormatHelper.getPrecision(spreadValue), false) + "@"
                            + data.sellAmount)
                    ivBuyFlag.setImageDrawable(
                        SkinCompatResources.getDrawable(context,
                        BSPointIconManager.getIconRes(BSPointType.SELL)))
                }
                // Type T fills both rows: buy price and amount with the buy icon, then sell price
                // and amount with the sell icon.
                BSPointType.T -> {
                    ivSellFlag.visibility = View.VISIBLE
                    tvSellPrice.visibility = View.VISIBLE
                    val sellInfo = PriceFormatHelper.formatPrice(data.avgSellPrice,
                        PriceFormatHelper.getPrecision(spreadValue), false)
                    tvBuyPrice.text = (PriceFormatHelper.formatPrice(data.avgBuyPrice,
                        PriceFormatHelper.getPrecision(spreadValue), false) + "@"
                            + data.buyAmount)
                    tvSellPrice.text = sellInfo + "@" + data.sellAmount
                    ivBuyFlag.setImageDrawable(
                        SkinCompatResources.getDrawable(context,
                        BSPointIconManager.getIconRes(BSPointType.BUY)))
                    ivSellFlag.setImageDrawable(
                        SkinCompatResources.getDrawable(context,
                        BSPointIconManager.getIconRes(BSPointType.SELL)))
                }
            }
        } else {
            layoutAction.visibility = View.GONE
        }
    }

    /**
     * 设置股票信息
     *
     * @param marketCode
     * @param stockCode
     * @param stockType
     * @param stockName
     */
    fun setStockInfo(marketCode: String, stockCode: String, stockType: String, stockName: String) {
        // Sends one SecurityInfo to all three charts and to the transaction details view. The
        // label is set from the effective candleRight, which is 0 for stock types with rights
        // disabled.
        val info = SecurityInfo.Builder().stockCode(stockCode).marketCode(marketCode).stockName(stockName)
            .stockType(stockType).build()
        this.stockInfo = info
        superOne.timesGraph.setSecurityInfo(info)
        superFive.timesGraph.setSecurityInfo(info)
        superTechniqueGraph.techniqueGraph.setSecurityInfo(info)
        rightSwitch.text = GraphSettings.getCandleRightText(candleRight)
        // A null stock type counts as not disabled.
        val shouldForbidRightSwitch = info.stockType?.let { GraphHelper.isRightsDisabled(it) } ?: false
        rightSwitch.visibility = View.GONE

        // 记录当前股票是否禁止切换复权方式
        rightSwitch.tag = shouldForbidRightSwitch
        // The details view is given the security only when both code and market are present; a
        // missing stock type becomes an empty string.
        if (info.stockCode != null && info.marketCode != null) {
            transactionDetailsView.setSecurity(info.stockCode!!, info.marketCode!!, info.stockType ?: "")
        }
    }

    /**
     * For the two time charts, the message replaces the chart only when it has no data; otherwise
     * any earlier message is hidden. The candle chart always shows the message.
     */
    fun showGraphError(graphType: Int, errorCode: Int) {
        val message = getErrorMessage(errorCode)
        when (graphType) {
            -2 -> { // 五日图
                superFive.hideLoading()
                if (superFive.timesGraph.isDataEmpty()) {
                    // 无数据时显示错误信息
                    superFive.showMessage(message, maxPointCount)
                } else {
                    superFive.hideMessage()
                }
            }
            -1 -> { // 分时图
                superOne.hideLoading()
                if (superOne.timesGraph.isDataEmpty()) {
                    // 无数据时显示错误信息
                    superOne.showMessage(message, maxPointCount)
                } else {
                    superOne.hideMessage()
                }
            }
            else -> {
                superTechniqueGraph.showMessage(message, maxPointCount)
                superTechniqueGraph.hideLoading()
            }
        }
    }

    /**
     * Receives the touched entity from a move listener. A TimesEntity or KLineEntity refills the
     * popup, null dismisses it, and any other non-null value only shows or moves the popup without
     * refilling it. Each refill replaces dataList and then notifies the adapter.
     */
    fun showGraphDetail(data: Any?, spreadValue: String?) {
        // Content visibility follows data; the null case also dismisses the window below.
        graphDetailVG.visibility = if (data != null) View.VISIBLE else View.GONE
        var bsPointInfo: BSPoint? = null
        if (data is TimesEntity) {
            val entity = data
            bsPointInfo = entity.bsPoint
            // A numeric date is read as epoch millis and shown as "MM/dd HH:mm"; a non-numeric
            // date falls back to entity.time.
            val checkedDateLabel = entity.date
            var content = checkedDateLabel.toLongOrNull()?.let { timestamp ->
                DateUtils.format(timestamp, "MM/dd HH:mm")
            }
            if (content == null) {
                // 分时、五日图默认使用time
                content = entity.time
            }

            // 更新当前时间
            val vTime = graphDetailVG.findViewById<TextView>(R.id.tv_times_date)
            vTime?.text = content

            // 对分时图的BSPOINT进行处理
            updateBSPointInfo(bsPointInfo, spreadValue)
            graphDetailVG.findViewById<View>(R.id.layout_times_extra)?.visibility = View.GONE
            // Time items are built with the market code from the last setStockInfo call, or null
            // when none was set.
            dataList.clear()
            dataList.addAll(GraphDetailItemFactory.createTimesItems(graphDetailVG.context,
                stockInfo?.marketCode,
                LanguageUtils.getLanguage(),
                entity,
                true,
                4))
            adapter?.notifyDataSetChanged()
        } else if (data is KLineEntity) {
            bsPointInfo = data.bsPoint
            var displayDate = data.date
            // An 8-character value is read as yyyyMMdd and shown as yyyy/MM/dd; a 14-character
            // value is read as yyyyMMddHHmmss and shown as MM/dd HH:mm; any other length is shown
            // as given.
            val sb = StringBuilder(displayDate)
            if (sb.length == 8) {
                // yyyyMMdd日期格式
                displayDate = DateFormatUtils.convert(displayDate, "yyyyMMdd", "yyyy/MM/dd", "")
            } else if (sb.length == 14) {
                // k线时间，yyyyMMddHHmmss
                displayDate = DateFormatUtils.convert(displayDate, "yyyyMMddHHmmss", "MM/dd HH:mm", "")
            }

            // 更新当前K线时间
            val vTime = graphDetailVG.findViewById<TextView>(MiddlewareR.id.tv_kline_date)
            vTime?.text = displayDate

            // 对K线图的BSPOINT进行处理
            updateBSPointInfo(bsPointInfo, spreadValue)
            dataList.clear()
            dataList.addAll(GraphDetailItemFactory.createKLineItems(graphDetailVG.context,
                LanguageUtils.getLanguage(),
                data,
                true,
                4,
                PriceFormatHelper.getPrecision(spreadValue)))
            adapter?.notifyDataSetChanged()
        }
        // Nothing is shown when initPopupView has not produced a window.
        if (data != null) {
            val vPopupWindow = kWindow ?: return
            // There are two popup kinds: with and without a BS point. When the kind changes on a
            // showing window, only the window position is updated and the method returns.
            // Otherwise showAtLocation runs when the window is not showing.
            val cacheTagToShow = if (bsPointInfo == null) "PopupWindowDefault" else "PopupWindowBS"
            val isSameShowedWindow = popupTypeTag == cacheTagToShow
            // A showing popup of the same kind is left where it is, so dragging across points of
            // one kind only refreshes its contents.
            if (!vPopupWindow.isShowing || !isSameShowedWindow) {
                popupTypeTag = cacheTagToShow
                val location = IntArray(2)
                vLine.getLocationOnScreen(location)
                // Measuring with unspecified sizes gives the content height used to place the
                // popup's bottom edge at the top of vLine on screen.
                graphDetailVG.measure(0, 0)
                // On a kind change while showing, the popup is moved to the newly measured
                // position instead of being shown again.
                if (!isSameShowedWindow && vPopupWindow.isShowing) {
                    // 弹窗类型变化时更新位置
                    vPopupWindow.update(0,
                        location[1]
                            - graphDetailVG.measuredHeight, -1, -2)
                    return
                }
                // Position is absolute because of NO_GRAVITY: x is 0 and y is vLine's screen top
                // minus the popup height.
                vPopupWindow.showAtLocation(vLine,
                    Gravity.NO_GRAVITY,
                    0,
                    location[1]
                        - graphDetailVG.measuredHeight)
            }
        } else {
            kWindow?.dismiss()
        }
    }

    /**
     * Clears the highlight before opening the order record page, built from the point's extra
     * data, as a web page with the order record title.
     */
    private fun onDetailOrderClick(data: TradeBSPointInfoResp.ExtraData, v: View) {
        handleClosePopup()
        val urlString = WebUrlHelper.buildUrl(OrderRouteHelper.getOrderRecordPath(data))
        Navigator.openWebPage(context, urlString, context.getString(MiddlewareR.string.order_record_title))
    }

    /**
     * 控制图表
     *
     * @param graphDataType
     */
    fun setCheckedGraphType(graphDataType: Int) {
        // Stores the type first, so handlers that run from the tab selection below already see it.
        currentGraphType = graphDataType
        // Minute types are stored as the minute list index plus 3, so for example type 5 selects
        // the third entry. Each type selects the last tab and relabels it; a type with no matching
        // entry keeps the label but still sets the tag.
        if (GraphHelper.isMinuteGraphType(graphDataType)) {
            // 分钟图
            val minuteText = getMinuteItemText(graphDataType - 3)
            // 传入自定义的Tab参数，用于显示具体的分钟数
            updateIndicatorTab(graphIndicator.getTabCount() - 1, graphDataType, minuteText)
            return
        }
        // 将选中状态同步到对应的Tab
        graphIndicator.setCurrentTab(GraphHelper.getIndicatorPosition(graphDataType))
    }

    /**
     * 更新指标Tab
     *
     * @param indicatorPosition 要更新的Tab的位置
     * @param graphDataType 新的Tag
     * @param title 新的文字
     */
    private fun updateIndicatorTab(indicatorPosition: Int, graphDataType: Int, title: String?) {
        // Stores the type in the tab's tag, which onIndicatorClick and showMinuteSelector read
        // back. It then selects the tab and calls itemClickListener directly, without going
        // through onIndicatorClick.
        val tabView = graphIndicator.getTabTextView(indicatorPosition)
        tabView.tag = graphDataType
        if (title != null) {
            tabView.text = title
        }

        // 更新索引
        // 触发选中点击回调
        graphIndicator.selectTab(indicatorPosition)
        itemClickListener?.let { function ->
            val view = graphIndicator.getTabTextView(indicatorPosition)
            function.invoke(view, indicatorPosition)
        }
    }

    /**
     * Builds keys such as "1_0" for type 1 with right 0. Negative types produce keys like "-2_0".
     */
    private fun getCacheKey(graphType: Int, right: Int): String {
        return String.format("%s_%s", graphType, right)
    }

    /**
     * Load-more callback from the candle chart. If the current type/right key was marked empty,
     * the helper is finished at once; otherwise a spinner is shown and the host's listener loads
     * older data.
     */
    private fun onOverLoading(overLoadingListener: OverLoadingListener, helper: LoadMoreHelper) {
        if (isCurrentDataEmpty()) {
            // 当前为空数据，加载已完成
            helper.finish()
        } else {
            superTechniqueGraph.showLoading()
            overLoadingListener.onOverLoading(helper)
        }
    }

    /**
     * 请求图表
     */
    private fun setCheckedRequestGraphType(type: Int) {
        // Int.MIN_VALUE marks a minute tab whose type was never set and is ignored.
        if (type == Int.MIN_VALUE) {
            return
        }
        val cacheKey = getCacheKey(type, candleRight)
        val lastData = graphDataCache[cacheKey]
        // Draws whatever is cached for the type under the effective right value, including null
        // when nothing is cached. switchToTechniqueGraph then shows the loading state if the chart
        // is empty.
        superTechniqueGraph.setGraphData(type, lastData)
        switchToTechniqueGraph()
    }

    /**
     * Each switch makes one chart visible, hides the other two, and shows a loading state only if
     * the chart it shows has no data yet.
     */
    private fun switchToTechniqueGraph() {
        superTechniqueGraph.visibility = VISIBLE
        superFive.visibility = GONE
        oneTimesLayout.visibility = GONE
        if (superTechniqueGraph.techniqueGraph.isDataEmpty()) {
            superTechniqueGraph.showLoading()
        }
    }

    private fun switchToFiveDayGraph() {
        superFive.visibility = VISIBLE
        oneTimesLayout.visibility = GONE
        superTechniqueGraph.visibility = GONE
        if (superFive.timesGraph.isDataEmpty()) {
            superFive.showLoading()
        }
    }

    private fun switchToOneDayGraph() {
        oneTimesLayout.visibility = VISIBLE
        superFive.visibility = GONE
        superTechniqueGraph.visibility = GONE
        if (superOne.timesGraph.isDataEmpty()) {
            superOne.showLoading()
        }
    }

    /**
     * 判断当前请求类型，是否为空数据，要用在当前显示的Tab中
     * @return
     */
    private fun isCurrentDataEmpty(): Boolean {
        // A key with no flag counts as not empty.
        val cacheKey = getCacheKey(currentGraphType, candleRight)
        val currentFlag = emptyDataFlags[cacheKey]
        return currentFlag != null && currentFlag
    }

    /**
     * 获取当前Graph的起始时间，用于加载更多数据
     * @return
     */
    val startDate: String?
        get() {
            // Returns the ts of the first cached entity for the current type and right value.
            // Because older pages are added at the front, this is the earliest loaded candle; the
            // property is null when nothing is cached.
            Logs.debug("graphType = " + currentGraphType + ",candleRight=" + candleRight)
            //获取缓存数据
            val cacheKey = getCacheKey(currentGraphType, candleRight)
            val cacheData = graphDataCache[cacheKey]
            if (cacheData != null && cacheData.isNotEmpty()) {
                return cacheData[0].ts
            }
            return null
        }

    /**
     * Effective right value: 0 for stock types with rights disabled, otherwise the global setting.
     * With no stock info set, the global setting is used as-is.
     */
    val candleRight: Int
        get() {
            val stockType = stockInfo?.stockType
            if (stockType != null) {
                if (GraphHelper.isRightsDisabled(stockType)) {
                    return 0
                }
                return GraphSettings.getInstance().candleRight
            }
            return GraphSettings.getInstance().candleRight
        }

    /**
     * The listener receives the tab view and its position; null removes it.
     */
    fun setOnItemClickListener(itemClick: ((View, Int) -> Unit)?) {
        itemClickListener = itemClick
    }

    /**
     * See actionBlock for when this runs.
     */
    fun setRightAction(rightAction: (right: Int) -> Unit) {
        this.actionBlock = rightAction
    }

    /**
     * 将加载到的更早的数据插入到缓存数据之前
     */
    fun addPreviousGraphData(position: Int, right: Int, list: MutableList<KLineEntity>) {
        // Older candles go in front of the cached list, which is changed in place, so the entry's
        // LRU slot and the chart keep using the same list object.
        val cacheKey = getCacheKey(position, right)
        val cacheData = graphDataCache[cacheKey]
        // With no cached data, the list becomes the cached data and the chart is not redrawn here.
        if (cacheData != null && cacheData.isNotEmpty()) {
            cacheData.addAll(0, list)
            superTechniqueGraph.updateGraphData(currentGraphType, cacheData)
            superTechniqueGraph.onLoadMoreFinished(list.size)
        } else {
            graphDataCache.put(cacheKey, list)
        }
        // An empty page marks this key as empty, so onOverLoading stops asking for more.
        if (list.isEmpty()) {
            // 标记当前请求了空数据
            emptyDataFlags[getCacheKey(position, right)] = true
        }
        superTechniqueGraph.hideLoading()
    }

    /**
     * 将新数据中的BS点按日期合并到缓存数据
     */
    fun mergeBSPoints(graphType: Int, right: Int, list: List<KLineEntity>) {
        // Copies the BS point from each new entity onto the cached entity with the same date.
        // Cached entities whose dates are not in the list keep their points, and entities in the
        // list with no cached match are dropped.
        val cacheKey = getCacheKey(graphType, right)
        val cacheData = graphDataCache[cacheKey]
        if (cacheData != null && cacheData.isNotEmpty() && list.isNotEmpty()) {
            // When the list has several entities with the same date, the last one wins.
            val newDataMap = list.associateBy { it.date }
            val size = newDataMap.size
            var matchedCount = 0
            for (entity in cacheData) {
                val newEntity = newDataMap[entity.date]
                if (newEntity != null) {
                    entity.bsPoint = newEntity.bsPoint
                    matchedCount++
                }
                // Stops the loop once as many matches have been made as there are distinct dates
                // in the new list.
                if (matchedCount >= size) {
                    break
                }
            }
            // Redraws only if the merged data belongs to the chart and effective right value on
            // screen.
            if (graphType == currentGraphType && right == candleRight) {
                superTechniqueGraph.updateGraphData(currentGraphType, cacheData)
            }
        }
        superTechniqueGraph.hideLoading()
    }

    /**
     * Only sets the field; no tab, chart or cache changes.
     */
    fun setNextGraphType(nextGraphType: Int){
        currentGraphType = nextGraphType
    }

    /**
     * Minute choices in list order; the index plus 3 is the minute type, so 1 minute is type 3 and
     * 60 minutes is type 7.
     */
    private fun getMinuteItems(): Array<String> {
        return arrayOf(context.getString(R.string.graph_minute_format, 1),
            context.getString(R.string.graph_minute_format, 3),
            context.getString(R.string.graph_minute_format, 15),
            context.getString(R.string.graph_minute_format, 30),
            context.getString(R.string.graph_minute_format, 60))
    }


    /**
     * 获取指标选择的标题View
     *
     * @return
     */
    private fun getTitlesView(): Array<View> {
        // Builds six equal-width tabs. Each click goes through onTitleItemClick to
        // onIndicatorClick with the tab's TextView and position.
        val texts = arrayOf(context.getString(R.string.graph_tab_times),
            context.getString(R.string.graph_tab_five_days),
            context.getString(R.string.graph_tab_day_k),
            context.getString(R.string.graph_tab_week_k),
            context.getString(R.string.graph_tab_month_k),
            context.getString(R.string.graph_tab_minute))
        // A bound reference, so the minute selector can run the same handler after a choice is
        // made.
        val action: (view: View, position: Int) -> Unit = this@CryptoGraphLayout::onIndicatorClick
        val views = arrayOfNulls<View>(texts.size)
        val textColor: Int = graphIndicator.unselectedTextColor
        val textSize: Float = graphIndicator.tabTextSize
        for (i in texts.indices) {
            val groupLayout = FrameLayout(context)
            // Weight 1 per tab splits the indicator's width evenly among the six tabs.
            val linearParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            linearParams.weight = 1f
            groupLayout.layoutParams = linearParams
            val title = texts[i]
            val text = TextView(context)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER
            text.layoutParams = params
            text.gravity = Gravity.CENTER
            text.text = title
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            text.setTextColor(textColor)
            text.layoutParams = params
            groupLayout.addView(text)
            views[i] = groupLayout
            if (i == texts.size - 1) {
                // 最后一个Tab为分钟图，点击时可选择分钟数
                text.setCompoundDrawablesWithIntrinsicBounds(0,
                    0,
                    R.drawable.ic_graph_arrow_down,
                    0)
                // The selector opens when the tab still shows its default label or a minute chart
                // is active. Otherwise a tap returns straight to the minute type stored in the
                // tag.
                groupLayout.setOnClickListener { view: View ->
                    if (texts[i] == text.text || GraphHelper.isMinuteGraphType(currentGraphType)) {
                        this@CryptoGraphLayout.showMinuteSelector(text,
                            action,
                            i)
                    } else {
                        onTitleItemClick(action, text, i)
                    }
                }
            } else {
                groupLayout.setOnClickListener { onTitleItemClick(action, text, i) }
            }
        }
        // Every slot was filled in the loop above, so requireNoNulls never fails here.
        return views.requireNoNulls()
    }

    /**
     * Selects the tab and shows the matching chart, then maps the position to a graph type:
     * one-day uses the tag or -1, five-day is -2, day/week/month K are 0, 1 and 2, and the minute
     * tab uses its tag.
     */
    private fun onIndicatorClick(view: View, position: Int) {
        Logs.debug("graph indicator clicked position = $position")
        graphIndicator.selectTab(position)
        // Candle tabs draw from cache before currentGraphType is updated at the end of this
        // method.
        val type: Int = when (position) {
            0 -> {
                val tag = view.tag
                val oneDayType = if (tag is Int) tag else -1
                switchToOneDayGraph()
                oneDayType
            }
            1 -> {
                switchToFiveDayGraph()
                -2
            }
            2 -> {
                setCheckedRequestGraphType(0)
                0
            }
            3 -> {
                setCheckedRequestGraphType(1)
                1
            }
            4 -> {
                setCheckedRequestGraphType(2)
                2
            }
            5 -> {
                // 分钟图类型保存在Tab的tag中
                val tag = view.tag
                val minuteType = if (tag is Int) tag else Int.MIN_VALUE
                setCheckedRequestGraphType(minuteType)
                minuteType
            }
            else -> {
                Int.MIN_VALUE
            }
        }
        // Int.MIN_VALUE comes from an untagged minute tab or an unknown position, and leaves
        // currentGraphType and the host unchanged.
        if (type == Int.MIN_VALUE) {
            Logs.warn("ignore invalid request type = %s", type)
            return
        }
        currentGraphType = type
        itemClickListener?.invoke(view, position)
    }

    private fun onTitleItemClick(action: (view: View, position: Int) -> Unit, text: TextView, i: Int) {
        action(text, i)
    }


    /**
     * Opens the minute list below the tab with the current choice preselected; with no tag, -1
     * preselects nothing.
     */
    private fun showMinuteSelector(view: TextView, action: ((view: View, position: Int) -> Unit), index: Int) {
        val minuteItems = getMinuteItems()
        var currentSelectIndex = -1
        // Recovers the list index from the stored type, so tag 5 preselects index 2.
        if (view.tag is Int) {
            val tag = view.tag as Int
            currentSelectIndex = tag - 3
        }
        val adapter = object : MinuteSelectorPopup.OnItemSelectedListener {
            override fun onItemSelected(title: String, position: Int) {
                val minuteItemText = getMinuteItemText(position)
                if (minuteItemText != null) {
                    view.text = minuteItemText
                }
                // The tag is stored before the handler runs, so onIndicatorClick reads the new
                // type from it.
                view.tag = position + 3
                action.invoke(view, index)
            }
        }
        val dialog = MinuteSelectorPopup(context, minuteItems, currentSelectIndex, adapter)
        // Offsets the dropdown 50 pixels to the left of the tab.
        PopupShowHelper.showAsDropDown(dialog, view, -50, gravity = 0)
    }

    /**
     * Returns null for an index outside the five minute items; callers keep the current label in
     * that case.
     */
    private fun getMinuteItemText(index: Int): String? {
        if (index < 0 || index >= getMinuteItems().size) {
            return null
        }
        return getMinuteItems()[index]
    }

    /**
     * Applies the current theme models to all three charts and requests a redraw; runs at setup
     * and whenever the skin changes.
     */
    private fun refreshThemes() {
        superTechniqueGraph.techniqueGraph.setKThemeModel(GraphHelper.getKThemeModel(context))
        superTechniqueGraph.invalidate()
        superOne.timesGraph.setTimesThemeModel(GraphHelper.getTimesThemeModel(context))
        superOne.timesGraph.invalidate()
        superFive.timesGraph.setTimesThemeModel(GraphHelper.getTimesThemeModel(context))
        superFive.timesGraph.invalidate()
    }

    /**
     * Both deal methods pass straight through to transactionDetailsView.
     */
    fun setDealList(list: List<DealItem>) {
        transactionDetailsView.setDealListData(list)
    }

    fun setDealClickListener(listener: TransactionDetailsView.OnDealInfoLayoutListener?) {
        transactionDetailsView.setOnDealInfoLayoutListener(listener)
    }

    /**
     * 获取错误信息
     * @param errorCode
     * @return
     */
    fun getErrorMessage(errorCode: Int): String {
        return ""
    }

    /**
     * The five-day chart shows the text only when it already has data; the one-day chart shows any
     * non-empty text. Other graph types are ignored.
     */
    fun showGraphMessage(graphType: Int, text: String?) {
        when (graphType) {
            -2 -> {
                if (superFive.hasGraphData() && !TextUtils.isEmpty(text)) {
                    superFive.showMessage(text, maxPointCount)
                } else {
                    superFive.hideMessage()
                }
            }
            -1 -> {
                if (TextUtils.isEmpty(text)) {
                    superOne.hideMessage()
                } else {
                    superOne.showMessage(text, maxPointCount)
                }
            }
        }
    }

    /**
     * Skin change callback from SkinNavigable.
     */
    override fun onThemeChanged() {
        refreshThemes()
    }

    /**
     * Releases dealViewModel, if set, when this view leaves the window.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dealViewModel?.release()
    }

    /**
     * Wraps the host listener so onOverLoading can first check the empty-data flag for the current
     * chart.
     */
    fun setOverLoadingListener(overLoadingListener: OverLoadingListener) {
        superTechniqueGraph.techniqueGraph.setOverLoadingListener { helper ->
            onOverLoading(overLoadingListener, helper)
        }
    }

    /**
     * Clears the loading state before setting the data; a null list is passed on unchanged.
     */
    fun setOneGraphDataList(list: List<TimesEntity>?) {
        superOne.hideLoading()
        superOne.setGraphDataList(list)
    }

    /**
     * The five-day titles are rebuilt from each new list, so the axis follows the days in the
     * data.
     */
    fun setFiveGraphDataList(list: List<TimesEntity>?) {
        superFive.hideLoading()
        superFive.setGraphDataList(list)
        superFive.setHorizontalTitles(TimesTitleHelper.createFiveDayTitles(list).toTypedArray())
    }

    /**
     * Shows or hides only the one-day chart's loading state.
     */
    fun setKlineData(isShow : Boolean) {
        if (isShow) {
            superOne.showLoading()
        } else {
            superOne.hideLoading()
        }
    }

    /**
     * Applies the highlight scale to the one-day chart only.
     */
    fun setGraphScale(scale: Float) {
        superOne.setHighlightScale(scale)
    }

    /**
     * Affects both time charts but not the candle chart.
     */
    fun setGrayData(grayData: Boolean){
        superOne.timesGraph.setGrayData(grayData)
        superFive.timesGraph.setGrayData(grayData)
    }

    /**
     * One click listener is shared by all three charts; null removes it.
     */
    fun setGraphClickListener(listener: View.OnClickListener?) {
        superOne.timesGraph.setOnClickListener(listener)
        superFive.timesGraph.setOnClickListener(listener)
        superTechniqueGraph.techniqueGraph.setOnClickListener(listener)

    }

}
