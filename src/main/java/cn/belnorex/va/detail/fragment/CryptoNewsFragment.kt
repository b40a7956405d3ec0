/*
 * Shows a paged news list for one asset inside a state view that switches between loading, empty,
 * failed and content. The asset id comes from the arguments set by newInstance and is read in
 * onViewCreated, which builds the adapter chain and observes viewModel.newsData so that every load
 * result passes through handleNewsResult. First load, retry, refresh and onVisible call loadNews
 * with true, while load-more passes only the asset id. Tapping an item builds a detail URL and
 * opens it as a web page.
 */
package cn.belnorex.va.detail.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import labels.ChangePctLabels
import app.resources.ResourceIds
import spread.Refreshable
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.data.network.entity.stock.news.NewsListResponse
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.NewsDetailUrlBuilder
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.CommonManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.va.databinding.VaFragmentNewsBinding
import cn.belnorex.va.detail.adapter.CryptoNewsAdapter
import cn.belnorex.va.detail.viewmodel.CryptoNewsViewModel

class CryptoNewsFragment : BaseViewBindingFragment<VaFragmentNewsBinding>(), Refreshable {

    private val viewModel: CryptoNewsViewModel by viewModels()
    private var assetId: String = ""
    private lateinit var newsAdapter: CryptoNewsAdapter
    private lateinit var loadMoreWrapper: CommonLoadMoreAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        assetId = arguments?.getString("asset_id") ?: ""
        initList()

        viewModel.newsData.observe(viewLifecycleOwner) { result ->
            handleNewsResult(result)
        }
    }

    private fun initList() {
        newsAdapter = CryptoNewsAdapter { item ->
            openNewsItem(item)
        }
        // The RecyclerView is given the wrapper rather than newsAdapter, so load-more callbacks
        // come from the wrapper while the items themselves live in newsAdapter.
        loadMoreWrapper = CommonLoadMoreAdapter(newsAdapter)
        binding.rvNews.layoutManager = LinearLayoutManager(binding.rvNews.context)
        binding.rvNews.adapter = loadMoreWrapper
        setupStateView()

        // Load-more stays off until a successful result sets it from hasMore, so no page request
        // can fire before the first page arrives.
        loadMoreWrapper.setLoadMoreEnabled(false)
        loadMoreWrapper.setOnLoadMoreListener {
            loadMoreNews()
        }
        binding.stateView.showLoading()
        // The first load is sent as a refresh, so its result replaces the adapter data instead of
        // appending to it.
        viewModel.loadNews(assetId, true)
    }

    private fun openNewsItem(item: NewsListResponse.NewsListItem){
        // Falls back to status "0" when no agent info is available
        val url = NewsDetailUrlBuilder.buildNewsDetailUrl(newsId = item.newsId.toString(),"4", CommonManager.getInstance().agentInfo?.mainStatus ?: "0")
        val localUrl = ApiUrlBuilder.buildTertiaryUrl(url)
        Navigator.openWebPage(requireContext(), localUrl,requireContext().getString(ChangePctLabels.newsDetailTitle)
        )
    }

    private fun setupStateView() {
        binding.stateView.failedView = StatusViewBuilder.buildErrorView(requireContext())
        binding.stateView.loadingView = StatusViewBuilder.buildBackgroundView(requireContext())
        binding.stateView.emptyView = StatusViewBuilder.buildEmptyView(
            requireContext(), textRes = ChangePctLabels.newsEmptyHint)
        binding.stateView.bindReloadButton(ResourceIds.stateRetry) {
            retryLoad()
        }
    }

    private fun retryLoad() {
        viewModel.loadNews(assetId, true)
    }

    private fun loadMoreNews() {
        loadMoreWrapper.setLoadMoreEnabled(true)
        viewModel.loadNews(assetId)
    }

    override fun refresh() {
        // A refresh that arrives while the fragment is not resumed is dropped; onVisible reloads
        // later if the list is still empty.
        if (isResumed) {
            viewModel.loadNews(assetId, true)
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Reloads only when nothing is listed, so becoming visible again with items already shown
        // does not reload them.
        if (newsAdapter.data.isEmpty()) {
            viewModel.loadNews(assetId, true)
        }
    }

    private fun handleNewsResult(result: Result<List<NewsListResponse.NewsListItem>?>) {
        when (result) {
            is Result.Success -> {
                // A null noMore counts as more pages: null or false gives hasMore true, and only
                // true turns load-more off.
                val hasMore = result.action.noMore != true
                loadMoreWrapper.finishLoad(hasMore)
                loadMoreWrapper.setLoadMoreEnabled(hasMore)
                // A refresh replaces the list, or shows the empty view when the data is null or
                // empty. Any other action appends, and null data leaves the current items
                // unchanged.
                if (result.action is Action.Refresh) {
                    val list = result.data
                    if (!list.isNullOrEmpty()) {
                        binding.stateView.removeAllViews()
                        newsAdapter.setNewData(list)
                    } else {
                        binding.stateView.showEmpty()
                    }
                } else {
                    binding.stateView.removeAllViews()
                    result.data?.let { newsAdapter.addData(it) }
                }
            }

            is Result.Failed -> {
                // A failure finishes loading with true, so load-more is not marked as exhausted.
                loadMoreWrapper.finishLoad(true)
                // The failed view is shown only when nothing is listed. With items present, only
                // ErrorHelper reports the error and the list stays visible.
                if (newsAdapter.data.isEmpty()) {
                    binding.stateView.removeAllViews()
                    binding.stateView.scheduleShowFailed()
                }
                ErrorHelper.handleError(requireContext(), result.error)
            }
        }
    }

    companion object {
        /**
         * Stores the id under "asset_id", the key that onViewCreated reads. Creating the fragment
         * any other way leaves assetId as "".
         */
        fun newInstance(assetId: String): CryptoNewsFragment {
            return CryptoNewsFragment().apply {
                val args = Bundle()
                args.putString("asset_id", assetId)
                arguments = args
            }
        }
    }
}
