/*
 * Shows a paged list of new-stock subscription entries with a load-more footer. onViewCreated sets
 * up the status layout, wraps the item adapter in CommonLoadMoreAdapter and observes three
 * ViewModel streams. Becoming visible or tapping reload requests the first page. Reaching the
 * footer or tapping its retry requests more rows, starting at items.size + 1. handleResult either
 * replaces or appends rows and reports page changes to an optional listener, and handleLoadStatus
 * shows a full-page failure or a footer error depending on whether any rows exist.
 */
package cn.belnorex.stock.newstock.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.stock.databinding.StockFragmentSubscriptionBinding
import cn.belnorex.stock.newstock.business.SubscriptionViewModel
import cn.belnorex.stock.newstock.viewbinder.SubscriptionBinder
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import com.drakeet.multitype.MultiTypeAdapter
import app.model.apply.NewStockInfo
import res.ResourceIds
import app.res.ViewIds

/**
 * 认购
 */
class SubscriptionFragment : BaseTopFragment<StockFragmentSubscriptionBinding>() {
    /**
     * Scoped to this fragment, so its data lives as long as the fragment and not only as long as
     * its view.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[SubscriptionViewModel::class.java]
    }
    private lateinit var loadMoreAdapter: CommonLoadMoreAdapter
    /**
     * Last page passed to pageListener; it starts at 0, so a result for page 0 never notifies.
     */
    private var loadedPage = 0
    private var pageListener: ((Int) -> Unit)? = null
    private val items = ArrayList<NewStockInfo>()

    /**
     * onLoadResult is forwarded as the action. Callers here pass an empty lambda.
     */
    override fun loadData(onLoadResult: (() -> Unit)?) {
        viewModel.queryStockCalendarPurchasing(action = onLoadResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置异常的布局
        binding.failedLoadingEmptyLayout.apply {
            failedView = StatusViewBuilder.buildFailedView(requireContext())
            loadingView = StatusViewBuilder.buildLoadingView(requireContext())
            emptyView = StatusViewBuilder.buildEmptyView(
                requireContext(), textRes = ResourceIds.emptyHint,
            )
            bindReloadButton(ViewIds.reloadButton) { retryRequest(this) }
            // The loading view shows at once, before any query, and stays until handleResult
            // clears the status layout.
            showLoading()
        }
        val adapter = MultiTypeAdapter(items)
        adapter.register(NewStockInfo::class.java, SubscriptionBinder { type, item ->
            ignoreItemAction(type, item)
        })
        loadMoreAdapter = CommonLoadMoreAdapter(adapter)
        //设置重试点击事件
        loadMoreAdapter.setReloadClickListener(ViewIds.loadMoreRetryButton) { onLoadMoreClick(it) }
        //设置开始加载事件
        loadMoreAdapter.setOnLoadMoreListener { onLoadMore() }
        // The footer is visible from the start, and handleLoadStatus hides it only when a failure
        // occurs with no rows shown.
        loadMoreAdapter.setFooterVisible(true)
        binding.rvSubscription.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@SubscriptionFragment.loadMoreAdapter
        }
        loadMoreAdapter.setLoadMoreEnabled(false)//默认不能够加载更多
        viewModel.observePurchasingResult(viewLifecycleOwner) {
            handleResult(it)
        }

        viewModel.observePurchasingStatus(viewLifecycleOwner) {
            handleLoadStatus(it)
        }

        // A third status stream only reports errors, without changing the status layout or the
        // footer.
        viewModel.statusLiveData.observe(viewLifecycleOwner){
            showError(it)
        }
    }

    private fun loadMore(page: Int) {
        Logs.wtf("load more new stock calendar subscription info")
        viewModel.queryStockCalendarPurchasing(start = page)
    }

    /**
     * The Triple holds the load-more flag, the page number and the received rows.
     */
    private fun handleResult(triple: Triple<Boolean, Int, List<NewStockInfo>>) {
        val (isLoadMore, page, listData) = triple

        binding.failedLoadingEmptyLayout.removeAllViews()
        // A load-more result appends rows, and any other result replaces them, so a first-page
        // result after scrolling drops the appended rows.
        if (isLoadMore) {//加载更多
            items.addAll(listData)
        } else {//请求首页
            items.clear()
            items.addAll(listData)
        }

        // The rows are shown, and the footer's loading state reset so the next load-more can fire.
        loadMoreAdapter.notifyDataSetChanged()
        loadMoreAdapter.setLoading(false)

        if (items.isEmpty()) {
            binding.failedLoadingEmptyLayout.showEmpty()
        } else {
            binding.failedLoadingEmptyLayout.hideEmptyView()
        }
        // The listener fires only when the page differs from the last reported one; for example,
        // after page 0 a result for page 21 calls it with 21, and a second result for page 21 does
        // not call it again.
        if (loadedPage != page) {
            loadedPage = page
            pageListener?.invoke(page)
        }
    }

    /**
     * 处理加载状态
     */
    private fun handleLoadStatus(status: Status) {
        when(status){
            is Status.Failed ->{
                // With no rows, the whole page shows the failure and the footer is hidden;
                // otherwise the rows stay and the footer shows its retry error.
                val isViewEmpty = items.isEmpty()
                if (isViewEmpty) {
                    binding.failedLoadingEmptyLayout.scheduleShowFailed()
                    loadMoreAdapter.setFooterVisible(false)
                } else {
                    loadMoreAdapter.setFooterVisible(true)
                    loadMoreAdapter.showError()
                }
                ErrorHelper.handleError(requireContext(), status.error)
            }
            else -> {}
        }
    }

    /**
     * 显示错误信息
     */
    private fun showError(status: Status){
        when(status){
            is Status.Failed ->{
                ErrorHelper.handleError(requireContext(), status.error)
            }
            else -> {}
        }
    }

    private fun retryRequest(failedLoadingEmptyLayout: FailedLoadingEmptyLayout) {
        Logs.wtf("on click button retry for request")
        failedLoadingEmptyLayout.showLoading()
        //点击重试加载第一页
        loadData{
            //不做任何事情
        }
    }

    /**
     * Lazy loading is allowed before the view exists, or when the list is at its top and cannot
     * scroll up, so a scrolled-down list is not reloaded.
     */
    override fun isLazyEnabled(): Boolean {
        return when (isViewCreated) {
            true -> {
                val scroll = binding.rvSubscription.canScrollVertically(-1)
                !scroll
            }
            else -> {
                true
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        loadData{
            //不做任何事情
        }
    }

    private fun ignoreItemAction(type: String, item: NewStockInfo) {
        //不做任何事情
    }

    private fun onLoadMoreClick(view: View) {
        // The next start is one past the current row count, so 20 rows request start 21; footer
        // retry and scrolling use the same value.
        loadMore(items.size + 1)
    }

    private fun onLoadMore() {
        loadMore(items.size + 1)
    }

    /**
     * The listener receives page numbers from handleResult, and passing null removes it.
     */
    fun setPageListener(listener: ((Int) -> Unit)?) {
        pageListener = listener
    }


}
