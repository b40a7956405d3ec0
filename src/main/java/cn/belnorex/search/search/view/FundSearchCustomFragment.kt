/*
 * Runs a fund search screen with two lists, past search records and live results, and switches
 * between them by whether the current keyword is empty. The view model is built for the group tab
 * id passed in the arguments and feeds both lists through LiveData. Row buttons add a fund to
 * watchlist groups or remove it through MiddlewareManager.newWatchlistProvider, and the async
 * callback then updates the item's watchType and the row's views. Adapters and header views are
 * created before any observer is attached, because the observers write straight into them.
 */
package cn.belnorex.search.search.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.chart.res.DrawableRes2
import app.chart.res.LayoutIds
import app.chart.res.ResStyle
import app.chart.res.StringRes2
import app.chart.res.ViewIds
import app.search.mapper.DialogHelper
import cn.belnorex.base.extension.inflateFromFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.TipHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.HeaderOrFooterMultiTypeAdapter
import cn.belnorex.search.databinding.SearchFragmentFundSearchBinding
import cn.belnorex.search.search.business.FundSearchCustomViewModel
import cn.belnorex.search.search.business.FundSearchCustomViewModelFactory
import cn.belnorex.search.search.view.viewbinder.CustomSearchTitleViewBinder
import cn.belnorex.search.search.view.viewbinder.FundSearchCustomItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import search.FundSearchItemModel
import search.FundSearchWatchTypeItemModel
import search.SectionTitleModel

class FundSearchCustomFragment : BaseSearchFragment<SearchFragmentFundSearchBinding>() {

    private lateinit var viewModel: FundSearchCustomViewModel
    private lateinit var historyHeader: View
    private lateinit var historyRecordClearCustom: View
    private lateinit var historyNoRecordCustom: View
    private lateinit var historyAdapter: HeaderOrFooterMultiTypeAdapter
    private lateinit var resultAdapter: MultiTypeAdapter

    /**
     * Falls back to "1" when no tab id was passed; the same literal "1" is also one of the target
     * groups in the watchType 1 add below.
     */
    private var groupTabId: String = "1"

    companion object {
        /**
         * The bundle key must match the one read back in onViewCreated, or the fragment silently
         * falls back to the default tab id.
         */
        fun newInstance(tabId: String) = FundSearchCustomFragment().apply {
            val bundle = Bundle()
            bundle.putString("KEY_GROUP_TAB_ID", tabId)
            arguments = bundle
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        groupTabId = arguments?.getString("KEY_GROUP_TAB_ID") ?: "1"
        // The factory hands the tab id to the view model; ViewModelProvider scoped to this
        // fragment returns the existing instance on recreation, so the factory is only used when
        // there is no stored instance yet.
        viewModel = ViewModelProvider(this, FundSearchCustomViewModelFactory(groupTabId)).get(FundSearchCustomViewModel::class.java)
        // Setup calls come before their matching observe calls because each observer uses adapters
        // and header views that only exist after setup.
        setupHistoryView()
        observeHistoryRecords()
        setupResultView()
        observeViewModel()
    }

    override fun onVisible() {
        super.onVisible()
        // Refresh the watchlist state of the listed items
        if (resultAdapter.items.isNotEmpty()) {
            // Each watched flag is recomputed from the watchlist provider by productId, so changes
            // made on other screens show up when this page becomes visible again.
            resultAdapter.items.forEach {
                if (it is FundSearchItemModel) {
                    it.watched = MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(it.fundInfo.productId)
                }
            }
            // A full rebind is used because any row may have changed.
            resultAdapter.notifyDataSetChanged()
        }
        if (historyAdapter.items.isNotEmpty()) {
            historyAdapter.items.forEach {
                if (it is FundSearchItemModel) {
                    it.watched = MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(it.fundInfo.productId)
                }
            }
            historyAdapter.notifyDataSetChanged()
        }
    }

    override fun performSearch(isSearchKey: Boolean, keyword: String) {
        // isSearchKey is ignored; the keyword is forwarded with a fixed first argument of 10.
        viewModel.searchFund(10, keyword)
    }

    private fun observeHistoryRecords() {
        viewModel.historyLiveData.observe(viewLifecycleOwner) {
            // The empty-state view lives inside the header, so the header and its clear button
            // stay on screen even when there is no history.
            if (it.isNullOrEmpty()) {
                historyNoRecordCustom.visibility = View.VISIBLE
            } else {
                historyNoRecordCustom.visibility = View.GONE
            }
            // A null list is replaced with an empty one so the adapter never holds null.
            historyAdapter.items = it ?: emptyList()
            historyAdapter.notifyDataSetChanged()
        }
    }

    private fun setupHistoryView() {
        // The header is inflated against the history RecyclerView; the !! throws if inflation
        // returns null.
        historyHeader = inflateFromFragment(LayoutIds.search_layout_header_history, binding.rvFundSearchHistory)!!
        historyRecordClearCustom = historyHeader.findViewById(ViewIds.record_clear_custom)
        historyNoRecordCustom = historyHeader.findViewById(ViewIds.no_record_custom)
        historyAdapter = HeaderOrFooterMultiTypeAdapter(historyHeader).apply {
            // The first lambda is empty, so tapping a history row does nothing here; only the
            // second lambda, fired by the row's action button, changes anything.
            register(FundSearchWatchTypeItemModel::class.java, FundSearchCustomItemViewBinder(
                { },
                { button, textView, itemModel ->
                    when (itemModel.watchType) {
                        // watchType 1 adds the fund to both "1" and the tab group, 2 adds it only
                        // to the tab group, and 3 removes it from the tab group. Any other value
                        // does nothing, and a failed add leaves the row unchanged with no message.
                        1 -> {
                            MiddlewareManager.newWatchlistProvider.addAssetIdsToGroups(
                                listOf("1", groupTabId),
                                listOf(itemModel.fundInfo.productId),
                                true
                            ) { isSuccess ->
                                if (isSuccess) {
                                    // A successful add always ends in watchType 3, so the next tap
                                    // removes the fund.
                                    itemModel.watchType = 3
                                    textView.visibility = View.VISIBLE
                                    button.visibility = View.GONE
                                    textView.setText(StringRes2.search_font_fund)
                                    textView.setTextAppearance(ResStyle.SearchFontRed)
                                    // context?.let skips the toast when the fragment is detached
                                    // before the async callback returns.
                                    context?.let { CustomToast.showErrorResourceReplacing(it, StringRes2.search_fund_add_watchlist_success, true) }
                                }
                            }
                        }
                        2 -> {
                            MiddlewareManager.newWatchlistProvider.addAssetIdsToGroups(
                                listOf(groupTabId),
                                listOf(itemModel.fundInfo.productId),
                                true
                            ) { isSuccess ->
                                if (isSuccess) {
                                    itemModel.watchType = 3
                                    textView.visibility = View.VISIBLE
                                    button.visibility = View.GONE
                                    textView.setText(StringRes2.search_font_fund)
                                    textView.setTextAppearance(ResStyle.SearchFontRed)
                                    context?.let { CustomToast.showErrorResourceReplacing(it, StringRes2.search_fund_add_watchlist_success, true) }
                                }
                            }
                        }
                        3 -> {
                            MiddlewareManager.newWatchlistProvider.delStockOrFund(groupTabId, itemModel.fundInfo.productId) { isSuccess ->
                                if (isSuccess) {
                                    // Removal sets watchType to 2, not 1. Example: 3, then remove
                                    // succeeds, gives 2; the next tap adds to the tab group only
                                    // and gives 3 again.
                                    itemModel.watchType = 2
                                    textView.visibility = View.VISIBLE
                                    button.visibility = View.GONE
                                    textView.setText(StringRes2.search_fund)
                                    textView.setTextAppearance(ResStyle.SearchFontPrimary)
                                } else {
                                    context?.let { TipHelper.showTip(it) }
                                }
                            }
                        }
                    }
                }))
        }
        binding.rvFundSearchHistory.adapter = historyAdapter
        // Clearing only happens after the user confirms the dialog.
        historyRecordClearCustom.setOnClickListener {
            Logs.wtf("history record clear click")
            DialogHelper.showVerifyDialog(requireContext()) {
                viewModel.clearHistory()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.keywordLiveData.observe(viewLifecycleOwner) {
            // it?.second covers both a null pair and a null keyword; null or empty shows child 0,
            // the history, and anything else shows child 1, the results.
            if (it?.second.isNullOrEmpty()) {
                binding.vfSearchContent.displayedChild = 0
            } else {
                binding.vfSearchContent.displayedChild = 1
            }
        }
        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            // On Success the empty view is chosen from the adapter's current items, so the result
            // list must already be applied before Success arrives, or an outdated list decides it.
            if (it is Status.Loading) {
                binding.flelFundResult.showLoading()
            } else if (it is Status.Success) {
                binding.flelFundResult.hideLoading()
                binding.flelFundResult.hideFailed()
                if (resultAdapter.items.isEmpty()) {
                    binding.flelFundResult.showEmpty()
                } else {
                    binding.flelFundResult.hideEmptyView()
                }
            } else if (it is Status.Failed) {
                binding.flelFundResult.showFailed()
            }
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            // A null result is ignored and the previous list stays shown.
            if (it != null) {
                resultAdapter.items = it
                resultAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setupResultView() {
        binding.flelFundResult.setLoadingView(StatusViewBuilder.buildLoadingView(requireContext()))
        binding.flelFundResult.setEmptyView(StatusViewBuilder.buildEmptyView(requireContext(), textRes = StringRes2.search_empty, iconRes = DrawableRes2.app_ic_page_empty_result))
        binding.flelFundResult.setFailedView(StatusViewBuilder.buildFailedView(requireContext(), errorText = StringRes2.search_failed))
        // The reload button inside the failed view reruns the last search through the view model.
        binding.flelFundResult.bindReloadButton(ViewIds.btnLoadingReload) {
            viewModel.retrySearch()
        }
        resultAdapter = MultiTypeAdapter().apply {
            // Section titles and fund rows share one adapter, each with its own binder.
            register(SectionTitleModel::class.java, CustomSearchTitleViewBinder())
            register(FundSearchWatchTypeItemModel::class.java, FundSearchCustomItemViewBinder(
                {
                    viewModel.recordKeyword()
                    viewModel.recordSearchResult(it)
                },
                { button, textView, itemModel ->
                    viewModel.recordKeyword()
                    viewModel.recordSearchResult(itemModel)
                    // The action button also records history, but only watchType 3 triggers a
                    // watchlist change here (removal); other types are recorded and nothing more.
                    if (itemModel.watchType == 3) {
                        MiddlewareManager.newWatchlistProvider.delStockOrFund(groupTabId, itemModel.fundInfo.productId) { isSuccess ->
                            if (isSuccess) {
                                // Mirrors the history list's removal: watchType goes to 2 and the
                                // plain text style comes back, while a failure shows a tip and
                                // leaves the row as it was.
                                itemModel.watchType = 2
                                textView.visibility = View.VISIBLE
                                button.visibility = View.GONE
                                textView.setText(StringRes2.search_fund)
                                textView.setTextAppearance(ResStyle.SearchFontPrimary)
                            } else {
                                context?.let { TipHelper.showTip(it) }
                            }
                        }
                    }
                }))
        }
        binding.rvFundSearchResult.adapter = resultAdapter
    }
}
