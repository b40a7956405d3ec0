/*
 * Shows a paged list of to-be-listed stock entries, with empty, loading and failed states around
 * it. On view creation it builds the status layout and a MultiTypeAdapter wrapped in a load-more
 * adapter, then observes the view model and requests the first page. Scrolling to the bottom or
 * tapping a retry button requests more. List results replace the rows and tell the wrapper whether
 * more pages exist. Status results choose between a full-page failure view and an inline load-more
 * error.
 */
package cn.belnorex.stock.newstock.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.stock.databinding.StockFragmentToBeListedBinding
import cn.belnorex.stock.newstock.business.ToBeListedViewModel
import cn.belnorex.stock.newstock.viewbinder.ToBeListedItemBinder

import com.drakeet.multitype.MultiTypeAdapter

import app.model.apply.GrayMarketInfo

import res.ResourceIds
import app.res.ViewIds

class ToBeListedFragment : BaseTopFragment<StockFragmentToBeListedBinding>() {

    /**
     * Created on first access of viewModel, scoped to this fragment.
     */
    private val viewModelLazy: Lazy<ToBeListedViewModel> = lazy { createViewModel() }

    private lateinit var adapter: MultiTypeAdapter
    private lateinit var loadMoreWrapper: CommonLoadMoreAdapter

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner so observers stop with the view and are not stacked when the
        // view is recreated.
        viewModel.listLiveData.observe(viewLifecycleOwner) { handleListResult(it) }
        viewModel.statusLiveData.observe(viewLifecycleOwner) { handleStatus(it) }
    }

    private fun handleListResult(result: Pair<Boolean, List<GrayMarketInfo>>) {
        val hasMore = result.first
        val list = result.second

        // The empty view depends only on the delivered list, whatever hasMore says.
        if (list.isEmpty()) {
            binding.failedLoadingEmptyLayout.showEmpty()
        } else {
            binding.failedLoadingEmptyLayout.hideEmptyView()
        }

        // The rows are replaced rather than appended, so each result must hold every row to show.
        adapter.items = list
        loadMoreWrapper.finishLoad(hasMore)
    }

    private fun handleStatus(status: Status) {
        if (status is Status.Success) {
            binding.failedLoadingEmptyLayout.scheduleHideFailed()
            return
        }

        if (status is Status.Failed) {
            // With no rows shown, the whole page switches to the failed view. With rows present,
            // only the footer shows an error, so those rows stay visible.
            if (adapter.items.isEmpty()) {
                binding.failedLoadingEmptyLayout.scheduleShowFailed()
            } else {
                loadMoreWrapper.showError()
            }
            // The error message is shown only while the fragment is visible.
            if (isFragmentVisible) {
                ErrorHelper.handleError(requireContext(), status.error)
            }
        }
    }


    private fun initViews() {
        binding.failedLoadingEmptyLayout.apply {
            setFailedView(StatusViewBuilder.buildFailedView(requireContext()))
            setLoadingView(StatusViewBuilder.buildLoadingView(requireContext()))
            setEmptyView(
                StatusViewBuilder.buildEmptyView(
                    requireContext(),
                    textRes = ResourceIds.stock_empty_to_be_listed
                )
            )
            bindReloadButton(ViewIds.stock_btn_page_retry) {
                onRetryClick()
            }
        }

        // Must run before observeViewModel, since both handlers read adapter and loadMoreWrapper,
        // which are lateinit.
        adapter = MultiTypeAdapter().apply {
            register(GrayMarketInfo::class.java, ToBeListedItemBinder())
        }
        loadMoreWrapper = CommonLoadMoreAdapter(adapter).apply {
            setOnLoadMoreListener {
                onLoadMore()
            }

            setReloadClickListener(ViewIds.item_load_more_retry) {
                onLoadMoreRetryClick(it)
            }

            setLoadMoreEnabled(true)
        }

        binding.rvToBeListed.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = loadMoreWrapper
        }
    }

    private fun onRetryClick() {
        Logs.wtf("on click button retry for request")
        // Retrying from the page restarts at the first page.
        loadData(action = null)
    }

    private fun onLoadMore() {
        loadNextPage()
    }

    private fun onLoadMoreRetryClick(view: View) {
        loadNextPage()
    }

    private fun loadNextPage() {
        viewModel.queryToBeListedStock(isLoadMore = true)
    }

    private fun createViewModel(): ToBeListedViewModel {
        return ViewModelProvider(this).get(ToBeListedViewModel::class.java)
    }

    val viewModel: ToBeListedViewModel
        get() = viewModelLazy.value

    /**
     * isLoadMore = false asks for the first page; action is handed to the view model unchanged.
     */
    override fun loadData(action: (() -> Unit)?) {
        viewModel.queryToBeListedStock(isLoadMore = false, action = action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
        loadData(action = null)
    }

    /**
     * True before the view exists. Afterwards it is true only while the list is at its top, where
     * it cannot scroll up (-1).
     */
    override fun isLazyEnabled(): Boolean {
        return if (isViewCreated) {
            !binding.rvToBeListed.canScrollVertically(-1)
        } else {
            true
        }
    }
}
