/*
 * Shows the user's past feedback as a paged list with pull-to-refresh, a load-more footer and a
 * state view for loading, empty and failed screens. Refresh and load-more requests go to
 * FeedbackViewModel, and its historyFeedbackResult LiveData feeds handleResult. The Refresh action
 * replaces the rows, and any other action appends them. setupViews must run before results are
 * observed, because handleResult uses loadMoreAdapter.
 */
package cn.belnorex.mine.view.feedback

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import res.ColorIds
import res.Colors
import res.DrawableIds
import app.res3.StringIds
import app.res3.ViewIds
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.data.network.zeropocket.response.feedback.HistoryFeedbackData
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.mine.business.FeedbackViewModel
import cn.belnorex.mine.databinding.MineFragmentHistoryFeedbackBinding
import cn.belnorex.mine.view.adapter.HistoryAdapter

class HistoryFeedbackFragment : BaseViewBindingFragment<MineFragmentHistoryFeedbackBinding>() {

    /**
     * Created on first use and scoped to this fragment, so it outlives view recreation.
     */
    private val viewModel: FeedbackViewModel by lazy(::createViewModel)
    /**
     * Assigned in setupViews and read in handleResult, so it must be set before the first result
     * arrives.
     */
    lateinit var loadMoreAdapter: CommonLoadMoreAdapter
    val adapter: HistoryAdapter by lazy { createAdapter() }

    private fun createAdapter(): HistoryAdapter {
        return HistoryAdapter()
    }

    private fun createViewModel(): FeedbackViewModel {
        return ViewModelProvider(this).get(FeedbackViewModel::class.java)
    }

    private fun observeFeedbackResult() {
        viewModel.historyFeedbackResult.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
    }

    private fun handleResult(result: Result<HistoryFeedbackData?>) {
        // Cleared on every result, success or failure, so the pull indicator never stays spinning.
        binding.refreshLayout.isRefreshing = false

        when (result) {
            is Result.Success -> {
                result.data?.records?.let {
                    // Only Refresh replaces the rows or shows the empty view. A later page is
                    // appended even when it is empty. A null records list skips this block, but
                    // the footer state below is still updated.
                    if (result.action is Action.Refresh) {
                        if (it.isNotEmpty()) {
                            binding.stateView.removeAllViews()
                            adapter.setNewData(it)
                        } else {
                            binding.stateView.showEmpty()
                        }
                    } else {
                        binding.stateView.removeAllViews()
                        adapter.addData(it)
                    }
                }
                // Passes true while fewer rows are shown than the server total. For example, 20
                // rows of a total of 25 gives true, and 25 of 25 gives false. A null total counts
                // as 0 and gives false.
                loadMoreAdapter.finishLoad(adapter.itemCount  < (result.data?.total ?: 0))
                loadMoreAdapter.setFooterVisible(adapter.itemCount > 0)
            }
            is Result.Failed -> {
                // With no rows yet, the full-page failed view is shown. Otherwise the footer shows
                // the error, so loaded rows stay visible.
                if (adapter.data.isEmpty()) {
                    binding.stateView.removeAllViews()
                    binding.stateView.scheduleShowFailed()
                } else {
                    loadMoreAdapter.showError()
                }

                ErrorHelper.handleError(requireContext(), result.error)
            }
        }
    }

    private fun setupViews() {
        // Wraps the feedback adapter so the RecyclerView gets the rows plus a footer. The footer
        // retry and the load-more trigger both request the next page.
        loadMoreAdapter = CommonLoadMoreAdapter(adapter).apply {
            setFooterText(getString(StringIds.noMoreData))
            setReloadClickListener(ViewIds.tvLoadMoreFailed) {
                onRetryClicked(it)
            }
            setOnLoadMoreListener {
                onLoadMoreRequested()
            }
        }

        with(binding.refreshLayout) {
            setColorSchemeResources(Colors.refreshIndicator)
            setProgressBackgroundColorSchemeResource(Colors.refreshBackground)
            setOnRefreshListener { onRefreshRequested() }
        }


        with(binding.recyclerView) {
            adapter = loadMoreAdapter
        }

        with(binding.stateView) {
            val context = requireContext()
            failedView = StatusViewBuilder.createFailedView(context)
            loadingView = StatusViewBuilder.createLoadingView(context)
            emptyView = StatusViewBuilder.createEmptyView(context, textRes = StringIds.emptyHistoryFeedback,imageRes = DrawableIds.emptyImageDefault)
            bindReloadButton(ViewIds.btnRetry) { onEmptyRetryClicked() }
            // The loading view is shown only here, at setup. Later refreshes rely on the pull
            // indicator.
            showLoading()
        }
    }

    private fun onRetryClicked(view: View) {
        loadMore()
    }

    private fun onLoadMoreRequested() {
        loadMore()
    }

    private fun onRefreshRequested() {
        refresh()
    }

    private fun onEmptyRetryClicked() {
        refresh()
    }

    fun refresh() {
        viewModel.getHistoryFeedbackList(loadMore = false)
    }

    fun loadMore() {
        viewModel.getHistoryFeedbackList(loadMore = true)
    }

    override fun onResume() {
        super.onResume()

        // Each resume reloads from the first page, so the list is fresh whenever the user returns.
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before observeFeedbackResult, which can deliver a cached result at once.
        setupViews()
        observeFeedbackResult()
    }
}
