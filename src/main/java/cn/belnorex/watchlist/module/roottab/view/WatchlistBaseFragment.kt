/*
 * Shows one watchlist tab in a RecyclerView and keeps its rows current through a
 * WatchlistTabViewModel that is shared across the activity, with every call keyed by tabId.
 * onViewCreated runs initData, initView, bindEvents and observeViewModel in that order. The tab id
 * and tab model must exist before anything registers against them, and the adapter must be built
 * before observers or listeners read adapter.items. Scroll events work out which 30-row page is on
 * screen and request quotes once per page, recording requested pages in loadedPages. Socket pushes
 * and EventBus events feed the view model, which publishes whole lists or single changed indexes
 * back. onVisible and onInvisible start and stop the push quote subscription.
 */
package cn.belnorex.watchlist.module.roottab.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AssetKeyUtils
import cn.belnorex.middleware.helper.ErrorHandleHelper
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.SelectGroupHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.TabRefreshable
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.model.WatchlistStatus
import cn.belnorex.middleware.router.internal.RouteManager
import cn.belnorex.middleware.widget.ToastHelper
import cn.belnorex.middleware.widget.viewbinder.CommonTipViewBinder
import cn.belnorex.ui.core.NonHInterceptedSwipeRefreshLayout
import cn.belnorex.watchlist.WatchlistDrawables
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistLayouts
import cn.belnorex.watchlist.WatchlistResources
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.helper.WatchListSubscription
import cn.belnorex.watchlist.helper.RootTabHelper
import cn.belnorex.watchlist.module.roottab.model.FilterModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistItem2
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import cn.belnorex.watchlist.module.roottab.view.viewbinder.WatchlistAddStockViewBinder
import cn.belnorex.watchlist.module.roottab.view.viewbinder.WatchlistEmptyStockViewBinder
import cn.belnorex.watchlist.module.roottab.view.viewbinder.WatchlistFailedViewBinder
import cn.belnorex.watchlist.module.roottab.view.viewbinder.WatchlistFilterViewBinder
import cn.belnorex.watchlist.module.roottab.view.viewbinder.WatchlistLoadingViewBinder
import cn.belnorex.watchlist.module.roottab.view.viewbinder.WatchlistStockItemViewBinder
import cn.belnorex.watchlist.module.roottab.viewmodel.WatchlistTabViewModel
import watchlist.operator.OperatorPopup
import com.drakeet.multitype.MultiTypeAdapter
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.OtherContents
import com.elmeto.nettylib.business.proto.PriceContents
import event.QuoteSubscribeEvent
import launcher.WatchlistEditLauncher
import events.EventBus

abstract class WatchlistBaseFragment : BaseNormalFragment(), TabRefreshable {
    /**
     * Defaults to "1" and is replaced from the arguments in initData; every view model call,
     * observer and navigation extra uses it as the tab key.
     */
    var tabId: String = "1"
        private set
    /**
     * Scoped to the activity, so all tab fragments share one instance and keep their data apart by
     * tabId. Being lazy, it is only built on first use, because requireActivity throws before the
     * fragment is attached.
     */
    val viewModel: WatchlistTabViewModel by lazy {
        ViewModelProvider(requireActivity(), WatchlistTabViewModel.Factory(BaseApp.getInstance()))[WatchlistTabViewModel::class.java]
    }

    /**
     * Ensures the first Success status starts the push subscription exactly once; later
     * subscriptions come from onVisible.
     */
    private var pendingInitialLoad: Boolean = true

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores firstVisible and initData reads it
         * back.
         */
        @JvmField
        var firstVisibleKey = "KEY_FIRST_VISIBLE"

        /**
         * Always builds a WatchlistNormalFragment and passes the id under "KEY_TAB_ID", the key
         * that initData reads.
         */
        fun newInstance(id: String): WatchlistBaseFragment {
            return WatchlistNormalFragment().apply {
                arguments = bundleOf("KEY_TAB_ID" to id)
            }
        }
    }

    /**
     * Stays true until the first onVisible, which then calls initWatchlistPreview once. It is
     * saved and restored, so a recreated fragment does not repeat the preview.
     */
    var firstVisible = true

    /**
     * Built once in initView. Because of the isInitialized check, a recreated view reuses the same
     * adapter and its items.
     */
    lateinit var adapter: MultiTypeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(WatchlistLayouts.fragment_watchlist, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("KEY_TAB_ID", tabId)
        // The restored value is read in initData; a missing key gives getBoolean's default of
        // false, so the preview is skipped.
        outState.putBoolean(firstVisibleKey, firstVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first: it sets tabId and calls createTabModel, and every later step
        // depends on both.
        initData(savedInstanceState)
        initView(view)
        bindEvents()
        observeViewModel()
    }

    open fun observeViewModel() {
        // The page status only drives the refresh spinner. It also starts the push subscription on
        // the first success, and shows an error toast on failure.
        viewModel.observePageStatus(tabId, this) { status ->
            when (status) {
                is Status.Loading -> {
                    requireView().findViewById<NonHInterceptedSwipeRefreshLayout>(WatchlistIds.swipe_refresh_layout).setRefreshing(true)
                }
                is Status.Success -> {
                    requireView().findViewById<NonHInterceptedSwipeRefreshLayout>(WatchlistIds.swipe_refresh_layout).setRefreshing(false)
                    // The flag is cleared right after subscribing, so later successes (pull to
                    // refresh, sorting) do not subscribe again.
                    if (pendingInitialLoad) {
                        viewModel.subscribeNettyPushQuot(requireContext(), tabId)
                        pendingInitialLoad = false
                    }
                }

                is Status.Failed -> {
                    requireView().findViewById<NonHInterceptedSwipeRefreshLayout>(WatchlistIds.swipe_refresh_layout).setRefreshing(false)
                    // The toast appears only while the tab is visible and the list does not
                    // already end with a Failed row. When a Failed row is present, that row
                    // reports the error and offers a retry.
                    if (isFragmentVisible && adapter.items.lastOrNull() !is Status.Failed) {
                        ErrorHandleHelper.handleErrorToast(requireContext(), status.error)
                    }
                }

                else -> {
                    requireView().findViewById<NonHInterceptedSwipeRefreshLayout>(WatchlistIds.swipe_refresh_layout).setRefreshing(false)
                }
            }
        }
        viewModel.observeFilterData(tabId, this) { model ->
            if (model != null) {
                // Filter state 0, 1 or 2 picks the sort label; any other value leaves the current
                // text unchanged.
                when (model.filterState()) {
                    0 -> requireView().findViewById<AppCompatTextView>(WatchlistIds.tv_sort_type).text = getString(WatchlistStrings.watchlist_sort_currency)
                    1 -> requireView().findViewById<AppCompatTextView>(WatchlistIds.tv_sort_type).text = getString(WatchlistStrings.watchlist_sort_added)
                    2 -> requireView().findViewById<AppCompatTextView>(WatchlistIds.tv_sort_type).text = getString(WatchlistStrings.watchlist_sort_custom)
                }
                // updateSortIcon maps 1 to ascending, 2 to descending and anything else to the
                // default icon, once for each of the two sortable columns.
                updateSortIcon(model.priceOrder(), requireView().findViewById(WatchlistIds.iv_price_order))
                updateSortIcon(model.valueOrder(), requireView().findViewById(WatchlistIds.iv_value_order))
                // Kline state 0 shows the off icon; every other value shows the on icon.
                if (model.klineState() == 0) {
                    requireView().findViewById<ImageView>(WatchlistIds.iv_kline_switch).setImageResource(WatchlistDrawables.ic_kline_off)
                } else {
                    requireView().findViewById<ImageView>(WatchlistIds.iv_kline_switch).setImageResource(WatchlistDrawables.ic_kline_on)
                }
            }
        }
        viewModel.observeModelData(tabId, this) { model ->
            if (model != null) {
                requireView().findViewById<RecyclerView>(WatchlistIds.rv_watchlist).setBackgroundResource(WatchlistResources.watchlist_list_background)
                // A full replacement: the whole item list is swapped in and every row is rebound.
                // Single-row push updates use the index observer below instead.
                adapter.items = model.items()
                adapter.notifyDataSetChanged()
                Logs.d("自选股刷新 : 全量刷新")
            }
        }
        viewModel.observeFetchQuotError(tabId, this) {
            // When a page's quote request fails, that page is removed from loadedPages, so the
            // next scroll that lands on it requests it again. removeAll clears any duplicate
            // entries as well.
            if (loadedPages.contains(it)) loadedPages.removeAll { loadedPage -> loadedPage == it }
        }
        viewModel.observeStockDataIndexNotify(tabId, this) { index ->
            val itemCount = adapter.items.size
            // Indexes outside the current list, such as ones published for a list that has since
            // been replaced, are ignored. Only valid rows are redrawn.
            if (index in 0 until itemCount) {
                adapter.items.getOrNull(index)?.also {
                    if (it is WatchlistStock) Logs.d("自选股刷新 stock notifyItemChanged index $index assetId : ${it.stockCode}")
                }
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Both positions are refreshed on each scroll state change, and both are -1 until the first
     * one.
     */
    var firstVisiblePosition = -1
    var lastVisiblePosition = -1
    /**
     * Pages whose quotes were requested since the last reset. Scrolling back to a page already in
     * this list sends no new request.
     */
    val loadedPages = ArrayList<Int?>()
    /**
     * The page last computed from scrolling. The sort click handlers pass it to the view model.
     */
    var page = 1
    /**
     * Returns an empty list while the tab is hidden. Otherwise it returns the stock codes of all
     * WatchlistStock rows outside special markets. Any exception, such as reading adapter before
     * initView, is logged and also gives an empty list.
     */
    fun getAssetIds(): List<String> {
        try {
            if (!isFragmentVisible) {
                return emptyList()
            }

            return adapter.items.filterIsInstance<WatchlistStock>()
                .filter {
                    !MarketHelper.isSpecialMarket(it.marketCode)
                }
                .map { it.stockCode }
        } catch (e: Exception) {
            Logs.d(e.message ?: "")
            return emptyList()
        }
    }

    open fun bindEvents() {
        // A pull to refresh restarts paging from page 1; see resetAndLoad.
        requireView().findViewById<NonHInterceptedSwipeRefreshLayout>(WatchlistIds.swipe_refresh_layout).setOnRefreshListener {
            resetAndLoad()
        }

        requireView().findViewById<LinearLayout>(WatchlistIds.ll_price_order).setOnClickListener {
            // Both sort actions pass the current page to the view model.
            viewModel.sortCurrentPrice(tabId, page)
        }

        requireView().findViewById<LinearLayout>(WatchlistIds.ll_value_order).setOnClickListener {
            viewModel.sortWatchlist(tabId, page)
        }

        requireView().findViewById<ImageView>(WatchlistIds.iv_kline_switch).setOnClickListener {
            viewModel.refreshKlineChange(tabId)
        }

        requireView().findViewById<RecyclerView>(WatchlistIds.rv_watchlist).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs on every scroll state change (dragging, settling, idle), and each run may
            // request the page now in view.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!isFragmentVisible) return

                val layoutManager = requireView().findViewById<RecyclerView>(WatchlistIds.rv_watchlist).layoutManager
                if (layoutManager is LinearLayoutManager) {
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // NO_POSITION means no rows are laid out, so there is no page to fetch.
                    if (firstVisiblePosition == RecyclerView.NO_POSITION) return

                    // Pages count stock rows only, 30 per page
                    val lastStockIndex = adapter.items.filterIsInstance<WatchlistStock>().size - 1
                    if (lastStockIndex < lastVisiblePosition) {
                        lastVisiblePosition = lastStockIndex
                    }
                    // Example: the last visible stock index is 65, so 65 / 30 + 1 = 3; indexes
                    // 0–29 give page 1 and 30–59 give page 2. With 40 stocks and position 42
                    // visible, the value is clamped to 39 first, which gives page 2.
                    page = lastVisiblePosition / 30 + 1
                    // The page is marked before the request is sent, so further scroll events on
                    // the same page do not send it again while it is loading.
                    if (page !in loadedPages) {
                        loadedPages += page
                        viewModel.getWatchlistQuotFromNet(tabId, page)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The pinned filter header is hidden while the list's own FilterModel row is still
                // below the first visible row, and shown once it scrolls past. With no
                // FilterModel, indexOfFirst returns -1, so the header stays visible.
                val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val itemIndex = adapter.items.indexOfFirst { it is FilterModel }
                if (firstVisibleItemPosition < itemIndex) {
                    requireView().findViewById<ConstraintLayout>(WatchlistIds.cl_filter_header).visibility = View.GONE
                } else {
                    requireView().findViewById<ConstraintLayout>(WatchlistIds.cl_filter_header).visibility = View.VISIBLE
                }
            }
        })

        // addUntilDestroy ties this subscription to the fragment, so events stop after it is
        // destroyed.
        addUntilDestroy(EventBus.getInstance().observe(WatchlistStatus::class.java).subscribe {
            if (it is WatchlistStatus.AddStockWatchlist) {
                // Only added entries in a supported market with a stock type count; others cause
                // no refresh.
                val stockModel =
                    it.stocks.firstOrNull { stock -> MarketHelper.isSupportMarket(stock.marketCode) && MarketHelper.isStockType(stock.stockType) }
                if (isFragmentVisible) {
                    if (stockModel != null) {
                        // This runs only when the tab is visible and a qualifying stock was added.
                        // reloadIfNeeded cancels auto push before refreshAfterAdd starts it again,
                        // and both act only for group type 1.
                        reloadIfNeeded()
                        refreshAfterAdd()
                    }
                }
            }
            if (it is WatchlistStatus.DeleteWatchlist) {
                // After a delete, this reacts only when the list is empty, since lastOrNull is
                // then null.
                if (adapter.items.lastOrNull() == null) {
                    reloadIfNeeded()
                }
            }
        })

        // Push messages registered against this fragment. Optional payloads update quotes, MiniK
        // payloads update the small kline, and any other type is ignored. The safe casts drop a
        // payload whose data does not match its type.
        SubscribeManager.register(this, SubscribeIds.WATCH_LIST_COMMON.subscribeId) { pushData ->
            when (pushData) {
                is SubscribeResponseData.OptionalData -> {
                    val pushedOptionals = pushData.data as? OtherContents.Optionals
                    pushedOptionals?.also { optional ->
                        optional.optionalsList?.forEach {
                            Logs.d("自选股刷新 : 订阅刷新 assetId :${it.assetId}")
                        }
                        viewModel.updatePushOptionalData(tabId, optional)
                    }
                }

                is SubscribeResponseData.MiniKData -> {
                    val pushedMiniKs = pushData.data as? PriceContents.MiniKs
                    // Only the first MiniK is logged, but the whole batch is passed to the view
                    // model.
                    pushedMiniKs?.also { miniKs ->
                        val miniK = miniKs.miniKsList.firstOrNull()
                        Logs.d("自选股刷新 : 分时订阅刷新 assetId :${miniK?.assetId}")
                        viewModel.updatePushMiniKData(tabId, miniKs)
                    }
                }
                else -> {}
            }
        }
        // A true event resubscribes with the current stock codes. When the tab is hidden,
        // getAssetIds returns an empty list, so no codes are subscribed.
        bus.EventBus.of(QuoteSubscribeEvent::class.java).source().observe(this) { hidden ->
            if (hidden) {
                val assetIds = getAssetIds()
                WatchListSubscription.subscribeWatchList(requireContext(), assetIds)
            }
        }
    }

    override fun getUserVisibleHint(): Boolean {
        // Visibility comes from the parent fragment; with no parent, the tab counts as not
        // visible.
        return parentFragment?.userVisibleHint ?: false
    }

    fun initData(savedInstanceState: Bundle?) {
        // Missing arguments or a missing key fall back to tab "1".
        tabId = arguments?.getString("KEY_TAB_ID") ?: "1"
        savedInstanceState?.apply {
            firstVisible = getBoolean(firstVisibleKey)
        }
        // This creates the tab's data in the shared view model; observers and load calls for tabId
        // depend on it.
        viewModel.createTabModel(requireActivity(), tabId)
    }

    open fun initView(view: View) {
        requireView().findViewById<NonHInterceptedSwipeRefreshLayout>(WatchlistIds.swipe_refresh_layout).setColorSchemeResources(
            WatchlistResources.watchlist_refresh_color
        )
        requireView().findViewById<NonHInterceptedSwipeRefreshLayout>(WatchlistIds.swipe_refresh_layout).setProgressBackgroundColorSchemeResource(
            WatchlistResources.watchlist_refresh_background
        )
        // Binders are registered only on the first view creation. A recreated view attaches the
        // existing adapter to the new RecyclerView.
        if (!this::adapter.isInitialized) {
            adapter = MultiTypeAdapter()
            adapter.register(FilterModel::class.java, WatchlistFilterViewBinder(this))
            adapter.register(
                WatchlistStock::class.java,
                WatchlistStockItemViewBinder(this,
                    showShortcutPanelAction = { view, stock ->
                        this.showShortcutPanel(view, stock, tabId)
                    },
                    gotoStockDetailAction = { stock ->
                        when (stock.productType) {
                            "stock" -> {
                                Logs.i("watchlist list item onClink enter into StockActivity, marketCode = ${stock.marketCode}, stockCode = ${stock.stockCode}")
                                // For an unsupported market, a two-button dialog is shown instead
                                // of the stock page, and its confirm action passes the stock to
                                // updateStockWatched for this tab.
                                if (!MarketHelper.isSupportMarket(stock.marketCode)) {
                                    DialogManager.createTwoButtonDialog(
                                        requireContext(), "", getString(WatchlistStrings.middleware_unsupport_stock_target_tips),
                                        getString(WatchlistStrings.middleware_confirm), getString(WatchlistStrings.watchlist_delete_watchlist),
                                        confirmAction = { _, _ ->
                                            viewModel.updateStockWatched(stock, tabId)
                                        }).show()
                                } else {
                                    Navigator.openStockInfo(requireContext(), stock.marketCode, stock.stockCode, stock.secSType, stock.stockName)
                                }
                            }

                            else -> {
                                Logs.i("watchlist list item onClink enter into h5 fund detail page, productId = ${stock.productId}")
                                Navigator.openFundProduct(requireContext(), stock.productId)
                            }
                        }
                    })
            )
            adapter.register(
                WatchlistItem2.AddStockItem::class.java,
                WatchlistAddStockViewBinder(
                    addStockAction = {
                        if (it) {
                            Logs.i("watchlist list bottom add btn onClink enter into SearchActivity")
                            RouteManager.routeTo("/belnorex_search/SearchActivity", requireContext())
                        } else {
                            Logs.i("watchlist big add btn onClink enter into SearchCustomActivity")
                            RouteManager.routeTo("/belnorex_search/SearchCustomActivity", requireContext()) {
                                withString("KEY_GROUP_TAB_ID", tabId)
                            }
                        }
                    },
                    editStockAction = {
                        Logs.i("watchlist list bottom edit btn onClink enter into WatchlistEditActivity")
                        WatchlistEditLauncher.start(requireContext(), tabId)
                    }
                )
            )
            adapter.register(
                WatchlistItem2.EmptyStockItem::class.java,
                WatchlistEmptyStockViewBinder(
                    addStockAction = {
                        if (it) {
                            Logs.i("watchlist center add btn onClink enter into SearchActivity")
                            RouteManager.routeTo("/belnorex_search/SearchActivity", requireContext())
                        } else {
                            Logs.i("watchlist center add btn onClink enter into SearchCustomActivity")
                            RouteManager.routeTo("/belnorex_search/SearchCustomActivity", requireContext()) {
                                withString("KEY_GROUP_TAB_ID", tabId)
                            }
                        }
                    },
                    importStockAction = {
                        Logs.i("watchlist center import btn onClink enter into WatchlistImportActivity")
                        RouteManager.routeToForResult(
                            "/belnorex_watchlist/WatchlistImportActivity",
                            requireActivity(),
                            block = {
                                withString("KEY_GROUP_TAB_ID", tabId)
                            },
                            onSuccess = {
                                ToastHelper.presenter.showToast(requireContext(), WatchlistStrings.watchlist_import_success)
                            }
                        )
                    }
                )
            )
            // Loading and Failed statuses are list rows themselves, and the Failed row's retry
            // restarts paging like a pull to refresh.
            adapter.register(Status.Loading::class.java, WatchlistLoadingViewBinder())
            adapter.register(Status.Failed::class.java, WatchlistFailedViewBinder {
                resetAndLoad()
            })
            adapter.register(CommonTipModel::class.java, CommonTipViewBinder())
        }
        requireView().findViewById<RecyclerView>(WatchlistIds.rv_watchlist).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(WatchlistIds.rv_watchlist).adapter = adapter
        // With no item animator, the frequent notifyItemChanged calls from pushes redraw rows in
        // place, without change animations.
        requireView().findViewById<RecyclerView>(WatchlistIds.rv_watchlist).itemAnimator = null
    }

    /**
     * Page 1 is marked as loaded before the manual refresh, so the idle scroll event that follows
     * does not request page 1 a second time.
     */
    open fun resetAndLoad() {
        page = 1
        loadedPages.clear()
        loadedPages += page
        viewModel.manualRefreshWatchlistStock(tabId)
    }

    private fun showShortcutPanel(anchorView: View, stockModel: WatchlistStock, tabId: String) {
        // A stock counts as pinned when its topStatus is "1". The move options below only consider
        // rows in the same pinned or unpinned group.
        val isGold = stockModel.topStatus() == "1"
        // Example: pinned rows are A then B, and B is long-pressed. isShowTop is true because the
        // first pinned row is A, not B. isShowEnd is false because B is the last pinned row.
        val menuType = OperatorPopup.buildType(
            isPositionTab = RootTabHelper.isSecondTab(tabId),
            isInPin = isGold,
            isShowTop = adapter.items.any { it is WatchlistStock && it.topStatus() == "1" == isGold }
                    && adapter.items.size > 1 && (adapter.items.firstOrNull { it is WatchlistStock && it.topStatus() == "1" == isGold } as? WatchlistStock)?.unique != stockModel.unique,
            isShowEnd = adapter.items.any { it is WatchlistStock && it.topStatus() == "1" == isGold }
                    && adapter.items.size > 1 && (adapter.items.lastOrNull { it is WatchlistStock && it.topStatus() == "1" == isGold } as? WatchlistStock)?.unique != stockModel.unique,
            isSpecialFocus = stockModel.specialFocus,
            isSpecialFocusTab = RootTabHelper.isSeventhGroup(tabId),
            isNeedSpecialFocus = stockModel.productType == "stock" && MiddlewareManager.userProtocol.isLoggedIn()
        )
        // The popup reports a numeric code for the option chosen. Each branch hands the stock to
        // the view model with this tab's id, and most show a success toast or an error toast from
        // callbacks.
        OperatorPopup.create(requireActivity(), menuType)
            .setOperatorClickListener(object : OperatorPopup.OperatorClickListener {
                override fun onOperatorClick(code: Int) {
                    when (code) {
                        10000 -> {
                            viewModel.updateStockWatched(stockModel, tabId = tabId) == WatchlistStatus.DeleteWatchlist
                        }

                        10001 -> {
                            viewModel.pinWatchlistStock(
                                tabId, stockModel,
                                onSuccess = {
                                    ToastHelper.presenter.showToast(requireActivity(), WatchlistStrings.watchlist_pin_success)
                                },
                                onError = {
                                    ErrorHandleHelper.handleErrorToast(requireActivity(), it)
                                }
                            )
                        }

                        10002 -> {
                            viewModel.topWatchlistStock(
                                tabId, stockModel,
                                onSuccess = {
                                    ToastHelper.presenter.showToast(requireActivity(), WatchlistStrings.watchlist_move_success)
                                },
                                onError = {
                                    ErrorHandleHelper.handleErrorToast(requireActivity(), it)
                                }
                            )
                        }

                        10003 -> {
                            viewModel.endWatchlistStock(
                                tabId, stockModel,
                                onSuccess = {
                                    ToastHelper.presenter.showToast(requireActivity(), WatchlistStrings.watchlist_move_success)
                                },
                                onError = {
                                    ErrorHandleHelper.handleErrorToast(requireActivity(), it)
                                }
                            )
                        }

                        10004 -> {
                            // Builds a one-element Portfolio list: a stock is identified by stock
                            // code, market code and sec type, any other product by productId. The
                            // list is then passed to the group picker.
                            val stockList = arrayListOf<Portfolio>()
                            if (stockModel.productType == "stock") {
                                stockList.add(Portfolio(stockCode = stockModel.stockCode, marketCode = stockModel.marketCode, stockType = stockModel.secSType))
                            } else {
                                stockList.add(Portfolio(productId = stockModel.productId))
                            }
                            SelectGroupHelper.toSelectGroupActivity(requireActivity(), stockList)
                        }

                        10005 -> {
                            Logs.i("watchlist shortcut panel enter into WatchlistEditActivity, tabId = ${this@WatchlistBaseFragment.tabId}")
                            // This uses the anchor view's context rather than requireContext, and
                            // this tab's id.
                            WatchlistEditLauncher.start(anchorView.context, tabId)
                        }

                        10007 -> {
                            viewModel.unpinWatchlistStock(
                                tabId, stockModel,
                                onSuccess = {
                                    ToastHelper.presenter.showToast(requireActivity(), WatchlistStrings.watchlist_unpin_success)
                                },
                                onError = {
                                    ErrorHandleHelper.handleErrorToast(requireActivity(), it)
                                }
                            )
                        }

                        10008 -> {
                            // The callback may run after the fragment has left its activity. So
                            // the success toast uses the application context and is skipped once
                            // detached, and any exception inside either callback is swallowed.
                            viewModel.specialFocusWatchlistStock(tabId, stockModel, 1, {
                                try {
                                    if (!isDetached) {
                                        ToastHelper.presenter.showToast(BaseApp.getContext(), WatchlistStrings.watchlist_real_focus_success)
                                    }
                                } catch (e: Exception) {
                                }
                            }, {
                                try {
                                    if (activity != null && !isDetached) {
                                        ErrorHandleHelper.handleErrorToast(requireActivity(), it)
                                    }
                                } catch (e: Exception) {
                                }
                            })
                        }

                        10009 -> {
                            viewModel.specialFocusWatchlistStock(tabId, stockModel, 2, {
                                try {
                                    if (!isDetached) ToastHelper.presenter.showToast(BaseApp.getContext(), WatchlistStrings.watchlist_overseas_focus_success)
                                } catch (e: Exception) {
                                }
                            }, {
                                // Unlike the branch above, this error callback calls
                                // requireActivity without a guard.
                                ErrorHandleHelper.handleErrorToast(requireActivity(), it)
                            })
                        }
                    }
                }
            })
            .show(anchorView)
    }

    /**
     * 添加自选后刷新列表
     */
    fun refreshAfterAdd() {
        // Auto push starts only for group type 1, and only while the tab is visible.
        if (WatchlistHelper.getGroupType(tabId) == 1 && isFragmentVisible) {
            viewModel.autoPushStock(tabId)
        }
    }

    fun reloadIfNeeded() {
        // For group type 1, auto push is cancelled whether or not the tab is visible.
        if (WatchlistHelper.getGroupType(tabId) == 1) {
            viewModel.cancelAutoPush(tabId)
        }
    }

    fun updateSortIcon(order: Int, imageView: ImageView) {
        when (order) {
            1 -> imageView.setImageResource(WatchlistDrawables.ic_sort_ascending)
            2 -> imageView.setImageResource(WatchlistDrawables.ic_sort_descending)
            else -> imageView.setImageResource(WatchlistDrawables.ic_sort_default)
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        Logs.i("${javaClass.canonicalName} tabId = $tabId on invisible")
        // When the tab is hidden, it stops receiving push quotes and any running refresh spinner
        // is stopped.
        viewModel.unSubscribeNettyPushQuot(requireContext(), tabId)
        requireView().findViewById<NonHInterceptedSwipeRefreshLayout>(WatchlistIds.swipe_refresh_layout).setRefreshing(false)
    }

    override fun onVisible() {
        super.onVisible()
        Logs.i("${javaClass.canonicalName} tabId = $tabId on visible")
        // The preview loads only on the first visible call.
        if (firstVisible) {
            firstVisible = false
            viewModel.initWatchlistPreview(tabId)
        }
        // Only the current page stays marked, so on the next scroll every other page is requested
        // again with fresh quotes. Push quotes are then resubscribed.
        loadedPages.clear()
        loadedPages += page
        viewModel.subscribeNettyPushQuot(requireContext(), tabId)
    }
}
