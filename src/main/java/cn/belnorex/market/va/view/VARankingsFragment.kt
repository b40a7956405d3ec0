/*
 * Shows a list of crypto rankings for one VARankType and sort order, with the data supplied by
 * VARankingsViewModel. onViewCreated reads the arguments written by newInstance and sets up views
 * and observers, then starts the first load. RANK mode adds pull-to-refresh, a visible title,
 * load-more paging and a row of sort keys. MARKET mode shows a plain list and subscribes to push
 * updates while the fragment is resumed. Results arrive through rankingsLiveData: refresh results
 * replace the list and other results are appended, while messages from four ranking push channels
 * are passed to the view model.
 */
package cn.belnorex.market.va.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.entity.va.CryptoRankingModel
import cn.belnorex.market.databinding.MarketFragmentVaRankingsBinding
import cn.belnorex.market.va.adapter.VARankingAdapter
import cn.belnorex.market.va.data.RankSortDirection
import cn.belnorex.market.va.data.RankSortField
import cn.belnorex.market.va.data.VARankType
import cn.belnorex.market.va.viewmodel.VARankingsViewModel
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.SortKeySwitchView
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import eventbus.EventBus
import app.data.source.ConfigSource
import rankres.StateIds
import rankres.SwipeColors
import app.stock.view.Refreshable
import app.market.MarketSubscriptions

class VARankingsFragment : BaseViewBindingFragment<MarketFragmentVaRankingsBinding>(), Refreshable {
    companion object {
        /**
         * Stores the rank type, sort field and direction as parcelables under the keys that
         * onViewCreated reads back.
         */
        fun newInstance(rankType: VARankType, rankSortField: RankSortField, sortDirection: RankSortDirection): VARankingsFragment {
            val fragment = VARankingsFragment()
            val arguments = Bundle()
            arguments.putParcelable("KEY_RANK_TYPE", rankType)
            arguments.putParcelable("RANK_SORT_FIELD", rankSortField)
            arguments.putParcelable("RANK_SORT_DIR", sortDirection)
            fragment.arguments = arguments
            return fragment
        }
    }

    private val viewModelLazy: VARankingsViewModel by lazy { VARankingsViewModel() }
    private var loadMoreAdapter: CommonLoadMoreAdapter? = null
    private lateinit var rankingsAdapter: VARankingAdapter
    /**
     * These defaults apply only when an argument is missing. sortField stays as passed in, while
     * sortFieldValue holds the numeric field id sent to the view model and changes when a sort key
     * is tapped.
     */
    private var sortField: RankSortField = RankSortField.CAP
    private var rankType: VARankType = VARankType.MARKET
    private var sortFieldValue: Int = sortField.field
    private var sortDirection: RankSortDirection = RankSortDirection.DESC

    fun getViewModel() = viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rankType = arguments?.getParcelable<VARankType>("KEY_RANK_TYPE") ?: VARankType.MARKET
        sortField = arguments?.getParcelable<RankSortField>("RANK_SORT_FIELD") ?: RankSortField.CAP
        sortDirection = arguments?.getParcelable<RankSortDirection>("RANK_SORT_DIR") ?: RankSortDirection.DESC
        // If findByField resolves the id, sortFieldValue becomes sortField.field; otherwise it
        // keeps its previous value, which starts as the CAP field id.
        sortFieldValue = RankSortField.findByField(sortField.field)?.field ?: sortFieldValue
        // The rank type is applied before views and observers are set up, and loading starts only
        // after the observer is registered.
        getViewModel().applyRankType(rankType)
        setupViews()
        observeData()
        getViewModel().loadRankings(sortField, sortFieldValue, sortDirection)
    }

    /**
     * Starts a view-model refresh with the current sort and gives onRefresh to refreshRankings to
     * call.
     */
    override fun setOnRefresh(onRefresh: () -> Unit) {
        getViewModel().refreshRankings(sortField, sortFieldValue, sortDirection, onRefresh)
    }

    override fun onResume() {
        super.onResume()
        // Only MARKET lists take push updates. The ids depend on sortField and sortDirection, and
        // onPause works out the same ids to unsubscribe.
        if (rankType == VARankType.MARKET) {
            MarketSubscriptions.subscribeVaIds(requireContext(), getViewModel().getSubscribeIds(sortField, sortDirection))
        }
    }

    override fun onPause() {
        super.onPause()
        if (rankType == VARankType.MARKET) {
            MarketSubscriptions.unsubscribeVaIds(requireContext(), getViewModel().getSubscribeIds(sortField, sortDirection))
        }
    }

    private fun setupViews() {
        with(binding.swipeRefreshLayout) {
            // Pull-to-refresh is enabled only for RANK and reloads with the current sort.
            isEnabled = rankType == VARankType.RANK
            setColorSchemeResources(SwipeColors.scheme)
            setProgressBackgroundColorSchemeResource(SwipeColors.progressBackground)
            setOnRefreshListener {
                getViewModel().loadRankings(sortField, sortFieldValue, sortDirection)
            }
        }
        binding.viewTitle.visibility = if (rankType == VARankType.RANK) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.stateView.let {
            it.setFailedView(StatusViewBuilder.buildErrorView(requireContext()))
            it.setEmptyView(StatusViewBuilder.buildFullView(requireContext()))
            it.setLoadingView(StatusViewBuilder.buildBackgroundView(requireContext()))
            // The retry button shows the loading view again and reloads with the current sort.
            it.bindReloadButton(StateIds.retry) {
                it.showLoading()
                getViewModel().loadRankings(sortField, sortFieldValue, sortDirection)
            }
        }
        rankingsAdapter = VARankingAdapter(sortField).apply {
            // A missing asset id, name or type is passed to the detail screen as an empty string;
            // clicks on items that are not CryptoRankingModel do nothing.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position)
                if (item is CryptoRankingModel) {
                    Navigator.openCryptoDetail(
                        requireContext(),
                        item.assetId ?: "",
                        item.stkName ?: "",
                        item.stockType ?: ""
                    )
                }
            }
        }
        // Only RANK lists are wrapped for paging; both the footer's reload button and reaching the
        // end of the list request the next page.
        if (rankType == VARankType.RANK) {
            loadMoreAdapter = CommonLoadMoreAdapter(rankingsAdapter).apply {
                setReloadClickListener(StateIds.loadMore) {
                    getViewModel().loadNextPage(sortField, sortFieldValue, sortDirection)
                }
                setOnLoadMoreListener {
                    getViewModel().loadNextPage(sortField, sortFieldValue, sortDirection)
                }
            }
        }
        binding.rvRankings.run {
            setNestedScrollingEnabled(rankType == VARankType.RANK)
            setHasFixedSize(true)
            // RANK uses the paging wrapper and every other type uses the bare adapter.
            adapter = when (rankType) {
                VARankType.RANK -> {
                    loadMoreAdapter
                }
                else -> {
                    rankingsAdapter
                }
            }
        }
        if (rankType == VARankType.RANK) {
            buildSortKeys()
        }
        binding.stateView.showLoading()
    }

    private fun buildSortKeys() {
        // Creates one equal-width sort key per field, keyed by the field id as a string; the key
        // that matches sortFieldValue starts in status 1.
        val fields = getViewModel().getSortFieldList(sortField)
        for (item in fields) {
            val sortKey = SortKeySwitchView(requireContext(), null).apply {
                bind(getStringValue(item.fieldNameId), item.field.toString())
                if (item.field == sortFieldValue) {
                    setStatus(1)
                }
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                setOnSortViewClickListener(object : SortKeySwitchView.OnSortViewClickListener {
                    override fun onSortViewClick(status: Int, key: String?) {
                        // A tap sets this key's status and resets the others, then parses the key
                        // back into the field id.
                        applySortStatus(status, key.orEmpty())
                        sortFieldValue = key.orEmpty().toInt()
                        // status 2 is ascending, any other status sorts descending
                        sortDirection = if (status == 2) {
                            RankSortDirection.ASC
                        } else {
                            RankSortDirection.DESC
                        }
                        getViewModel().loadRankings(sortField, sortFieldValue, sortDirection)
                    }
                })
            }
            binding.sortContainer.addView(sortKey)
        }
        // Once all keys exist, this applies the status for the starting sort, so an ascending
        // start shows status 2 instead of the status 1 set above.
        applySortStatus(if (sortDirection.direction == RankSortDirection.ASC.direction) 2 else 1, sortFieldValue.toString())
    }

    private fun observeData() {
        getViewModel().rankingsLiveData.observe(viewLifecycleOwner) {
            // Every result, success or failure, ends the pull-to-refresh animation.
            binding.swipeRefreshLayout.isRefreshing = false
            when (it) {
                is Result.Success -> {
                    // A page of at least 20 items turns on load-more and shows the footer: 20
                    // items keeps paging on, while 19 turns it off.
                    val moreEnabled = (it.data?.size ?: 0) >= 20
                    loadMoreAdapter?.setLoadMoreEnabled(moreEnabled)
                    loadMoreAdapter?.setFooterVisible(moreEnabled)
                    // A refresh result replaces the list, or shows the empty view when it has no
                    // items; any other action appends to the list.
                    if (it.action is Action.Refresh) {
                        if (it.data.isNullOrEmpty()) {
                            binding.stateView.showEmpty()
                        } else {
                            binding.stateView.removeAllViews()
                            rankingsAdapter.setNewData(it.data)
                        }
                    } else {
                        binding.stateView.removeAllViews()
                        it.data?.let { moreData ->
                            rankingsAdapter.addData(moreData)
                        }
                    }
                }
                is Result.Failed -> {
                    // The failed view appears only when nothing is listed yet; otherwise the
                    // existing rows stay and ErrorHelper alone reports the error.
                    if (rankingsAdapter.data.isEmpty()) {
                        binding.stateView.removeAllViews()
                        binding.stateView.scheduleShowFailed()
                    }
                    ErrorHelper.handleError(requireContext(), it.error)
                }
            }
        }
        // Each config emission reloads the rankings with the current sort; this observer follows
        // the fragment's lifecycle, not the view's.
        EventBus.get(ConfigSource::class.java).config.observe(this) {
            getViewModel().loadRankings(sortField, sortFieldValue, sortDirection)
        }
        // All four ranking push channels feed the same onSubscribeData handler.
        SubscribeManager.register(this, VASubscribeIds.VA_RANKING_TOTALVAL.vaSubscribeId) {
            getViewModel().onSubscribeData(it)
        }
        SubscribeManager.register(this, VASubscribeIds.VA_RANKING_TURNOVER.vaSubscribeId) {
            getViewModel().onSubscribeData(it)
        }
        SubscribeManager.register(this, VASubscribeIds.VA_RANKING_CHG_UP.vaSubscribeId) {
            getViewModel().onSubscribeData(it)
        }
        SubscribeManager.register(this, VASubscribeIds.VA_RANKING_CHG_DOWN.vaSubscribeId) {
            getViewModel().onSubscribeData(it)
        }
    }

    /**
     * The key that matches gets the given status, with 0 mapped to 1, and every other
     * SortKeySwitchView is reset. The parameter shadows the sortDirection field.
     */
    fun applySortStatus(sortDirection: Int, rankingKey: String) {
        for (i in 0 until binding.sortContainer.childCount) {
            val childAt = binding.sortContainer.getChildAt(i)
            if (childAt is SortKeySwitchView) {
                if (childAt.key == rankingKey) {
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
}
