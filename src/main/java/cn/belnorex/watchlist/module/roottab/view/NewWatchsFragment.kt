/*
 * Shows one watchlist group in a pull-to-refresh RecyclerView, backed by an activity-scoped view
 * model keyed by the tab id. onViewCreated reads the tab id before anything touches the lazy view
 * model, which captures tabID on first use. Each list emission replaces the adapter data with a
 * copy that has a disclaimer row at the end, and while resumed it rebinds per-stock live data into
 * a mediator whose changes refresh single rows. Scroll stops and kline toggles send the visible
 * slice out for mini-chart queries and quote subscriptions, and long-press menu codes map to group
 * operations that reload the list on success.
 */
package cn.belnorex.watchlist.module.roottab.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.component.BaseRecycleFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.helper.WatchlistRouter
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.watchlist.ColorIds
import cn.belnorex.watchlist.DrawableRes2
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistLayouts
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.adapter.WatchListAdapter
import cn.belnorex.watchlist.databinding.WatchlistFragmentBaseBinding
import cn.belnorex.watchlist.helper.RootTabHelper
import cn.belnorex.watchlist.module.roottab.model.Watchs
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import cn.belnorex.watchlist.module.roottab.model.WatchsOptionalManager
import cn.belnorex.watchlist.module.roottab.modelcase.WatchsStockManager
import cn.belnorex.watchlist.module.roottab.viewmodel.NewWatchViewModel
import cn.belnorex.watchlist.module.roottab.viewmodel.NewWatchViewModelFactory
import launcher.WatchlistEditLauncher
import events.Login
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import watchlist.operator.OperatorPopup
import app.prefs.PreferenceFacade
import app.margin.RouteNavigator
import java.util.ArrayList

class NewWatchsFragment :
    BaseRecycleFragment<WatchlistFragmentBaseBinding>(WatchlistFragmentBaseBinding::inflate),
    Observer<Watchs> {

    /**
     * keyFirstVisible is the saved-state key that readArguments reads the restore flag from; it is
     * a mutable JvmField, so reassigning it changes the key for every instance.
     */
    companion object {
        @JvmField
        var keyFirstVisible = "KEY_FIRST_VISIBLE"

        /**
         * Stores the tab id under KEY_TAB_ID, which readArguments reads back, also after
         * recreation; without that argument the tab falls back to "1".
         */
        fun newInstance(id: String): NewWatchsFragment {
            val fragment = NewWatchsFragment()
            val bundle = bundleOf("KEY_TAB_ID" to id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in initAdapter; onChanged, syncKlineStatus and the click listeners all reach it, so
     * none of them may run before onViewCreated has finished.
     */
    private lateinit var watchListAdapter: WatchListAdapter

    /**
     * Positions recorded by the scroll listener when scrolling goes idle; both stay -1 until the
     * list first comes to rest.
     */
    private var mFirstVisiblePosition = -1

    private var mLastVisiblePosition = -1

    /**
     * Restored from saved state under keyFirstVisible; it stays true when there is no saved state.
     */
    private var mRestoreFirstVisible = true

    /**
     * Replaced from the arguments in readArguments; tab "2" gets the login-dependent sync in
     * loadVisibleData.
     */
    var tabID: String = "1"
        private set
    private var tabName: String? = ""

    private var failedViewShown: Boolean = false

    /**
     * Created on first access with whatever tabID holds at that moment, so readArguments must run
     * first; an earlier read would bind this fragment to the view model of tab "1".
     */
    val viewModel by lazy {
        createViewModel()
    }
    /**
     * Mini-kline flag, 0 for off and anything else for on; it is mirrored to the
     * WATCHLIST_KLINE_STATUS preference and to the adapter's miniKStatus.
     */
    private var klineStatus = 0
    /**
     * Merges the live data of every listed stock so this fragment, as the single observer,
     * receives each quote change; tabLiveDataList remembers the current sources so they can be
     * removed before the next rebind.
     */
    private val mMediatorLiveData: MediatorLiveData<Watchs> = MediatorLiveData<Watchs>()
    private var tabLiveDataList: MutableList<MutableLiveData<Watchs>>? = null

    /**
     * Only the first non-empty emission scrolls to the top, so later refreshes keep the user's
     * scroll position.
     */
    private var isFirstLoad = true

    /**
     * Each merged quote change carries its adapter position in extraStatus, and a null position is
     * ignored; the update set goes in as the change payload, so the adapter can rebind the changed
     * fields instead of the whole row.
     */
    override fun onChanged(t: Watchs) {
        if (t.extraStatus != null) {
            val index = t.extraStatus!!
            Logs.debug("onChanged $tabName $t position  : $index")
            watchListAdapter.notifyItemChanged(index, t.updates)
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks up a kline setting that was changed elsewhere while this fragment was paused.
        syncKlineStatus()

        // Defers loading by 400 ms through the list's message queue; if the binding is already
        // gone when onResume runs, nothing is scheduled.
        binding?.rvWatchlist?.postDelayed({

            loadVisibleData()
        },400)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, because it sets tabID, which the adapter and the lazily created view
        // model both read.
        readArguments(savedInstanceState)
        Logs.warn("watchlist_fragment_base \n $this  \n tabName $tabName \n view $view")
        // Runs before initAdapter, which works only because klineStatus is still 0 here:
        // updateKlineIcon then neither reaches the adapter nor posts a visible-item update, and
        // the click listeners touch the adapter only when tapped.
        initListeners()
        initAdapter()
        observeData()
    }

    /**
     * Acts only on a change. For example, if the stored value is 1 while klineStatus is 0, the
     * status becomes 1, the icon switches to on, the visible rows are queried again, and the
     * adapter redraws with mini-klines.
     */
    fun syncKlineStatus() {
        val newStatus = PreferenceFacade.getInt("WATCHLIST_KLINE_STATUS", defaultValue = 0)
        if (klineStatus != newStatus) {
            klineStatus = newStatus
            updateKlineIcon()
            watchListAdapter.miniKStatus = klineStatus
        }
    }

    /**
     * Turning the klines on also schedules a visible-range query, so data is fetched for rows
     * already on screen; turning them off only swaps the icon.
     */
    fun updateKlineIcon() {
        if (klineStatus == 0) {
            binding?.ivKline?.setImageResource(DrawableRes2.klineOff)
        } else {
            binding?.ivKline?.setImageResource(DrawableRes2.klineOn)
            postUpdateVisibleItems()
        }
    }

    fun postUpdateVisibleItems() {
        // Posted, so the visible range is read after the current layout pass instead of from stale
        // positions.
        binding?.srlWatchlist?.post { updateVisibleWatchs() }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun observeData() {
        // The fragment itself is the observer, so onChanged handles every merged quote update for
        // the life of the view.
        mMediatorLiveData.observe(viewLifecycleOwner,this)
        viewModel.watchListData.observe(viewLifecycleOwner) {
            //数据加载完成
            Logs.debug("noticeViewModelWithLocal id $tabName ${lifecycle.currentState} refrash ${System.currentTimeMillis()} size : ${it?.size}")
            // A null or empty list shows the state view and clears the adapter. Otherwise the
            // adapter gets one extra row, so it holds one more row than the view model list, and
            // the last row is always the disclaimer.
            if (it.isNullOrEmpty()) {
                binding?.stateView?.visibility = View.VISIBLE
                watchListAdapter.setNewData(ArrayList())
            } else {
                binding?.stateView?.visibility = View.GONE
                // The row is appended to a new ArrayList copy, so the list held by the view model
                // never contains it.
                watchListAdapter.setNewData(ArrayList(it).apply {
                    // 末尾追加免责声明条目
                    add(
                        Watchs(
                            "itemItem",
                            "ornare",
                            "senserit",
                            5846,
                            "altera",
                            "Alex Sample",
                            "Sam Example",
                            "Kim Placeholder",
                            null,
                            false,
                            false,
                            false,
                            true
                        )
                    )
                })
                if (isFirstLoad){
                    binding?.rvWatchlist?.scrollToPosition(0)
                    isFirstLoad = false
                }
            }

            // Sources are rebuilt only while resumed; an emission in any other state leaves the
            // mediator on its previous set of stocks until the next resumed emission.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.isNullOrEmpty()) {
                    updateEmptyState(it)
                }
                postUpdateVisibleItems()
                // Old sources are removed first, so stocks that have left the list stop driving
                // rows at positions that may have changed.
                tabLiveDataList?.forEach { liveData ->
                    mMediatorLiveData.removeSource(liveData)
                }
                tabLiveDataList = ArrayList()
                // Only stocks that already have an entry in WatchsStockManager.watchsCache are
                // tracked; a stock without one gets no live row updates until a later emission
                // finds it.
                it?.forEach { stock ->
                    val tabStockData = WatchsStockManager.watchsCache[stock.assetId]
                    if (tabStockData != null) {
                        tabLiveDataList!!.add(tabStockData.liveData)
                        mMediatorLiveData.addSource(tabStockData.liveData,this)
                    }
                }
            }
            // Clears the pull-to-refresh spinner 500 ms after every emission, whether or not the
            // list was empty.
            binding?.srlWatchlist?.postDelayed({
                binding?.srlWatchlist?.isRefreshing = false
            }, 500)

        }
        // The disclaimer text goes into the last adapter row, which exists only when the list had
        // items; with an empty adapter the text is dropped instead of being kept for later.
        viewModel.disclaimerData.observe(viewLifecycleOwner) {
            if (watchListAdapter.data.isNullOrEmpty()) {
                return@observe
            }
            watchListAdapter.disclaimerTip = it
            watchListAdapter.notifyItemChanged(watchListAdapter.data.size - 1)
        }
    }
    /**
     * The tab name comes from the group table and is used only in log messages; it stays null when
     * no group matches the id.
     */
    fun readArguments(savedInstanceState: Bundle?) {
        tabID = arguments?.getString("KEY_TAB_ID") ?: "1"
        tabName = WatchsDBManagaer.instance?.getGroupDao()?.findById(tabID)?.name
        if (savedInstanceState != null) {
            mRestoreFirstVisible =
                savedInstanceState.getBoolean(NewWatchsFragment.keyFirstVisible)
        }
    }

    /**
     * The adapter gets the kline status as it is at this moment, plus a callback that writes
     * display values into tvRatio.
     */
    fun initAdapter() {
        watchListAdapter = WatchListAdapter(
            tabID,
            klineStatus,
            ::setRatioText
        )
        binding?.rvWatchlist?.run {
            setHasFixedSize(true)
            isFocusableInTouchMode = false
            isFocusable = false
            requestFocus()
            adapter = watchListAdapter
            // All durations are zero and change animations are off, so the frequent payload
            // updates from onChanged redraw rows in place without animating.
            itemAnimator?.apply {
                addDuration = 0
                changeDuration = 0
                moveDuration = 0
                removeDuration = 0
                (this as SimpleItemAnimator).supportsChangeAnimations = false
            }

        }
        // Returning true consumes the long press, so no click follows it.
        watchListAdapter.setOnItemLongClickListener { adapter, view, position ->
            showActionMenu(view!!, adapter.getItem(position) as Watchs, tabID)
            true
        }
        // Rows with itemType 2 open nothing, and a null item is ignored.
        watchListAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            val watchs = item as Watchs
            if (watchs.itemType == 2) return@setOnItemClickListener

            // Routes by market, then by type: fund markets open the fund product page, types that
            // pass isType201 open the crypto detail page, and everything else opens stock info,
            // but only when the asset is in this group.
            if (StockUtils.isFundMarket(watchs.mkt)) {
                Logs.warn(
                    "watchlist list item onClink " +
                            "enter into h5 fund detail page, productId = ${watchs.assetId}"
                )
                Navigator.openFundProduct(requireContext(), watchs.assetId)
            } else {
                val type = StockUtils.parseStockType(watchs.stockType)
                // 代币
                if (StockUtils.isType201(type)) {
                    Logs.warn(
                        "watchlist list item onClink " +
                                "enter into CryptoDetailActivity, marketCode = ${watchs.mkt}, " +
                                "stockCode = ${watchs.assetId}"
                    )
                    Navigator.openCryptoDetail(
                        requireContext(),
                        watchs.assetId,
                        watchs.stkName,
                        watchs.stockType
                    )
                } else {//股票
                    Logs.warn(
                        "watchlist list item onClink " +
                                "enter into StockActivity, marketCode = ${watchs.mkt}, " +
                                "stockCode = ${watchs.assetId}"
                    )
                    //跳转到股票详情
                    if (MiddlewareManager.newWatchlistProvider.isAssetInGroup(tabID, watchs.assetId)) {
                        Navigator.openStockInfo(
                            requireContext(),
                            StockUtils.getAssetSuffix(watchs.assetId),
                            watchs.assetId,
                            watchs.stockType,
                            watchs.stkName
                        )
                    } else {
                        // When the asset is not in this group, a dialog offers to add it; on
                        // success the list reloads from local data and a toast confirms, and on
                        // failure nothing is shown.
                        DialogManager.createTwoButtonDialog(
                            requireContext(),
                            "",
                            getString(WatchlistStrings.addWatchlistTip),
                            getString(WatchlistStrings.cancel),
                            getString(WatchlistStrings.addToWatchlist),
                            leftBtnAction = null,
                            confirmAction = { _, _ ->
                                WatchsOptionalManager.addStocksToGroupByAssetId(
                                    listOf(tabID),
                                    listOf(watchs.assetId),
                                    false
                                ) { result ->
                                    if (result) {
                                        //刷新
                                        viewModel.noticeViewModelWithLocal(false)
                                        CustomToast.showErrorResource(requireActivity(), WatchlistStrings.addSuccess)
                                    }
                                }
                            }
                        ).show()
                    }
                }
            }
        }
    }


    /**
     * Handed to the adapter, so the adapter can put a value into the header's tvRatio.
     */
    private fun setRatioText(displayValue: String) {
        binding?.tvRatio?.text = displayValue
    }



    /**
     * Called before initAdapter; see the note in onViewCreated.
     */
    private fun initListeners() {
        updateKlineIcon()
        binding?.srlWatchlist?.apply {
            setColorSchemeResources(ColorIds.refreshScheme)
            setProgressBackgroundColorSchemeColor(
                SkinCompatResources.getColor(
                    requireContext(),
                    ColorIds.refreshBackground
                )
            )
            setOnRefreshListener { requestRefresh() }
        }
        binding?.rvWatchlist?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only an idle list reports its range, so a fling triggers one query when it stops
                // rather than one per frame; NO_POSITION, as in an empty list, is skipped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                            setFirstVisiblePosition(firstVisiblePosition)
                            setLastVisiblePosition(layoutManager.findLastVisibleItemPosition())
                            postUpdateVisibleItems()
                        }
                    }
                }
            }
        })
        binding?.ivKline?.setOnClickListener {
            // Toggles between 0 and 1 and saves the choice, so other tabs pick it up in
            // syncKlineStatus on resume, then pushes it to the adapter.
            klineStatus = if (klineStatus == 0) {
                1
            } else {
                0
            }
            PreferenceFacade.putInt("WATCHLIST_KLINE_STATUS", value = klineStatus)
            updateKlineIcon()
            watchListAdapter.miniKStatus = klineStatus
        }
        binding?.llCurrentPrice?.setOnClickListener {
            //价格排序
            viewModel.sortByPrice()
            binding?.ivPriceOrder?.let { viewModel.setOrderIcon(it) }
            binding?.ivValueOrder?.setImageResource(DrawableRes2.orderDefault)
        }
        binding?.llChangeRatio?.setOnClickListener {

            // Sorts by the adapter's current sort item first and toggles the order after, so the
            // icon shows the order that results.
            viewModel.sortByValueType(watchListAdapter.currentSortItem)
            viewModel.toggleSortOrder()
            binding?.ivValueOrder?.let { viewModel.setOrderIcon(it) }
            binding?.ivPriceOrder?.setImageResource(DrawableRes2.orderDefault)
        }
    }

    private fun loadVisibleData() {
        Logs.debug("NewWatchsFragment onResume  : $tabName")

        // Tab "2" needs a logged-in user. Holdings are first synced into the database in a
        // coroutine and the list is then refreshed; any error goes to ErrorHelper and stops the
        // spinner. When logged out, the spinner stops and the database manager is told that the
        // user is logged out.
        if (tabID == "2") {
            if (MiddlewareManager.userProtocol.isLoggedIn()) {
                lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
                    ErrorHelper.handleError(BaseApp.getContext(), throwable)
                    binding?.srlWatchlist?.isRefreshing = false
                }) {
                    WatchsOptionalManager.syncHolderWatchlistSaveDb()
                    requestRefresh()
                }
            }else{
                binding?.srlWatchlist?.isRefreshing = false
                WatchsDBManagaer.instance?.onLoginStateChanged(Login(false))
            }
        } else {
            requestRefresh()
        }

    }

    /**
     * Queries and subscribes the stocks on screen. Example: with 8 stocks (9 adapter rows) and
     * rows 3 to 8 visible, the range runs from max(3, 0) = 3 to min(8 + 1, 7) = 7, so stocks 3..7
     * are used and the disclaimer row never enters the slice.
     */
    private fun updateVisibleWatchs() {
        val watchsData = viewModel.watchListData.value ?: return

        if (watchsData.isEmpty()) {
            return
        }

        val rv = binding?.rvWatchlist ?: return
        val lm = rv.layoutManager as LinearLayoutManager? ?: return

        // A -1 from the layout manager is clamped to 0, and the upper bound gets one row of
        // lookahead, capped at the last stock.
        val firstVisible = Integer.max(lm.findFirstVisibleItemPosition(), 0)
        val lastVisible = Integer.min(lm.findLastVisibleItemPosition() + 1, watchsData.size - 1)
        val subList = watchsData.slice(firstVisible..lastVisible)

        // All subscriptions are dropped before the slice is subscribed, so after each call only
        // the visible stocks stay subscribed.
        viewModel.queryMinKs(subList)
        WatchsStockManager.unTopicOptionals()
        WatchsStockManager.subscribeOptionals(subList)
    }

    fun setFirstVisiblePosition(position: Int) {
        mFirstVisiblePosition = position
    }

    fun setLastVisiblePosition(position: Int) {
        mLastVisiblePosition = position
    }

    /**
     * The import entry is hidden for tabs that RootTabHelper.isValidTabId accepts; the add and
     * import entries share one debounce kept in Settings2.
     */
    private fun createEmptyView(): View {
        val emptyView = View.inflate(context, WatchlistLayouts.watchlistEmptyView, null)
        val isDefault = RootTabHelper.isValidTabId(tabID)

        val tvNone = emptyView.findViewById<TextView>(WatchlistIds.tvImport)

        tvNone.visibility = if (isDefault) View.GONE else View.VISIBLE
        //列表为空点击添加按钮
        val ivAdd = emptyView.findViewById<View>(WatchlistIds.ivAdd)
        // Settings2 holds the hash of the last clicked view and the time of the last accepted
        // click. A click on a different view passes at once, while a repeat on the same view
        // passes only after more than durationMillis; if that were 1000, a second tap 600 ms later
        // would be ignored and one 1200 ms later would open search.
        ivAdd.setOnClickListener {
            // 防止重复点击
            if (it.hashCode() != Settings2.count) {

                Settings2.count = it.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
                Logs.warn(
                    "watchlist center add btn onClink " +
                        "enter into SearchActivity"
                )
                RouteNavigator.navigateTo("/belnorex_search/SearchActivity",requireContext())
            } else {
                if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()

                    Logs.warn(
                        "watchlist center add btn onClink " +
                            "enter into SearchActivity"
                    )
                    RouteNavigator.navigateTo("/belnorex_search/SearchActivity",requireContext())
                }
            }
        }
        // Looks up the same tvImport view as above; when the import activity reports success, a
        // toast is shown.
        val ivImport = emptyView.findViewById<View>(WatchlistIds.tvImport)
        ivImport.setOnClickListener {
            if (it.hashCode() != Settings2.count) {
                Settings2.count = it.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()

                RouteNavigator.navigateForActivity("/belnorex_watchlist/WatchlistImportActivity", requireActivity(),{
                    withString("KEY_GROUP_TAB_ID",tabID)
                }, onSuccess = {
                    CustomToast.showErrorResource(
                        requireContext(),
                        WatchlistStrings.importSuccess
                    )
                })

            } else {
                if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()

                    RouteNavigator.navigateForActivity("/belnorex_watchlist/WatchlistImportActivity", requireActivity(),{
                        withString("KEY_GROUP_TAB_ID",tabID)
                    }, onSuccess = {
                        CustomToast.showErrorResource(requireContext(), WatchlistStrings.importSuccess)
                    })

                }
            }
        }
        return emptyView
    }

    /**
     * The failed view, the empty view and the reload button are installed only once per fragment
     * instance, guarded by failedViewShown; reload shows the loading state and then requests a
     * refresh.
     */
    fun updateEmptyState(it: List<Watchs>?) {
        if (!failedViewShown) {
            binding?.stateView?.apply {
                failedViewShown = true
                val errorView = StatusViewBuilder.buildErrorView(
                    requireContext(),
                    bgColor = ColorIds.failedTitle,
                    errorText = WatchlistStrings.retry
                )
                setFailedView(errorView)

                setEmptyView(createEmptyView())
                bindReloadButton(WatchlistIds.btnReload) {
                    binding?.stateView?.showLoading()
                    requestRefresh()
                }
            }
        }
        // A non-empty list hides the empty view behind the loading state. For an empty list,
        // quotLoadingData false shows the failed view, while true or null shows the empty view,
        // which is created again if the state view has none.
        if (it?.isNotEmpty() == true) {
            binding?.stateView?.showLoading()
            binding?.stateView?.hideEmptyView()
        } else {
            binding?.stateView?.apply {
                if (viewModel.quotLoadingData.value == false) {
                    showFailed()
                } else {
                    if (emptyView == null) {
                        setEmptyView(createEmptyView())
                    }
                    showEmpty()
                }
            }
        }
    }


    /**
     * Asks the view model to reload from local data; the result arrives through watchListData, not
     * here.
     */
    private fun requestRefresh() {
        viewModel.noticeViewModelWithLocal()

    }

    /**
     * Scoped to the activity and keyed by tabID, so each tab has its own view model, which
     * outlives this fragment's view and is shared with any fragment in the same activity that uses
     * the same id.
     */
    private fun createViewModel(): NewWatchViewModel {
        return ViewModelProvider(
            requireActivity(), NewWatchViewModelFactory(
                tabID,
            )
        ).get(tabID, NewWatchViewModel::class.java)
    }



    /**
     * isFixedGroup is true when the pressed item has isTop "1"; the special-focus flags check
     * group "7" and depend on login.
     */
    fun showActionMenu(anchor: View, watchs: Watchs, tabId: String) {
        val isFixedGroup = watchs.isTop == "1"
        // The move-to-top option needs more than two adapter rows (two stocks plus the disclaimer)
        // and an item that is not first in its own section. For example, with [A pinned, B pinned,
        // C, disclaimer], pressing B finds A as the first pinned item, so the option is offered.
        val behaviorType = OperatorPopup.buildType(
            RootTabHelper.isSecondTab(tabId),
            isFixedGroup,
            isShowTop = if (isFixedGroup) {
                (watchListAdapter.data
                    .find { (it as Watchs).isTop == "1" } as Watchs?).let {
                        watchListAdapter.data.size > 2 &&
                            it?.assetId != watchs.assetId
                    }
            } else {
                (watchListAdapter.data
                    .find { (it as Watchs).isTop != "1" } as Watchs?).let {
                        watchListAdapter.data.size > 2 &&
                            it?.assetId != watchs.assetId
                    }
            },
            isShowEnd = if (isFixedGroup) {
                (watchListAdapter.data
                    .findLast { (it as Watchs).isTop == "1" } as Watchs?).let {
                        watchListAdapter.data.size > 2 &&
                            it?.assetId != watchs.assetId
                    }
            } else {
                (watchListAdapter.data.dropLast(1)
                    .findLast { (it as Watchs).isTop != "1" } as Watchs?).let {
                        watchListAdapter.data.size > 2 &&
                            it?.assetId != watchs.assetId
                    }
            },
            isSpecialFocus = MiddlewareManager.newWatchlistProvider
                .isAssetInGroup("7", watchs.assetId),
            isSpecialFocusTab = RootTabHelper.isSeventhGroup(tabId),
            isNeedSpecialFocus = MiddlewareManager.userProtocol.isLoggedIn()
        )

        OperatorPopup.create(requireActivity(), behaviorType)
            .setOperatorClickListener(object : OperatorPopup.OperatorClickListener {

                override fun onOperatorClick(operator: Int) {
                    // Each code maps to one manager call, and unknown codes do nothing; results
                    // return through the handlers below, which reload only on success.
                    when (operator) {
                        10000 ->
                            WatchsOptionalManager.deleteStockFromGroup(tabId, watchs.assetId) {
                                onDeleteAlertResult(it)
                            }

                        10001 ->
                            WatchsOptionalManager.topStockInGroup(
                                tabId,
                                watchs.assetId
                            ) {
                                onAddAlertResult(it)
                            }

                        // Move-to-top and move-to-bottom send the whole view model list, which has
                        // no disclaimer row, with the item relocated, so the manager receives a
                        // full new order rather than a single move.
                        10002 ->
                            WatchsOptionalManager.sortStocksInGroup(
                                tabId,
                                ArrayList<Watchs>().apply {
                                    addAll(viewModel.watchListData.value.orEmpty())
                                    remove(watchs)
                                    add(0, watchs)
                                }
                            ) {
                                onMoveTopResult(it)
                            }

                        10003 ->
                            WatchsOptionalManager.sortStocksInGroup(
                                tabId,
                                ArrayList<Watchs>().apply {
                                    addAll(viewModel.watchListData.value.orEmpty())
                                    remove(watchs)
                                    add(watchs)
                                }
                            ) {
                                onMoveBottomResult(it)
                            }

                        10004 -> {
                            WatchlistRouter.openGroupSelector(
                                requireActivity(),
                                arrayListOf(
                                    Portfolio(
                                        stockCode = watchs.assetId,
                                        marketCode = watchs.mkt,
                                        stockType = watchs.stockType
                                    )
                                )
                            )
                        }

                        10005 -> {
                            Logs.warn(
                                "watchlist shortcut panel enter " +
                                    "into WatchlistEditActivity, tabId = $tabID"
                            )
                            WatchlistEditLauncher.start(anchor.context, tabId)
                        }


                        // Calls topStockInGroup with "0" as an extra argument and reports through
                        // the delete handler.
                        10007 ->
                            WatchsOptionalManager.topStockInGroup(
                                tabId,
                                watchs.assetId,
                                "0"
                            ) {
                                onDeleteAlertResult(it)
                            }

                        10008 -> {
                            WatchsOptionalManager.addSpecialFocus(
                                watchs.assetId
                            ) {
                                onPinResult(it)
                            }
                        }

                        10009 -> {
                            WatchsOptionalManager.removeSpecialFocus(
                                watchs.assetId
                            ) {
                                onUnpinResult(it)
                            }
                        }
                        else -> {
                            /* ignore */
                        }
                    }
                }
            })
            .show(anchor)
    }

    /**
     * The pin and unpin handlers pass false to noticeViewModelWithLocal and show their toast
     * through the application context.
     */
    private fun onUnpinResult(it: Boolean) {
        if (it) {
            viewModel.noticeViewModelWithLocal(false)
            CustomToast.showErrorResource(
                BaseApp.getContext(),
                WatchlistStrings.cancelFocusSuccess
            )
        }
    }

    private fun onPinResult(it: Boolean) {
        if (it) {
            viewModel.noticeViewModelWithLocal(false)
            CustomToast.showErrorResource(
                BaseApp.getContext(),
                WatchlistStrings.specialFocusSuccess
            )
        }
    }

    /**
     * Shared by the 10000 and 10007 branches; only a true result reloads the list and shows a
     * toast.
     */
    private fun onDeleteAlertResult(it: Boolean) {
        if (it) {
            viewModel.noticeViewModelWithLocal()
            CustomToast.showErrorResource(
                requireActivity(),
                WatchlistStrings.deleteAlertSuccess
            )
        }
    }

    private fun onMoveBottomResult(it: Boolean) {
        if (it) {
            viewModel.noticeViewModelWithLocal()
            CustomToast.showErrorResource(
                requireActivity(),
                WatchlistStrings.moveSuccess
            )
        }
    }

    private fun onMoveTopResult(it: Boolean) {
        if (it) {
            viewModel.noticeViewModelWithLocal()
            CustomToast.showErrorResource(
                requireActivity(),
                WatchlistStrings.moveSuccess
            )
        }
    }

    private fun onAddAlertResult(it: Boolean) {
        if (it) {
            viewModel.noticeViewModelWithLocal()
            CustomToast.showErrorResource(
                requireActivity(),
                WatchlistStrings.addAlertSuccess
            )
        }
    }

    private fun onAddOptionalResult(it: Boolean) {
        if (it) {
            viewModel.noticeViewModelWithLocal()
            CustomToast.showErrorResource(
                requireActivity(),
                WatchlistStrings.addSuccess
            )
        }
    }

}
