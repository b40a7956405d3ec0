/*
 * Shows one security's detail page: a toolbar with a two-line title, a stack of quote fragments
 * inside a sticky scroll view, a news pager under a tab strip, and a row of bottom buttons. The
 * route extras fill the identity fields, and when the type is missing it is fetched before
 * createPage builds anything. initView adds the fragments and posts the hand-over of their models
 * to StockViewModel. From then on, LiveData observers drive the header, the buttons, the
 * grey-market switch, the remind banner and the news tabs. refreshPage reads the graph fragment,
 * so its callers only run once initView has set it, and observing market status is tied to
 * onResume and onStop.
 */
package cn.belnorex.stock.view

import android.annotation.SuppressLint
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.data.network.entity.stock.GreyMarketResponse
import cn.belnorex.graph.helper.KLineHelper
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.component.handicap.HandicapFragment
import cn.belnorex.middleware.component.share.ShareUtil
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.ScreenShotHelper
import cn.belnorex.middleware.helper.ThemeColors
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.helper.UiHelper
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.manager.MarketStatusManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.TabRefreshable
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.StickyScrollView2
import cn.belnorex.middleware.widget.ToastHelper
import cn.belnorex.stock.fragment.StockAhFragment
import cn.belnorex.stock.fragment.StockBrandFragment
import cn.belnorex.stock.fragment.StockBrokerFragment
import cn.belnorex.stock.fragment.StockFoldInformationFragment
import cn.belnorex.stock.fragment.StockGraphFragment
import cn.belnorex.stock.fragment.StockGreyMarketSwitchFragment
import cn.belnorex.stock.fragment.StockInfoReminderFragment
import cn.belnorex.stock.fragment.StockIpoFragment
import cn.belnorex.stock.fragment.StockOptionFragment
import cn.belnorex.stock.fragment.StockPlateBeforeLaterFragment
import cn.belnorex.stock.fragment.StockPreMarketFragment
import cn.belnorex.stock.fragment.StockQuoteFragment
import cn.belnorex.stock.fragment.StockQuotedFragment
import cn.belnorex.stock.fragment.StockTipsFragment
import cn.belnorex.stock.fragment.StockTypeListener
import cn.belnorex.stock.helper.MarketStockHelper
import cn.belnorex.stock.information.adapter.NewsViewPager
import cn.belnorex.stock.model.ButtonOrderModel
import cn.belnorex.stock.model.StockButtonModel
import model.NewsData
import cn.belnorex.stock.model.StockPriceModel
import cn.belnorex.stock.model.StockRemindModel
import cn.belnorex.stock.model.TextViewNormalModel
import cn.belnorex.stock.viewbinder.ButtonOrderBinder
import cn.belnorex.stock.viewbinder.StockButtonViewBinder
import cn.belnorex.stock.viewbinder.TextViewNormalBinder
import cn.belnorex.stock.viewmodel.StockNewsViewModel
import cn.belnorex.stock.viewmodel.StockViewModel
import cn.belnorex.ui.core.RotateImageButton
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import cn.belnorex.utils.android.DimenUtils
import cn.belnorex.utils.android.ScreenUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout

import graph.OnStockGraphListener

import cn.belnorex.middleware.widget.menu.DoubleTitleMenu

import settings.TradeSettings

import res.R

import app.util.StringUtils

import app.ui.titlesubtitle.ToolbarButtonBuilder

import ui.items.ImageButtonItem

/**
 * Reached through the router path below; the intent extras read in readRouteParams are its inputs,
 * and all are optional strings that default to empty.
 */
@Route(path = "/belnorex_stock/StockActivity")
class StockActivity : BaseTranslucentActivity(), TabRefreshable {

    private lateinit var doubleTitleMenu: DoubleTitleMenu
    /**
     * Set once the pager has been moved to targetIndex, so a later news update never moves the
     * user's tab again.
     */
    private var targetSkipped: Boolean = false
    /**
     * Only the first non-empty news payload rebuilds the tabs; later payloads are ignored.
     */
    private var newsLoaded: Boolean = false
    private lateinit var adapter: NewsViewPager
    /**
     * Pairs of tab title and fragment; the same list object is given to NewsViewPager and later
     * cleared and refilled in place.
     */
    private lateinit var fragmentList: MutableList<Pair<String, BaseNormalFragment>>

    private lateinit var stockQuoteFragment: StockQuoteFragment
    private lateinit var greyMarketSwitchFragment: StockGreyMarketSwitchFragment
    private lateinit var stockGraphFragment: StockGraphFragment
    private lateinit var marketCode: String
    private lateinit var stockName: String
    private lateinit var stockCode: String
    private lateinit var stockType: String
    private lateinit var imgBtnRefresh: RotateImageButton
    /**
     * Requested news tab taken from the route; it is matched against the built tab list in
     * updateNewsFragments.
     */
    private lateinit var tab: String
    /**
     * Grey-market tab chosen in StockGreyMarketSwitchFragment; it is passed along with every stock
     * detail query.
     */
    private var selectedIndex: Int = 0
    /**
     * Set by SystemClock.currentThreadTimeMillis, so the logged load cost is this thread's time,
     * not wall-clock time.
     */
    private var startTime = 0L
    /**
     * "1" asks for the page to scroll to its bottom once the news tabs arrive; it is reset to "0"
     * after one use.
     */
    private lateinit var isBottom: String

    private lateinit var stockViewModel: StockViewModel
    private lateinit var stockNewsViewModel: StockNewsViewModel
    /**
     * Screen width in pixels, used as the grid's span count, so every span size below is a width
     * in pixels.
     */
    private var spaceCount = 0
    private var isOpen = false
    private var isIndexType = false
    private var statusFlag = false
    /**
     * True while the sticky scroll view is at scroll position 0; it picks price or ratio for the
     * toolbar subtitle.
     */
    private var atTop = true
    private var headPriceText = ""
    private var headRatioText = ""
    private var stockState: String? = null
    /**
     * Rise or fall flag of the last price model; 2 means the subtitle uses the plain text color.
     */
    private var headStatus = 0
    /**
     * Latest grey-market data from the price model; the bottom buttons and the trade type are
     * derived from it.
     */
    private var stockSnapshot: GreyMarketResponse.Data? = null
    private val items = mutableListOf<Any>()
    /**
     * Shared with MarketStockHelper and queryIndexDetail so news fragments can be reused across
     * rebuilds.
     */
    private val fragmentCache = mutableMapOf<String, BaseNormalFragment>()
    /**
     * Stays -1 until news tabs are built; skipToTargetTab ignores any value outside the adapter's
     * range.
     */
    private var targetIndex = -1

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存状态
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken before super.onCreate so the logged load cost covers the whole start-up.
        startTime = SystemClock.currentThreadTimeMillis()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.belnorex_stock_activity_stock)

        // Both view models are scoped to this activity, so the fragments' models and the news
        // model live as long as the page.
        stockViewModel = ViewModelProvider(this).get(StockViewModel::class.java)
        stockNewsViewModel = ViewModelProvider(this).get(StockNewsViewModel::class.java)
        readRouteParams()
        // With a known type the page is built at once; otherwise nothing is built until the type
        // request returns, and a null type leaves the page empty.
        if (stockType.isNotEmpty()) {
            createPage()
        } else {
            // A link may name the stock alone: its type (quote field 36) is asked before the page is built.
            stockViewModel.requestStockType(stockCode) { type ->
                stockType = type ?: return@requestStockType
                createPage()
                // The page is shown by now: its parts are added at once, before the posted model collection runs.
                supportFragmentManager.executePendingTransactions()
                // The detail query is posted to content_ll, behind the model hand-over that
                // initView posted earlier, so the models are registered before data arrives.
                requestDetailData { refreshPage() }
            }
        }
    }

    /**
     * Builds the views and fragments, fills the bottom buttons from the current flags, then posts
     * the extra-data query so it runs after the fragment models have been pushed.
     */
    private fun createPage() {
        initView()
        refreshRecycler()
        requestDetailData {
            stockViewModel.queryStockExtra(marketCode, stockCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view model's resources with the activity, after the superclass has finished
        // destroying it.
        stockViewModel.release()
    }

    override fun onResume() {
        super.onResume()
        // The guard matters when the stock type is still being fetched: refreshPage reads
        // stockGraphFragment, which exists only after initView.
        if (::stockGraphFragment.isInitialized) requestDetailData {
            refreshPage()
        }
        // User-specific data is only queried for a logged-in user, on each resume, so it reflects
        // changes made on other pages.
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            stockViewModel.queryUserData(marketCode, stockCode)
        }
        Logs.info("on stock activity resume, register market status observer")
        // Paired with unregister in onStop, so only a visible page receives market status changes.
        MarketStatusManager.register(this)
    }

    override fun onStop() {
        super.onStop()
        Logs.info("on stock activity stop, unregister market status observer")
        MarketStatusManager.unregister(this)
        // Polling stops when the page leaves the screen; it is not restarted here, only by the
        // queries triggered in onResume.
        stockViewModel.stopPolling()
    }

    private fun readRouteParams() {
        marketCode = intent.getStringExtra("market_code") ?: ""
        stockName = intent.getStringExtra("stock_name") ?: ""
        stockCode = intent.getStringExtra("stock_code") ?: ""
        stockType = intent.getStringExtra("stock_type") ?: ""
        tab = intent.getStringExtra("tab") ?: ""
        isBottom = intent.getStringExtra("isBottom") ?: ""
        Logs.info("stock route params: marketCode = $marketCode, stockName = $stockName, stockCode = $stockCode, stockType = $stockType, tab = $tab, isBottom = $isBottom")
    }

    private fun initView() {
        // Index pages differ in their bottom buttons and use queryIndexDetail instead of
        // queryStockDetail.
        isIndexType = MarketHelper.isIndex(stockType)
        // setup toolbar
        val toolbar = findViewById<CustomToolbar>(R.id.toolbar)
        toolbar.addItem(ToolbarButtonBuilder(this, 0).setIcon(R.drawable.ic_back))
                .setOnClickListener { onBackClick(it) }
        imgBtnRefresh = toolbar.addItem(ImageButtonItem(this, 1).setImageRes(R.drawable.ic_refresh)).apply {
            setOnClickListener { onRefreshClick(it) }
        }
        toolbar.addItem(ToolbarButtonBuilder(this, 1).setIcon(R.drawable.ic_share))
                .setOnClickListener {
                    onShareClick(toolbar, it)
                }
        doubleTitleMenu = DoubleTitleMenu(this).apply {
            toolbar.addItem(this)
        }
        // The title starts as name(code) from the route; updateHeadInfo later replaces it with the
        // name from the price data.
        doubleTitleMenu.setTitleText("$stockName($stockCode)")
        // sticky scroll view
        findViewById<StickyScrollView2>(R.id.sticky_layout).run {
            // The sticky view may only take over a touch when the current news page reports that
            // it is ready, so a page that is not ready keeps its own scrolling.
            setChildInterceptListener(object : StickyScrollView2.ChildInterceptListener {
                override fun canIntercept(): Boolean {
                    return this@StockActivity.adapter.isPageReady(this@StockActivity.findViewById<ViewPager>(R.id.vp_information).currentItem)
                }
            })
        }
        // Sizes the news pager after the first layout, once the swipe layout and tab strip have
        // measured heights.
        setupPagerHeightListener()
        findViewById<StickyScrollView2>(R.id.sticky_layout).run {
            this.viewTreeObserver.addOnScrollChangedListener {
                onScrollChanged(this)
            }
        }
        // SwipeRefreshLayout
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).run {
            setOnRefreshListener {
                onSwipeRefresh(this)
            }
            UiHelper.applyRefreshColors(this)
        }
        // 行情之外的数据
        fragmentList = MarketStockHelper.createNewsFragments(this, fragmentCache, stockName, stockCode, marketCode, stockType)

        adapter = NewsViewPager(supportFragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.vp_information).run {
            adapter = this@StockActivity.adapter
        }
        findViewById<TabLayout>(R.id.tab_layout)
                .setupWithViewPager(findViewById<ViewPager>(R.id.vp_information))

        // With no tabs at all, the whole news section is removed from the layout.
        if (fragmentList.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_information).visibility = View.GONE
        }
        stockQuoteFragment = StockQuoteFragment()
        // Switching the grey-market tab stores the index, asks the view model to switch source,
        // and refreshes so the detail query carries the new index.
        greyMarketSwitchFragment = StockGreyMarketSwitchFragment().apply {
            setListener(object : StockTypeListener {
                override fun onTypeChanged(index: Int) {
                    selectedIndex = index
                    stockViewModel.switchGreyMarket(this@StockActivity, marketCode, stockCode, stockType, index)
                    refreshPage()
                }
            })
        }
        // 主要用来显示折叠数据
        val stockFoldInformationFragment = StockFoldInformationFragment()
        val stockPlateBeforeLaterFragment = StockPlateBeforeLaterFragment()
        // AH 股溢价率
        val stockAhFragment = StockAhFragment()
        // 期权
        val stockOptionFragment = StockOptionFragment()
        val stockInfoReminderFragment = StockInfoReminderFragment()
        val stockQuotedFragment = StockQuotedFragment()
        val stockPreMarketFragment = StockPreMarketFragment()
        val stockIpoFragment = StockIpoFragment()
        // 行情图
        stockGraphFragment = StockGraphFragment.newInstance(marketCode, stockCode, stockType, stockName)
                .apply {
                    setGraphListener(object : OnStockGraphListener {
                        override fun requestKLine(startTime: Int, timeInterval: Int, aggregation: String?, helper: KLineHelper, isTimeKline: Boolean) {
                            Logs.info("stock graph listener 'requestKLine' is triggered, query KLine")
                            // The page's own route fields are passed instead of the graph's, so
                            // the K-line request always targets this stock.
                            stockViewModel.requestKLine(this@StockActivity, marketCode, stockCode, stockType, startTime, timeInterval, aggregation, isTimeKline)
                        }

                        override fun requestTradeDetailData(startNine: Int, isMin: Boolean) {
                            Logs.info("stock graph listener 'requestTradeDetailData' is triggered, query trade detail more")
                            // The graph passes startNine as an Int, but the view model receives it
                            // as a string.
                            stockViewModel.requestTradeDetail(this@StockActivity, marketCode, stockCode, startNine.toString(), isMin)
                        }

                        override fun request() {
                            Logs.info("stock graph listener 'request' is triggered, refresh page")
                            refreshPage()
                        }
                    })
                    // Pull-to-refresh is disabled while a finger is down on the chart, so dragging
                    // the chart never starts a page refresh; it is enabled again on up or cancel.
                    setOnTouchEventListener {
                        when (it.action) {
                            MotionEvent.ACTION_DOWN ->
                                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = true
                        }
                    }
                }

        val handicapFragment = HandicapFragment()
        // 经纪商
        val stockBrokerFragment = StockBrokerFragment()
        // tips
        val stockTipsFragment = StockTipsFragment()

        // 投研品牌TAB
        val brandFragment = StockBrandFragment.newInstance(stockCode, marketCode)

        // The models are collected in a posted task rather than straight away, after the
        // transaction below has been committed.
        findViewById<LinearLayout>(R.id.content_ll).post {
            pushFragmentsToViewModel(stockFoldInformationFragment,
                    stockPlateBeforeLaterFragment,
                    stockAhFragment,
                    stockTipsFragment,
                    brandFragment, handicapFragment, stockBrokerFragment,
                    stockOptionFragment,
                    stockInfoReminderFragment,
                    stockQuotedFragment,
                    stockPreMarketFragment,
                    stockIpoFragment
            )
        }
        // The order of the adds is the vertical order in content_ll. The grey-market fragment is
        // added hidden, and switchMarketFragment later toggles it against the quote fragment.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.content_ll, stockQuoteFragment) // 行情
            add(R.id.content_ll, greyMarketSwitchFragment) // 暗盘和行情切换
            add(R.id.content_ll, stockFoldInformationFragment)
            add(R.id.content_ll, stockPlateBeforeLaterFragment)
            add(R.id.content_ll, stockAhFragment)
            add(R.id.content_ll, stockOptionFragment)
            add(R.id.content_ll, stockInfoReminderFragment)
            add(R.id.content_ll, stockQuotedFragment)
            add(R.id.content_ll, stockPreMarketFragment)
            add(R.id.content_ll, stockIpoFragment)
            add(R.id.content_ll, stockGraphFragment) // 行情图
            add(R.id.content_ll, handicapFragment)
            add(R.id.content_ll, stockBrokerFragment)
            add(R.id.content_ll, stockTipsFragment)
            add(R.id.content_ll, brandFragment)
            hide(greyMarketSwitchFragment)
            commit()
        }

        // Button
        spaceCount = DimenUtils.getScreenWidth(this)
        findViewById<RecyclerView>(R.id.recycler_view).run {
            visibility = View.VISIBLE
            adapter = MultiTypeAdapter(items).apply {
                register(ButtonOrderModel::class.java, ButtonOrderBinder())
                register(TextViewNormalModel::class.java, TextViewNormalBinder())
                register(StockButtonModel::class.java, StockButtonViewBinder())
            }
            // Span count equals the screen width in pixels, so each item's span size is its width
            // in pixels.
            layoutManager = GridLayoutManager(this@StockActivity, spaceCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Evaluated on every lookup, so a change in the items list changes the
                        // layout on the next notify.
                        val allFlag = MarketStockHelper.isFixedWidthButtons(items)
                        val size = when {
                            // An order button takes the width left after the other items get 54dp
                            // each; for example, width 1080 at density 3 with 3 items gives 1080 −
                            // 2 × 162 = 756.
                            items[position] is ButtonOrderModel -> {
                                spaceCount - (items.size - 1) * DimenUtils.dp2px(54f)
                            }
                            // In fixed-width mode every item is 54dp; otherwise each item but the
                            // last gets an equal share of the width.
                            allFlag || position != items.size - 1 -> {
                                if (allFlag) DimenUtils.dp2px(54f) else spaceCount / items.size
                            }
                            else -> {
                                // The last item takes the remainder lost to integer division; for
                                // example, width 1080 with 7 items gives six of 154 and a last of
                                // 1080 − 924 = 156.
                                spaceCount - (spaceCount / items.size) * (items.size - 1)
                            }
                        }
                        Logs.info("stock activity bottom button size = $size")
                        return size
                    }
                }
                // Span indexes are cached, so the lookup must give stable sizes for a given items
                // list between notifies.
                spanSizeLookup.isSpanIndexCacheEnabled = true
            }
        }
    }

    /**
     * Runs the callback on content_ll's message queue instead of at once, so it comes after
     * anything posted to that view earlier, such as the model hand-over from initView.
     */
    private fun requestDetailData(callback: (() -> Unit)? = null) {
        findViewById<LinearLayout>(R.id.content_ll).post {
            callback?.invoke()
        }
    }

    private fun setupPagerHeightListener() {
        findViewById<StickyScrollView2>(R.id.sticky_layout).run {
            this.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    Logs.info("on global layout listener is triggered, reset view page layout params height")
                    // The listener removes itself first, so the height is set once per call; the
                    // banner code calls this again whenever the space above changes.
                    this@StockActivity.findViewById<StickyScrollView2>(R.id.sticky_layout).viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    this@StockActivity.findViewById<ViewPager>(R.id.vp_information).run {
                        // The pager is made as tall as the visible refresh area minus the tab
                        // strip; for example, 1800 − 120 gives a pager height of 1800 − 120 = 1680
                        // px.
                        ScreenUtils.setHeight(this, this@StockActivity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).height - this@StockActivity.findViewById<TabLayout>(R.id.tab_layout).height)
                    }
                }
            })
        }
    }

    private fun skipToTargetTab() {
        Logs.info("on tap skip with params: count = ${adapter.count}, targetIndex = $targetIndex")
        // It moves the pager at most once per page, and only to an index inside the current
        // adapter; -1 or a stale index does nothing.
        if (!targetSkipped && adapter.count > targetIndex && targetIndex >= 0) {
            findViewById<ViewPager>(R.id.vp_information).currentItem = targetIndex
            targetSkipped = true
        }
    }

    private fun refreshRecycler() {
        // The list is rebuilt from the current flags each time; it is shared with the adapter, so
        // notifyDataSetChanged must follow.
        items.clear()
        val title = MarketStockHelper.createBottomButtons(this,
                stockName,
                stockCode,
                stockType,
                marketCode,
                statusFlag,
                isIndexType,
                isOpen,
                stockViewModel.needLogin(),
                stockSnapshot)
        items.addAll(title)
        findViewById<RecyclerView>(R.id.recycler_view).run {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Index and stock pages use different queries; both read the graph's current tab so the data
     * matches the chart shown.
     */
    private fun refreshPage() {
        if (MarketHelper.isIndex(stockType)) {
            Logs.info("refresh page then query index detail data")
            stockViewModel.queryIndexDetail(this, fragmentCache, marketCode, stockCode, stockType, stockGraphFragment.getCurrentTabId())
        } else {
            Logs.info("refresh page then query stock info")
            stockViewModel.queryStockDetail(this, marketCode, stockCode, stockType,
                            stockGraphFragment.getCurrentTabId(), selectedIndex) { price ->
                Logs.info("on handicap view double click, route to trade and create order")
                val toTradeAction = {
                    TradeHelper.openTrade(
                            this,
                            marketCode,
                            stockCode,
                            stockType,
                            isGreyMarketTrade = MarketStockHelper.getTradeEffectType(stockSnapshot),
                            orderPrice = price
                    )
                }
                // When login is needed, the trade opens only after MarketStockHelper.runAfterLogin
                // calls back.
                if (stockViewModel.needLogin()) {
                    MarketStockHelper.runAfterLogin(this) {
                        toTradeAction()
                    }
                } else {
                    toTradeAction()
                }
            }
        }
    }

    private fun loadGraphData() {
        val currentTabId = stockGraphFragment.getCurrentTabId()
        // Queries the chart with its current tab and period, so a refresh reloads what is on
        // screen.
        stockViewModel.queryGraphData(this, marketCode, stockCode, stockType, currentTabId, stockGraphFragment.getCurrentPeriod())
    }

    private fun stopRefreshing() {
        imgBtnRefresh.stopRotation()
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
    }

    /** The information fragments end the page refresh through this name. */
    fun hideRefreshing() = stopRefreshing()

    private fun pushFragmentsToViewModel(stockFoldInformationFragment: StockFoldInformationFragment,
                                         stockPlateBeforeLaterFragment: StockPlateBeforeLaterFragment,
                                         stockAhFragment: StockAhFragment,
                                         stockTipsFragment: StockTipsFragment,
                                         brandFragment: StockBrandFragment,
                                         stockHandicapFragment: HandicapFragment,
                                         stockBrokerFragment: StockBrokerFragment,
                                         stockOptionFragment: StockOptionFragment,
                                         stockInfoReminderFragment: StockInfoReminderFragment,
                                         stockQuotedFragment: StockQuotedFragment,
                                         stockPreMarketFragment: StockPreMarketFragment,
                                         stockIpoFragment: StockIpoFragment) {
        // Every fragment's models are handed to the one StockViewModel, so one query can fill all
        // the sections; the news model is added under its own string key.
        val stockQuoteModel = stockQuoteFragment.getModels()
        stockViewModel.addModels(stockQuoteModel)
        stockViewModel.addModels(greyMarketSwitchFragment.getModels())
        stockViewModel.addModels(stockFoldInformationFragment.getModels())
        stockViewModel.addModels(stockPlateBeforeLaterFragment.getModels())
        stockViewModel.addModels(stockAhFragment.getModels())
        stockViewModel.addModels(stockGraphFragment.getModels())
        stockViewModel.addModels(stockTipsFragment.getModels())
        stockViewModel.addModels(brandFragment.getModels())
        stockViewModel.addModels(stockHandicapFragment.getModels())
        stockViewModel.addModels(stockBrokerFragment.getModels())
        stockViewModel.addModels(stockOptionFragment.getModels())
        stockViewModel.addModels(stockInfoReminderFragment.getModels())
        stockViewModel.addModels(stockQuotedFragment.getModels())
        stockViewModel.addModels(stockPreMarketFragment.getModels())
        stockViewModel.addModels(stockIpoFragment.getModels())
        stockViewModel.addModels(mapOf("StockNewsViewModel" to stockNewsViewModel))
        // The observers are registered here, after the models, so the first value each LiveData
        // emits finds its sections registered.
        stockViewModel.getLoadStatus().observe(this) { status ->
            onLoadStatus(status)
        }

        stockViewModel.getStockPrice().observe(this) { snapshot ->
            onPriceUpdated(snapshot)
        }

        stockViewModel.getShowGreyMarket().observe(this) { showGrey ->
            onGreyMarketShowChanged(showGrey)
        }

        stockViewModel.getStockRemind().observe(this) { remindInfo ->
            showRemindBanner(remindInfo)
        }

        stockViewModel.getMarketOpen().observe(this) { open ->
            onMarketFlagChanged(open)
        }

        stockNewsViewModel.observe(this) { info ->
            updateNewsFragments(info)
        }
    }

    private fun onLoadStatus(status: Status) {
        // Success and failure both end the refresh spinners; only success logs the load cost.
        when (status) {
            is Status.Success -> {
                stopRefreshing()
                Logs.info("the page finish load cost time is ${SystemClock.currentThreadTimeMillis() - startTime}")
            }
            is Status.Failed -> {
                stopRefreshing()
            }
            else -> {
                Logs.debug("the useless state callback")
            }
        }
    }

    private fun onPriceUpdated(priceModel: StockPriceModel) {
        Logs.info("stock price model is updated, then update head info view")
        updateHeadInfo(
            name = priceModel.stockName,
            head = priceModel.priceText,
            ratio = priceModel.ratioText,
            flag = priceModel.priceFlag,
            state = priceModel.stockState
        )
        // The bottom-button flags are updated before refreshRecycler, so the rebuilt buttons
        // reflect this price update.
        statusFlag = priceModel.statusFlag
        stockSnapshot = priceModel.greyMarketData
        isIndexType = priceModel.isIndex
        // indexOf gives -1 when the name has no parenthesis; that value is passed on to
        // StringUtils.substringRange as the end.
        val pos = priceModel.stockName.indexOf("(")
        // An empty name from the server keeps the name from the route.
        if (priceModel.stockName.isNotEmpty()) {
            stockName = StringUtils.substringRange(priceModel.stockName, 0, pos, "--")
        }
        refreshRecycler()
    }

    private fun onGreyMarketShowChanged(showGrey: Boolean) {
        switchMarketFragment(showGrey)
    }

    private fun showRemindBanner(remindInfo: StockRemindModel) {
        // not show before
        if (findViewById<View>(R.id.rl_stock_tips_layout).visibility != View.VISIBLE) {
            setupPagerHeightListener()
        }
        findViewById<View>(R.id.rl_stock_tips_layout).visibility = View.VISIBLE
        findViewById<View>(R.id.rl_stock_tips_layout).findViewById<View>(R.id.iv_close).setOnClickListener {
            onRemindBannerClear(remindInfo, it)
        }
        findViewById<View>(R.id.rl_stock_tips_layout).findViewById<View>(R.id.tv_remind_content).run {
            setOnClickListener {
                onRemindBannerClick(it)
            }
            (this as TextView).run {
                // The focus and selection that start the text's scrolling are reset only when the
                // content changes, so repeated updates with the same text do not restart it.
                if (!text.equals(remindInfo.content)) {
                    text = remindInfo.content
                    requestFocus()
                    isSelected = true
                }
            }
        }
    }

    private fun onMarketFlagChanged(open: Boolean) {
        // The market-open flag changes which bottom buttons are built, so the list is rebuilt at
        // once.
        isOpen = open
        refreshRecycler()
    }

    private fun updateNewsFragments(info: NewsData?) {
        // 去掉empty数据
        val data = if (info?.tabs?.isEmpty() != false) null else info
        if (data == null) {
            // Without server tabs, the section stays visible only if the route-built tab list is
            // not empty.
            val visibility = if (fragmentList.isEmpty()) View.GONE else View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_information).visibility = visibility
        } else {
            // Only the first real payload is applied; later ones return here, so the tabs and the
            // user's position stay put.
            if (newsLoaded) {
                return
            } else {
                newsLoaded = true
            }
            findViewById<LinearLayout>(R.id.ll_information).visibility = View.VISIBLE
            // The shared list is refilled in place, then given to the adapter, so the adapter and
            // fragmentList stay the same object.
            fragmentList.clear()
            fragmentList.addAll(MarketStockHelper.buildNewsFragments(
                    source = data.tabs,
                    cache = fragmentCache,
                    stockName = stockName,
                    stockCode = stockCode,
                    marketCode = marketCode,
                    stockType = stockType,
                    needPlug = data.needPlug
            ))

            adapter.updateFragments(fragmentList)
            if (!targetSkipped) {
                // An explicit tab from the route always wins. A default tab is only jumped to when
                // the market is supported and open at this moment; otherwise the default index is
                // stored and never applied.
                targetIndex = MarketStockHelper.findTabIndex(tab, fragmentList)
                if (targetIndex < 0) {
                    targetIndex = MarketStockHelper.findDefaultTabIndex(fragmentList)
                    if (MarketHelper.isSupportMarket(marketCode)) {
                        if (MarketStatusManager.isMarketOpen(marketCode)) {
                            skipToTargetTab()
                        }
                    }
                } else {
                    skipToTargetTab()
                }
            }
            // The scroll to the bottom is posted, so it runs after the new tabs have been laid out
            // and the full height is known.
            if (isBottom == "1") {
                isBottom = "0"
                findViewById<StickyScrollView2>(R.id.sticky_layout).post {
                    findViewById<StickyScrollView2>(R.id.sticky_layout).fullScroll(View.FOCUS_DOWN)
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRefreshClick(view: View) {
        Logs.info("stock page refresh button click")
        imgBtnRefresh.startRotation()
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
        refreshPage()
    }

    private fun onShareClick(toolbar: CustomToolbar, it: View) {
        Logs.info("on share click, start take screen shot")
        // The shared image is a capture of the whole window; a null bitmap shows a failure toast
        // instead of the dialog.
        val bitmap = ScreenShotHelper.captureWindow(this)
        if (bitmap != null) {
            Logs.info("take screen shot succeed")
            // The last argument tells the share dialog whether the toolbar's configuration is
            // landscape.
            ShareUtil.showImageShareDialog(toolbar.context, bitmap, "stock", toolbar.resources.configuration.orientation == ORIENTATION_LANDSCAPE)
        } else {
            ToastHelper.show(toolbar.context, R.string.share_screenshot_failed)
        }
    }

    private fun onScrollChanged(scrollView: StickyScrollView2) {
        Logs.info("on sticky scroll view scroll changed, update head")
        // Every scroll change recomputes the subtitle from the stored header values, without a new
        // query.
        atTop = scrollView.scrollY == 0
        updateTitleMenu(headPriceText, headRatioText, headStatus)
    }

    private fun updateTitleMenu(_head: String, _ratio: String, _flag: Int) {
        // A suspended stock always shows the price line in the plain text color, whatever the
        // scroll position.
        if (MarketHelper.isSuspendedState(this, stockState)) {
            doubleTitleMenu.setSubTitle(_head)
            doubleTitleMenu.setSubTitleColor(ThemeColors.getTextColor(this))
        } else {
            // At the top the price is shown in the plain color; once scrolled, the ratio is shown
            // in rise or fall color, or in the plain color when the flag is 2.
            doubleTitleMenu.setSubTitle(if (atTop) _head else _ratio)
            doubleTitleMenu.setSubTitleColor(if (atTop) ThemeColors.getTextColor(this)
            else {
                if (_flag == 2) ThemeColors.getTextColor(this)
                else ColorManager.getRiseFallColor(this, _flag)
            })
        }
    }

    private fun updateHeadInfo(name: String, head: String, ratio: String, flag: Int, state: String) {
        Logs.info("update head info, stockState = $state")
        // 股票名称
        doubleTitleMenu.setTitleText(name)
        // The header values are stored so that onScrollChanged can redraw the subtitle later.
        stockState = state
        headPriceText = head
        headRatioText = ratio
        headStatus = flag
        updateTitleMenu(headPriceText, headRatioText, headStatus)
    }

    private fun onSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
        Logs.info("stock swipe refresh, then refresh page")
        imgBtnRefresh.startRotation()
        // A swipe also reloads the chart and the extra data, which the toolbar refresh button does
        // not.
        refreshPage()
        // 刷新K线数据
        loadGraphData()
        stockViewModel.queryStockExtra(marketCode, stockCode)
    }

    private fun onRemindBannerClick(it: View) {
        Logs.info("stock activity remind banner click")
        Navigator.openStockRemind(this, marketCode, stockCode, stockName)
    }

    private fun onRemindBannerClear(remindInfo: StockRemindModel, it: View) {
        Logs.info("stock activity remind banner clear click")
        // The height listener is set before the banner is hidden, so the pager grows into the
        // freed space on the next layout.
        setupPagerHeightListener()
        findViewById<View>(R.id.rl_stock_tips_layout).visibility = View.GONE
        // The dismissed remind id is stored under a key made of the user id, the market code and
        // the stock code, so the choice is kept per user and stock.
        TradeSettings.put(
            "SKIN_STYLE_KEY",
            MiddlewareManager.userProtocol.getUserId() + "_" + marketCode + stockCode,
            remindInfo.remindId
        )
    }

    private fun switchMarketFragment(switch: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            if (switch) {
                // The hide and show run only when the wanted fragment is hidden, so repeated
                // values of the same flag change nothing; the transaction is committed either way.
                if (greyMarketSwitchFragment.isHidden) {
                    hide(stockQuoteFragment)
                    show(greyMarketSwitchFragment)
                }
            } else {
                if (stockQuoteFragment.isHidden) {
                    hide(greyMarketSwitchFragment)
                    show(stockQuoteFragment)
                }
            }
            commit()
        }
    }
}
