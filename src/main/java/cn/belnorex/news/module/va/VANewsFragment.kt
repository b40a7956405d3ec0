/*
 * Shows a paged list of featured news in a recycler view, with a status layout for loading and
 * failure and a swipe-to-refresh control. Each user trigger (first load, reload button, pull
 * refresh, reaching the list end, load-more retry) becomes an Action passed to the view model's
 * loadNews, and the outcome comes back as a Result through newsLiveData. handleResult then updates
 * the list, the load-more footer and the indicator that matches the action that produced it. The
 * load-more wrapper must exist before initViews sets its listeners and attaches it to the list,
 * which fixes the call order in onViewCreated.
 */
package cn.belnorex.news.module.va

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseRecycleFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.news.databinding.NewsFragmentFeaturedNewsBinding
import cn.belnorex.news.module.va.viewModel.VANewsViewModel
import cn.belnorex.news.viewbinder.FeaturedCommonViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import app.news.FeaturedNews
import res.strings.ColorRes2
import res.strings.IdRes2

class VANewsFragment : BaseRecycleFragment<NewsFragmentFeaturedNewsBinding>(NewsFragmentFeaturedNewsBinding::inflate) {
    val viewModel: VANewsViewModel by viewModels()

    lateinit var adapter: MultiTypeAdapter

    lateinit var loadMoreWrapper: CommonLoadMoreAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView must run before initViews, because initViews reads the lateinit
        // loadMoreWrapper and would throw if it were not yet assigned.
        setupRecyclerView()
        initViews()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        binding?.rvFeatured?.layoutManager = LinearLayoutManager(context)
        adapter = MultiTypeAdapter()
        adapter.register(FeaturedNews::class.java, FeaturedCommonViewBinder())
        // The wrapper, not the inner adapter, is set on the list in initViews, so it can add the
        // footer row below the news items.
        loadMoreWrapper = CommonLoadMoreAdapter(adapter)
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // handler never runs against a dead view.
        viewModel.newsLiveData.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    private fun handleResult(result: Result<MutableList<FeaturedNews>>) {
        when (result) {
            is Result.Success -> {
                loadMoreWrapper.setLoadMoreEnabled(true)
                // The whole item list is replaced by result.data rather than appended, so data
                // must hold every item to show, not just the latest page.
                adapter.items = result.data!!
                // finishLoad gets true unless noMore is exactly true, so a null noMore is treated
                // as more pages being available.
                loadMoreWrapper.finishLoad(result.action.noMore != true)
                when (result.action) {
                    is Action.Refresh -> binding?.srlFeatured?.isRefreshing = false
                    is Action.InitLoading -> binding?.failedLoadingEmptyLayout?.hideFailed()
                    else -> {
                        // do nothing
                    }
                }
            }
            is Result.Failed -> when (result.action) {
                is Action.Refresh -> {
                    binding?.srlFeatured?.isRefreshing = false
                    ErrorHelper.handleError(requireContext(), result.error)
                }
                is Action.InitLoading -> {
                    // On a failed first load, the failure view replaces the content only when
                    // there is nothing to show; with existing data, only the error message
                    // appears.
                    if (result.data.isNullOrEmpty()) {
                        ErrorHelper.handleError(requireContext(), result.error)
                        binding?.failedLoadingEmptyLayout?.showFailed()
                    } else {
                        ErrorHelper.handleError(requireContext(), result.error)
                    }
                }
                is Action.PullLoading -> {
                    ErrorHelper.handleError(requireContext(), result.error)
                    // Puts the footer into its error state, whose loadMoreRetry button sends
                    // another PullLoading.
                    loadMoreWrapper.showError()
                }
            }
        }
    }

    private fun initViews() {
        binding?.failedLoadingEmptyLayout?.setFailedView(StatusViewBuilder.createFailedView(requireContext()))
        binding?.failedLoadingEmptyLayout?.setEmptyView(StatusViewBuilder.createEmptyView(requireContext()))
        binding?.failedLoadingEmptyLayout?.setLoadingView(StatusViewBuilder.createLoadingView(requireContext()))
        binding?.failedLoadingEmptyLayout?.bindReloadButton(IdRes2.reloadButton) {
            onRetry()
        }

        binding?.srlFeatured?.setColorSchemeResources(ColorRes2.refreshScheme)
        binding?.srlFeatured?.setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)
        binding?.srlFeatured?.setOnRefreshListener { onPullRefresh() }
        loadMoreWrapper.setReloadClickListener(IdRes2.loadMoreRetry) { v ->
            onLoadMoreClicked(v)
        }
        loadMoreWrapper.setOnLoadMoreListener {
            onLoadMoreRequested()
        }

        binding?.rvFeatured?.adapter = loadMoreWrapper

        // The loading view is shown before the first request so the area is not blank while the
        // view model works.
        binding?.failedLoadingEmptyLayout?.showLoading()
        sendAction(Action.InitLoading())
    }

    private fun onRetry() {
        Logs.log("retry to request va news")
        binding?.failedLoadingEmptyLayout?.showLoading()
        sendAction(Action.InitLoading())
    }

    private fun onPullRefresh() {
        Logs.log("pull to request va news")
        sendAction(Action.Refresh())
    }

    private fun onLoadMoreClicked(v: View?) {
        sendAction(Action.PullLoading())
    }

    private fun onLoadMoreRequested() {
        sendAction(Action.PullLoading())
    }

    private fun sendAction(action: Action) {
        viewModel.loadNews(action)
    }
}
