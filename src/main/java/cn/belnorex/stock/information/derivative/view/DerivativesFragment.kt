/*
 * Shows a paged, sortable and filterable list of warrants for the market and stock codes passed
 * through newInstance. Every trigger funnels into loadData: first visibility, swipe, parent
 * refresh, pull to load more, a sort header change, filter confirm or clear, and retry. loadData
 * tracks pageNumber and calls DerivativesViewModel. Results return through the warrants LiveData
 * to handleResult, which updates the swipe layout, the loading/empty/failed status layout and the
 * ColorPicker frame. filterModel is restored from preferences when the view is created and written
 * back, keyed by the current environment, whenever it is confirmed or cleared. onViewCreated's
 * order matters because the views, adapter and sort headers must exist before the filter state,
 * observer and default sort are applied.
 */
package cn.belnorex.stock.information.derivative.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import frame.ColorPicker
import app.heatmap2.WarrantsFilterDialog
import app.prefs.PreferenceFacade
import app.quote.RefreshListener
import app.res.ColorIds
import app.res.ViewIds
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.data.network.entity.market.WarrantsFilterModel
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.SortableHeaderHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.model.WarrantsItemModel
import cn.belnorex.middleware.widget.SortOrderTextView
import cn.belnorex.middleware.widget.frame.FramePagerAdapter
import cn.belnorex.stock.databinding.StockDerivativesFrameBinding
import cn.belnorex.stock.information.derivative.viewmodel.DerivativesViewModel
import cn.belnorex.stock.view.StockInfoActivity
import config.EnvConfig

class DerivativesFragment : BaseViewBindingFragment<StockDerivativesFrameBinding>(), RefreshListener {

    /**
     * Lazy, so ViewModelProvider first runs when observeResult accesses it during onViewCreated.
     */
    val viewModel by lazy { createViewModel() }
    /**
     * This field and the other lateinit fields are assigned in initView; onResume, onPause and
     * onDestroy read frameAdapter.
     */
    private lateinit var frameAdapter: FramePagerAdapter
    private lateinit var frameList: List<ColorPicker>
    private lateinit var marketCode: String
    private lateinit var stockCode: String
    private val sortHelper = SortableHeaderHelper()
    private lateinit var orderChangeListener: SortOrderTextView.OnOrderChangeListener
    private lateinit var argumentFilterDialog: WarrantsFilterDialog
    /**
     * Kept as one val instance and changed in place through setTo and setToDefault, so the dialog,
     * loadData and updateFilterState all read the same object.
     */
    private val filterModel = WarrantsFilterModel()

    /**
     * The page is 1-based. For example, after pages 1 and 2 have loaded, a pull raises it to 3,
     * and a failure on that pull returns it to 2.
     */
    private var pageNumber = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        restoreFilter()
        updateFilterState()
        initFailedLoadingView()
        observeResult()
        bindListeners()
        // This runs after initView has added the headers. It puts the default header into DESC
        // order in sortHelper, so the first load uses that sort.
        resetSortOrder()
    }

    override fun onFirstVisible() {
        // InitLoading resets the page to 1 and shows the loading view.
        loadData(Action.InitLoading(), filterModel)
    }

    override fun onRefresh() {
        // A refresh from the parent is ignored while this fragment is not visible.
        if (isVisible) {
            loadData(Action.Refresh(), filterModel)
        }
    }

    override fun onResume() {
        super.onResume()
        frameAdapter.resumeCurrentFrame()
    }

    override fun onPause() {
        super.onPause()
        frameAdapter.pauseCurrentFrame()
        hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        frameAdapter.destroyFrames()
    }

    private fun initView() {
        marketCode = arguments?.getString("market_code") ?: ""
        stockCode = arguments?.getString("stock_code") ?: ""
        Logs.warn("on derivatives fragment created, marketCode = $marketCode, stockCode = $stockCode")
        binding.srlDerivativesCenter.apply {
            setColorSchemeResources(ColorIds.refreshScheme)
            setProgressBackgroundColorSchemeResource(ColorIds.refreshBackground)
            setOnRefreshListener { onSwipeRefresh() }
            // Swipe-to-refresh stays disabled until a load succeeds, which sets isEnabled back to
            // true in handleResult.
            isEnabled = false
        }
        // There is only one frame; its callback starts pull loading for the next page.
        frameList = listOf(
            ColorPicker(
                requireContext(),
                binding.lhsvHeaderScrollView
            ) { onPullLoading() }
        )
        frameAdapter = FramePagerAdapter(frameList)
        binding.viewPager.adapter = frameAdapter
        binding.viewPager.setScrollable(false)
        orderChangeListener = SortOrderTextView.OnOrderChangeListener { view, order -> onSortOrderChanged(view, order) }
        sortHelper.addHeaders(requireContext(), binding.llRightTitle, orderChangeListener)
        argumentFilterDialog = WarrantsFilterDialog(requireContext()) { model -> onFilterConfirmed(model) }
        argumentFilterDialog.setOnDismissListener { onFilterDialogDismiss(it) }
    }

    private fun onSwipeRefresh() {
        loadData(Action.Refresh(), filterModel)
    }

    private fun onPullLoading() {
        loadData(Action.PullLoading(), filterModel)
    }

    private fun onSortOrderChanged(view: SortOrderTextView, order: SortOrderTextView.SortOrder) {
        sortHelper.applySort(view, order)
        loadData(Action.Refresh(), filterModel)
    }

    private fun onFilterConfirmed(tempFilter: WarrantsFilterModel) {
        // The confirmed filter is saved as JSON under a key suffixed with the current environment,
        // so restoreFilter can read it back later.
        filterModel.setTo(tempFilter)
        PreferenceFacade.helper.putStringWithSuffix(
            "ARGUMENT_FILTER_CONDITION",
            EnvConfig.currentEnv(),
            JsonUtils.toJson(tempFilter)
        )
        // InitLoading resets the page to 1 and shows the loading view.
        loadData(Action.InitLoading(), tempFilter)
    }

    /**
     * Both confirming and cancelling the dialog dismiss it, and both refresh the filter button and
     * clear icon.
     */
    private fun onFilterDialogDismiss(di: DialogInterface) {
        updateFilterState()
    }

    private fun resetSortOrder() {
        binding.llRightTitle.apply {
            repeat(childCount) { index ->
                val childView = getChildAt(index)
                if (childView is SortOrderTextView) {
                    // Only the SortOrderTextView whose id equals getDefaultIndex() is put into
                    // DESC order; the other headers are left as they are.
                    if (childView.id == SortableHeaderHelper.getDefaultIndex()) {
                        val desc = SortOrderTextView.SortOrder.DESC
                        childView.setSortOrder(desc, false)
                        sortHelper.applySort(childView, desc)
                    }
                }
            }
        }
    }

    private fun loadData(action: Action, filterModel: WarrantsFilterModel) {
        if (action is Action.InitLoading) {
            binding.srlDerivativesCenter.isEnabled = false
            binding.failedLoadingEmptyLayout.showLoading()
        }
        // getSortField returns a pair; its second element goes into the earlier getWarrants
        // argument.
        val sortField = sortHelper.getSortField()
        // Only a pull moves to the next page; every other action starts again from page 1.
        if (action is Action.PullLoading) {
            pageNumber++
        } else {
            pageNumber = 1
        }
        viewModel.getWarrants(
            action,
            marketCode,
            stockCode,
            sortField.second,
            sortField.first,
            filterModel,
            pageNumber
        )
    }

    /**
     * 从缓存中读取上次筛选条件
     */
    private fun restoreFilter() {
        // The stored JSON may be missing or malformed. Any exception while parsing it falls back
        // to the default filter, so the screen still loads.
        val conditionJson = PreferenceFacade.helper.getStringWithSuffix("ARGUMENT_FILTER_CONDITION", EnvConfig.currentEnv())
        try {
            val rawFilterCondition = JsonUtils.fromJson<WarrantsFilterModel>(conditionJson, WarrantsFilterModel::class.java)
            filterModel.setTo(rawFilterCondition)
        } catch (ex: Exception) {
            Logs.info("argument center from argument filter condition json fail, error = $ex")
            filterModel.setToDefault()
        }
    }

    private fun updateFilterState() {
        // When the filter is not the default, the filter button is activated and the clear icon is
        // shown.
        val defaultFilter = filterModel.isDefault()
        binding.tvArgumentFilter.isActivated = !defaultFilter
        binding.ivClearOption.apply {
            visibility = if (defaultFilter) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun observeResult() {
        viewModel.warrants.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    private fun handleResult(result: Result<List<WarrantsItemModel>>) {
        when (result) {
            is Result.Success<*> -> {
                binding.srlDerivativesCenter.isRefreshing = false
                binding.srlDerivativesCenter.isEnabled = true
                binding.failedLoadingEmptyLayout.hideLoading()
                binding.failedLoadingEmptyLayout.scheduleHideFailed()
                (result.data as List<WarrantsItemModel>?)?.run {
                    updateFrames(this, result.action.noMore == false)
                }
            }

            is Result.Failed<*> -> {
                binding.srlDerivativesCenter.isRefreshing = false
                // A failure with code "200" is handled like a successful empty page, and the
                // frames are cleared.
                if ((result.error as? NetRequestFailedException)?.code == "200") {
                    // code 200 is handled as an empty result
                    binding.srlDerivativesCenter.isEnabled = true
                    binding.failedLoadingEmptyLayout.hideLoading()
                    binding.failedLoadingEmptyLayout.scheduleHideFailed()
                    updateFrames(emptyList(), result.action.noMore == false)
                } else {
                    when (result.action) {
                        is Action.InitLoading -> {
                            // A failed first load shows the failed view and keeps swipe disabled;
                            // the reload button then calls retryLoading.
                            binding.srlDerivativesCenter.isEnabled = false
                            binding.failedLoadingEmptyLayout.scheduleShowFailed()
                        }

                        is Action.PullLoading -> {
                            // Undoes the increment from loadData, so the next pull asks for the
                            // same page again.
                            pageNumber--
                            frameList.forEach { it.stopPullLoading() }
                        }

                        else -> {
                            // Other failed actions, such as Refresh, report the error only while
                            // the fragment is visible.
                            if (isVisible) {
                                ErrorHelper.handleError(requireContext(), result.error)
                            }
                        }
                    }
                }
            }
        }
        // The activity is copied into a local val so it can be smart-cast. This runs after every
        // result, success or failure.
        val activity = activity
        if (activity is StockInfoActivity) activity.hideRefreshing()
    }

    private fun updateFrames(newList: List<WarrantsItemModel>, hasMore: Boolean) {
        frameList.forEach {
            it.updateData(newList, hasMore)
        }
    }

    private fun initFailedLoadingView() {
        binding.failedLoadingEmptyLayout.apply {
            setLoadingView(StatusViewBuilder.buildLoadingView(requireContext()))
            setEmptyView(StatusViewBuilder.buildEmptyView(requireContext()))
            setFailedView(StatusViewBuilder.buildFailedView(requireContext()))
            // The retry button repeats the first load with the current filter.
            bindReloadButton(ViewIds.retryButton) { retryLoading() }
        }
    }

    private fun retryLoading() {
        loadData(Action.InitLoading(), filterModel)
    }

    private fun bindListeners() {
        binding.tvArgumentFilter.setOnClickListener { onArgumentFilterClick(it) }
        binding.ivClearOption.setOnClickListener { onClearOptionClick(it) }
    }

    private fun onArgumentFilterClick(view: View) {
        // The dialog opens with the current filterModel.
        argumentFilterDialog.show(filterModel)
    }

    private fun onClearOptionClick(view: View) {
        // Clearing resets the filter, saves the default filter, updates the button state and
        // reloads from page 1.
        filterModel.setToDefault()
        PreferenceFacade.helper.putStringWithSuffix(
            "ARGUMENT_FILTER_CONDITION",
            EnvConfig.currentEnv(),
            JsonUtils.toJson(filterModel)
        )
        updateFilterState()
        loadData(Action.InitLoading(), filterModel)
    }

    private fun hideKeyboard() {
        // The keyboard is hidden only when the focused view is an EditText, and its focus is then
        // cleared, so leaving the screen does not leave the keyboard open.
        val focusView = requireActivity().currentFocus
        focusView?.let { view ->
            if (view is EditText) {
                KeyboardUtils.hideKeyboard(requireContext(), view)
                view.clearFocus()
            }
        }
    }

    private fun createViewModel() = ViewModelProvider(this)[DerivativesViewModel::class.java]

    companion object {
        /**
         * These argument keys must match the ones initView reads; a missing key makes that code an
         * empty string.
         */
        fun newInstance(marketCode: String, stockCode: String): DerivativesFragment {
            return DerivativesFragment().apply {
                arguments = Bundle().apply {
                    putString("market_code", marketCode)
                    putString("stock_code", stockCode)
                }
            }
        }
    }
}
