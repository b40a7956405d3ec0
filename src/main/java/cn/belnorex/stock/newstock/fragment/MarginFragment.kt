/*
 * Shows margin information for one stock in a list backed by MarginViewModel. onViewCreated reads
 * the stock and market codes from the arguments, builds the list and status views, subscribes to
 * the view model's list and status LiveData, then asks for the first load. Until a list arrives,
 * status changes drive the full-page loading and failure views. After that, errors appear through
 * ErrorHelper and the list stays on screen. Retry, pull-to-refresh and title clicks all reload
 * through loadData.
 */
package cn.belnorex.stock.newstock.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.UiHelper
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.databinding.StockFragmentMarginBinding
import cn.belnorex.stock.newstock.business.MarginViewModel
import cn.belnorex.stock.newstock.viewbinder.BrokerageMarginInfoItemBinder
import cn.belnorex.stock.newstock.viewbinder.MarginBrokerageStatisticsTitleBinder
import cn.belnorex.stock.newstock.viewbinder.MarginOverviewBinder
import com.drakeet.multitype.MultiTypeAdapter
import app.model.apply.BrokerageProgress
import app.model.apply.EmptyViewState
import app.model.apply.SubscriptionMultipleModel
import app.res.ViewIds

class MarginFragment : BaseViewBindingFragment<StockFragmentMarginBinding>() {

    private lateinit var stockCode: String
    private lateinit var marketCode: String

    // Set once the first list arrives; afterwards status changes no longer drive the full-page views
    private var dataLoaded = false
    /**
     * Created on first access in observeViewModel; ViewModelProvider(this) scopes it to this
     * fragment, so it outlives configuration changes.
     */
    private val viewModel by lazy { createViewModel() }
    /**
     * Assigned in initViews; onListLoaded uses it, so initViews must run before the list LiveData
     * is observed.
     */
    private lateinit var adapter: MultiTypeAdapter

    companion object {

        /**
         * Stores the codes under "stock_code" and "market_code", the keys onViewCreated reads
         * back.
         */
        fun newInstance(
            stockCode: String,
            marketCode: String,
        ): MarginFragment {
            return MarginFragment().apply {
                val bundle = Bundle()
                bundle.putString("stock_code", stockCode)
                bundle.putString("market_code", marketCode)
                arguments = bundle
            }
        }
    }

    private fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner, so callbacks stop once the view is
        // destroyed and binding is no longer touched.
        viewModel.marginInfo.observe(viewLifecycleOwner) { list ->
            onListLoaded(list)
        }

        viewModel.status.observe(viewLifecycleOwner) { status ->
            onStatusChanged(status)
        }
    }

    private fun onListLoaded(list: List<Any>) {
        dataLoaded = true

        // Replaces the whole list and rebinds every row; each item picks its binder by its class,
        // as registered in initViews.
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    private fun onStatusChanged(status: Status) {
        when (status) {
            is Status.Loading -> {
                // A refresh started after data is shown keeps the list visible instead of covering
                // it with the loading view.
                if (!dataLoaded) {
                    binding.failedLoadingEmptyLayout.showLoading()
                }
            }

            is Status.Success -> {
                binding.failedLoadingEmptyLayout.hideLoading()
                binding.failedLoadingEmptyLayout.scheduleHideFailed()

                binding.swipeRefreshLayout.isRefreshing = false
            }

            is Status.Failed -> {
                // Before any data, the failed layout offers the retry button; later, the error is
                // reported only while the fragment is visible, and the old list stays.
                if (!dataLoaded) {
                    binding.failedLoadingEmptyLayout.scheduleShowFailed()
                } else {
                    if (isFragmentVisible) {
                        ErrorHelper.handleError(requireContext(), status.error)
                    }
                }
                // Stops the refresh spinner on failure as well as success, so a failed pull does
                // not leave it spinning.
                binding.swipeRefreshLayout.isRefreshing = false
            }

            else -> {}
        }
    }

    private fun initViews() {
        binding.failedLoadingEmptyLayout.apply {
            failedView = StatusViewBuilder.buildErrorView(requireContext())
            loadingView = StatusViewBuilder.buildBackgroundView(requireContext())
            bindReloadButton(ViewIds.retryButton) {
                onRetryClick()
            }
        }

        adapter = MultiTypeAdapter().apply {
            register(SubscriptionMultipleModel::class.java, MarginOverviewBinder())
            // EmptyViewState items render as the statistics title row, and a click on it reloads
            // the data.
            register(EmptyViewState::class.java, MarginBrokerageStatisticsTitleBinder { onStatisticsTitleClick() })
            register(BrokerageProgress::class.java, BrokerageMarginInfoItemBinder())
        }
        binding.rvMargin.layoutManager = LinearLayoutManager(context)
        binding.rvMargin.adapter = adapter

        UiHelper.applyRefreshColors(binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }

    private fun onRetryClick() {
        Logs.wtf("on click button retry for request")
        // Retry passes Status.Init, the same status as the first load, while refresh and title
        // clicks pass null.
        loadData(Status.Init)
    }

    private fun onStatisticsTitleClick() {
        loadData()
    }

    private fun onRefresh() {
        loadData()
    }

    private fun loadData(status: Status? = null) {
        viewModel.queryMarginInfo(marketCode, stockCode, status)
    }

    private fun createViewModel(): MarginViewModel {
        return ViewModelProvider(this)[MarginViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to empty strings, which are still passed to queryMarginInfo.
        stockCode = arguments?.getString("stock_code") ?: ""
        marketCode = arguments?.getString("market_code") ?: ""

        initViews()

        observeViewModel()

        // Runs after observeViewModel, so the view model's status and list updates from this first
        // request reach the observers.
        loadData(Status.Init)
    }
}
