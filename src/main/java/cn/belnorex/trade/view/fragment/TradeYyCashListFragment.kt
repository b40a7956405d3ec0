/*
 * Shows a paged list of order entries for one order status, which is passed in through the
 * fragment arguments. Every load request goes through dispatchAction, which asks the view model to
 * query orders, and the view model's orderList result then drives the status layout and the
 * load-more footer. Loads are started by becoming visible, by an account event on the event bus,
 * and by the retry and load-more controls. A separate hidden-state stream sets a flag on each
 * loaded item and redraws the list.
 */
package cn.belnorex.trade.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.trade.business.TradeYyCashViewModel
import cn.belnorex.trade.databinding.TradeFragmentYyCashListBinding
import cn.belnorex.trade.viewbinder.TradeYyCashListItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import bus.EventBus
import flow.NodeProvider
import account2.AccountDetail
import app.asset.model.OrderEntryItem
import app.resources2.StringIds
import app.resources2.ViewIds

class TradeYyCashListFragment : BaseViewBindingFragment<TradeFragmentYyCashListBinding>() {

    companion object {

        /**
         * The type is stored under the same key that onViewCreated reads back, and a missing value
         * falls back to "1" there.
         */
        fun newInstance(type: String): TradeYyCashListFragment {
            return TradeYyCashListFragment().apply {
                arguments = Bundle().apply {
                    putString("yy_cash_order_status", type)
                }
            }
        }
    }

    private lateinit var viewModel: TradeYyCashViewModel

    private lateinit var mAdapter: MultiTypeAdapter
    private lateinit var loadMoreAdapter: CommonLoadMoreAdapter
    /**
     * Sent as the status with every query. It keeps "1" until onViewCreated reads the argument.
     */
    private var orderStatus = "1"

    private fun observeRefreshEvent() {
        // The subscription is tied to the view's lifecycle. Each emitted AccountDetail triggers a
        // Refresh, and its content is ignored.
        EventBus.get(NodeProvider::class.java).loadChild().observe(viewLifecycleOwner,
            Observer { handleRefreshEvent(it) }
        )
    }

    private fun handleRefreshEvent(it: AccountDetail) {
        dispatchAction(Action.Refresh())
    }

    private fun initViews() {
        with(binding.flelTradeYyCashProgress) {
            setEmptyView(StatusViewBuilder.createEmptyView(requireContext(), textRes = StringIds.yyCashEmptyTip))
            setLoadingView(StatusViewBuilder.createLoadingView(requireContext()))
            setFailedView(StatusViewBuilder.createFailedView(requireContext(), errorText = StringIds.loadFailedTip))
            // Restarts with an initial load, so the full-screen loading view shows again.
            bindReloadButton(ViewIds.reloadButton) {
                retryInitLoading()
            }
        }

        mAdapter = MultiTypeAdapter().apply {
            register(OrderEntryItem::class.java, TradeYyCashListItemViewBinder())
        }
        // This wrapper, not mAdapter, is the RecyclerView's adapter, so redraws go through it.
        loadMoreAdapter = CommonLoadMoreAdapter(mAdapter)
        // A footer retry repeats a PullLoading, just like loadMore, so a failed page request is
        // tried again.
        loadMoreAdapter.setReloadClickListener(ViewIds.loadMoreRetry) {
            onRetryClick(it)
        }
        loadMoreAdapter.setOnLoadMoreListener {
            loadMore()
        }

        with(binding.rvTradeYyCashProgress) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = loadMoreAdapter
        }
    }

    private fun retryInitLoading() {
        dispatchAction(Action.InitLoading())
    }

    private fun onRetryClick(view: View) {
        dispatchAction(Action.PullLoading())
    }

    private fun loadMore() {
        dispatchAction(Action.PullLoading())
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this).get(TradeYyCashViewModel::class.java)

        with(viewModel) {
            balanceHiddenState.observe(viewLifecycleOwner, Observer {
                updateItemLoadingState(it)
            })

            orderList.observe(viewLifecycleOwner, Observer { result ->
                when (result) {
                    is Result.Success -> {
                        binding.flelTradeYyCashProgress.scheduleHideFailed()
                        binding.flelTradeYyCashProgress.hideLoading()
                        loadMoreAdapter.setLoadMoreEnabled(true)

                        (result.data as List<Any>?)?.let {
                            mAdapter.items = it
                            loadMoreAdapter.finishLoad(result.action.noMore == false)
                        }

                        // Checked after the update, so a null list on a first load with no items
                        // still shows the empty view.
                        if (mAdapter.items.isEmpty()) {
                            binding.flelTradeYyCashProgress.showEmpty()
                        } else {
                            binding.flelTradeYyCashProgress.hideEmptyView()
                        }
                    }

                    is Result.Failed -> {
                        ErrorHelper.handleError(requireContext(), result.error)
                        // A failed Refresh is only reported through ErrorHelper, and neither of
                        // the two views below is changed.
                        if (result.action is Action.InitLoading) {
                            binding.flelTradeYyCashProgress.scheduleShowFailed()
                        }
                        if (result.action is Action.PullLoading) {
                            loadMoreAdapter.showError()
                        }
                    }
                }
            })
        }
    }

    private fun updateItemLoadingState(isLoading: Boolean) {
        // Only OrderEntryItem entries get the flag, and the list is redrawn only if there is at
        // least one.
        val items = mAdapter.items.filterIsInstance<OrderEntryItem>()
        if (items.isNotEmpty()) {
            items.forEach {
                it.assetsHideEnable = isLoading
            }
            loadMoreAdapter.notifyDataSetChanged()
        }
    }

    fun dispatchAction(action: Action) {
        // Only initial loads cover the list with the loading view. Refresh and paging keep the
        // current rows on screen.
        if (action is Action.InitLoading) {
            binding.flelTradeYyCashProgress.showLoading()
        }
        // viewModel must already be set by observeViewModel, which is why onViewCreated calls it
        // before observeRefreshEvent.
        viewModel.queryIcpOrderList(requireContext(), action, orderStatus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderStatus = arguments?.getString("yy_cash_order_status") ?: "1"
        initViews()
        observeViewModel()
        observeRefreshEvent()
    }

    override fun isLazyEnabled(): Boolean {
        // Returns true when there is no view, or when the list cannot scroll further up, that is,
        // it sits at its top. Once the list is scrolled down, it returns false.
        return if (view != null) {
            binding.rvTradeYyCashProgress.canScrollVertically(-1).not()
        } else {
            true
        }
    }

    override fun onVisible() {
        super.onVisible()
        // For example, a stored Success, or a Failed that came from PullLoading, leads to Refresh.
        // A null value, or a Failed from InitLoading, leads to InitLoading.
        val lastState = viewModel.orderList.value
        // Start over when nothing was loaded yet or the initial load failed
        dispatchAction(
            if (lastState == null || (lastState is Result.Failed && lastState.action is Action.InitLoading)) {
                Action.InitLoading()
            } else {
                Action.Refresh()
            }
        )
    }
}
