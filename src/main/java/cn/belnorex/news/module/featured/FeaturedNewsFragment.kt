/*
 * Shows a paged list of featured items, banners and subject entries, with swipe-to-refresh, a
 * load-more footer and a status layout for loading, failure and empty states. onViewCreated reads
 * the tab type, gets a ViewModel for that tab, then builds the adapters, the views and the
 * observer, in that order. Every trigger (retry, pull, scroll to the end, becoming visible)
 * becomes an Action passed to fetchInformationNews. Each Result that comes back carries that
 * Action, and onResult uses it to pick the UI update. onVisible chooses between a first load, a
 * full refresh and refreshing ads only, while onInvisible records a leave time for the tab.
 */
package cn.belnorex.news.module.featured

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.news.FeaturedNews
import app.news.SubjectData
import analytics2.NewsIdCache
import cn.belnorex.base.component.BaseRecycleFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.HeaderOrFooterMultiTypeAdapter
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.news.databinding.NewsFragmentFeaturedNewsBinding
import cn.belnorex.news.module.featured.viewmodel.FeatureNewsViewModel
import cn.belnorex.news.viewbinder.FeaturedCommonViewBinder
import cn.belnorex.news.viewbinder.NewBannerViewBinder
import cn.belnorex.news.viewbinder.SubjectViewBinder
import res.strings.ColorRes2
import res.strings.IdRes2

class FeaturedNewsFragment : BaseRecycleFragment<NewsFragmentFeaturedNewsBinding>(NewsFragmentFeaturedNewsBinding::inflate) {

    /**
     * Assigned in onViewCreated; the activity scope lets every fragment of the same tab in this
     * activity share one instance.
     */
    private lateinit var viewModel: FeatureNewsViewModel
    private lateinit var adapter: HeaderOrFooterMultiTypeAdapter
    /**
     * Wraps the adapter, and it is this wrapper, not the inner adapter, that the RecyclerView
     * shows, so refreshes go through it.
     */
    private lateinit var loadMoreWrapper: CommonLoadMoreAdapter

    /**
     * Used as the ViewModel key, the request parameter and the NewsIdCache key, so all three
     * always refer to the same tab.
     */
    private var tabType = "featurednews"

    /**
     * Must run before setupViews, which reads loadMoreWrapper; it would still be uninitialized
     * otherwise and throw.
     */
    private fun setupAdapters() {
        val commonViewBinder = FeaturedCommonViewBinder()
        val bannerViewBinder = NewBannerViewBinder()
        val subjectViewBinder = SubjectViewBinder()

        binding?.rvFeatured?.layoutManager = LinearLayoutManager(context)
        adapter = HeaderOrFooterMultiTypeAdapter().apply {
            register(FeaturedNews::class.java, commonViewBinder)
            register(BannerItemModel::class.java, bannerViewBinder)
            register(SubjectData::class.java, subjectViewBinder)
        }
        loadMoreWrapper = CommonLoadMoreAdapter(adapter)
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed, not when
        // the fragment is.
        viewModel.news.observe(viewLifecycleOwner, Observer { result ->
            onResult(result)
        })
    }

    private fun onResult(result: Result<List<Any>>) {
        when (result) {
            is Result.Success -> {
                loadMoreWrapper.setLoading(false)
                // Replaces the whole list with the ViewModel's data; a Success with null data
                // would throw here.
                adapter.items = result.data!!
                // A null noMore counts as "more available": noMore=null gives finishLoad(true),
                // and only noMore=true gives finishLoad(false).
                loadMoreWrapper.finishLoad(result.action.noMore != true)

                when (result.action) {
                    is Action.Refresh -> {
                        binding?.srlFeatured?.isRefreshing = false
                    }
                    is Action.InitLoading -> {
                        binding?.failedLoadingEmptyLayout?.hideLoading()
                    }
                    else -> {
                    }
                }
            }
            is Result.Failed -> {
                when (result.action) {
                    is Action.Refresh -> {
                        binding?.srlFeatured?.isRefreshing = false
                        ErrorHelper.handleError(requireContext(), result.error)
                    }
                    is Action.InitLoading -> {
                        // A failed first load that still returned data shows that data and reports
                        // the error instead of showing the failed view.
                        if (result.data?.isNotEmpty() == true) {
                            adapter.items = result.data!!
                            loadMoreWrapper.notifyDataSetChanged()
                            binding?.failedLoadingEmptyLayout?.hideLoading()
                            ErrorHelper.handleError(requireContext(), result.error)
                        } else {
                            ErrorHelper.handleError(requireContext(), result.error)
                            // With nothing to show, the error is reported first and the failed
                            // view follows, with its retry button wired to onRetry.
                            binding?.failedLoadingEmptyLayout?.scheduleShowFailed()
                        }
                    }
                    is Action.PullLoading -> {
                        ErrorHelper.handleError(requireContext(), result.error)
                        // The list stays as it was; the footer switches to its error state, and
                        // tapping it calls onLoadMoreClick.
                        loadMoreWrapper.showError()
                    }
                }
            }
        }
    }

    private fun setupViews() {
        binding?.failedLoadingEmptyLayout?.run {
            failedView = StatusViewBuilder.buildErrorView(requireContext())
            emptyView = StatusViewBuilder.buildEmptyView(requireContext())
            loadingView = StatusViewBuilder.buildLoadingView(requireContext())
            bindReloadButton(IdRes2.failedRetry) {
                onRetry()
            }
        }

        binding?.srlFeatured?.run {
            setColorSchemeResources(ColorRes2.refreshColor)
            setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)
            setOnRefreshListener { onPullRefresh() }
        }

        loadMoreWrapper.run {
            setReloadClickListener(IdRes2.loadMoreFailed) { onLoadMoreClick(it) }
            setLoadMoreListener { onLoadMore() }
        }
        binding?.rvFeatured?.adapter = loadMoreWrapper
    }

    private fun onRetry() {
        Logs.wtf("retry to request feature news")

        binding?.failedLoadingEmptyLayout?.showLoading()
        loadData(Action.InitLoading())
    }

    private fun onPullRefresh() {
        Logs.wtf("pull to request feature news")

        loadData(Action.Refresh())
    }

    private fun onLoadMoreClick(view: View) {
        loadData(Action.PullLoading())
    }

    private fun onLoadMore() {
        loadData(Action.PullLoading())
    }

    private fun loadData(action: Action) {
        viewModel.fetchInformationNews(action, tabType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            tabType = it.getString("BundleTabType", "featurednews")
        }
        // Keyed by tabType, so fragments for different tabs in the same activity get separate
        // ViewModels.
        viewModel = ViewModelProvider(requireActivity()).get(tabType, FeatureNewsViewModel::class.java)

        setupAdapters()
        setupViews()
        observeViewModel()
    }

    companion object {
    }

    override fun onInvisible() {
        super.onInvisible()
        // Stored per tab; the next onVisible asks NewsIdCache.shouldRefresh for the same tab.
        NewsIdCache.recordLeaveTime(tabType)
    }

    override fun onVisible() {
        super.onVisible()
        // An empty list means nothing was loaded yet, so the full loading view is shown rather
        // than the pull indicator.
        if (adapter.itemCount <= 0) {
            binding?.failedLoadingEmptyLayout?.showLoading()
            loadData(Action.InitLoading())
        } else {
            // A refresh runs if the cache asks for one or the red status is set; otherwise the
            // list is kept and only ads are reloaded.
            val shouldRefresh = NewsIdCache.shouldRefresh(tabType)
                    || viewModel.redStatus.value == true
            if (shouldRefresh.not()) {
                viewModel.refreshAds()
            } else {
                // Scrolling to the top and showing the spinner first lets onResult's Refresh
                // branch hide it when the data arrives.
                binding?.rvFeatured?.scrollToPosition(0)
                binding?.srlFeatured?.isRefreshing = true
                loadData(Action.Refresh())
            }
        }
        // Cleared on every visit, whichever branch ran above.
        viewModel.updateRedStatus(false)
    }
}
