/*
 * The fragment shows a paged ranking of quotes for one market tab, with three sortable column
 * headers above the list. newInstance packs the market code and tab model into arguments.
 * onViewCreated reads them back, seeds rankType and sortDirection, builds the views, starts
 * observing, and loads the first page. Header taps, pull-to-refresh, both retry buttons and
 * load-more all end in loadData, which sends the current sort fields to RankListViewModel. Results
 * come back through rankList, and status switches the loading, failed and refresh indicators.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.RankListViewModel
import cn.belnorex.market.databinding.MarketActivityBaseListBinding
import cn.belnorex.market.model.RankTabModel
import cn.belnorex.market.view.viewbinder.AhRankViewBinder
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.CommonSpannableTipModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.middleware.widget.viewbinder.CommonSpannableTipViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import app.login.LoginHelper
import app.res2.ColorRes2
import app.res2.StringIds
import app.res2.ViewIds
import app.market.MarketTabBuilder
import market.model.StockQuote

/**
 * AH 股排行列表 Fragment，维护三列表头的排序状态并加载排行数据。
 */
class AHRankListFragment :
    BaseViewBindingFragment<MarketActivityBaseListBinding>(),
    MarketRankListActivity.RefreshableTab {

    private lateinit var mAdapter: MultiTypeAdapter
    private lateinit var loadAdapter: CommonLoadMoreAdapter
    private lateinit var marketCode: String
    private var tabModel: RankTabModel? = null
    private lateinit var tabKey: String

    /**
     * Only 1 or -1 is ever assigned here; the header toggles set it, or the tab model's reverse
     * field at creation.
     */
    private var sortDirection: Int = 1
    /**
     * Only the second header sets this to 1; the other two headers reset it to 0.
     */
    private var sortMode: Int = 0
    /**
     * Per-column header states: -1, 0 (unselected) or 1. At creation only the third column,
     * tracked by sortStateDefault, starts selected.
     */
    private var sortStateFirst: Int = 0
    private var sortStateDefault: Int = 1
    private var sortStateSecond: Int = 0
    /**
     * Sent to the view model as the rank type. The third header and the onViewCreated fallback
     * restore 23, while the first two headers switch to 7.
     */
    private var rankType: Int = 23

    val viewModel by viewModels<RankListViewModel>()

    /**
     * Used only to build the adapter; after the first result the adapter holds displayItems
     * instead.
     */
    private val items: MutableList<Any> = mutableListOf()
    private val displayItems: MutableList<Any> = mutableListOf()

    /**
     * Built lazily once, so each result append reuses the same tip instance as the final row.
     */
    val tipModel: CommonSpannableTipModel by lazy {
        CommonSpannableTipModel(
            textSetter = ::setupTipView
        )
    }

    private fun setupTipView(tipView: TextView) {
        tipView.setTextColor(ContextCompat.getColor(tipView.context, ColorRes2.tipText))
        val tipString = tipView.context.getString(StringIds.tipContent)
        val ruleString = tipView.context.getString(StringIds.tipLink)
        // The span's click callback runs onTipAction, so tapping the link text starts the login
        // check.
        SpanUtils.setClickableSpan(
            tipView,
            tipString,
            ruleString,
            ContextCompat.getColor(tipView.context, ColorRes2.primary)
        ) {
            onTipAction()
        }
    }

    private fun onTipAction() {
        // The mall page opens only through LoginHelper.checkLogin.
        LoginHelper.checkLogin({ openNavigatorPage() })
    }

    private fun openNavigatorPage() {
        Navigator.openMall(requireContext())
    }

    private fun observeViewModel() {
        // Only the second element of the pair is used, and it is copied into displayItems.
        viewModel.rankList.observe(viewLifecycleOwner) { pair ->
            @Suppress("UNCHECKED_CAST")
            val resultList = pair.second as List<Any>
            displayItems.clear()
            displayItems.addAll(resultList)

            // A missing tab model yields an empty market code for this check. When isPushQuot
            // returns false, the tip is appended after the rows.
            if (!MiddlewareManager.isPushQuot(tabModel?.marketCode.orEmpty())) {
                displayItems.add(tipModel)
            }
            mAdapter.items = displayItems
            // The wrapping load-more adapter is notified, not mAdapter, because the RecyclerView
            // is attached to the wrapper.
            loadAdapter.notifyDataSetChanged()
        }

        viewModel.status.observe(viewLifecycleOwner) { status ->
            when (status) {
                is Status.Success -> {
                    binding.failedLoadingEmptyLayout.hideLoading()
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                is Status.Loading -> {
                    // The full-page loading view appears only when nothing is shown yet. A refresh
                    // over existing rows relies on the swipe spinner instead.
                    if (mAdapter.items.isEmpty()) {
                        binding.failedLoadingEmptyLayout.showLoading()
                    }
                }
                is Status.Failed -> {
                    // The full-page failed view is likewise limited to an empty list, but every
                    // failure still goes to ErrorHelper.
                    if (mAdapter.items.isEmpty()) {
                        binding.failedLoadingEmptyLayout.scheduleShowFailed()
                    }
                    binding.swipeRefreshLayout.isRefreshing = false
                    ErrorHelper.handleError(requireContext(), status.error)
                }
                else -> {}
            }
        }
    }

    private fun setupViews() {
        binding.swipeRefreshLayout.setColorSchemeResources(ColorRes2.primary)
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)
        binding.swipeRefreshLayout.setOnRefreshListener { onPullRefresh() }

        binding.failedLoadingEmptyLayout.setFailedView(StatusViewBuilder.buildFailedView(requireContext()))
        binding.failedLoadingEmptyLayout.setEmptyView(StatusViewBuilder.buildEmptyView(requireContext()))
        binding.failedLoadingEmptyLayout.setLoadingView(StatusViewBuilder.buildLoadingView(requireContext()))
        binding.failedLoadingEmptyLayout.bindReloadButton(ViewIds.reload) { onRetry() }

        mAdapter = MultiTypeAdapter(items).apply {
            register(StockQuote::class.java, AhRankViewBinder())
            register(CommonSpannableTipModel::class.java, CommonSpannableTipViewBinder())
        }
        // Wraps mAdapter to add the load-more footer; its retry and load-more callbacks request
        // the next page.
        loadAdapter = CommonLoadMoreAdapter(mAdapter).apply {
            setReloadClickListener(ViewIds.footerRetry) { onFooterRetry() }
            setOnLoadMoreListener(::onLoadMore)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = loadAdapter
        }

        // The three listeners are passed in order and map to the first, second and third column
        // handlers.
        binding.marketListTitleView.setTitles(
            MarketTabBuilder.buildTabsWithListeners(
                ::onFirstTabSelected,
                ::onSecondTabSelected,
                ::onThirdTabSelected
            )
        )
    }

    /**
     * Example from a fresh fragment: the first tap moves sortStateFirst 0 to 1 with direction 1
     * and clears the other columns. The second tap gives -1 with direction -1, and the third gives
     * 1 again.
     */
    private fun onFirstTabSelected(iconIndex: Int) {
        sortMode = 0
        rankType = 7
        toggleSortStateFirst()
        loadData(false)
    }

    private fun onSecondTabSelected(iconIndex: Int) {
        sortMode = 1
        rankType = 7
        toggleSortStateSecond()
        loadData(false)
    }

    private fun onThirdTabSelected(iconIndex: Int) {
        sortMode = 0
        rankType = 23
        toggleSortStateDefault()
        loadData(false)
    }

    // 排序状态 -1/1 互相切换；未选中(0)时置为 1 并清空其他列的状态
    private fun toggleSortStateFirst() {
        when (sortStateFirst) {
            -1 -> { sortDirection = 1; sortStateFirst = 1 }
            // The when has no else branch, so a state outside -1..1 leaves every field unchanged.
            0 -> { sortDirection = 1; sortStateFirst = 1; sortStateSecond = 0; sortStateDefault = 0 }
            1 -> { sortDirection = -1; sortStateFirst = -1 }
        }
    }

    private fun toggleSortStateSecond() {
        when (sortStateSecond) {
            -1 -> { sortDirection = 1; sortStateSecond = 1 }
            0 -> { sortDirection = 1; sortStateSecond = 1; sortStateFirst = 0; sortStateDefault = 0 }
            1 -> { sortDirection = -1; sortStateSecond = -1 }
        }
    }

    private fun toggleSortStateDefault() {
        when (sortStateDefault) {
            -1 -> { sortDirection = 1; sortStateDefault = 1 }
            0 -> { sortDirection = 1; sortStateDefault = 1; sortStateFirst = 0; sortStateSecond = 0 }
            1 -> { sortDirection = -1; sortStateDefault = -1 }
        }
    }

    /**
     * A pull reloads from the first page with the current sort fields.
     */
    private fun onPullRefresh() {
        Logs.wtf("pull refresh data, the page name is ${javaClass.canonicalName}")
        loadData(false)
    }

    /**
     * The full-page reload button restarts from the first page, while the footer retry and
     * load-more ask for the next page.
     */
    private fun onRetry() = loadData(false)
    private fun onFooterRetry() = loadData(true)
    private fun onLoadMore() = loadData(true)

    /**
     * Internal calls pass only loadMore, so onDone takes the default declared in RefreshableTab
     * and is forwarded as is.
     */
    override fun loadData(loadMore: Boolean, onDone: (() -> Unit)?) {
        viewModel.loadRankList(loadMore, marketCode, tabKey, rankType, sortDirection, sortMode, onDone)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keys must match those written in newInstance. A missing market code becomes an empty
        // string.
        marketCode = arguments?.getString("market_code").orEmpty()
        tabModel = arguments?.getParcelable("tab_key")
        tabKey = tabModel?.sector.orEmpty()
        // These fallbacks equal the field initial values, so without a tab model the defaults stay
        // in force.
        rankType = tabModel?.sortField ?: 23
        sortDirection = tabModel?.reverse ?: 1

        // setupViews must come first because the observers use mAdapter, loadAdapter and the
        // bindings. The first load runs only after the observers are attached.
        setupViews()
        observeViewModel()
        loadData(false)
    }

    companion object {
        fun newInstance(marketCode: String, tabModel: RankTabModel): AHRankListFragment {
            return AHRankListFragment().apply {
                arguments = bundleOf(
                    "market_code" to marketCode,
                    "tab_key" to tabModel
                )
            }
        }
    }
}
