/*
 * Shows a paged, sticky-grouped list of capital detail records for one currency, limited by a date
 * range shared through an activity-scoped view model. onViewCreated reads the currency argument,
 * builds a MultiTypeAdapter wrapped in a CommonLoadMoreAdapter, and starts observing both view
 * models. Every load goes through dispatchAction, which formats the shared range and calls
 * requestCapitalDetail; results return through capitalDetailResult into onCapitalResult, which
 * drives the status layout and the adapter. dispatchAction and onVisible read both view models, so
 * they depend on observeViewModels having run first.
 */
package cn.belnorex.trade.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.StringIds
import app.resources2.ViewIds
import app.util.DateUtils
import app.asset.model.CapitalDetailItem
import app.asset.model.IndexedLabel
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.recyclerview.PinnedStickerDecoration
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.trade.business.TradeCapitalDetailViewModel
import cn.belnorex.trade.business.TradeTimeFilterViewModel
import cn.belnorex.trade.databinding.TradeFragmentCapitalDetailBinding
import cn.belnorex.trade.viewbinder.TradeCapitalDetailItemViewBinder
import cn.belnorex.trade.viewbinder.TradeCapitalHeaderViewBinder
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import com.drakeet.multitype.MultiTypeAdapter
import java.util.Date

class TradeCapitalDetailFragment : BaseViewBindingFragment<TradeFragmentCapitalDetailBinding>() {

    companion object {
        /**
         * Argument key for the currency; when it is missing, initCurrencyType falls back to an
         * empty string.
         */
        private const val KEY_CURRENCY_TYPE = "key_currency_type"
    }

    private lateinit var capitalAdapter: MultiTypeAdapter
    private lateinit var loadMoreWrapper: CommonLoadMoreAdapter
    private lateinit var viewModel: TradeCapitalDetailViewModel
    private lateinit var dateViewModel: TradeTimeFilterViewModel
    private lateinit var currencyType: String

    //sticky decoration
    private fun createPinnedDecoration(): PinnedStickerDecoration {
        // The decoration calls back into these four functions by adapter position, and each one
        // treats non-detail positions as outside any section.
        return PinnedStickerDecoration(
            requireContext(),
            this::isSectionStart,
            this::isSectionEnd,
            this::isPinnable,
            this::getStickyHeaderText
        )
    }

    /**
     * A section starts where the group title changes from the row above, so items titled A, A, B
     * start sections at 0 and 2; a header row above casts to null, so the comparison is made
     * against null.
     */
    private fun isSectionStart(position: Int): Boolean {
        if (isNonItemPosition(position)) {
            return false
        }

        if (position == 0) {
            return true
        }

        val curItem: CapitalDetailItem? = capitalAdapter.items[position] as? CapitalDetailItem?
        val pre: CapitalDetailItem? = capitalAdapter.items[position - 1] as? CapitalDetailItem?

        return curItem?.groupTitle != pre?.groupTitle
    }

    /**
     * getOrNull makes the last row compare against null, so it always ends its section; a
     * following header row is treated the same way.
     */
    private fun isSectionEnd(position: Int): Boolean {
        if (isNonItemPosition(position)) {
            return false
        }
        val curItem: CapitalDetailItem? = capitalAdapter.items[position] as? CapitalDetailItem?
        val next: CapitalDetailItem? = capitalAdapter.items.getOrNull(position + 1) as? CapitalDetailItem?
        return curItem?.groupTitle != next?.groupTitle
    }

    private fun isPinnable(position: Int): Boolean {
        return !isNonItemPosition(position)
    }

    /**
     * A default-title item shows the shared string resource rather than its own groupTitle, and
     * non-item positions get an empty label.
     */
    private fun getStickyHeaderText(position: Int): String {
        if (isNonItemPosition(position)) {
            return ""
        }

        val item = capitalAdapter.items[position] as? CapitalDetailItem
        return item?.run {
            val head = if (item.useDefaultTitle) {
                requireContext().getString(StringIds.stickyDefaultTitle)
            } else {
                item.groupTitle
            }

            head
        } ?: ""
    }

    /**
     * Guards every index into items: an empty list, a position at or past the size, or a header
     * entry all count as non-items.
     */
    private fun isNonItemPosition(pos: Int): Boolean {
        return if (capitalAdapter.items.isEmpty()) {
            true
        } else if (pos >= capitalAdapter.items.size) {
            true
        } else {
            capitalAdapter.items[pos] !is CapitalDetailItem
        }
    }

    private fun initCurrencyType() {
        // An empty currency string is still logged and passed to every request.
        currencyType = arguments?.getString(KEY_CURRENCY_TYPE) ?: ""
        Logs.w("init trade capital detail fragment, currencyType = $currencyType")
    }

    private fun initContent() {
        val flelTradeCapital = binding.flelTradeCapital

        flelTradeCapital.failedView = StatusViewBuilder.createFailedView(requireContext())
        flelTradeCapital.loadingView = StatusViewBuilder.createLoadingView(requireContext())
        // A failed full-page load retries from scratch, which shows loading again.
        flelTradeCapital.bindReloadButton(ViewIds.failedRetryButton) { onRetryClick(flelTradeCapital) }

        capitalAdapter = MultiTypeAdapter().apply {
            register(IndexedLabel::class.java, TradeCapitalHeaderViewBinder())
            register(CapitalDetailItem::class.java, TradeCapitalDetailItemViewBinder())
        }

        // The wrapper is what the RecyclerView holds; list data is set on the inner
        // capitalAdapter.
        loadMoreWrapper = CommonLoadMoreAdapter(capitalAdapter)
        // Both the footer retry and reaching the end request the next page with PullLoading.
        loadMoreWrapper.setReloadClickListener(ViewIds.loadMoreRetryButton) { onFailedReloadClick(it) }
        loadMoreWrapper.setOnLoadMoreListener { onLoadMore() }

        binding.rvCapitalDetailContent.run {
            layoutManager = LinearLayoutManager(requireContext())

            addItemDecoration(createPinnedDecoration())

            adapter = loadMoreWrapper
        }
    }

    private fun onRetryClick(layout: FailedLoadingEmptyLayout) {
        Logs.w("click retry button in trade capital detail fragment, to request capital detail currencyType = $currencyType")
        layout.showLoading()
        dispatchAction(Action.InitLoading())
    }

    private fun onFailedReloadClick(view: View) {
        Logs.w("click on failed reload button to reload capital detail, currencyType = $currencyType")
        dispatchAction(Action.PullLoading())
    }

    private fun onLoadMore() {
        Logs.w("pull up to load capital detail, currencyType = $currencyType")
        dispatchAction(Action.PullLoading())
    }

    private fun observeViewModels() {
        // The time filter is scoped to the activity so it is shared, while the detail view model
        // belongs to this fragment.
        dateViewModel = ViewModelProvider(requireActivity()).get(TradeTimeFilterViewModel::class.java)
        dateViewModel.timeRange.observe(viewLifecycleOwner, this::onDateFilterChanged)

        viewModel = ViewModelProvider(this).get(TradeCapitalDetailViewModel::class.java)
        viewModel.capitalDetailResult.observe(viewLifecycleOwner, this::onCapitalResult)
    }

    private fun onDateFilterChanged(cnr: Pair<Date?, Date?>) {
        Logs.w("receive external data, fragment on visible running is $isFragmentVisible, currencyType = $currencyType")
        // A hidden fragment ignores filter changes; it reloads with the current range in onVisible
        // instead.
        if (isFragmentVisible) {
            dispatchAction(Action.InitLoading())
        }
    }

    fun onCapitalResult(result: Result<List<Any>?>) {
        when (result) {
            is Result.Success -> {
                // A null payload is treated like an empty list.
                val data = result.data ?: arrayListOf()
                val size = data.size
                Logs.w("receive capital detail data, data size = $size, currencyType = $currencyType")
                if (data.isEmpty()) {
                    //无数据
                    binding.flelTradeCapital.emptyView = createEmptyView()
                    binding.flelTradeCapital.showEmpty()
                } else {
                    //有数据
                    binding.flelTradeCapital.hideEmptyView()
                    binding.flelTradeCapital.hideLoading()
                    binding.flelTradeCapital.scheduleHideFailed()
                    loadMoreWrapper.setLoadMoreEnabled(true)
                    // The delivered list replaces the adapter's items instead of being appended.
                    capitalAdapter.items = data
                    // Only an explicit false gives true here: noMore false passes true, while
                    // noMore true or null passes false.
                    loadMoreWrapper.finishLoad(result.action.noMore == false)
                }
            }

            is Result.Failed -> {
                Logs.w("receive capital detail data, result is failed, currencyType = $currencyType")
                ErrorHelper.handleError(requireContext(), result.error)

                // An InitLoading failure swaps in the full failed view, and a PullLoading failure
                // shows the footer error; any other action, such as Refresh, only reaches
                // ErrorHelper and keeps the current list.
                when (result.action) {
                    is Action.InitLoading -> {
                        binding.flelTradeCapital.scheduleShowFailed()
                    }
                    is Action.PullLoading -> {
                        loadMoreWrapper.showError()
                    }
                    else -> {}
                }
            }
        }
    }

    fun createEmptyView(): View {
        val value: Pair<Date?, Date?>? = dateViewModel.timeRange.value

        return when {
            // A range with either bound set counts as filtered.
            value?.first != null || value?.second != null -> {
                StatusViewBuilder.createEmptyView(requireContext(), textRes = StringIds.emptyFilteredRecords)
            }
            else -> {
                //全部
                StatusViewBuilder.createEmptyView(requireContext(), textRes = StringIds.emptyAllRecords)
            }
        }
    }

    fun dispatchAction(actionType: Action) {
        //reset page status

        if (actionType is Action.InitLoading) {
            // Only InitLoading covers the page with loading; PullLoading and Refresh keep the
            // current list visible.
            binding.flelTradeCapital.showLoading()
        }

        // An unset range or a null bound gives null, so that side goes out unfiltered; a start
        // Date with a null end sends a yyyy-MM-dd start and a null end.
        val startDateString = dateViewModel.timeRange.value?.let {
            val (start, _) = it

            val startDateStr = if (start != null) {
                DateUtils.formatDate(start,"yyyy-MM-dd")
            }else null

            startDateStr
        }

        val endDateString = dateViewModel.timeRange.value?.let {
            val (_, end) = it

            val endDateStr = if (end != null) {
                DateUtils.formatDate(end,"yyyy-MM-dd")
            }else null

            endDateStr
        }
        viewModel.requestCapitalDetail(actionType, currencyType, startDateString, endDateString)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCurrencyType()
        initContent()
        observeViewModels()
    }

    override fun onVisible() {
        super.onVisible()

        // Picks the load from the last delivered result: none yet or a failed first load gives
        // InitLoading, while any success or a failed later load gives Refresh.
        val result = viewModel.capitalDetailResult.value
        val actionType = when {
            //历史状态为空   --》   首次加载   --》   全刷新
            result == null -> Action.InitLoading()

            //历史状态为加载失败   --》    判断是哪类加载失败
            result is Result.Failed -> {
                when (result.action) {
                    //历史状态为首次加载失败  --》上次未加载成功过   --》   仍然走首次全刷新
                    is Action.InitLoading -> Action.InitLoading()

                    //历史状态为分页加载失败   --》  上次有加载成功过   --》   刷新即可
                    else -> Action.Refresh()
                }
            }

            //历史状态为加载成功   --》    刷新即可
             else -> {
                Action.Refresh()
             }
        }
        dispatchAction(actionType)
    }

}
