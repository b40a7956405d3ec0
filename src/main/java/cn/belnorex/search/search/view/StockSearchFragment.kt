/*
 * Drives a stock search screen that switches between a history page (hot-stock tags and past
 * records) and a result list, both drawn by MultiType adapters with the same item binder.
 * onViewCreated sets the order of work. First it builds the click, trade and watchlist lambdas,
 * because the binders capture them. Then it sets up both lists, binds the view model's LiveData to
 * them, and requests hot stocks last. The keyword LiveData picks which page the view flipper
 * shows, and performSearch forwards keywords to the view model. Item actions open a fund, crypto,
 * stock or trade page, or toggle the item in watchlist group "1", and may record the item;
 * onVisible resyncs every watched flag with the watchlist provider.
 */
package cn.belnorex.search.search.view

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.inflateFromFragment
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.agent.LoginAgent
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.helper.TipHelper
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.helper.WatchlistRouter
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.HeaderOrFooterMultiTypeAdapter
import cn.belnorex.middleware.widget.SnackbarHelper
import cn.belnorex.search.R
import cn.belnorex.search.databinding.SearchFragmentStockSearchBinding
import cn.belnorex.search.search.business.StockSearchViewModel
import cn.belnorex.search.search.view.viewbinder.BottomNumberItemViewBinder
import cn.belnorex.search.search.view.viewbinder.StockSearchItemViewBinder
import cn.belnorex.ui.core.taglayout.TabFlowLayout
import com.drakeet.multitype.MultiTypeAdapter
import app.search.mapper.DialogHelper
import app.margin.RouteNavigator
import search.StockSearchItemModel

class StockSearchFragment : BaseSearchFragment<SearchFragmentStockSearchBinding>() {
    /**
     * Built lazily with the fragment as owner, so the first setup or observer step that touches it
     * creates it, and the instance outlives configuration changes.
     */
    val viewModel: StockSearchViewModel by lazy {
        ViewModelProvider(this).get(StockSearchViewModel::class.java)
    }

    /**
     * 回调函数
     */
    lateinit var historyClickAction: (StockSearchItemModel) -> Unit
    /**
     * The history callbacks are assigned in initActionCallbacks and must exist before
     * setupHistoryView builds the binder; from history, only a page open records the item again.
     */
    lateinit var historyGotoTradeAction: (StockSearchItemModel) -> Unit
    lateinit var historyChangeWatchAction: (CompoundButton, StockSearchItemModel) -> Unit
    /**
     * The result-list counterparts all pass needRecord = true, so any action on a search result
     * records it.
     */
    lateinit var resultClickAction: (StockSearchItemModel) -> Unit
    lateinit var resultGotoTradeAction: (StockSearchItemModel) -> Unit
    lateinit var resultChangeWatchAction: (CompoundButton, StockSearchItemModel) -> Unit

    /**
     * 历史记录
     */
    lateinit var historyAdapter: MultiTypeAdapter
    /**
     * Inflated in setupHistoryView; the group, tab and clear fields below are looked up inside
     * this header, so none of them is usable before that call.
     */
    lateinit var historyHeader: View
    lateinit var historyHotStockGroup: Group // 热门股票外部Group
    lateinit var historyHotStockTab: TabFlowLayout // 热门股票tab
    lateinit var historySearchRecordGroup: Group // 搜索记录外部Group
    lateinit var historyClear: View // 搜索记录清空按钮

    /**
     * 搜索结果
     */
    lateinit var resultAdapter: MultiTypeAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binders created in the setup steps capture these lambdas, so they must be assigned
        // first or the lateinit reads would throw.
        initActionCallbacks()

        // The AI entry is shown only when the user protocol enables it.
        binding.viewAi.visibility = if (MiddlewareManager.userProtocol.isAiEnabled()) View.VISIBLE else View.GONE
        // Settings2.count holds the hash of the last clicked view. A click from a different view
        // instance opens the page at once. A repeat from the same instance opens it only after
        // durationMillis has passed since the last accepted open, which drops rapid repeat taps.
        binding.viewAi.setOnClickListener {
            val aiLong = binding.viewAi.hashCode()
            if (aiLong != Settings2.count) {
                Settings2.count = aiLong
                Settings2.timeMillis = System.currentTimeMillis()
                // The page is reached only through checkLogin's onLogin callback.
                LoginAgent.checkLogin(onLogin = {
                    Navigator.openWebPage(
                        requireContext(),
                        ApiUrlBuilder.buildTertiaryUrl("/common/belnorexAI"),
                        getString(R.string.aspect_web_title_ai_agent)
                    )
                })
            } else if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                Settings2.timeMillis = System.currentTimeMillis()
                LoginAgent.checkLogin(onLogin = {
                    Navigator.openWebPage(
                        requireContext(),
                        ApiUrlBuilder.buildTertiaryUrl("/common/belnorexAI"),
                        getString(R.string.aspect_web_title_ai_agent)
                    )
                })
            }
        }

        // Setup must come before the observers: they write to historyHotStockGroup, historyAdapter
        // and resultAdapter, which are lateinit.
        setupHistoryView()
        setupResultList()
        observeHistoryData()
        observeSearchData()
    }

    private fun initActionCallbacks() {
        // A tap on a history item still records it; trade and watchlist actions from history pass
        // false and do not.
        historyClickAction = { openStockPage(true, it) }
        historyGotoTradeAction = { openStockQuote(false, it) }
        historyChangeWatchAction = { button, stockSearchItemModel ->
            addToWatchlist(false, button, stockSearchItemModel)
        }

        resultClickAction = {
            openStockPage(true, it)
        }
        resultGotoTradeAction = { openStockQuote(true, it) }
        resultChangeWatchAction = { button, stockSearchItemModel ->
            addToWatchlist(true, button, stockSearchItemModel)
        }
    }

    /**
     * 监听搜索历史与热门股票
     */
    private fun observeHistoryData() {
        viewModel.status.observe(viewLifecycleOwner) { status ->
            when (status) {
                is Status.Failed -> {
                    // Every failed status reaching this handler is shown as the generic
                    // request-failed toast, and the lambda returns true.
                    ErrorHelper.handleError(requireContext(), status.error, { _, _ ->
                        CustomToast.toastResource(requireContext(), R.string.request_failed)
                        return@handleError true
                    })
                }
                else -> {}
            }
        }

        viewModel.hotStocks.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                historyHotStockGroup.visibility = View.VISIBLE
                // Each tag label is the localized name picked from the simplified, traditional and
                // English names.
                historyHotStockTab.setTags(list.map { stock ->
                    LocaleNameResolver.pickLocalizedName(
                        stock.simplifiedName,
                        stock.traditionalName,
                        stock.englishName
                    )
                }) { index ->
                    Logs.warn("tags click index is $index, hotList.size is ${list.size}")
                    // An index equal to the list size falls after the last stock, so it opens the
                    // full hot-stock page instead of indexing the list. For example, with 5
                    // stocks, indexes 0 to 4 open stock info and 5 opens HotStockActivity.
                    if (index == list.size) {
                        RouteNavigator.navigate("/belnorex_search/HotStockActivity")
                        return@setTags
                    }
                    Navigator.openStockInfo(
                        requireContext(),
                        list[index].marketCode,
                        list[index].stockCode,
                        list[index].stockType,
                        LocaleNameResolver.pickLocalizedName(
                            list[index].simplifiedName,
                            list[index].traditionalName,
                            list[index].englishName
                        )
                    )
                }
            } else {
                historyHotStockGroup.visibility = View.GONE
            }
        }

        // This LiveData fills the history list, not the result list.
        viewModel.searchResults.observe(viewLifecycleOwner) { list ->
            binding.rvStockSearchResult.postDelayed({
                historySearchRecordGroup.visibility =
                    if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
                historyAdapter.items = list ?: listOf()
                historyAdapter.notifyDataSetChanged()
            }, 300)
            Logs.warn("receive stock search history data")
        }

        // Requested only after the observers above are attached.
        viewModel.queryHotStock(true)
    }

    private fun setupHistoryView() {
        // The header is inflated against the history RecyclerView; a null return throws at the !!,
        // and the four views below are resolved from it.
        historyHeader = inflateFromFragment(
            R.layout.search_header_stock_search_history,
            binding.rvStockSearchHistory
        )!!.apply {
            historyHotStockGroup = findViewById(R.id.historyHotStockGroup)
            historyHotStockTab = findViewById(R.id.historyHotStock)
            historySearchRecordGroup = findViewById(R.id.historySearchRecordGroup)
            historyClear = findViewById(R.id.historyClear)
        }

        // Unlike the result adapter, this one is built with historyHeader, so the hot-stock tags
        // and clear button belong to the history list's adapter.
        val multiTypeAdapter = HeaderOrFooterMultiTypeAdapter(historyHeader)
        multiTypeAdapter.register(
            StockSearchItemModel::class.java,
            StockSearchItemViewBinder(historyClickAction, historyGotoTradeAction, historyChangeWatchAction)
        )
        historyAdapter = multiTypeAdapter
        binding.rvStockSearchHistory.adapter = historyAdapter

        // Clearing needs confirmation; clearSearchHistory runs only from the dialog's confirm
        // callback.
        historyClear.setOnClickListener {
            Logs.warn("history clear click")
            DialogHelper.showVerifyDialog(requireContext()) {
                viewModel.clearSearchHistory()
            }
        }
    }

    /**
     * 监听搜索动作及结果
     */
    private fun observeSearchData() {
        viewModel.keyword.observe(viewLifecycleOwner) { keyword ->
            Logs.warn("receive search keyword data")
            // Child 0 of the flipper is the history page and child 1 the result page, so a null or
            // empty keyword falls back to history.
            if (keyword.isNullOrEmpty()) {
                binding.vfSearchContent.displayedChild = 0
            } else {
                binding.vfSearchContent.displayedChild = 1
            }
        }
        // The status drives the loading, failed and empty overlays of the result layout.
        viewModel.searchStatus.observe(viewLifecycleOwner) {
            when (it) {
                is Status.Loading -> {
                    binding.flelStockResult.showLoading()
                }
                is Status.Success -> {
                    binding.flelStockResult.hideLoading()
                    binding.flelStockResult.hideFailed()

                    // The empty view is decided from the adapter's current items, which the
                    // observer on viewModel.history sets. If Success is delivered before that
                    // list, this check sees the previous list.
                    if (resultAdapter.items.isEmpty()) {
                        binding.flelStockResult.showEmpty()
                    } else {
                        binding.flelStockResult.hideEmptyView()
                    }
                }
                is Status.Failed -> {
                    binding.flelStockResult.showFailed()
                }
                else -> {}
            }
        }
        // This LiveData fills the result list. A null value leaves the previous results in place.
        viewModel.history.observe(viewLifecycleOwner) { list ->
            Logs.warn("receive search result data")
            if (list != null) {
                resultAdapter.items = list
                resultAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setupResultList() {
        binding.flelStockResult.run {
            // The status views are assigned here and shown or hidden later by the searchStatus
            // observer.
            loadingView = StatusViewBuilder.buildBackgroundView(requireContext())
            emptyView = StatusViewBuilder.buildFullView(
                requireContext(),
                desc = R.string.no_search,
                iconId = R.drawable.ic_empty_search
            )
            failedView = StatusViewBuilder.buildErrorViewWithoutIcon(requireContext(), errorText = R.string.load_failed)
            // Retry searches the current keyword again, or an empty string when none is set.
            bindReloadButton(R.id.reload) {
                viewModel.searchStock(viewModel.keyword.value ?: "")
            }
        }

        binding.rvStockSearchResult.run {
            val multiTypeAdapter = MultiTypeAdapter()
            multiTypeAdapter.register(
                StockSearchItemModel::class.java,
                StockSearchItemViewBinder(resultClickAction, resultGotoTradeAction, resultChangeWatchAction)
            )
            // Int items use the bottom-number binder, so the result list can mix stock rows with
            // Int rows; onVisible skips those by type.
            multiTypeAdapter.register(Int::class.javaObjectType, BottomNumberItemViewBinder())
            resultAdapter = multiTypeAdapter
            adapter = resultAdapter
        }
    }


    /**
     * isSearchKey is ignored; every keyword goes straight to searchStock.
     */
    override fun performSearch(isSearchKey: Boolean, keyword: String) {
        viewModel.searchStock(keyword)
    }

    /**
     * Toggles the item's membership in group "1" from its watched flag and changes the star
     * drawable when the provider reports success. With needRecord set, the item is also recorded
     * in the search history.
     */
    fun addToWatchlist(
        needRecord: Boolean,
        button: CompoundButton,
        itemModel: StockSearchItemModel
    ) {
        try {
            val stockCode = itemModel.stockCode
            val stockType = itemModel.stockType
            val marketCode = itemModel.marketCode
            val stockName = itemModel.stockName
            val simplifiedName = itemModel.chineseName
            val traditionalName = itemModel.traditionalName
            val englishName = itemModel.englishName
            // Fund markets carry the code as productId and all other markets as stockCode. The name
            // fields are the same for both.
            val list: ArrayList<Portfolio> = if (StockUtils.isFundMarket(marketCode)) {
                arrayListOf(
                    Portfolio(
                        productId = stockCode,
                        marketCode = marketCode,
                        stockType = stockType,
                        stockName = stockName,
                        chineseName = simplifiedName,
                        traditionalName = traditionalName,
                        englishName = englishName
                    )
                )
            } else {
                arrayListOf(
                    Portfolio(
                        stockCode = stockCode,
                        marketCode = marketCode,
                        stockType = stockType,
                        stockName = stockName,
                        chineseName = simplifiedName,
                        traditionalName = traditionalName,
                        englishName = englishName
                    )
                )
            }
            // The current watched value picks the direction. Watched items are removed from
            // group "1" by stockCode, and unwatched items are added to group "1".
            if (itemModel.watched) {
                MiddlewareManager.newWatchlistProvider.delStockOrFund(
                    "1",
                    itemModel.stockCode
                ) {
                    run {
                        if (it) {
                            // The flag flips only on success. On failure the selected drawable is
                            // set back, because the item is still watched, and a tip is shown.
                            itemModel.watched = !itemModel.watched
                            button.setButtonDrawable(R.drawable.ic_favorite_unselect)
                            // The message appears only while the fragment is visible; the flag and
                            // drawable update either way.
                            if (isVisible){
                                CustomToast.showErrorResourceReplacing(requireContext(),R.string.removed_from_watchlist,true)
                            }
                        } else {
                            button.setButtonDrawable(R.drawable.ic_favorite_select)
                            if (isVisible){
                                TipHelper.showTip(requireContext())
                            }
                        }
                    }
                }
            } else {
                // A failed add leaves the flag and the button untouched.
                MiddlewareManager.newWatchlistProvider.addStockOrFund(
                    listOf("1"),
                    list,
                    isNeedToast = true
                ) {
                    if (it) {
                        itemModel.watched = !itemModel.watched
                        button.setButtonDrawable(R.drawable.ic_favorite_select)
                        if (isVisible){
                            // The snackbar action opens the group selector with the same one-item
                            // Portfolio list built above.
                            SnackbarHelper.showSnackbarRes(
                                requireActivity(),
                                button,
                                R.string.add_to_watchlist,
                                R.string.to_watchlist
                            ) {
                                WatchlistRouter.openGroupSelector(requireContext(),list)
                            }
                        }
                    }
                }
            }
            // Recording does not depend on the provider callback's result.
            if (needRecord) {
                viewModel.recordSearchResult(itemModel)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * While hidden, the watchlist may change elsewhere. Every item in both lists takes its
     * watched value from the provider again before being redrawn.
     */
    override fun onVisible() {
        super.onVisible()
        // Only StockSearchItemModel rows are refreshed, so the Int rows in the result list are
        // skipped. The lookup uses stockCode alone, for funds as well.
        if (!resultAdapter.items.isEmpty()) {
            for (model in resultAdapter.items) {
                if (model is StockSearchItemModel) {
                    model.watched =
                        MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(model.stockCode)
                }
            }
            resultAdapter.notifyDataSetChanged()
        }

        if (!historyAdapter.items.isEmpty()) {
            for (model in historyAdapter.items) {
                if (model is StockSearchItemModel) {
                    model.watched =
                        MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(model.stockCode)
                }
            }
            historyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens the trade page for the item's market, code and type, then records the item when
     * needRecord is true.
     */
    fun openStockQuote(needRecord: Boolean, itemModel: StockSearchItemModel) {
        TradeHelper.openTrade(
            context = requireContext(),
            marketCode = itemModel.marketCode,
            stockCode = itemModel.stockCode,
            stockType = itemModel.stockType
        )
        if (needRecord) {
            viewModel.recordSearchResult(itemModel)
        }
    }

    /**
     * Routing order: fund markets first, then items whose parsed stockType passes isType201 go to
     * openCryptoDetail. Any other item opens stock info if isAvailable() is true, or a
     * single-button discontinued dialog with an empty title if not.
     */
    fun openStockPage(needRecord: Boolean, itemModel: StockSearchItemModel) {

        if (StockUtils.isFundMarket(itemModel.marketCode)) {
            Navigator.openFundProduct(requireContext(), itemModel.stockCode)
        } else if (StockUtils.isType201(StockUtils.parseStockType(itemModel.stockType))) {
            Navigator.openCryptoDetail(
                requireContext(),
                itemModel.stockCode,
                itemModel.stockName,
                itemModel.stockType
            )
        } else {
            if (itemModel.isAvailable()) {
                Navigator.openStockInfo(
                    requireContext(),
                    itemModel.marketCode,
                    itemModel.stockCode,
                    itemModel.stockType,
                    itemModel.stockName
                )
            } else {
                // Both strings are read from resources, so the dialog follows the app locale.
                val message = getString(R.string.stock_discontinued)
                val confirm = getString(R.string.dialog_ok)
                DialogManager.createSingleButtonDialog(
                    requireContext(),
                    "",
                    message,
                    confirm
                ).show()
            }
        }
        // Recording runs on every branch, including the discontinued dialog.
        if (needRecord) {
            viewModel.recordSearchResult(itemModel)
        }
    }
}
