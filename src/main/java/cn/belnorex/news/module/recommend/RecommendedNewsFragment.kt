/*
 * Shows a paged list of recommended news in a RecyclerView, with swipe-to-refresh, a load-more
 * footer and a layout that switches between failed, empty and loading states. Each user request
 * (first load, retry, refresh, load more, coming back into view) becomes an Action passed to the
 * view model's loadRecommendedNews. The view model replies through its news LiveData with a Result
 * tagged with that same Action. handleResult uses the Action kind to update the items, the footer,
 * the refresh spinner and the status layout. Tapping a news item, once the user is logged in, asks
 * the view model to drop it and animates the removal.
 */
package cn.belnorex.news.module.recommend

import analytics2.NewsIdCache
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.login.LoginHelper
import app.news.ClickActionHolder
import app.news.ConceptNewsItem
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.data.network.exception.ResponseDataEmptyException
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.news.databinding.NewsFragmentRecommendNewsBinding
import cn.belnorex.news.module.recommend.viewmodel.RecommendedNewsViewModel
import cn.belnorex.news.viewbinder.LastReadViewBinder
import cn.belnorex.news.viewbinder.RecommendedNewsSingleThumbnailViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import res.strings.ColorRes2
import res.strings.IdRes2
import res.strings.StringRes2

class RecommendedNewsFragment : BaseViewBindingFragment<NewsFragmentRecommendNewsBinding>() {
    /**
     * Created lazily through ViewModelProvider(this), so it is scoped to this fragment and
     * survives view recreation.
     */
    private val viewModel: RecommendedNewsViewModel by lazy { createViewModel() }
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Wraps adapter with a footer and is the adapter actually attached to the RecyclerView, so
     * item change notifications must go through it.
     */
    private lateinit var loadMoreWrapper: CommonLoadMoreAdapter

    private fun setupRecyclerView() {
        binding.rvRecommend.layoutManager =
            LinearLayoutManager(context)
        adapter = MultiTypeAdapter().apply {
            register(ClickActionHolder::class.java, LastReadViewBinder())
            register(
                ConceptNewsItem::class.java,
                RecommendedNewsSingleThumbnailViewBinder {
                    onNewsItemClick(it)
                }
            )
        }

        loadMoreWrapper = CommonLoadMoreAdapter(adapter)
        // The view model can place this holder in the list, where LastReadViewBinder renders it;
        // its action scrolls back to the top and refreshes.
        viewModel.lastReadModel = ClickActionHolder {
            refreshFromTop()
        }
    }


    private fun onNewsItemClick(newsItem: ConceptNewsItem) {
        // Removal runs only inside the loginAction handed to runWhenLoggedIn.
        LoginHelper.runWhenLoggedIn(loginAction = {
            removeNewsItem(newsItem)
        })
    }

    private fun removeNewsItem(newsItem: ConceptNewsItem) {
        // The view model removes the item from its list and reports the removed position back.
        viewModel.removeNoInterestItem(newsItem) {
            onItemRemoved(it)
        }
    }

    private fun onItemRemoved(position: Int) {
        CustomToast.show(requireContext(), StringRes2.newsRemoved)
        // Notifies the wrapper rather than the inner adapter, because the wrapper is what the
        // RecyclerView observes.
        loadMoreWrapper.notifyItemRemoved(position)
    }


    private fun refreshFromTop() {
        binding.rvRecommend.scrollToPosition(0)
        viewModel.removeLastReadItem()
        // The spinner is turned on by hand because this refresh was not started by a swipe;
        // handleResult turns it off when the Refresh result arrives.
        binding.srlRecommend.isRefreshing = true
        dispatchAction(Action.Refresh())
    }

    private fun observeResult() {
        viewModel.news.observe(
            viewLifecycleOwner,
            Observer {
                handleResult(it)
            }
        )
    }

    private fun handleResult(result: Result<MutableList<Any>>) {
        when (result) {

            is Result.Success -> {
                loadMoreWrapper.setLoadMoreEnabled(true)
                // The whole item list is replaced on every success, whether it came from a
                // refresh, a first load or a page load.
                adapter.items = result.data!!
                // Only noMore == true stops paging; a false or null noMore keeps the footer able
                // to load the next page.
                loadMoreWrapper.finishLoad(result.action.noMore != true)

                if (result.data!!.isEmpty()) {
                    binding.failedLoadingEmptyLayout.showEmpty()
                } else {
                    binding.failedLoadingEmptyLayout.hideEmptyView()
                }

                // PullLoading needs no cleanup here, since the load-more footer is driven by
                // finishLoad above.
                when(result.action) {

                    is Action.Refresh -> {
                        binding.srlRecommend.isRefreshing = false
                    }

                    is Action.InitLoading -> {
                        binding.failedLoadingEmptyLayout.hideLoading()
                    }

                    is Action.PullLoading -> {}
                }
            }

            is Result.Failed -> {
                // A failed result may still carry items to show
                result.data?.let {
                    adapter.items = it
                    loadMoreWrapper.finishLoad(result.action.noMore != true)
                }

                when(result.action) {
                    is Action.PullLoading -> {
                        ErrorHelper.handleError(requireContext(), result.error)
                        loadMoreWrapper.showError()
                    }

                    is Action.Refresh -> {
                        binding.srlRecommend.isRefreshing = false
                        // During a refresh, an empty response is shown as a short toast instead of
                        // going through the general error handling.
                        if (result.error is ResponseDataEmptyException) {
                            CustomToast.show(requireContext(), StringRes2.refreshNoData)
                        } else {
                            ErrorHelper.handleError(requireContext(), result.error)
                        }
                    }

                    is Action.InitLoading -> {
                        // With nothing to show, the failed view with its retry button replaces the
                        // list; otherwise the loading view is hidden so the kept items stay
                        // visible. The error is reported in both cases.
                        if (result.data.isNullOrEmpty()) {
                            binding.failedLoadingEmptyLayout.showFailed()
                            ErrorHelper.handleError(requireContext(), result.error)
                        } else {
                            binding.failedLoadingEmptyLayout.hideLoading()
                            ErrorHelper.handleError(requireContext(), result.error)
                        }
                    }
                }
            }
        }
    }

    private fun setupViews() {
        val context = requireContext()
        binding.apply {
            failedLoadingEmptyLayout.run {
                setFailedView(StatusViewBuilder.buildErrorView(context))
                setEmptyView(StatusViewBuilder.buildFullView(context))
                setLoadingView(StatusViewBuilder.buildBackgroundView(context))
                // The retry button in the failed view starts a new first load.
                bindReloadButton(IdRes2.failedRetry) {
                    onRetryLoading()
                }
            }

            srlRecommend.apply {
                setColorSchemeResources(ColorRes2.refreshScheme)
                setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)
                setOnRefreshListener { onRefreshRequested() }
            }

            // This relies on setupRecyclerView having already created loadMoreWrapper, which is
            // why onViewCreated calls it first.
            loadMoreWrapper.let {
                // Tapping the footer after a paging error asks for the same page again.
                it.setReloadClickListener(IdRes2.loadMoreFooter, ::onLoadMoreClick)
                it.setLoadMoreEnabled(true)
                it.setOnLoadMoreListener(::scheduleLoadMore)
                rvRecommend.adapter = it
            }
        }
    }

    private fun scheduleLoadMore() {
        // The page request is posted on the RecyclerView to run 200 ms later.
        binding.rvRecommend.postDelayed({
            dispatchPullLoading()
        }, 200L)
    }

    private fun dispatchPullLoading() {
        dispatchAction(Action.PullLoading())
    }

    private fun onRetryLoading() {
        Logs.info("retry to request recommended news")

        binding.run {
            failedLoadingEmptyLayout.showLoading()
            dispatchAction(Action.InitLoading())
        }
    }

    private fun onRefreshRequested() = dispatchAction(Action.Refresh())
    private fun onLoadMoreClick(view: View) = dispatchAction(Action.PullLoading())

    /**
     * Every request ends here, and its result comes back through observeResult.
     */
    private fun dispatchAction(action: Action) = viewModel.loadRecommendedNews(action)

    private fun createViewModel(): RecommendedNewsViewModel =
            ViewModelProvider(this).get(RecommendedNewsViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setupViews uses loadMoreWrapper, and observeResult needs the adapter
        // ready for incoming results.
        setupRecyclerView()
        setupViews()
        observeResult()
    }

    override fun onInvisible() {
        super.onInvisible()
        // Records the leave time under the key "recommend", which must match the key checked in
        // onVisible.
        NewsIdCache.recordLeaveTime("recommend")
    }

    override fun onVisible() {
        super.onVisible()
        // An empty list means nothing has loaded yet, so a full-screen first load starts.
        // Otherwise the feed refreshes only if NewsIdCache says enough has changed since the user
        // left.
        if (adapter.itemCount <= 0) {
            binding.failedLoadingEmptyLayout.showLoading()
            dispatchAction(Action.InitLoading())
        } else {
            if (NewsIdCache.shouldRefresh("recommend")) {
                binding.rvRecommend.scrollToPosition(0)
                binding.srlRecommend.isRefreshing = true
                dispatchAction(Action.Refresh())
            }
        }
    }
}
