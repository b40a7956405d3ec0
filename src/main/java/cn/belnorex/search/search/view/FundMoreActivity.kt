/*
 * Shows a fund search result list with paging, a sort switch and a right-side filter drawer, and
 * in pick mode returns the tapped fund to the caller. Intent extras seed the filter groups and a
 * first result through the view model. Later sort, filter, refresh and paging actions all go
 * through loadFunds to viewModel.queryFund. Results and load status come back through two observed
 * LiveData streams that update the list, switch, indicator and status views. Drawer edits collect
 * in pendingFilter, and selectedFilter is replaced from each delivered result, so it holds the
 * filter behind the list on screen.
 */
package cn.belnorex.search.search.view

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.search.FundSearchResponse
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.TipHelper
import cn.belnorex.middleware.helper.WatchlistRouter
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.FundPickModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.SnackbarHelper
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.search.databinding.SearchActivityMoreBinding
import cn.belnorex.search.search.business.FundMoreViewModel
import cn.belnorex.search.search.view.viewbinder.BottomNumberItemViewBinder
import cn.belnorex.search.search.view.viewbinder.FilterConditionItemViewBinder
import cn.belnorex.search.search.view.viewbinder.FundSearchItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.google.common.base.Optional
import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap
import com.google.gson.JsonParseException
import app.search.mapper.DialogHelper
import app.search.mapper.SearchMapper
import app.chart.res.DrawableRes2
import app.chart.res.ResColor
import app.chart.res.StringRes2
import app.chart.res.ViewIds
import app.resources.DrawableIds
import search.FilterGroupModel
import search.FundMoreModel
import search.FundSearchItemModel
import ui.items.BoldTextItem
import app.ui.titlesubtitle.ToolbarButtonBuilder

@Route(path = "/belnorex_search/FundMoreActivity")
class FundMoreActivity : BaseViewBindingTranslucentActivity<SearchActivityMoreBinding>() {
    /**
     * Backed directly by the items list, so onConditionsLoaded changes that list in place rather
     * than handing the adapter a new one.
     */
    lateinit var fundItemAdapter: MultiTypeAdapter
    lateinit var filterItemAdapter: MultiTypeAdapter
    /**
     * Wraps fundItemAdapter and is the adapter actually set on the result RecyclerView; it adds
     * the load-more footer and its reload click.
     */
    lateinit var loadMoreWrapper: CommonLoadMoreAdapter

    /**
     * When true, tapping a fund returns it to the caller and finishes, instead of recording the
     * search result.
     */
    private var pickMode = false
    /**
     * Parsed from the intent JSON and set to null when parsing throws JsonParseException; used to
     * build the filter groups and passed to applyResult.
     */
    private var originResponse: FundSearchResponse.Data? = null
    private var mathType = 0
    private lateinit var mQueryText: String
    /**
     * Maps switch state to the sort code sent to queries (identity for 0..2); a BiMap so
     * updateSortState can look up a state from a code.
     */
    private val sortCodeMap: BiMap<Int, Int> = HashBiMap.create(3)
    /**
     * Gives the order onSortChanged requests from the current switch state: state 0 requests 1,
     * state 1 requests 2, state 2 requests 1.
     */
    private val sortStateMap = SparseIntArray(3)
    // Set when the drawer is closed by the confirm button, so onDrawerClosed does not reload again
    private var resetPending = false
    /**
     * Backs filterItemAdapter; each group keeps the indices of its checked conditions in
     * lineNumbers.
     */
    private val conditionItems = ArrayList<FilterGroupModel>()
    /**
     * Group key to chosen condition strings for the list on screen; replaced from each delivered
     * result and cleared on reset.
     */
    private var selectedFilter: MutableMap<String, List<String>> = LinkedHashMap()
    /**
     * Drawer selections that may not have been loaded yet; compared with selectedFilter to decide
     * whether a reload is needed.
     */
    private val pendingFilter: MutableMap<String, List<String>> = LinkedHashMap()

    /**
     * Runs during construction, before onCreate, so both sort maps are filled before any view
     * callback reads them.
     */
    init {
        sortCodeMap[0] = 0
        sortCodeMap[1] = 1
        sortCodeMap[2] = 2
        sortStateMap.put(0, 1)
        sortStateMap.put(1, 2)
        sortStateMap.put(2, 1)
    }

    /**
     * Holds both FundSearchItemModel rows and Int entries, matching the two types registered on
     * fundItemAdapter.
     */
    private val items: MutableList<Any> = ArrayList()
    /**
     * Lazy so ViewModelProvider is only called once the activity is in use; loadInitialData is the
     * first caller.
     */
    private val viewModel by lazy { createViewModel() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first because initRecyclerViews passes pickMode to the item binder and
        // loadInitialData reads originResponse and mathType.
        readIntentExtras()
        initRecyclerViews()
        initFilterViews()
        loadInitialData()
    }

    private fun readIntentExtras() {
        pickMode = intent.getBooleanExtra("key_pick_mode", false)
        originResponse = try {
            JsonUtils.fromJson(
                intent.getStringExtra("key_origin_response") ?: "",
                FundSearchResponse.Data::class.java
            )
        } catch (e: JsonParseException) {
            null
        }
        mathType = intent.getIntExtra("key_math_type", 0)
        mQueryText = intent.getStringExtra("key_query_text") ?: ""
    }

    private fun initRecyclerViews() {
        binding.failedLoadingEmptyLayout.apply {
            failedView = StatusViewBuilder.buildFailedView(
                this@FundMoreActivity
            )
            emptyView = StatusViewBuilder.buildEmptyView(
                this@FundMoreActivity, textRes = StringRes2.empty_result
            )
            loadingView = StatusViewBuilder.buildLoadingView(this@FundMoreActivity)
            // Retry reloads the first page with the current sort and selectedFilter.
            bindReloadButton(ViewIds.retry_button) { onRetry() }
        }
        binding.swipeRefreshLayout.setColorSchemeResources(ResColor.refresh_scheme)
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(ResColor.refresh_background)
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.customToolBar.apply {
            // The back button is hidden when this activity is the task root.
            addItem(
                ToolbarButtonBuilder(this@FundMoreActivity, 0)
                    .setIcon(DrawableIds.backIcon)
                    .setVisibility(if(isTaskRoot) View.GONE else View.VISIBLE)
                    .setOnClickListener { onBackClick(it) })
            addItem(BoldTextItem(this@FundMoreActivity)).text = getString(StringRes2.fund_more_title)
        }
        binding.recyclerViewResult.layoutManager = LinearLayoutManager(this)
        // The binder receives pickMode once here, so a later change to pickMode would not reach
        // it.
        fundItemAdapter = MultiTypeAdapter(items).apply {
            register(
                FundSearchItemModel::class.java,
                FundSearchItemViewBinder(
                    pickMode,
                    ::onItemClick,
                    ::onWatchlistToggle
                )
            )
            // Int entries in items are drawn by BottomNumberItemViewBinder.
            register(
                Int::class.javaObjectType,
                BottomNumberItemViewBinder()
            )
        }
        loadMoreWrapper = CommonLoadMoreAdapter(fundItemAdapter).apply {
            setReloadClickListener(ViewIds.load_more_failed) { onLoadMoreClick(it) }
            setOnLoadMoreListener { onLoadMore() }
        }
        binding.recyclerViewResult.adapter = loadMoreWrapper
    }

    private fun onRetry() {
        loadFunds(getSortOrder(), selectedFilter, false)
    }

    /**
     * A watched fund is removed by its product id; an unwatched one is added with the group list
     * "1" passed as is, and only the callbacks update the model and icon.
     */
    private fun onWatchlistToggle(button: CompoundButton, itemModel: FundSearchItemModel) {
        val portfolios = arrayListOf(
            Portfolio(itemModel.fundInfo.productId)
        )
        if (itemModel.watched) {
            MiddlewareManager.newWatchlistProvider.delStockOrFund(
                "",
                portfolios.map { it.stockCode ?: "" }
            ) { onWatchlistResult(itemModel, button, it) }
        } else {
            MiddlewareManager.newWatchlistProvider.addStockOrFund(
                listOf("1"),
                portfolios, false
            ) { onWatchlistConfirm(button, itemModel, portfolios, it) }
        }
    }

    /**
     * On success the item is marked unwatched and shows the add icon; on failure the added icon is
     * set again, so the row keeps showing the fund as watched.
     */
    private fun onWatchlistResult(
        itemModel: FundSearchItemModel,
        button: CompoundButton,
        success: Boolean
    ) {
        if (success) {
            itemModel.watched = false
            button.setButtonDrawable(DrawableRes2.ic_watchlist_add)
            CustomToast.showToast(this, StringRes2.watchlist_removed, true)
        } else {
            button.setButtonDrawable(DrawableRes2.ic_watchlist_added)
            TipHelper.showTip(this)
        }
    }

    private fun onWatchlistConfirm(
        button: CompoundButton,
        itemModel: FundSearchItemModel,
        portfolios: ArrayList<Portfolio>,
        confirmed: Boolean
    ) {
        // Nothing changes when the add is not confirmed. Otherwise a snackbar offers the group
        // selector for the same portfolios.
        if (confirmed) {
            SnackbarHelper.showSnackbarRes(
                this@FundMoreActivity,
                button,
                StringRes2.watchlist_added,
                StringRes2.watchlist_choose_group
            ) { openWatchlistSelector(portfolios) }
            // Reached only from the not-watched branch, so this toggle sets watched to true.
            itemModel.watched = !itemModel.watched
            button.setButtonDrawable(DrawableRes2.ic_watchlist_added)
        }
    }

    private fun openWatchlistSelector(portfolios: ArrayList<Portfolio>) = WatchlistRouter.openGroupSelector(
        this@FundMoreActivity,
        portfolios
    )

    private fun onItemClick(item: FundSearchItemModel) = if (pickMode) {
        returnPickedFund(item)
    } else {
        viewModel.recordSearchResult(item)
    }

    private fun onLoadMoreClick(view: View) {
        loadFunds(getSortOrder(), selectedFilter, true)
    }

    private fun onLoadMore() {
        loadFunds(getSortOrder(), selectedFilter, true)
    }

    private fun onRefresh() {
        loadFunds(getSortOrder(), selectedFilter, false)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun createViewModel() = ViewModelProvider(this)[FundMoreViewModel::class.java]

    /**
     * Ends the running load-more and turns paging off once the server reports no more pages.
     */
    fun updateLoadMoreState(hasMore: Boolean) {
        loadMoreWrapper.finishLoad(hasMore)
        loadMoreWrapper.setLoadMoreEnabled(hasMore)
    }

    /**
     * The switch state is read before any change, so state 1 requests order 2. With an empty list
     * only the switch moves; otherwise the first page is reloaded with the new order and
     * selectedFilter, and the switch is moved later by onConditionsLoaded.
     */
    fun onSortChanged() {
        val order = sortStateMap[binding.tvSortSwitch.currentState]
        if (items.isEmpty()) {
            updateSortState(order)
        } else {
            binding.failedLoadingEmptyLayout.showLoading()
            loadFunds(order, selectedFilter, false)
        }
    }

    /**
     * Clears checks in every group and both filter maps, disables reset, then rebuilds the result
     * from originResponse through applyResult instead of calling queryFund.
     */
    fun onResetFilters() {
        conditionItems.forEach { filter ->
            filter.clearLineNumbers()
        }
        filterItemAdapter.notifyDataSetChanged()
        selectedFilter.clear()
        pendingFilter.clear()
        setResetEnabled(false)
        viewModel.applyResult(false, originResponse, selectedFilter, mathType, 0)
    }

    /**
     * Back first closes an open filter drawer; that path also runs closeFilterDrawer's reload
     * check.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            closeFilterDrawer()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * No request is made when the drawer selections match the filter already shown.
     */
    fun reloadIfFilterChanged() {
        if (!DialogHelper.sameFilters(selectedFilter, pendingFilter)) {
            loadFunds(getSortOrder(), pendingFilter, false)
        }
    }

    /**
     * Turns the checked indices into condition strings. For example, indices [0, 2] over
     * conditions [A, B, C] give [A, C]. An empty selection removes the group key. Reset stays
     * enabled while any group has a pending selection, and a query runs only if the pending filter
     * differs from selectedFilter.
     */
    fun onFilterSelected(item: FilterGroupModel, selectedList: List<Int>) {
        val conditions = ArrayList<String>()
        selectedList.forEach {
            conditions.add(item.conditions[it])
        }
        if (conditions.isEmpty()) {
            pendingFilter.remove(item.key)
        } else {
            pendingFilter[item.key] = conditions
        }
        setResetEnabled(pendingFilter.isNotEmpty())
        if (!DialogHelper.sameFilters(selectedFilter, pendingFilter)) {
            loadFunds(getSortOrder(), pendingFilter, false)
        }
    }

    /**
     * Packs the fund's id, name, ISIN and asset classes into a FundPickModel, returns it with
     * RESULT_OK and closes.
     */
    fun returnPickedFund(item: FundSearchItemModel) {
        val result = Intent()
        result.putExtra(
            "KEY_FUND_PICK_DATA",
            FundPickModel(
                item.fundInfo.productId, item.fundInfo.name,
                item.fundInfo.isin, item.fundInfo.assetClass,
                item.fundInfo.subAssetClass
            )
        )
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Every network query from this screen passes through here with the stored query text and
     * mathType.
     */
    fun loadFunds(sortOrder: Int, filter: Map<String, List<String>>, loadMore: Boolean) {
        viewModel.queryFund(mQueryText, sortOrder, mathType, filter, loadMore)
    }

    /**
     * Called after a failed load to put the drawer checks back to selectedFilter.
     */
    fun restoreFilterSelections() {
        syncConditionSelections(conditionItems, selectedFilter)
        filterItemAdapter.notifyDataSetChanged()
    }

    /**
     * For each group, a key missing from the filter clears its checks; otherwise the indices of
     * matching conditions become lineNumbers. For example, conditions [A, B, C] with selection [C,
     * A] give [0, 2]. Strings not among the conditions are ignored.
     */
    fun syncConditionSelections(
        conditionList: List<FilterGroupModel>,
        selectedFilter: Map<String, List<String>>
    ) {
        conditionList.forEach { condition ->
            if (!selectedFilter.containsKey(condition.key)) {
                condition.clearLineNumbers()
            } else {
                val conditions = condition.conditions
                val selectedList = selectedFilter[condition.key] ?: emptyList()
                val lineNumbers = ArrayList<Int>()
                for (i in conditions.indices) {
                    if (selectedList.contains(conditions[i])) {
                        lineNumbers.add(i)
                    }
                }
                condition.lineNumbers = lineNumbers
            }
        }
    }

    /**
     * resetPending is set before closing so onDrawerClosed skips its own reload check, leaving the
     * call below as the only one.
     */
    fun closeFilterDrawer() {
        resetPending = true
        binding.drawerLayout.closeDrawer(Gravity.END)
        reloadIfFilterChanged()
    }

    fun updateFilterIndicator(nextFilter: Map<String, List<String>>) {
        binding.tvFilter.isChecked = nextFilter.isNotEmpty()
    }

    /**
     * Looks up the switch state for a sort code and falls back to state 0 when the code has no
     * entry, for example code 5.
     */
    fun updateSortState(nextOrder: Int) {
        val state = Optional.fromNullable(sortCodeMap.inverse()[nextOrder]).or(0)
        binding.tvSortSwitch.setCurrentState(state)
    }

    /**
     * Falls back to order 0 when the current state has no entry in sortCodeMap.
     */
    fun getSortOrder(): Int {
        return Optional.fromNullable(sortCodeMap[binding.tvSortSwitch.currentState]).or(0)
    }

    fun setResetEnabled(isEnable: Boolean) {
        binding.btnBottom.tvReset.isEnabled = isEnable
    }

    private fun initFilterViews() {
        binding.recyclerViewFilter.layoutManager = LinearLayoutManager(this)
        filterItemAdapter = MultiTypeAdapter(conditionItems).apply {
            register(
                FilterGroupModel::class.java, FilterConditionItemViewBinder(
                    ::onFilterConditionSelected
                )
            )
        }
        binding.recyclerViewFilter.adapter = filterItemAdapter
        binding.btnBottom.tvSure.setOnClickListener {
            closeFilterDrawer()
        }
        binding.btnBottom.tvReset.setOnClickListener { onResetFilters() }
        binding.tvSortSwitch.setStates(0, 1, 2, 1)
        // onSortChanged reads the current state, and the switch is moved through updateSortState.
        binding.tvSortSwitch.clickChangeState = false
        binding.tvSortSwitch.setOnClickListener { onSortChanged() }
        binding.tvFilter.setOnClickListener { onFilterClick(it) }
        // Swipe gestures cannot open the drawer; onFilterClick opens it with openDrawer.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit
            override fun onDrawerOpened(drawerView: View) = Unit
            // A close not started by closeFilterDrawer runs the reload check here; a close from
            // the confirm button only clears the flag.
            override fun onDrawerClosed(drawerView: View) {
                if (resetPending) {
                    resetPending = false
                } else {
                    reloadIfFilterChanged()
                }
            }

            override fun onDrawerStateChanged(newState: Int) = Unit
        })
    }

    /**
     * The loading view is shown before the filter change and any query it may start.
     */
    private fun onFilterConditionSelected(item: FilterGroupModel, selectedList: List<Int>) {
        binding.failedLoadingEmptyLayout.showLoading()
        onFilterSelected(item, selectedList)
    }

    private fun onFilterClick(it: View) {
        binding.drawerLayout.openDrawer(Gravity.END)
    }

    /**
     * Null results are ignored. selectedFilter is always replaced by the result's filter, which
     * commits the pending selection. An empty result shows the empty view but leaves the old rows
     * in items. Otherwise the rows are replaced and paging is updated. The sort switch and filter
     * indicator are updated in both cases.
     */
    private fun onConditionsLoaded(model: FundMoreModel?) {
        if (model == null) return
        val hasMore = model.hasMore
        val filter = model.filter
        val sortOrder = model.sortOrder
        val items = model.list
        val isFundItemEmpty = model.isFundItemEmpty
        selectedFilter = filter.toMutableMap()
        if (isFundItemEmpty) {
            //显示空状态
            binding.failedLoadingEmptyLayout.showEmpty()
        } else {
            binding.failedLoadingEmptyLayout.hideEmptyView()
            this.items.clear()
            this.items.addAll(items)
            updateLoadMoreState(hasMore)
        }
        updateSortState(sortOrder)
        updateFilterIndicator(filter)
    }

    /**
     * Loading shows the spinner only when nothing is listed, so existing rows stay visible during
     * refresh and paging. Failed reverts the drawer checks, shows the failed view only over an
     * empty list, and passes the error to ErrorHelper.
     */
    private fun onStatusChanged(status: Status?) {
        when (status) {
            is Status.Loading -> {
                if (items.isEmpty()) {
                    binding.failedLoadingEmptyLayout.showLoading()
                }
            }

            is Status.Success -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.failedLoadingEmptyLayout.hideLoading()
                binding.failedLoadingEmptyLayout.scheduleHideFailed()
            }

            is Status.Failed -> {
                binding.swipeRefreshLayout.isRefreshing = false
                restoreFilterSelections()
                if (items.isEmpty()) {
                    binding.failedLoadingEmptyLayout.scheduleShowFailed()
                }
                ErrorHelper.handleError(this, status.error)
            }
            else -> Unit
        }
    }

    /**
     * Filter groups are built from the intent response before the first result is applied. Both
     * observers are registered after applyResult, and LiveData hands a newly active observer its
     * latest value, so that first result still reaches onConditionsLoaded.
     */
    private fun loadInitialData() {
        conditionItems.clear()
        conditionItems.addAll(SearchMapper.buildFilterTags(this, originResponse, mathType))
        filterItemAdapter.notifyDataSetChanged()
        viewModel.applyResult(false, originResponse, selectedFilter, mathType, 0)
        viewModel.result.observe(this) { this@FundMoreActivity.onConditionsLoaded(it) }
        viewModel.status.observe(this) { this@FundMoreActivity.onStatusChanged(it) }
    }

    companion object {
    }
}
