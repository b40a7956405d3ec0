/*
 * Shows one market's ranked hot-stock list with pull-to-refresh, paging, and a loading, empty or
 * failed state view. The market code comes from the argument that newInstance sets.
 * setupRefreshAndList wires the refresh, reload and load-more triggers to the view model and
 * starts the first refresh, and observeData routes each posted Result to handleResult.
 * handleResult decides paging from the page size, replaces the data on a refresh and appends it
 * otherwise.
 */
package cn.belnorex.search.hotstock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.data.network.zeropocket.response.stock.StockData
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.DisclaimerTipModel
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.QuotTipLayout
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.search.databinding.SearchFragmentHotStockBinding
import cn.belnorex.search.hotstock.adapter.HotRankListAdapter
import app.chart.res.LayoutIds
import app.chart.res.ResColor
import app.chart.res.ViewIds

class HotStockFragment : BaseViewBindingFragment<SearchFragmentHotStockBinding>() {
    /**
     * Scoped to this fragment, so each market tab has its own view model and LiveData.
     */
    private val viewModel: HotStockViewModel by lazy { createViewModel() }
    private var market: String = "HK"
    private lateinit var rankAdapter: HotRankListAdapter
    private lateinit var loadAdapter: CommonLoadMoreAdapter
    /**
     * Ensures repeated refreshes on the same fragment instance add the inflated footer only once.
     */
    private var footerAdded = false

    companion object {
        fun newInstance(market: String): HotStockFragment {
            return HotStockFragment().apply {
                arguments = Bundle().apply { putString("MARKET_KEY", market) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        market = arguments?.getString("MARKET_KEY") ?: market
        setupRefreshAndList()
        observeData()
    }

    private fun setupRefreshAndList() {
        binding.swipeRefreshLayout.setColorSchemeResources(ResColor.refresh_color)
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(ResColor.refresh_background)
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refreshRankStocks(market) }

        binding.stateView.setFailedView(StatusViewBuilder.buildErrorView(requireContext()))
        binding.stateView.setEmptyView(StatusViewBuilder.buildFullView(requireContext()))
        binding.stateView.setLoadingView(StatusViewBuilder.buildBackgroundView(requireContext()))
        binding.stateView.showLoading()
        binding.stateView.bindReloadButton(ViewIds.btn_reload) {
            binding.stateView.showLoading()
            viewModel.refreshRankStocks(market)
        }
        rankAdapter = HotRankListAdapter()
        loadAdapter = CommonLoadMoreAdapter(rankAdapter).apply {
            setReloadClickListener(ViewIds.load_more_retry) { viewModel.loadNextPage(market) }
            setOnLoadMoreListener { viewModel.loadNextPage(market) }
        }
        binding.rvRank.apply {
            setHasFixedSize(true)
            adapter = loadAdapter
        }
        // The observer is registered right after this call in onViewCreated; LiveData hands its
        // latest value to a new observer, so an early result is not lost.
        viewModel.refreshRankStocks(market)
    }

    private fun observeData() {
        viewModel.rankStockLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
    }

    private fun handleResult(result: Result<ArrayList<StockData>>) {
        // Cleared on every result, success or failure, so the spinner stops after a pull, a reload
        // or a page load.
        binding.swipeRefreshLayout.isRefreshing = false
        when (result) {
            is Result.Success -> {
                val data = result.data
                // Fewer than 20 items means there is no further page
                val hasMore = data != null && data.size >= 20
                // A page of exactly 20 keeps load-more on; if the next page then comes back empty,
                // that result turns it off and appends nothing.
                loadAdapter.setLoadMoreEnabled(hasMore)
                loadAdapter.finishLoad(hasMore)

                // A refresh replaces the list; any other action is treated as a next page and
                // appended.
                if (result.action is Action.Refresh) {
                    if (data.isNullOrEmpty()) {
                        binding.stateView.showEmpty()
                    } else {
                        binding.stateView.removeAllViews()
                        rankAdapter.setNewData(data)
                        // A new disclaimer tip layout is built on every refresh, while the
                        // inflated footer below is added only once per instance.
                        rankAdapter.setFooterView(QuotTipLayout(requireContext()).apply {
                            setData(DisclaimerTipModel())
                        })
                        if (!footerAdded) {
                            // Passing the list as parent with attach set to false gives the footer
                            // the list's layout params without adding it to the list directly.
                            val footer = LayoutInflater.from(requireContext()).inflate(
                                LayoutIds.hot_stock_footer,
                                binding.rvRank,
                                false
                            )
                            rankAdapter.addFooterView(footer)
                            footerAdded = true
                        }
                    }
                } else {
                    binding.stateView.removeAllViews()
                    if (data != null) {
                        rankAdapter.addData(data)
                    }
                }
            }

            is Result.Failed -> {
                // When rows are already showing, a failure leaves them in place and only reports
                // the error; the failed view is scheduled only for an empty list.
                if (rankAdapter.data.isEmpty()) {
                    binding.stateView.removeAllViews()
                    binding.stateView.scheduleShowFailed()
                }
                ErrorHelper.handleError(requireContext(), result.error)
            }
        }
    }

    private fun createViewModel(): HotStockViewModel {
        return ViewModelProvider(this).get(HotStockViewModel::class.java)
    }
}
