/*
 * Searches stocks inside one custom watchlist group whose tab id arrives through fragment
 * arguments, and shows search history when the keyword is empty or results when it is not.
 * onViewCreated creates the view model for that group, assigns the item callbacks, builds the
 * history and result adapters that capture those callbacks, and only then starts observing
 * LiveData. Watch toggles call the middleware watchlist provider and change the item's watchType
 * in place. Result-list actions also record the stock in search history, and onVisible recomputes
 * every item's watchType from SearchMapper.
 */
package cn.belnorex.search.search.view

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.chart.res.DrawableRes2
import app.chart.res.LayoutIds
import app.chart.res.ResStyle
import app.chart.res.StringRes2
import app.chart.res.ViewIds
import app.search.mapper.DialogHelper
import app.search.mapper.SearchMapper
import cn.belnorex.base.extension.inflateFromFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.TipHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.HeaderOrFooterMultiTypeAdapter
import cn.belnorex.search.databinding.SearchFragmentStockSearchBinding
import cn.belnorex.search.search.business.StockSearchCustomViewModel
import cn.belnorex.search.search.business.StockSearchCustomViewModelFactory
import cn.belnorex.search.search.view.viewbinder.CustomSearchTitleViewBinder
import cn.belnorex.search.search.view.viewbinder.StockSearchCustomItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import search.SectionTitleModel
import search.StockBasicInfoModel

/**
 * 自定义分组 找顶搜索
 */
class StockSearchCustomFragment : BaseSearchFragment<SearchFragmentStockSearchBinding>() {

    companion object {
        /**
         * Stores the tab id under the same key that onViewCreated reads back; if the argument is
         * missing, the fragment falls back to group "1".
         */
        fun newInstance(tabId: String): StockSearchCustomFragment {
            val fragment = StockSearchCustomFragment()
            // 通过arguments传递参数
            val bundle = Bundle()
            bundle.putString("KEY_GROUP_TAB_ID", tabId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 视图模型
     */
    private lateinit var viewModel: StockSearchCustomViewModel

    /**
     * 历史搜索条目点击回调函数
     */
    private lateinit var historyClickAction: (stockItemModel: StockBasicInfoModel) -> Unit

    /**
     * 历史搜索条目 关注/取关 回调函数
     */
    private lateinit var historyChangeWatchAction: (buttonView: CompoundButton, tv: TextView, stockItemModel: StockBasicInfoModel) -> Unit

    /**
     * 结果条目点击回调函数
     */
    private lateinit var resultClickAction: (stockItemModel: StockBasicInfoModel) -> Unit

    /**
     * 结果条目 关注/取关 回调函数
     */
    private lateinit var resultChangeWatchAction: (buttonView: CompoundButton, tv: TextView, stockItemModel: StockBasicInfoModel) -> Unit

    /**
     * 搜过历史的适配器
     */
    private lateinit var historyAdapter: MultiTypeAdapter

    /**
     * 历史头视图
     */
    private lateinit var historyHeader: View

    /**
     * 历史头视图 热门搜索
     */
    private lateinit var historyHotStockGroup: Group

    /**
     * 历史头视图 搜索历史
     */
    private lateinit var historySearchRecordGroup: Group

    /**
     * 历史头视图 清空
     */
    private lateinit var historyClear: View

    /**
     * 结果列表的适配器
     */
    private lateinit var resultAdapter: MultiTypeAdapter

    /**
     * 分组标识
     */
    private var groupTabId: String = "1"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or a null string both give "1", so groupTabId is never null.
        groupTabId = arguments?.getString("KEY_GROUP_TAB_ID") ?: "1"
        // The factory receives groupTabId, so the view model is built for this group; because the
        // fragment is the owner, the same instance is returned while the fragment's ViewModelStore
        // lives.
        viewModel = ViewModelProvider(
                this,
                StockSearchCustomViewModelFactory(groupTabId)
        )[StockSearchCustomViewModel::class.java]

        // Order matters: the adapters built in initHistoryHeader and initResultList capture the
        // lateinit lambdas from initCallbacks, and the observers touch historySearchRecordGroup
        // and resultAdapter, so any earlier call would hit uninitialized properties.
        initCallbacks()
        initHistoryHeader()
        initResultList()
        observeHistory()
        observeViewModel()
    }

    /**
     * History callbacks pass needRecord = false and result callbacks pass true, so only actions on
     * search results are written into the search record.
     */
    private fun initCallbacks() {
        //处理搜索历史条目的点击
        historyClickAction = { openStockDetail(false, it) }
        //处理搜索历史条目 关注/取关
        historyChangeWatchAction = { buttonView, tv, stockItemModel ->
            toggleWatchlist(
                    false,
                    buttonView,
                    tv,
                    stockItemModel
            )
        }
        //处理搜索结果条目的点击
        resultClickAction = { openStockDetail(true, it) }
        //处理搜索结果条目 关注/取关
        resultChangeWatchAction = { buttonView, tv, stockItemModel ->
            toggleWatchlist(
                    true,
                    buttonView,
                    tv,
                    stockItemModel
            )
        }
    }

    //#region 查询搜索历史

    private fun observeHistory() {
        //更新搜索历史列表
        viewModel.searchResults.observe(viewLifecycleOwner) { historys ->
            Logs.warn("receive stock search history data")
            //如果历史列表为空,隐藏搜索历史分组
            if (historys.isNullOrEmpty()) {
                historySearchRecordGroup.isVisible = false
            } else {
                historySearchRecordGroup.isVisible = true
            }

            //更新历史列表
            historyAdapter.items = historys ?: listOf()
            // A null history list becomes an empty list, and the whole list is redrawn because the
            // items are replaced wholesale.
            historyAdapter.notifyDataSetChanged()
        }
    }

    //#endregion

    //#region 初始化搜索历史列表相关

    private fun initHistoryHeader() {
        val recyclerView = binding.rvStockSearchHistory
        // The header is inflated against the history RecyclerView; the !! throws if
        // inflateFromFragment returns null.
        historyHeader = inflateFromFragment(LayoutIds.historyHeader, binding.rvStockSearchHistory)!!
        // The hot-stock part of the header is hidden here and is never shown again in this
        // fragment.
        historyHotStockGroup = historyHeader.findViewById<Group>(ViewIds.hotStockGroup).apply {
            //热门搜索
            isVisible = false
        }
        historySearchRecordGroup = historyHeader.findViewById(ViewIds.searchRecordGroup)
        historyClear = historyHeader.findViewById(ViewIds.historyClear)
        // The header adapter shows historyHeader together with the history rows, and each
        // StockBasicInfoModel row is bound with the history callbacks.
        historyAdapter = HeaderOrFooterMultiTypeAdapter(historyHeader).apply {
            register(
                    StockBasicInfoModel::class.java,
                    StockSearchCustomItemViewBinder(
                            historyClickAction,
                            historyChangeWatchAction
                    )
            )
        }
        recyclerView.adapter = historyAdapter
        //处理[清空搜索记录]点击事件
        historyClear.setOnClickListener {
            Logs.warn("history clear click")
            // Clearing happens only inside the lambda passed to the verify dialog, not when the
            // button is tapped.
            DialogHelper.showVerifyDialog(requireContext()) {
                //清空搜索历史
                viewModel.clearSearchHistory()
            }
        }
    }

    //#endregion

    //#region viewmodel初始化相关

    private fun observeViewModel() {

        //更新搜索关键字状态
        viewModel.keyword.observe(viewLifecycleOwner) { keyword ->
            Logs.warn("receive search keyword data")
            // Child 0 is the history page and child 1 is the result page; for example, a null or
            // "" keyword shows 0, and "600" shows 1.
            binding.vfSearchContent.displayedChild = if (keyword.isNullOrEmpty()) {
                0
            } else {
                1
            }
        }

        //更新搜索状态
        viewModel.status.observe(viewLifecycleOwner) { status ->
            when (status) {
                is Status.Loading -> {
                    binding.flelStockResult.showLoading()
                }
                is Status.Success -> {
                    binding.flelStockResult.apply {
                        hideLoading()
                        hideFailed()
                        // Only the adapter's current items are checked, so whether the empty view
                        // appears depends on customList having already updated resultAdapter when
                        // Success arrives.
                        if (resultAdapter.items.isEmpty()) showEmpty() else hideEmptyView()
                    }
                }
                is Status.Failed -> {
                    // Loading, success and failure share one status container; status types other
                    // than these three leave it unchanged.
                    binding.flelStockResult.showFailed()
                }
                else -> {}
            }
        }

        //更新搜索结果
        viewModel.customList.observe(viewLifecycleOwner) { result ->
            Logs.warn("receive search result data")
            // A null result is ignored, and the previous result list stays on screen.
            if (result != null) {
                resultAdapter.items = result
                resultAdapter.notifyDataSetChanged()
            }
        }

    }

    //#endregion

    //#region 搜索结果列表相关

    private fun initResultList() {
        //顶部搜索结果状态配置
        binding.flelStockResult.apply {
            val context = requireContext()
            loadingView = StatusViewBuilder.buildBackgroundView(context)
            emptyView = StatusViewBuilder.buildFullView(context, desc = StringRes2.searchEmpty, iconId = DrawableRes2.searchEmpty, )
            failedView = StatusViewBuilder.buildErrorView(context)
            //重新请求搜索
            bindReloadButton(ViewIds.reloadButton) {
                // Reload repeats the search with the latest observed keyword, or with "" if none
                // has been set, always in this fragment's group.
                viewModel.searchStock(viewModel.keyword.value ?: "", groupTabId)
            }
        }

        val recyclerView = binding.rvStockSearchResult
        // Results mix section headers (SectionTitleModel) with stock rows, so both types are
        // registered; the stock rows use the result callbacks.
        resultAdapter = MultiTypeAdapter().apply {
            register(
                    SectionTitleModel::class.java,
                    CustomSearchTitleViewBinder()
            )
            register(
                    StockBasicInfoModel::class.java,
                    StockSearchCustomItemViewBinder(
                            resultClickAction,
                            resultChangeWatchAction
                    )
            )
        }
        recyclerView.adapter = resultAdapter
    }

    //#endregion

    /**
     * 执行关注/取关操作
     * @param needRecord 是否要添加到搜索记录中
     */
    fun toggleWatchlist(
            needRecord: Boolean,
            button: CompoundButton,
            textView: TextView,
            itemModel: StockBasicInfoModel
    ) {

        // watchType drives the action: 1 adds the stock to group "1" and to this group, 2 adds it
        // only to this group, and 3 removes it from this group; any other value does nothing.
        val stockModel = itemModel
        // Any exception thrown while starting these requests or recording the result is swallowed,
        // and the method simply returns.
        try {
            when (stockModel.watchType) {
                1 -> {
                    //添加到自选分组
                    MiddlewareManager.newWatchlistProvider.addStockOrFund(
                            listOf("1", groupTabId),
                            listOf(stockModel),
                            isNeedToast = true
                    ) { result: Boolean ->
                        if (result) {
                            stockModel.watchType = 3
                            if (needRecord) {
                                // For result rows, the view model moves the item to the top and
                                // the toast appears in its callback; history rows instead switch
                                // their own views to the watched label right away.
                                viewModel.moveItemToTop(stockModel) {
                                    context?.let { CustomToast.showErrorResourceReplacing(it, StringRes2.addWatchSuccess, true) }
                                }
                            } else {
                                textView.isVisible = true
                                button.isVisible = false
                                textView.setText(StringRes2.watched)
                                textView.setTextAppearance(ResStyle.watchedText)
                                context?.let { CustomToast.showErrorResourceReplacing(it, StringRes2.addWatchSuccess, true) }
                            }
                        }
                    }
                }
                // Same success handling as case 1, but only this group is targeted, because the
                // stock is already in group "1".
                2 ->
                    MiddlewareManager.newWatchlistProvider.addStockOrFund(
                            listOf(groupTabId),
                            listOf(stockModel),
                            isNeedToast = true
                    ) { result: Boolean ->
                        if (result) {
                            stockModel.watchType = 3
                            if (needRecord) {
                                viewModel.moveItemToTop(stockModel) {
                                    context?.let { CustomToast.showErrorResourceReplacing(it, StringRes2.addWatchSuccess, true) }
                                }
                            } else {
                                textView.isVisible = true
                                button.isVisible = false
                                textView.setText(StringRes2.watched)
                                textView.setTextAppearance(ResStyle.watchedText)
                                context?.let { CustomToast.showErrorResourceReplacing(it, StringRes2.addWatchSuccess, true) }
                            }
                        }
                    }
                3 -> {
                    MiddlewareManager.newWatchlistProvider
                            .delStockOrFund(groupTabId, stockModel.stockCode) { result: Boolean ->
                                    if (result) {
                                        // After removal watchType becomes 2, not 1, so the next
                                        // tap adds the stock back only to this group. For example,
                                        // 1 → add → 3 → remove → 2 → add → 3.
                                        stockModel.watchType = 2
                                        textView.isVisible = true
                                        button.isVisible = false
                                        textView.setText(StringRes2.unwatched)
                                        textView.setTextAppearance(ResStyle.unwatchedText)
                                    } else {
                                        // Only a failed removal shows a tip here; failed adds show
                                        // nothing in this callback and rely on the provider's own
                                        // toast from isNeedToast.
                                        context?.let { TipHelper.showTip(it) }
                                    }
                            }
                }
            }
            // Recording runs as soon as the provider call is made and does not wait for the
            // callback's result, so a failed add or remove is still recorded.
            if (needRecord) {
                viewModel.recordSearchResult(stockModel)
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * 打开股票详情
     */
    fun openStockDetail(needRecord: Boolean, itemModel: StockBasicInfoModel) {

        val context = requireContext()
        val stockModel = itemModel
        // The detail screen needs the market code, stock code, type and name from the item;
        // opening from history does not record again.
        Navigator.openStockInfo(
                context,
                stockModel.marketCode,
                stockModel.stockCode,
                stockModel.stockType,
                stockModel.stockName
        )

        if (needRecord) {
            viewModel.recordSearchResult(stockModel)
        }
    }

    /**
     * 每次界面可见时，刷新条目的关注状态
     */
    override fun onVisible() {
        super.onVisible()
        // Watch state may change on other screens while this one is hidden, so every stock row in
        // both lists gets its watchType recomputed for this group; section titles are skipped by
        // the type check.
        if (resultAdapter.items.isNotEmpty()) {
            for (data in resultAdapter.items) {
                if (data is StockBasicInfoModel) {
                    data.watchType = SearchMapper.getWatchStatus(data.stockCode, groupTabId)
                }
            }
            resultAdapter.notifyDataSetChanged()
        }
        if (historyAdapter.items.isNotEmpty()) {
            for (data in historyAdapter.items) {
                if (data is StockBasicInfoModel) {
                    // The history list is refreshed with the same per-group lookup as the results,
                    // so both lists agree on each stock's watch state.
                    data.watchType = SearchMapper.getWatchStatus(data.stockCode, groupTabId)
                }
            }
            historyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 执行搜索请求
     */
    override fun performSearch(isSearchKey: Boolean, keyword: String) {
        // isSearchKey is not used; every search is limited to this fragment's group.
        viewModel.searchStock(keyword, groupTabId)
    }
}
