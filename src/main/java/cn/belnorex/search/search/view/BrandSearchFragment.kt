/*
 * Drives a brand search screen that flips between a search history list and a two-page result
 * view, both fed by BrandSearchViewModel LiveData. onViewCreated builds every adapter and header
 * before it attaches the observers, because the observers write into those lateinit fields and
 * LiveData can deliver a held value as soon as observe is called. The keyword picks which side is
 * shown, status drives the loading, empty and failed overlays, and result fills the brand and
 * company adapters. A radio group picks the result page, since swiping on the pager is turned off.
 * Result item clicks record the chosen item in the view model, and every item click opens the
 * company route for its marketStockKey.
 */
package cn.belnorex.search.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.chart.res.DrawableRes2
import app.chart.res.LayoutIds
import app.chart.res.StringRes2
import app.chart.res.ViewIds
import app.margin.RouteNavigator
import app.search.mapper.DialogHelper
import cn.belnorex.base.extension.inflateFromFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.HeaderOrFooterMultiTypeAdapter
import cn.belnorex.search.databinding.SearchFragmentBrandSearchBinding
import cn.belnorex.search.search.business.BrandSearchViewModel
import cn.belnorex.search.search.view.viewbinder.BottomNumberItemViewBinder
import cn.belnorex.search.search.view.viewbinder.BrandSearchCompanyItemViewBinder
import cn.belnorex.search.search.view.viewbinder.BrandSearchRecordItemViewBinder
import cn.belnorex.search.search.view.viewbinder.BrandSearchRelatedItemViewBinder
import cn.belnorex.search.search.view.viewbinder.SearchEmptyViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import search.BrandSearchCompanyItemModel
import search.BrandSearchRecordItemModel
import search.BrandSearchRelatedItemModel

class BrandSearchFragment : BaseSearchFragment<SearchFragmentBrandSearchBinding>() {

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, so it
     * survives view recreation but not the fragment itself.
     */
    internal val viewModel: BrandSearchViewModel by lazy {
        ViewModelProvider(this)[BrandSearchViewModel::class.java]
    }

    /**
     * Assigned in initHistoryView; historyHeader is the header row given to the history adapter,
     * and historyClear and historyNoRecord are found inside that header.
     */
    lateinit var historyAdapter: MultiTypeAdapter
    lateinit var historyHeader: View
    lateinit var historyClear: View
    lateinit var historyNoRecord: View

    /**
     * Assigned in initResultViews; the two list adapters become the two pages of
     * resultPageAdapter.
     */
    lateinit var resultBrandAdapter: MultiTypeAdapter
    lateinit var resultCompanyAdapter: MultiTypeAdapter
    lateinit var resultPageAdapter: ResultPageAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The init calls must come before the observe calls, since each observer reads lateinit
        // fields that only the init calls assign.
        initHistoryView()
        initResultViews()

        observeHistory()
        observeResults()
    }

    /**
     * isSearchKey is ignored, so every call searches the keyword the same way.
     */
    override fun performSearch(isSearchKey: Boolean, keyword: String) {
        viewModel.search(keyword)
    }

    private fun observeHistory() {
        viewModel.brandList.observe(viewLifecycleOwner) {
            // A null list counts as empty: the clear button shows only when there is at least one
            // record, and the no-record hint shows otherwise.
            historyClear.isVisible = !it.isNullOrEmpty()
            historyNoRecord.isVisible = it.isNullOrEmpty()
            historyAdapter.items = it ?: emptyList()
            historyAdapter.notifyDataSetChanged()
        }
    }

    private fun initHistoryView() {
        val list = binding.searchHistory.rvBrandSearchHistory

        // The header is inflated against the history list and passed to
        // HeaderOrFooterMultiTypeAdapter so it sits with the records in the same list.
        historyHeader = inflateFromFragment(LayoutIds.searchBrandHistoryHeader, list)!!
        historyClear = historyHeader.findViewById(ViewIds.historyClear)
        historyNoRecord = historyHeader.findViewById(ViewIds.historyNoRecord)

        historyAdapter = HeaderOrFooterMultiTypeAdapter(historyHeader).apply {
            register(BrandSearchRecordItemModel::class.java, BrandSearchRecordItemViewBinder {
                Logs.wtf("brand search record item view binder click, stockMark is ${it.marketStockKey}")
                // Opens the company page route built from the record's marketStockKey, without
                // recording anything.
                RouteNavigator.navigateWithBlock(AppConfig.getInstance().getCompanyUrl2(it.marketStockKey), requireContext())
            })
        }
        list.adapter = historyAdapter

        historyClear.setOnClickListener {
            Logs.wtf("brand history clear click")
            // clearHistory runs only from the confirm dialog's callback, not on the tap itself.
            DialogHelper.showVerifyDialog(requireContext()) {
                viewModel.clearHistory()
            }
        }
    }

    private fun observeResults() {
        viewModel.keyword.observe(viewLifecycleOwner) {
            // Child 0 is shown when the keyword is null or empty and child 1 otherwise, so an
            // empty keyword such as "" returns to the first child.
            binding.vfBrandContent.displayedChild = if (it.isNullOrEmpty()) 0 else 1
        }

        viewModel.status.observe(viewLifecycleOwner) {
            if (it is Status.Loading) {
                binding.searchResult.flelBrand.showLoading()
            } else if (it is Status.Success) {
                binding.searchResult.flelBrand.hideLoading()
                binding.searchResult.flelBrand.hideFailed()

                // This check reads the adapters' current items, so it reflects whatever result was
                // delivered before this status. The empty view shows only when both pages are
                // empty; for example, 0 brands and 3 companies keeps the results visible.
                if (resultBrandAdapter.items.isNullOrEmpty()
                    && resultCompanyAdapter.items.isNullOrEmpty()
                ) {
                    binding.searchResult.flelBrand.showEmpty()
                } else {
                    binding.searchResult.flelBrand.hideEmptyView()
                }
            } else if (it is Status.Failed) {
                binding.searchResult.flelBrand.showFailed()
            }
        }

        viewModel.result.observe(viewLifecycleOwner) {
            // A null result leaves both pages unchanged; otherwise first fills the brand page and
            // second fills the company page.
            if (it != null) {
                val brandList = it.first
                val companyList = it.second

                resultBrandAdapter.items = brandList
                resultCompanyAdapter.items = companyList

                resultBrandAdapter.notifyDataSetChanged()
                resultCompanyAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initResultViews() {
        binding.searchResult.flelBrand.apply {
            setLoadingView(StatusViewBuilder.buildBackgroundView(requireContext()))
            setEmptyView(
                StatusViewBuilder.buildFullView(
                    requireContext(),
                    iconId = DrawableRes2.emptyIcon,
                    desc = StringRes2.emptyTip
                )
            )
            setFailedView(StatusViewBuilder.buildErrorView(requireContext(), errorText = StringRes2.failedTip))
            bindReloadButton(ViewIds.retry) {
                Logs.wtf("brand btn retry click")
                // Retries with the current keyword, and falls back to an empty string when none
                // has been set.
                viewModel.search(viewModel.keyword.value ?: "")
            }
        }

        binding.searchResult.rgFilter.setOnCheckedChangeListener { group, checkedId ->
            val check = group.findViewById<View>(checkedId)
            // Any checked button other than rbBrand selects the company page at position 1, and
            // the switch happens without a scroll animation.
            val isBrandChecked = check == binding.searchResult.rbBrand
            Logs.wtf("brand rg filter check, isBrand is $isBrandChecked")
            if (isBrandChecked) {
                binding.searchResult.vpBrandResult.setCurrentItem(0, false)
            } else {
                binding.searchResult.vpBrandResult.setCurrentItem(1, false)
            }
        }

        resultBrandAdapter = MultiTypeAdapter().apply {
            register(BrandSearchRelatedItemModel::class.java, BrandSearchRelatedItemViewBinder {
                Logs.wtf("brand search related item view binder click, stockMark is ${it.marketStockKey}")
                // The related item is recorded in the view model before navigating.
                viewModel.recordItemResult(it)
                RouteNavigator.navigateWithBlock(AppConfig.getInstance().getCompanyUrl2(it.marketStockKey), requireContext())
            })
            // Int::class.javaObjectType registers the boxed Integer class, which is the runtime
            // class of Int values held in the items list; Unit items are drawn by
            // SearchEmptyViewBinder.
            register(Int::class.javaObjectType, BottomNumberItemViewBinder())
            register(Unit::class.java, SearchEmptyViewBinder())
        }

        resultCompanyAdapter = MultiTypeAdapter().apply {
            register(BrandSearchCompanyItemModel::class.java, BrandSearchCompanyItemViewBinder {
                Logs.wtf("brand search company item view binder click, stockMark is ${it.marketStockKey}")
                viewModel.recordBrandResult(it)
                RouteNavigator.navigateWithBlock(AppConfig.getInstance().getCompanyUrl2(it.marketStockKey), requireContext())
            })
            // Same extra row types as the brand page, so either page can hold a count row and a
            // Unit row.
            register(Int::class.javaObjectType, BottomNumberItemViewBinder())
            register(Unit::class.java, SearchEmptyViewBinder())
        }

        resultPageAdapter = ResultPageAdapter(resultBrandAdapter, resultCompanyAdapter)

        binding.searchResult.vpBrandResult.apply {
            // Swiping is disabled, so the radio group is the only way to change pages.
            isUserInputEnabled = false
            adapter = resultPageAdapter
        }
    }

    /** Two fixed pages: brand results at position 0, company results at position 1. */
    class ResultPageAdapter(
        val brandAdapter: MultiTypeAdapter,
        val companyAdapter: MultiTypeAdapter
    ) : RecyclerView.Adapter<ResultPageAdapter.ViewHolder>() {

        /**
         * Pages are forced to MATCH_PARENT because ViewPager2 rejects page views that do not fill
         * it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.resultPage, parent, false)
                .apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Both pages share one layout and differ only in which adapter is attached; with a
            // count of 2, no other positions reach this method.
            when (position) {
                0 -> {
                    holder.recyclerView.adapter = brandAdapter
                }
                1 -> {
                    holder.recyclerView.adapter = companyAdapter
                }
            }
        }

        override fun getItemCount(): Int = 2

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The resultPage layout root must be a RecyclerView, or this cast throws.
             */
            val recyclerView = itemView as RecyclerView
        }
    }
}
