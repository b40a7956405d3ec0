/*
 * Shows a paged, swipe-refreshable list of info items for one stock, with the view model and the
 * request logic supplied by a subclass. onViewCreated builds the adapter chain and status layout
 * first, then reads the arguments and subscribes to the list and status LiveData, so every
 * callback finds the adapters already set. Requests leave through requestData: InitLoading on
 * first visibility or reload, Refresh on swipe, and PullLoading at the list end. Pages come back
 * as (clearList, page) pairs merged into the shared items list, while status updates switch the
 * loading, failed and empty views, or show a toast once rows are on screen.
 */
package cn.belnorex.stock.information.news.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.UiHelper
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.ListModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.stock.databinding.StockFragmentNewsListBinding
import cn.belnorex.stock.information.news.business.InfoViewModel
import cn.belnorex.stock.information.news.view.viewbinder.FootViewBinder
import cn.belnorex.stock.information.news.view.viewbinder.NewsViewBinder
import cn.belnorex.stock.view.StockInfoActivity
import com.drakeet.multitype.MultiTypeAdapter
import model.info.InfoListModel
import model.info.ResourceText
import resource.IdResources
import resource.StringResources
import text.TextResources
import app.util.NumberParser

/**
 * T is only the element type of the subclass's InfoViewModel; the list itself always holds the
 * untyped items.
 */
abstract class BaseInfoListFragment<T> : BaseViewBindingFragment<StockFragmentNewsListBinding>() {

    /**
     * The stock fields are filled in initArguments from the fragment arguments, and a missing key
     * becomes an empty string.
     */
    lateinit var stockName: String
    lateinit var stockCode: String
    lateinit var marketCode: String

    lateinit var stockType: String
    /**
     * This flag stays false unless the arguments carry "is_enable", and it turns the swipe-refresh
     * gesture on or off.
     */
    var enableRefresh: Boolean = false

    lateinit var loadMoreWrapper: CommonLoadMoreAdapter
    lateinit var infoAdapter: MultiTypeAdapter

    /**
     * The same list instance backs infoAdapter, so each mutation here is what the adapter renders;
     * it holds InfoListModel rows plus ResourceText footer entries.
     */
    private val items = mutableListOf<Any>()

    abstract fun getViewModel(): InfoViewModel<T>
    abstract fun requestData(action: Action)
    abstract fun onItemClick(item: InfoListModel)

    private fun initArguments() {
        stockName = arguments?.getString("stock_name",) ?: ""

        stockCode = arguments?.getString("stock_code") ?: ""

        marketCode = arguments?.getString("market_code") ?: ""

        stockType = arguments?.getString("stock_type") ?: ""

        enableRefresh = arguments?.getBoolean("is_enable") ?: false

        binding.swipeRefreshLayout.isEnabled = enableRefresh

        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and start
        // again on the next onViewCreated.
        getViewModel().listLiveData.observe(viewLifecycleOwner) {
            handleListResult(it)
        }

        getViewModel().observeStatus(viewLifecycleOwner) {
            handleStatus(it)
        }
    }

    /**
     * For example, with items [A, B, Footer], the pair (false, [C, D, Footer]) first drops the old
     * footer and then appends, giving [A, B, C, D, Footer].
     */
    private fun handleListResult(pair: Pair<Boolean, ListModel>?) {
        if (pair == null) {
            return
        }
        val (clearList, model) = pair
        if (clearList) {
            items.clear()
        }
        // Drop the old footer item before appending the new page
        val find = items.find {
            it is ResourceText
        }
        if (find != null) {
            items.remove(find)
        }
        // The empty checks run only when nothing is shown yet (first page or after a clear). A
        // later empty page falls through and only updates the load-more state.
        if (items.isEmpty()) {
            if (model.list.isEmpty()) {
                binding.failedLoadingEmptyLayout.showEmpty()
                return
            }
            // A page that starts with the footer item holds no entries
            val indexOf = model.list.indexOfFirst {
                it is ResourceText
            }
            // A first page like [Footer] counts as empty: it returns before updateLoadMoreState,
            // so load-more stays in its previous state.
            if (indexOf == 0) {
                binding.failedLoadingEmptyLayout.showEmpty()
                return
            }
        }
        binding.failedLoadingEmptyLayout.hideEmptyView()
        items.addAll(model.list)

        updateLoadMoreState(model.hasMore)
    }

    private fun handleStatus(it: Status?) {
        when (it) {
            is Status.Loading -> {
                // The full-screen loading view appears only when no rows exist, so a refresh or a
                // page load doesn't hide the list.
                if (items.isEmpty()) {
                    binding.failedLoadingEmptyLayout.showLoading()
                }
            }
            is Status.Success -> {
                binding.failedLoadingEmptyLayout.hideLoading()
                binding.failedLoadingEmptyLayout.scheduleHideFailed()
                binding.swipeRefreshLayout.isRefreshing = false
                if (items.isNotEmpty()) {
                    binding.failedLoadingEmptyLayout.hideEmptyView()
                }
                (activity as? StockInfoActivity)?.hideRefreshing()
            }
            is Status.Failed -> {
                val error = it.error
                binding.swipeRefreshLayout.isRefreshing = false
                (activity as? StockInfoActivity)?.hideRefreshing()
                if (error is NetRequestFailedException) {
                    // An unparsable code falls back to Int.MAX_VALUE, which can't equal -1, so it
                    // takes the failure branch.
                    val parseIntValueOrDefault = NumberParser.parseIntValueOrDefault(error.code, Int.MAX_VALUE)
                    // Code -1 shows the empty view instead of the failure view
                    if (parseIntValueOrDefault == -1) {
                        if (items.isEmpty()) {
                            binding.failedLoadingEmptyLayout.showEmpty()
                        }
                    } else {
                        if (items.isEmpty()) {
                            binding.failedLoadingEmptyLayout.scheduleShowFailed()
                        } else {
                            CustomToast.showResource(requireContext(), StringResources.loadFailedTip)
                        }
                    }
                } else {
                    // A non-network error is handled like a network code other than -1: the
                    // failure view when the list is empty, a toast otherwise.
                    if (items.isEmpty()) {
                        binding.failedLoadingEmptyLayout.scheduleShowFailed()
                    } else {
                        CustomToast.showResource(requireContext(), StringResources.loadFailedTip)
                    }
                }
            }
            else -> {}
        }
    }

    private fun initFailedLayout() {
        binding.failedLoadingEmptyLayout.apply {
            failedView = StatusViewBuilder.buildErrorView(requireContext())
            loadingView = StatusViewBuilder.buildLoadingView(requireContext())
            emptyView = StatusViewBuilder.buildEmptyView(requireContext(), textRes = TextResources.emptyHint)
            // The reload button restarts with InitLoading, the same action used on first
            // visibility.
            bindReloadButton(IdResources.reloadButton) {
                retryInitLoading()
            }
        }
    }

    private fun retryInitLoading() {
        requestData(Action.InitLoading())
    }

    private fun initViews() {
        // The subclass margin is applied only when the content view has margin layout params;
        // assigning layoutParams back triggers a new layout.
        getTopMargin()?.let {
            val topMargin = it.toInt()
            binding.ctlContent.apply {
                val params = layoutParams as ViewGroup.LayoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    params.topMargin = topMargin
                }
                layoutParams = params
            }
        }
        infoAdapter = MultiTypeAdapter(items).apply {
            register(InfoListModel::class.java, NewsViewBinder { item ->
                onItemClick(item)
            })
            register(ResourceText::class.java, FootViewBinder())
        }
        loadMoreWrapper = CommonLoadMoreAdapter(infoAdapter)
        binding.rvListView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = loadMoreWrapper
        }

        initFailedLayout()

        // Load-more starts disabled and is switched on only when a delivered page reports hasMore.
        loadMoreWrapper.setLoadMoreEnabled(false)
        loadMoreWrapper.setOnLoadMoreListener {
            loadMoreData()
        }
        UiHelper.applyRefreshColors(binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener { refreshData() }
    }

    private fun loadMoreData() {
        loadMoreWrapper.setLoadMoreEnabled(true)
        requestData(Action.PullLoading())
    }

    private fun refreshData() {
        requestData(Action.Refresh())
    }

    private fun updateLoadMoreState(hasMore: Boolean) {
        loadMoreWrapper.finishLoad(hasMore)
        loadMoreWrapper.setLoadMoreEnabled(hasMore)
    }

    /**
     * initViews must run before initArguments, because the observers' callbacks use
     * loadMoreWrapper and the swipe layout that initViews sets up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initArguments()
    }

    /**
     * Before the view exists this returns true. After that it returns true only while the list is
     * scrolled to the top and can't scroll further up.
     */
    override fun isLazyEnabled(): Boolean {
        return if (isViewCreated) {
            binding.rvListView.canScrollVertically(-1).not()
        } else {
            true
        }
    }

    override fun onVisible() {
        super.onVisible()
        // The first load is requested only when the list is empty, so showing the fragment again
        // keeps the rows already loaded.
        if (items.isEmpty()) {
            requestData(Action.InitLoading())
        }
    }

    /**
     * Null means the content view's top margin is left as it is in the layout.
     */
    open fun getTopMargin(): Int? {
        return null
    }
}
