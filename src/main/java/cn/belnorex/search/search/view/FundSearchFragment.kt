/*
 * Shows fund search as two panels in a view flipper and switches between them by whether the
 * current keyword is empty. The history panel has a header with recent keyword tags and a list of
 * earlier fund results; the results panel lists titles, funds, counts and line items from the
 * search. Data flows one way: `FundSearchViewModel` LiveData feeds the two adapters, and user
 * actions call back into the view model, the watchlist provider or the router. In pick mode,
 * tapping a fund or its watch control returns a `FundPickModel` to the host activity and finishes
 * it instead of opening or watching the fund. `onViewCreated` must build the views and adapters
 * before the observers start, because the observers write to lateinit fields.
 */
package cn.belnorex.search.search.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.extension.inflateFromFragment
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.jockey.view.dialog.LineItemViewBinder
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.TipHelper
import cn.belnorex.middleware.helper.WatchlistRouter
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.FundPickModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.HeaderOrFooterMultiTypeAdapter
import cn.belnorex.middleware.widget.SnackbarHelper
import cn.belnorex.search.R
import cn.belnorex.search.databinding.SearchFragmentFundSearchBinding
import cn.belnorex.search.search.business.FundSearchViewModel
import cn.belnorex.search.search.view.viewbinder.BottomNumberItemViewBinder
import cn.belnorex.search.search.view.viewbinder.FundSearchItemViewBinder
import cn.belnorex.search.search.view.viewbinder.FundSearchTitleViewBinder
import cn.belnorex.ui.core.taglayout.TabFlowLayout
import com.drakeet.multitype.MultiTypeAdapter
import app.search.mapper.DialogHelper
import eventbus.EventBus
import router.routeTo
import app.margin.RouteNavigator.routeToForResult
import search.FundSearchItemModel
import search.FundSearchResponseHolder
import ui.selector.LineItem

/**
 * 搜索基金页面，使用 ViewModel 管理数据
 */
class FundSearchFragment : BaseSearchFragment<SearchFragmentFundSearchBinding>() {

    companion object {
        /**
         * The flag is stored under "IS_PICK_MODEL" and read back in `onViewCreated`, so both
         * places must use the same key.
         */
        fun newInstance(isPickModel: Boolean): FundSearchFragment {
            return FundSearchFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_PICK_MODEL", isPickModel)
                }
            }
        }
    }

    /**
     * Stays false until `onViewCreated` reads the argument. The item binders take this value when
     * they are constructed, while the click lambdas read the property each time they run.
     */
    private var isPickMode: Boolean = false

    // region 视图

    private lateinit var historyHeader: View
    /**
     * These header views are assigned in `initHistoryHeader`; reading any of them before it runs
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var historyRecentClear: View
    private lateinit var historyRecentTab: TabFlowLayout
    private lateinit var historyRecentResultGroup: Group
    private lateinit var historyRecentNoRecord: View
    private lateinit var historyRecordClear: View
    private lateinit var historyNoRecord: View
    /**
     * The history header is attached to this adapter, so the header stays in place even when the
     * history list is empty.
     */
    private lateinit var historyAdapter: HeaderOrFooterMultiTypeAdapter
    /**
     * Assigned in `initResultList`; `onVisible` and the status observer read it, so both depend on
     * that method having run.
     */
    private lateinit var resultAdapter: MultiTypeAdapter

    // endregion

    // region ViewModel

    private val viewModelLazy by lazy {
        // Scoped to this fragment, so the view model survives configuration changes but is not
        // shared with the host activity.
        ViewModelProvider(this).get(FundSearchViewModel::class.java)
    }

    // endregion


    private fun returnPickedFund(item: FundSearchItemModel) {
        // Copies five fields of the fund into a `FundPickModel` under "KEY_FUND_PICK_DATA", sets
        // RESULT_OK and finishes the host activity, so nothing else on this screen runs after a
        // pick.
        requireActivity().apply {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(
                        "KEY_FUND_PICK_DATA",
                        FundPickModel(
                            item.fundInfo.productId,
                            item.fundInfo.name,
                            item.fundInfo.isin,
                            item.fundInfo.assetClass,
                            item.fundInfo.subAssetClass
                        )
                    )
                }
            )
            finish()
        }
    }

    /**
     * The first read creates the view model through the lazy delegate; later reads return the same
     * instance.
     */
    val viewModel: FundSearchViewModel
        get() = viewModelLazy


    /**
     * 历史记录部分
     */
    private fun observeHistoryData() {
        // A null list is treated as empty. The "no record" view and the clear button are shown in
        // turn, so exactly one of them is visible.
        viewModel.resultsLive.observe(viewLifecycleOwner, Observer { historyData ->
            if (!historyData.isNullOrEmpty()) {
                historyNoRecord.visibility = View.GONE
                historyRecordClear.visibility = View.VISIBLE
            } else {
                historyNoRecord.visibility = View.VISIBLE
                historyRecordClear.visibility = View.GONE
            }
            historyAdapter.items = historyData ?: emptyList()
            historyAdapter.notifyDataSetChanged()
        })
        // Recent keywords control the tag group and its empty placeholder in the same
        // show-one-hide-other way.
        viewModel.historyLive.observe(viewLifecycleOwner, Observer { data ->
            if (!data.isNullOrEmpty()) {
                historyRecentResultGroup.visibility = View.VISIBLE
                historyRecentNoRecord.visibility = View.GONE
            } else {
                historyRecentResultGroup.visibility = View.GONE
                historyRecentNoRecord.visibility = View.VISIBLE
            }
            // The tag callback gives only an index, which is looked up in the list from this
            // emission. The keyword is posted on "fund_keyword_event" before searching with type
            // 11, while `performSearch` uses type 10.
            historyRecentTab.setTags(data.orEmpty(), { index ->
                data.orEmpty()[index].apply {
                    EventBus.get<String>("fund_keyword_event")
                        .post(this)
                    search(11, this)
                }
            })
        })
    }

    private fun initHistoryHeader() {
        // The header is inflated against the history RecyclerView. The `!!` throws if the inflate
        // helper returns null, before any header view is looked up.
        binding.rvFundSearchHistory.apply {
            historyHeader =
                this@FundSearchFragment.inflateFromFragment(R.layout.search_layout_fund_history_header, this)!!
            historyRecentClear = historyHeader.findViewById(R.id.clear)
            historyRecentTab = historyHeader.findViewById(R.id.tab_fund_recently)
            historyRecentResultGroup = historyHeader.findViewById(R.id.group_fund_recently_result)
            historyRecentNoRecord = historyHeader.findViewById(R.id.cl_fund_recently_no_record_root)
            historyRecordClear = historyHeader.findViewById(R.id.tv_fund_search_history)
            historyNoRecord = historyHeader.findViewById(R.id.cl_fund_history_no_record_root)
            historyAdapter =
                HeaderOrFooterMultiTypeAdapter(historyHeader).apply {
                    // The history list's binder does not call `recordKeyword` or
                    // `recordSearchResult`, unlike the result list's binder. Opening or picking a
                    // fund from history therefore does not update the records.
                    register(
                        FundSearchItemModel::class.java,
                        FundSearchItemViewBinder(isPickMode, {
                            Logs.wtf("fund search item click, productId is ${it.fundInfo.productId}, isPickModel is $isPickMode")
                            if (isPickMode) {
                                returnPickedFund(it)
                            } else {
                                Navigator.openFundProduct(requireContext(), it.fundInfo.productId)
                            }
                        }, { actionView, item ->
                            Logs.wtf("change watch action click, isPickModel is $isPickMode, watched is ${item.watched}")
                            if (isPickMode) {
                                returnPickedFund(item)
                            } else {
                                // This single-entry list is used twice: its product ids feed the
                                // removal call, with a null id sent as "", and the whole list is
                                // passed to the group selector after a successful add.
                                val portfolios = arrayListOf(Portfolio(productId = item.fundInfo.productId))
                                // A watched fund is removed. On success the flag flips and the
                                // selector drawable is restored with a toast; on failure the flag
                                // stays set, the disabled drawable is shown and a tip appears.
                                if (item.watched) {
                                    MiddlewareManager.newWatchlistProvider.delStockOrFund("",
                                        portfolios.map { it.productId ?: "" },
                                        callback = { removeWatchResult ->
                                            if (removeWatchResult) {
                                                item.watched = !item.watched
                                                actionView.setButtonDrawable(R.drawable.sdk_drawable_checkbox_watchlist_heart_selector)
                                                CustomToast.showErrorResource(
                                                    requireContext(),
                                                    R.string.removed_from_ur_watchlist
                                                )
                                            } else {
                                                actionView.setButtonDrawable(R.drawable.sdk_drawable_checkbox_watchlist_heart_disabled)
                                                TipHelper.showTip(requireContext())
                                            }
                                        })
                                } else {
                                    // An unwatched fund is added to group "1". Only on success
                                    // does the flag flip and the disabled drawable appear, with a
                                    // snackbar whose action opens the group selector. On failure
                                    // nothing changes.
                                    MiddlewareManager.newWatchlistProvider.addFundsToGroups(
                                        listOf("1"),
                                        listOf(item.fundInfo),
                                        false
                                    ) { result ->
                                        if (result) {
                                            SnackbarHelper.showSnackbarRes(requireActivity(),
                                                actionView,
                                                R.string.added_to,
                                                R.string.upper_add_to_group,
                                                action = {
                                                    WatchlistRouter.openGroupSelector(requireContext(), portfolios)
                                                })
                                            item.watched = !item.watched
                                            actionView.setButtonDrawable(R.drawable.sdk_drawable_checkbox_watchlist_heart_disabled)
                                        }
                                    }
                                }
                            }
                        }))
                }
            adapter = historyAdapter
        }
        // Recent keywords are cleared at once, while clearing the history records first asks for
        // confirmation in a dialog.
        historyRecentClear.setOnClickListener {
            Logs.wtf("history recent clear click")
            viewModel.clearKeywordRecord()
        }
        historyRecordClear.setOnClickListener {
            Logs.wtf("history record clear click")
            DialogHelper.showVerifyDialog(requireContext()) {
                viewModel.clearSearchRecord()
            }
        }
    }


    /**
     * 搜索结果部分
     */

    private fun observeResultData() {
        // `keywordLive` carries a pair whose second value is the keyword. An empty or null keyword
        // shows child 0, the history panel; any other value shows child 1, the results.
        viewModel.keywordLive.observe(viewLifecycleOwner, Observer { keyword ->
            binding.vfSearchContent.displayedChild = if (keyword?.second.orEmpty().isEmpty()) 0 else 1
        })
        // Loading and failure only toggle the status views. The empty view on Success is chosen
        // from whatever the result adapter holds at that moment, so it depends on `fundsLive`
        // having already updated the adapter.
        viewModel.statusLive.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                is Status.Loading -> {
                    binding.flelFundResult.showLoading()
                }
                is Status.Success -> {
                    binding.flelFundResult.hideLoading()
                    binding.flelFundResult.hideFailed()
                    if (resultAdapter.items.isEmpty()) {
                        binding.flelFundResult.showEmpty()
                    } else {
                        binding.flelFundResult.hideEmptyView()
                    }
                }
                is Status.Failed -> {
                    binding.flelFundResult.showFailed()
                }
                else -> {}
            }
        })
        // A null emission is ignored and the previous results stay on screen; any non-null list,
        // even an empty one, replaces them.
        viewModel.fundsLive.observe(viewLifecycleOwner, Observer { result ->
            result?.apply {
                resultAdapter.items = result
                resultAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun initResultList() {
        binding.flelFundResult.apply {
            // The loading, empty and failed views are built once here; the status observer only
            // shows or hides them.
            setLoadingView(StatusViewBuilder.buildBackgroundView(requireContext()))
            setEmptyView(
                StatusViewBuilder.buildFullView(
                    requireContext(),
                    desc = R.string.no_search_result_with_terminal,
                    iconId = R.drawable.search_empty_search_result_light
                )
            )
            setFailedView(StatusViewBuilder.buildErrorView(requireContext(), errorText = R.string.error_search_fund))
            // The button with id `retry` inside the failed view re-runs the last search through
            // the view model.
            bindReloadButton(R.id.retry) {
                viewModel.retrySearch()
            }
        }
        binding.rvFundSearchResult.apply {
            resultAdapter = MultiTypeAdapter().apply {
                // A title click records the keyword and opens the "more" page with the holder's
                // response serialized to JSON, if present, plus its page index and keyword. In
                // pick mode the page is opened for a result, and the intent it returns becomes
                // this activity's result before it finishes, so a pick made there reaches the
                // original caller.
                register(FundSearchResponseHolder::class.java, FundSearchTitleViewBinder {
                    Logs.wtf("fund search title view binder click, isPickModel is $isPickMode")
                    viewModel.recordKeyword()
                    if (isPickMode) {
                        routeToForResult("/belnorex_search/FundMoreActivity", requireActivity(), {
                            it.responseData?.apply { withString("key_origin_response", JsonUtils.toJson(this)) }
                            withInt("key_math_type", it.pageIndex)
                            withString("key_query_text", it.keyword)
                            withBoolean("key_pick_mode", true)
                        }, onSuccess = { intent ->
                            requireActivity().apply {
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        })
                    } else {
                        routeTo("/belnorex_search/FundMoreActivity", context) {
                            it.responseData?.apply { withString("key_origin_response", JsonUtils.toJson(this)) }
                            withInt("key_math_type", it.pageIndex)
                            withString("key_query_text", it.keyword)
                        }
                    }
                })
                // Unlike the history binder, every click here records the keyword first. Outside
                // pick mode the fund is also saved as a search record, which is what `resultsLive`
                // shows in the history list.
                register(FundSearchItemModel::class.java,
                    FundSearchItemViewBinder(isPickMode, {
                        Logs.wtf("fund search item view binder click, isPickModel is $isPickMode")
                        viewModel.recordKeyword()
                        if (isPickMode) {
                            returnPickedFund(it)
                        } else {
                            viewModel.recordSearchResult(it)
                            Navigator.openFundProduct(requireContext(), it.fundInfo.productId)
                        }
                    }, { actionView, item ->
                        Logs.wtf("change watch action click, isPickModel is $isPickMode")
                        viewModel.recordKeyword()
                        if (isPickMode) {
                            returnPickedFund(item)
                        } else {
                            viewModel.recordSearchResult(item)
                            val portfolios = arrayListOf(Portfolio(productId = item.fundInfo.productId))
                            // The removal and add branches below behave as in the history list:
                            // the flag and drawable change only inside the provider callbacks.
                            if (item.watched) {
                                MiddlewareManager.newWatchlistProvider.delStockOrFund("",
                                    portfolios.map { it.productId ?: "" },
                                    callback = { removeWatchResult ->
                                        if (removeWatchResult) {
                                            item.watched = !item.watched
                                            actionView.setButtonDrawable(R.drawable.sdk_drawable_checkbox_watchlist_heart_selector)
                                            CustomToast.showErrorResource(
                                                requireContext(),
                                                R.string.removed_from_ur_watchlist
                                            )
                                        } else {
                                            actionView.setButtonDrawable(R.drawable.sdk_drawable_checkbox_watchlist_heart_disabled)
                                            TipHelper.showTip(requireContext())
                                        }
                                    })
                            } else {
                                MiddlewareManager.newWatchlistProvider.addFundsToGroups(
                                    listOf("1"),
                                    listOf(item.fundInfo),
                                    false
                                ) { result ->
                                    if (result) {
                                        SnackbarHelper.showSnackbarRes(requireActivity(),
                                            actionView,
                                            R.string.added_to,
                                            R.string.upper_add_to_group,
                                            action = {
                                                WatchlistRouter.openGroupSelector(requireContext(), portfolios)
                                            })
                                        item.watched = !item.watched
                                        actionView.setButtonDrawable(R.drawable.sdk_drawable_checkbox_watchlist_heart_disabled)
                                    }
                                }
                            }
                        }
                    }))
                // `javaObjectType` registers the boxed `Integer` class, which is the runtime type
                // of `Int` values in the adapter's item list; the primitive class would not match
                // them.
                register(Int::class.javaObjectType, BottomNumberItemViewBinder())
                register(LineItem::class.java, LineItemViewBinder())
            }

            adapter = resultAdapter
        }
    }

    /**
     * Shared entry point for both search types; the view model's LiveData then drives the results
     * panel.
     */
    fun search(type: Int, keyword: String) {
        viewModel.searchFund(type, keyword)
    }


    /**
     * 入口
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the adapters are built, so the binders get the argument rather than the
        // default false. A missing bundle also yields false.
        isPickMode = arguments?.getBoolean("IS_PICK_MODEL") ?: false
        // The two init steps must run before their observers, because LiveData can deliver a
        // stored value as soon as observation starts, and the observers write to the views and
        // adapters these steps create.
        initHistoryHeader()
        observeHistoryData()
        initResultList()
        observeResultData()
    }

    /**
     * Re-queries the watchlist provider for every fund item in both lists and rebinds them, so the
     * heart icons follow the provider's current state. It relies on being called only after
     * `onViewCreated`, since both adapters are lateinit.
     */
    override fun onVisible() {
        super.onVisible()
        if (resultAdapter.items.isNotEmpty()) {
            resultAdapter.items.forEach { item ->
                if (item is FundSearchItemModel) {
                    item.watched =
                        MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(item.fundInfo.productId)
                }
            }
            resultAdapter.notifyDataSetChanged()
        }
        if (historyAdapter.items.isNotEmpty()) {
            historyAdapter.items.forEach { item ->
                if (item is FundSearchItemModel) {
                    item.watched =
                        MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(item.fundInfo.productId)
                }
            }
            historyAdapter.notifyDataSetChanged()
        }
    }


    /**
     * `isSearchKey` is ignored; every search started this way uses type 10.
     */
    override fun performSearch(isSearchKey: Boolean, keyword: String) {
        search(10, keyword)
    }
}
