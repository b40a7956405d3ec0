/*
 * Shows a paged, sortable ranking list of stocks for one rank type and module, with a disclaimer
 * footer. onViewCreated reads the arguments, builds the list and state views, starts observing the
 * view model, adds the sort headers and asks for the first page. Every request passes the current
 * rankType, rankModule, sortField, sortDirection and marketCode, so a header click, swipe, reload
 * or page load all use the same sort. Results come back through stockResult: a Refresh action
 * replaces the rows and any other action appends them.
 */
package cn.belnorex.quote.rank.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import app.quote.RefreshListener
import app.stock.view.Refreshable
import app.res2.ColorRes2
import app.res2.ViewIds
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.DisclaimerTipModel
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.QuotTipLayout
import cn.belnorex.middleware.widget.SortKeySwitchView
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.quote.databinding.QuoteFragmentRankListBinding
import cn.belnorex.quote.rank.adapter.RankAdapter
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.data.RankSortField
import cn.belnorex.quote.rank.data.RankType
import cn.belnorex.quote.rank.viewmodel.NewRankListViewModel
import cn.belnorex.utils.android.ScreenUtils

class MarketRankListFragment :
    BaseViewBindingFragment<QuoteFragmentRankListBinding>(),
    Refreshable,
    RefreshListener {

    private val viewModel: NewRankListViewModel by viewModels()

    private lateinit var loadAdapter: CommonLoadMoreAdapter
    private lateinit var adapter: RankAdapter

    /**
     * This default and those below hold only until onViewCreated overwrites them from the
     * arguments.
     */
    private var rankType = RankType.HK_ALL.type
    private var rankModule = RankModule.RANKING
    private var marketCode: String? = null
    private var sortField = RankSortField.CHANGE_PCT.field
    /**
     * 1 is the default; a header click sets 0 when its status is 2 and 1 for any other status.
     */
    private var sortDirection = 1 //排序方式

    companion object {

        /**
         * The bundle keys must match the ones read in onViewCreated, or the values fall back to
         * their defaults there.
         */
        fun newInstance(rankType: String?, rankModule: RankModule, marketCode: String? = null): MarketRankListFragment {
            val fragment = MarketRankListFragment()
            val bundle = Bundle()
            bundle.putString("KEY_RANK_TYPE", rankType)
            bundle.putParcelable("KEY_RANK_MODULE", rankModule)
            bundle.putString("market_code", marketCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only the header whose key matches shows a status; every other SortKeySwitchView is reset. A
     * direction of 0 is shown as status 1, and any other value is passed through unchanged.
     */
    private fun updateSortViews(sortDirection: Int, key: String) {
        for (i in 0 until binding.titleContainer.childCount) {
            val childAt = binding.titleContainer.getChildAt(i)
            if (childAt is SortKeySwitchView) {
                if (childAt.key == key) {
                    if (sortDirection == 0) {
                        childAt.setStatus(1)
                    } else {
                        childAt.setStatus(sortDirection)
                    }
                } else {
                    childAt.resetStatus()
                }
            }
        }
    }

    private fun observeData() {
        // Every result, success or failure, first stops the swipe-refresh spinner.
        viewModel.stockResult.observe(viewLifecycleOwner) { result ->
            binding.swipeRefreshLayout.isRefreshing = false

            when (result) {
                is Result.Success -> {
                    // A page is treated as full when it has at least 20 items, so 20 items enables
                    // load-more and 19 or a null list disables it.
                    val hasMore = (result.data as java.util.ArrayList<*>?)?.size?.let { it >= 20 } == true
                    loadAdapter.setLoadMoreEnabled(hasMore)
                    loadAdapter.finishLoad(hasMore)

                    // On a refresh an empty result shows the empty view; otherwise the rows are
                    // replaced and a new QuotTipLayout becomes the footer.
                    if (result.action is Action.Refresh) {
                        if (result.data.isNullOrEmpty()) {
                            binding.stateView.showEmpty()
                        } else {
                            binding.stateView.removeAllViews()
                            adapter.replaceItems(result.data) //刷新时，替换新数据
                            val quotTipLayout = QuotTipLayout(requireContext())
                            val tipText = DisclaimerTipModel()
                            adapter.footerView = quotTipLayout
                        }
                    } else {
                        // Results for any other action are appended to the rows already shown.
                        binding.stateView.removeAllViews()
                        adapter.appendItems(result.data) //加载更多，添加数据
                    }
                }

                is Result.Failed -> {
                    // The failed view appears only when no rows are shown; rows already loaded
                    // stay visible, and the error is reported either way.
                    if (adapter.items.isEmpty()) {
                        binding.stateView.removeAllViews()
                        binding.stateView.scheduleShowFailed()
                    }
                    ErrorHelper.handleError(this@MarketRankListFragment.requireContext(), result.error)
                }
            }
        }

        // The tip is applied only when the footer is a QuotTipLayout, so a tip that arrives before
        // the first non-empty refresh is skipped by this observer.
        viewModel.disclaimerTip.observe(viewLifecycleOwner) {
            val view = adapter.footerView
            if (view is QuotTipLayout) {
                view.setData(it)
            }
        }
    }

    /**
     * Adds one 85dp-wide header per sort field, with the field number as its key, and marks the
     * current sortField with status 1.
     */
    private fun initSortSwitchViews() {
        val sortFields = viewModel.getSortFields(rankType)

        sortFields.forEach {
            val sortKeySwitchView = SortKeySwitchView(requireContext(), null)
            sortKeySwitchView.bind(it.fieldNameId.getStringValue(), it.field.toString())
            if (it.field == sortField) {
                sortKeySwitchView.setStatus(1)
            }
            val width = ScreenUtils.dpToPx(85f)
            val params = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT)
            sortKeySwitchView.layoutParams = params
            sortKeySwitchView.setOnSortViewClickListener(object : SortKeySwitchView.OnSortViewClickListener {
                override fun onSortViewClick(status: Int, key: String?) {
                    updateSortViews(status, key.orEmpty())

                    // The key was written from field.toString() at bind time, so it parses back to
                    // the same Int here.
                    sortField = key.orEmpty().toInt()
                    sortDirection = if (status == 2) 0 else 1

                    viewModel.refreshRankStock(rankType, rankModule, sortField, sortDirection, marketCode)
                }
            })
            binding.titleContainer.addView(sortKeySwitchView)
        }
    }

    private fun initViews() {
        binding.run {
            // Pull-to-refresh is turned off only for the INDEX module.
            swipeRefreshLayout.isEnabled = rankModule != RankModule.INDEX
            swipeRefreshLayout.setColorSchemeResources(ColorRes2.refreshScheme)
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.refreshRankStock(rankType, rankModule, sortField, sortDirection, marketCode)
            }

            stateView.setFailedView(StatusViewBuilder.buildErrorView(this@MarketRankListFragment.requireContext()))
            stateView.setEmptyView(StatusViewBuilder.buildFullView(this@MarketRankListFragment.requireContext()))
            stateView.setLoadingView(StatusViewBuilder.buildLoadingView(this@MarketRankListFragment.requireContext()))

            // The loading view stays up until the first result is observed.
            stateView.showLoading()
            stateView.bindReloadButton(ViewIds.reloadButton) {
                stateView.showLoading()
                viewModel.refreshRankStock(rankType, rankModule, sortField, sortDirection, marketCode)
            }

            val multiDirectionalAdapter = RankAdapter(requireContext())
            // The adapter and rvRank are both tied to titleScrollView, so the header row and the
            // list rows share one horizontal scroll view.
            multiDirectionalAdapter.bindLinkage(titleScrollView)
            multiDirectionalAdapter.updateSortFields(viewModel.getSortFields(rankType))
            adapter = multiDirectionalAdapter
            // rvRank receives the wrapper rather than RankAdapter, so the load-more footer and
            // retry row sit after the rank rows.
            loadAdapter = CommonLoadMoreAdapter(adapter)

            // The retry button and load-more both ask for the next page with the current sort
            // settings.
            loadAdapter.setReloadClickListener(ViewIds.loadMoreRetry) {
                viewModel.loadNextPage(rankType, rankModule, sortField, sortDirection, marketCode)
            }
            loadAdapter.setOnLoadMoreListener {
                viewModel.loadNextPage(rankType, rankModule, sortField, sortDirection, marketCode)
            }

            rvRank.setHasFixedSize(true)
            rvRank.adapter = loadAdapter
            rvRank.setScrollView(titleScrollView)
        }
    }

    /**
     * The callback goes to the view model so the caller learns when the refresh has finished.
     */
    override fun setOnRefresh(onRefreshDone: () -> Unit) {
        viewModel.refreshRankStock(rankType, rankModule, sortField, sortDirection, marketCode, onRefreshDone)
    }

    override fun onRefresh() {
        viewModel.refreshRankStock(rankType, rankModule, sortField, sortDirection, marketCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing rank type becomes an empty string. A missing market code also becomes an empty
        // string, not null.
        rankType = arguments?.getString("KEY_RANK_TYPE") ?: ""
        rankModule = arguments?.getParcelable("KEY_RANK_MODULE") ?: rankModule
        marketCode = arguments?.getString("market_code") ?: ""

        // initViews must run first because observeData and the sort headers use the lateinit
        // adapters and the binding set up there.
        initViews()
        observeData()
        initSortSwitchViews()
        viewModel.refreshRankStock(rankType, rankModule, sortField, sortDirection, marketCode)
    }
}
