/*
 * Shows one tab of a market ranking list: stock rows paged from RankListViewModel, under a row of
 * sort headers that scroll sideways along with drags on the list. onViewCreated reads the market
 * code and tab model from the arguments, builds the list and the headers, subscribes to the view
 * model and asks for page 1. Every fetch goes through loadData, which sets page and passes the
 * current sortKey, sortType and tabKey. Results come back through the rankList and status LiveData
 * into handleListResult and handleStatus, which share page, dataItems and the adapters.
 */
package cn.belnorex.market.view

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.RankListViewModel
import cn.belnorex.market.databinding.MarketFragmentRankListTabBinding
import cn.belnorex.market.model.MarketTabStockItemModel
import cn.belnorex.market.model.RankTabModel
import cn.belnorex.market.view.viewbinder.MarketTabStockViewBinder
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.CommonSpannableTipModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.SortKeySwitchView
import cn.belnorex.middleware.widget.SyncLinkageHorizontalScrollView
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.middleware.widget.viewbinder.CommonSpannableTipViewBinder
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import app.login.LoginHelper
import app.res2.ColorRes2
import app.res2.StringIds
import app.res2.ViewIds

/**
 * Every refresh, retry, sort change and load-more ends in this class's loadData override, so the
 * page counter is only moved in one place.
 */
class MarketRankListTabFragment :
    BaseViewBindingFragment<MarketFragmentRankListTabBinding>(), MarketRankListActivity.RefreshableTab {

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param tabModel RankTabModel
         * @return MarketRankListTabFragment
         */
        fun newInstance(marketCode: String, tabModel: RankTabModel): MarketRankListTabFragment {
            // The keys "tab_key" and "market_code" must match the reads in onViewCreated, or the
            // tab starts with an empty market code and sector.
            val args = Bundle()
            args.putParcelable("tab_key", tabModel)
            args.putString("market_code", marketCode)
            return MarketRankListTabFragment().apply {
                arguments = args
            }
        }

    }

    /**
     * mAdapter first wraps the empty items list. On the first non-empty result, handleListResult
     * points it at dataItems instead.
     */
    private lateinit var mAdapter: MultiTypeAdapter
    private lateinit var loadAdapter: CommonLoadMoreAdapter

    /**
     * tabModel
     */
    private var tabModel: RankTabModel? = null

    /**
     * marketCode
     */
    private lateinit var marketCode: String

    /**
     * tab key
     */
    private lateinit var tabKey: String

    /**
     * 排序方向
     */
    private var sortType: Int? = null

    /**
     * This stays empty and backs the adapter only until data arrives, so the isEmpty checks in
     * handleStatus treat the tab as having no content until then.
     */
    private val items = mutableListOf<Any>()

    /**
     * sort views
     */
    private val sortViews = mutableListOf<SortKeySwitchView>()

    /**
     * 股票Viewmodel
     */
    private val viewModel: RankListViewModel by viewModels()

    /**
     * 排序字段
     */
    private var sortKey = "1"

    /**
     * Page numbers start at 1. For example, if page 3 fails and the retry button is tapped,
     * onLoadMoreClick lowers it to 2 and loadData(true) raises it back to 3, so the same page is
     * requested again.
     */
    private var page = 1

    /**
     * Holds the rows from all loaded pages, plus at most one tipModel, which is always kept last.
     */
    private val dataItems = mutableListOf<Any>()

    /**
     * A single lazy instance lets dataItems.remove(tipModel) find and drop the same object before
     * each new page is appended.
     */
    private val tipModel by lazy {
        createTipModel()
    }

    private fun createTipModel(): CommonSpannableTipModel {
        return CommonSpannableTipModel(
            textSetter = { showTipDialog(it) }
        )
    }

    /**
     * The tip view binder calls this through textSetter. It sets the tipContent text and makes the
     * tipClickable part use the accent color and react to taps.
     */
    private fun showTipDialog(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(textView.context, ColorRes2.tipText))
        // 设置段落可点击的文字的效果
        val rootText = textView.context.getString(StringIds.tipContent)

        // 要匹配的文字
        val needText = textView.context.getString(StringIds.tipClickable)

        // 设置点击事件type
        SpanUtils.setClickableSpan(
            textView,
            rootText, // 富文本段落内容
            needText, // 富文本段落中需要点击的内容
            ContextCompat.getColor(textView.context, ColorRes2.accent)
        ) {
            onTipAction()
        } // 设置点击事件type
    }

    private fun onTipAction() {
        // Navigation is passed as the callback to LoginHelper.checkLogin instead of being run
        // directly.
        LoginHelper.checkLogin({
            navigateToPage()
        })
    }

    private fun navigateToPage() {
        Navigator.openMall(requireContext())
    }

    /**
     * Only the header whose key matches is updated, and type 0 is shown as status 1. For example,
     * tapping key "6" with type 2 sets that header to status 2 and resets all the others.
     */
    private fun updateSortViews(type: Int, key: String) {
        sortViews.forEach {
            val view = it

            if (view.key == key) {
                if(type == 0) {
                    view.setStatus(1)
                } else {
                    view.setStatus(type)
                }
            } else {
                view.resetStatus()
            }
        }
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so results that arrive after the view is
        // destroyed do not touch binding.
        viewModel.rankList.observe(viewLifecycleOwner) {
            handleListResult(it)
        }
        viewModel.status.observe(viewLifecycleOwner) {
            handleStatus(it)
        }
    }

    /**
     * handle list result
     * @param result Pair<Boolean, List<Any>>
     */
    private fun handleListResult(result: Pair<Boolean, List<Any>>) {
        // The Boolean in the pair tells whether the server has another page after this one.
        val hasNextPage = result.first
        val items = result.second

        // Only an empty first page shows the empty view. An empty later page keeps the rows
        // already shown.
        if (items.isEmpty() && page == 1) {//第一页接口返回数据为空，显示空页面
            binding.failedLoadingEmptyLayout.showEmpty()
            loadAdapter.setLoadMoreEnabled(false)
            return
        }
        loadAdapter.setLoadMoreEnabled(true)
        if (items.isEmpty()) {
            loadAdapter.finishLoad(!hasNextPage)
            loadAdapter.setLoadMoreEnabled(!hasNextPage)
        } else {
            // The adapter is switched to dataItems before the first page clears it, so a refresh
            // replaces the old rows instead of adding to them.
            mAdapter.items = dataItems
            binding.failedLoadingEmptyLayout.hideEmptyView()
            if (page == 1) {
                dataItems.clear()
            }
            // For example, if page 1 held 20 rows plus the tip and page 2 brings 20 more, the tip
            // is removed, 20 rows are appended and the tip is added back, giving 41 entries.
            dataItems.remove(tipModel)
            dataItems.addAll(items)
            // The tip is appended only when MiddlewareManager.isPushQuot is false for this market.
            if (!MiddlewareManager.isPushQuot(marketCode)) {
                dataItems.add(tipModel)//非双向推送的情况，底部添加提示
            }
            loadAdapter.finishLoad(!hasNextPage)
        }
    }

    /**
     * handle status
     * @param status Status
     */
    private fun handleStatus(status: Status) {
        // The full-screen loading and failed views appear only while the adapter has no rows. With
        // rows shown, a failure only stops the refresh spinner and passes the error to
        // ErrorHelper.
        if (status is Status.Success) {
            binding.failedLoadingEmptyLayout.hideLoading()
            binding.swipeRefreshLayout.isRefreshing = false
        } else if (status is Status.Loading) {
            if (mAdapter.items.isEmpty()) {
                binding.failedLoadingEmptyLayout.showLoading()
            }
        } else if (status is Status.Failed) {
            binding.swipeRefreshLayout.isRefreshing = false
            if (mAdapter.items.isEmpty()) {
                binding.failedLoadingEmptyLayout.scheduleShowFailed()
            }
            ErrorHelper.handleError(requireContext(), status.error)
        }
    }

    /**
     * Each pair is a sort key and its header text. The list order sets the left-to-right header
     * order, and each key is turned into a string for SortKeySwitchView.
     */
    private val titles = listOf(
        0 to StringIds.rankColumn0,
        1 to StringIds.rankColumn1,
        6 to StringIds.rankColumn6,
        11 to StringIds.rankColumn11,
        8 to StringIds.rankColumn8,
        9 to StringIds.rankColumn9,
        12 to StringIds.rankColumn12,
        13 to StringIds.rankColumn13,
        14 to StringIds.rankColumn14,
        18 to StringIds.rankColumn18,
        19 to StringIds.rankColumn19,
    )

    private fun initViews() {
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(ColorRes2.accent)
            setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)
            setOnRefreshListener { onRefresh() }
        }
        binding.failedLoadingEmptyLayout.failedView =
            StatusViewBuilder.buildFailedView(requireContext())
        binding.failedLoadingEmptyLayout.emptyView =
            StatusViewBuilder.buildEmptyView(requireContext())
        binding.failedLoadingEmptyLayout.loadingView =
            StatusViewBuilder.buildLoadingView(requireContext())
        binding.failedLoadingEmptyLayout.bindReloadButton(ViewIds.retryButton) {
            // Retry from the failed view starts again from page 1.
            loadData(false)
        }
        mAdapter = MultiTypeAdapter(items).apply {
            register(MarketTabStockItemModel::class.java, MarketTabStockViewBinder())
            register(CommonSpannableTipModel::class.java, CommonSpannableTipViewBinder())
        }
        // loadAdapter wraps mAdapter and is the adapter set on the RecyclerView, adding the
        // load-more footer that drives onLoadMore and the reload button.
        loadAdapter = CommonLoadMoreAdapter(mAdapter).apply {
            setReloadClickListener(ViewIds.loadMoreButton) { onLoadMoreClick(it) }
            setOnLoadMoreListener { onLoadMore() }
        }

        binding.rvRank.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = loadAdapter
            // Sideways drags on the list are forwarded to the header scroll view so the columns
            // and their titles move together.
            setOnTouchListener(TitleScrollTouchListener(binding.slhsvRightTitleScrollView))
        }
    }

    /**
     * on refresh
     */
    private fun onRefresh() {
        Logs.wtf("pull refresh data, the page name is ${this::class.java.canonicalName}")
        loadData(false)
    }

    /**
     * on load more click
     * @param view View
     */
    private fun onLoadMoreClick(view: View) {
        page--
        loadData(true)
    }

    /**
     * on load more
     */
    private fun onLoadMore() {
        loadData(true)
    }

    private fun initSortViews() {
        binding.slhsvRightTitleScrollView.setCanScroll(true)
        titles.forEach { (sortKey, sortName) ->
            val sortView = SortKeySwitchView(requireContext(), null).apply {
                bind(getString(sortName), sortKey.toString())
                // Only the header with key "1" starts active, matching the initial sortKey of "1".
                if (TextUtils.equals(key, "1")) {
                    setStatus(1)
                }
                // Each header is a fixed 85dp wide.
                layoutParams = LinearLayout.LayoutParams(ScreenUtils.dpToPx(85f), ViewGroup.LayoutParams.MATCH_PARENT)
                setOnSortViewClickListener(object : SortKeySwitchView.OnSortViewClickListener {
                    override fun onSortViewClick(type: Int, key: String?) {
                        updateSortViews(type, key.orEmpty())
                        // sortKey becomes "1" for header "1" and "0" for every other header. Type
                        // 2 sets sortType 0, and any other type sets 1. For example, tapping
                        // header "6" with type 2 requests sortKey "0" and sortType 0.
                        when (type) {
                            1 -> {
                                this@MarketRankListTabFragment.sortKey = if (TextUtils.equals(key, "1")) {
                                    "1"
                                } else {
                                    "0"
                                }
                                this@MarketRankListTabFragment.sortType = 1
                            }
                            2 -> {
                                this@MarketRankListTabFragment.sortKey = if (TextUtils.equals(key, "1")) {
                                    "1"
                                } else {
                                    "0"
                                }
                                this@MarketRankListTabFragment.sortType = 0
                            }
                            else -> {
                                this@MarketRankListTabFragment.sortKey = if (TextUtils.equals(key, "1")) {
                                    "1"
                                } else {
                                    "0"
                                }
                                this@MarketRankListTabFragment.sortType = 1
                            }
                        }
                        // A sort change always reloads from page 1.
                        loadData(false)
                    }
                })
            }
            sortViews.add(sortView)
            binding.llRightTitleContainer.addView(sortView)
        }
    }

    /**
     * A plain load resets page to 1, and a load-more moves it on by one before the query. The
     * other arguments are read from the fields at call time.
     */
    override fun loadData(loadMore: Boolean, onFinished: (() -> Unit)?) {
        if(!loadMore) {
            page = 1
        } else {
            page ++
        }
        viewModel.queryStockRank2(marketCode, "60",marketCode, sortKey, sortType, page, tabKey, onFinished)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing market code becomes an empty string. sortType starts from the tab model's
        // reverse value, or 1 when there is no tab model.
        tabModel = arguments?.getParcelable("tab_key")
        marketCode = arguments?.getString("market_code") ?: ""
        tabKey = tabModel?.sector ?: ""
        sortType = tabModel?.reverse ?: 1

        // initViews must come first, because the observers and loadData use mAdapter, loadAdapter
        // and the headers it creates.
        initViews()
        initSortViews()
        observeViewModel()
        loadData(false)
    }

    /**
     * Decides, for each touch on the list, whether to replay it on the header scroll view.
     */
    private class TitleScrollTouchListener(private val titleScrollView: SyncLinkageHorizontalScrollView) : View.OnTouchListener {

        private var titleLeft: Int = -1

        /**
         * The header's left edge in screen coordinates is measured on first use and cached, with
         * -1 meaning not yet measured.
         */
        private fun getTitleLeft(): Int {
            if (titleLeft == -1) {
                val rect = Rect()
                titleScrollView.getGlobalVisibleRect(rect)
                titleLeft = rect.left
            }
            return titleLeft
        }

        private var isHit = false
        private var isHorizontal = false
        private var lastX = 0f

        override fun onTouch(v: View, ev: MotionEvent): Boolean {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = ev.x
                    // A gesture counts as a hit only if it starts to the right of the header's
                    // left edge, using rawX because that edge is in screen coordinates.
                    isHit = ev.rawX.toInt() > getTitleLeft()
                    isHorizontal = true
                }
                MotionEvent.ACTION_MOVE -> {
                    // lastX is set only on ACTION_DOWN, so a move counts as horizontal whenever
                    // its x differs from the x where the touch went down.
                    isHorizontal = lastX != ev.x
                }
            }
            Logs.wtf("rank list title scroll view, isHit = $isHit, isHorizontal = $isHorizontal")

            if(isHit && isHorizontal) {
                titleScrollView.onTouchEvent(ev)
            }

            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
            // vertically as usual.
            return false
        }

    }
}
