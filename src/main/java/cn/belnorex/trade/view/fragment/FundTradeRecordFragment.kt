/*
 * Shows a paged list of fund trade records of one record type for the current user, with overlay
 * views for the loading, empty and failed states. The factory stores the position and record type
 * in the arguments, and onViewCreated reads them back before it builds the adapters and starts
 * observing the view model. Each time the fragment becomes visible it requests the first page.
 * Results arrive as a pair of a has-more flag and the orders, which fill the list and drive the
 * load-more footer, while the status stream switches the overlay. Scroll-triggered paging and the
 * footer retry request further pages, the full-screen retry reloads from the start, and tapping a
 * row routes to the order detail page.
 */
package cn.belnorex.trade.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.asset.model.OrderItem
import app.margin.RouteNavigator
import app.resources2.StringIds
import app.resources2.ViewIds
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.trade.business.FundTradeRecordViewModel
import cn.belnorex.trade.databinding.TradeFragmentFundTradeRecordBinding
import cn.belnorex.trade.viewbinder.FundTradeRecordItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class FundTradeRecordFragment : BaseViewBindingFragment<TradeFragmentFundTradeRecordBinding>() {

    /**
     * Obtained on first access from this fragment's own ViewModelProvider, so every access returns
     * the same fragment-scoped instance.
     */
    private val viewModel by lazy { createViewModel(this) }

    /**
     * Both adapters are assigned in initViews, and the observers that use them are registered only
     * after that call.
     */
    private lateinit var adapter: MultiTypeAdapter
    private lateinit var loadMoreAdapter: CommonLoadMoreAdapter

    private var position = 0
    /**
     * Must be assigned before loadRecords runs, because it is passed to every query.
     */
    private lateinit var recordType: String

    companion object Factory {
        /**
         * The keys written here must match the ones onViewCreated reads.
         */
        fun create(position: Int, recordType: String): FundTradeRecordFragment {
            val fragment = FundTradeRecordFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("record_type", recordType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fallbacks cover a fragment created without arguments, for example one not built
        // through create.
        position = arguments?.getInt("position") ?: 0
        recordType = arguments?.getString("record_type") ?: ""
        initViews()
        observeData()
    }

    override fun onVisible() {
        super.onVisible()
        Logs.wtf("${FundTradeRecordFragment::class.java.canonicalName} on visible")
        // Every visibility change reloads the first page rather than appending to the list.
        loadRecords(isLoadMore = false)
    }

    private fun observeData() {
        viewModel.recordResult.observe(viewLifecycleOwner) { handleRecords(it) }
        viewModel.status.observe(viewLifecycleOwner) { handleStatus(it) }
    }

    /**
     * The list items are replaced by the given orders, so on load-more the pair must already hold
     * every order that should be shown.
     */
    private fun handleRecords(pair: Pair<Boolean, List<OrderItem>>?) {
        pair?.run {
            val hasMore = first
            val orders = second
            // An empty result shows the empty view and turns paging off, so the footer cannot
            // request pages of an empty list.
            if (orders.isEmpty()) {
                binding.failedLoadingEmptyLayout.showEmpty()
                loadMoreAdapter.setLoadMoreEnabled(false)
            } else {
                binding.failedLoadingEmptyLayout.hideEmptyView()
                loadMoreAdapter.setLoadMoreEnabled(true)
            }
            adapter.items = orders
            // Passes hasMore to the footer so it can end or allow further paging.
            loadMoreAdapter.finishLoad(hasMore)
        }
    }

    private fun handleStatus(status: Status?) {
        status?.run {
            when (this) {
                is Status.Loading -> {
                    // The loading overlay appears only when the list is empty; rows that are
                    // already shown stay visible while a request runs.
                    if (adapter.items.isEmpty()) {
                        binding.failedLoadingEmptyLayout.showLoading()
                    }
                }
                is Status.Success -> {
                    binding.failedLoadingEmptyLayout.hideLoading()
                    binding.failedLoadingEmptyLayout.scheduleHideFailed()
                }
                Status.Init -> {}
                is Status.Failed -> {
                    // With no rows, the full-screen failed view is shown. Otherwise the footer
                    // shows the error so the loaded rows stay. The error is handed to ErrorHelper
                    // in both cases.
                    if (adapter.items.isEmpty()) {
                        binding.failedLoadingEmptyLayout.scheduleShowFailed()
                    } else {
                        loadMoreAdapter.showError()
                    }
                    ErrorHelper.handleError(requireContext(), error)
                }
            }
        }
    }

    private fun initViews() {
        adapter = MultiTypeAdapter().apply {
            // The row binder's callback supplies the order id that routeToOrderDetail forwards.
            register(OrderItem::class.java, FundTradeRecordItemViewBinder {
                routeToOrderDetail(it)
            })
        }
        loadMoreAdapter = CommonLoadMoreAdapter(adapter).apply {
            setReloadClickListener(ViewIds.loadMoreRetry) {
                onReloadClick(it)
            }
            setOnLoadMoreListener {
                onLoadMore(this)
            }
            // Paging starts off and is turned on only by the first non-empty result in
            // handleRecords.
            setLoadMoreEnabled(false)
        }
        binding.recyclerView.adapter = loadMoreAdapter
        binding.failedLoadingEmptyLayout.run {
            failedView = StatusViewBuilder.buildFailedView(
                context = requireContext()
            )
            loadingView = StatusViewBuilder.buildLoadingView(
                context = requireContext()
            )
            emptyView = StatusViewBuilder.buildEmptyView(
                context = requireContext(),
                textRes = StringIds.fundTradeRecordEmpty
            )
            // The full-screen retry restarts from the first page.
            bindReloadButton(ViewIds.failedRetry) { onRetryClick() }
        }
    }

    private fun routeToOrderDetail(orderId: String) {
        val routeUrl = "/belnorex_trade/FundTradeOrderDetailActivity"
        Logs.wtf("route to page with params: path = $routeUrl, orderId = $orderId")
        // The detail page receives the order id under the key "key_order_id".
        RouteNavigator.navigateWithBlock(routeUrl, context) {
            // 订单号
            withString("key_order_id", orderId)
        }
    }

    private fun onReloadClick(view: View?) {
        // The footer retry repeats the load-more request instead of restarting from the first
        // page.
        loadRecords(isLoadMore = true)
    }

    private fun onLoadMore(adapter: CommonLoadMoreAdapter) {
        // Paging is turned back on before the next page is requested.
        adapter.setLoadMoreEnabled(true)
        loadRecords(isLoadMore = true)
    }

    private fun onRetryClick() {
        Logs.wtf("on click button retry for request")
        loadRecords(isLoadMore = false)
    }

    private fun loadRecords(isLoadMore: Boolean) {
        val clientId = MiddlewareManager.userProtocol.getUserId()
        // The second argument is always passed as null.
        viewModel.queryRecord(clientId, null, recordType, isLoadMore)
    }

    private fun createViewModel(fragment: FundTradeRecordFragment): FundTradeRecordViewModel {
        return ViewModelProvider(fragment).get(FundTradeRecordViewModel::class.java)
    }
}
