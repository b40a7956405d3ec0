/*
 * Shows a paged list of watchlist items in a RecyclerView wrapped by a load-more adapter, with a
 * swipe-refresh layout and a status layout for loading, empty and failed states. onViewCreated
 * builds the adapters first, then wires views and listeners, then starts observing. Every gesture
 * becomes an Action passed to WatchlistViewModel.fetchNews, and each Result emitted on
 * watchlistNews is drawn according to whether it succeeded and which Action produced it. onVisible
 * chooses between an initial load, a forced refresh and a refresh only when the view model reports
 * a change.
 */
package cn.belnorex.news.module.watchlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import bus.EventBus
import analytics2.NewsIdCache
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.UiHelper
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.news.R
import cn.belnorex.news.databinding.NewsFragmentWatchlistNewsBinding
import cn.belnorex.news.module.watchlist.viewmodel.WatchlistViewModel
import cn.belnorex.news.viewbinder.WatchlistViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import app.data.source.ConfigSource
import app.news.WatchList
import app.news.WatchListItem
import app.margin.RouteNavigator

class WatchlistNewsFragment : BaseViewBindingFragment<NewsFragmentWatchlistNewsBinding>() {

    /**
     * Holds the rendered items; onVisible reads its itemCount to choose between initial loading
     * and refreshing.
     */
    lateinit var adapter: MultiTypeAdapter
    /**
     * This wrapper, not adapter, is set on the RecyclerView so it can show the load-more footer;
     * setupViews touches it, so initRecyclerView must run first.
     */
    lateinit var loadMoreWrapper: CommonLoadMoreAdapter
    lateinit var watchlistStockEmptyView: View
    lateinit var defaultEmptyView: View
    /**
     * Lazy, so ViewModelProvider runs on first access; the view model is scoped to the fragment
     * and outlives view recreation.
     */
    val viewModel: WatchlistViewModel by lazy {
        createViewModel()
    }

    private fun initRecyclerView() {
        binding.rvWatchlist.layoutManager = LinearLayoutManager(context)
        adapter = MultiTypeAdapter().apply {
            register(WatchListItem::class.java, WatchlistViewBinder())
        }
        loadMoreWrapper = CommonLoadMoreAdapter(adapter)
    }

    private fun observeEvents() {
        // Any ConfigSource event clears the list through reload(). This observer is bound to the
        // view's lifecycle, not the fragment's.
        EventBus
            .get(ConfigSource::class.java)
            .config
            .observe(viewLifecycleOwner) {
                reload()
            }
        // The Action carried by each Result says which request it answers, so the same outcome
        // updates different widgets per request type.
        viewModel.watchlistNews.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    // Re-enables paging, which reload() turns off, once fresh data arrives.
                    loadMoreWrapper.setLoadMoreEnabled(true)
                    adapter.items = (result.data as WatchList).watchListListItem
                    // A null noMore counts as "more available": noMore = null gives
                    // finishLoad(true), noMore = true gives finishLoad(false).
                    loadMoreWrapper.finishLoad(result.action.noMore != true)
                    // Clears any earlier empty state first, so the empty view reappears only when
                    // this result's list is empty.
                    binding.failedLoadingEmptyLayout.hideEmptyView()
                    if ((result.data as WatchList).watchListListItem.isEmpty()) {
                        binding.failedLoadingEmptyLayout.showEmpty()
                    }
                    // PullLoading needs nothing more here because finishLoad above already closed
                    // the footer.
                    when (val action = result.action) {
                        is Action.Refresh -> {
                            binding.srlWatchlist.isRefreshing = false
                        }

                        is Action.InitLoading -> {
                            binding.failedLoadingEmptyLayout.hideLoading()
                        }

                        is Action.PullLoading -> {

                        }
                    }
                }

                is Result.Failed -> {
                    (result.data as WatchList?)?.let {
                        // A failed result may still carry a list, which is shown so a failure does
                        // not blank loaded items.
                        adapter.items = it.watchListListItem
                        loadMoreWrapper.finishLoad(result.action.noMore != true)
                    }
                    when (val action = result.action) {
                        is Action.Refresh -> {
                            binding.srlWatchlist.isRefreshing = false
                            // On a failed refresh only NetRequestFailedException is acted on: code
                            // "-100" shows the empty state, other codes go to ErrorHelper, and
                            // other error types only stop the spinner.
                            if (result.error is NetRequestFailedException) {
                                when ((result.error as NetRequestFailedException).code) {
                                    "-100" -> {
                                        binding.failedLoadingEmptyLayout.showEmpty()
                                    }

                                    else -> {
                                        ErrorHelper.handleError(
                                            requireContext(),
                                            result.error
                                        )

                                    }

                                }
                            }
                        }

                        is Action.InitLoading -> {

                            // For an initial load, "-100" shows the empty state; otherwise the
                            // failed view is scheduled only when no items came back, so an error
                            // over existing data is reported without hiding the list.
                            if (result.error is NetRequestFailedException) {
                                when ((result.error as NetRequestFailedException).code) {
                                    "-100" -> {
                                        binding.failedLoadingEmptyLayout.showEmpty()
                                    }

                                    else -> {
                                        if ((result.data as WatchList?)?.watchListListItem.isNullOrEmpty()) {
                                            binding.failedLoadingEmptyLayout.scheduleShowFailed()
                                            ErrorHelper.handleError(
                                                requireContext(),
                                                result.error
                                            )
                                        } else {
                                            ErrorHelper.handleError(
                                                requireContext(),
                                                result.error
                                            )

                                        }
                                    }

                                }
                            } else {
                                // Errors of other types are reported only when items exist; with
                                // no items the failed view alone is shown.
                                if ((result.data as WatchList?)?.watchListListItem.isNullOrEmpty()) {
                                    binding.failedLoadingEmptyLayout.scheduleShowFailed()
                                } else {
                                    ErrorHelper.handleError(requireContext(), result.error)

                                }
                            }
                        }

                        is Action.PullLoading -> {
                            // Switches the footer to its error state, whose tvReload click sends
                            // another PullLoading.
                            loadMoreWrapper.showError()
                        }
                    }
                }
            }
        }
    }

    private fun setupViews() {
        binding.failedLoadingEmptyLayout.apply {
            // Failed and loading views must be set before any result arrives, since observeEvents
            // shows and hides them.
            setFailedView(StatusViewBuilder.buildErrorView(requireContext()))
            setLoadingView(StatusViewBuilder.buildLoadingView(requireContext()))
        }

        watchlistStockEmptyView =
            LayoutInflater.from(context).inflate(R.layout.news_item_empty_watchlist, null)
        // Clicks on the search button go through the debounced listener below.
        watchlistStockEmptyView.findViewById<View>(R.id.tvGotoSearch).let {
            it.setOnClickListener(SearchClickListener(it, this))
        }
        defaultEmptyView = StatusViewBuilder.buildEmptyView(requireContext())
        // The failed view's reload button retries the initial load, not a refresh.
        binding.failedLoadingEmptyLayout.bindReloadButton(R.id.tvReloadButton) {
            retryInitLoading()
        }
        binding.srlWatchlist.apply {
            UiHelper.applyRefreshColors(this)
            setOnRefreshListener {
                refreshData()
            }
        }
        loadMoreWrapper.run {
            setReloadClickListener(R.id.tvReload) {
                loadMoreOnClick()
            }
            setLoadMoreListener {
                loadMoreData()
            }
        }
        binding.rvWatchlist.adapter = loadMoreWrapper
    }

    private fun retryInitLoading() {
        // The loading overlay shown here is hidden by a successful InitLoading result.
        binding.failedLoadingEmptyLayout.showLoading()
        Logs.info("retry to request recommended news")
        sendAction(Action.InitLoading())
    }

    private fun refreshData() {
        sendAction(Action.Refresh())
    }

    /**
     * Footer retry and scroll-triggered paging both send PullLoading; they differ only in what
     * triggers them.
     */
    private fun loadMoreOnClick() {
        sendAction(Action.PullLoading())
    }

    private fun loadMoreData() {
        sendAction(Action.PullLoading())
    }

    // Opens the search screen, ignoring repeated clicks on the same view within the debounce interval.
    class SearchClickListener(private val anchorView: View, fragment: WatchlistNewsFragment) :
        View.OnClickListener {
        private val fragment: WatchlistNewsFragment = fragment
        override fun onClick(view: View) {
            // Settings2 is shared state: count keeps the hash of the last clicked view, so a
            // different view always navigates and restarts the timer. For the same view, with a
            // durationMillis of 500, a click 300 ms later returns early and one 600 ms later
            // navigates.
            if (anchorView.hashCode() != Settings2.count) {
                Settings2.count = anchorView.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                } else {
                    return
                }
            }
            RouteNavigator.navigateWithBlock(
                "/belnorex_search/SearchActivity",
                fragment.requireContext()
            )
        }

    }

    /**
     * Setting isRefreshing only shows the spinner; SwipeRefreshLayout does not call its
     * OnRefreshListener for it, so the refresh request must be sent separately.
     */
    private fun scrollToTopAndRefresh() {
        binding.rvWatchlist.scrollToPosition(0)
        binding.srlWatchlist.isRefreshing = true
    }

    private fun sendAction(action: Action) {
        viewModel.fetchNews(action)
    }

    private fun createViewModel() = ViewModelProvider(this).get(WatchlistViewModel::class.java)

    /**
     * Paging stays disabled until the next successful result re-enables it.
     */
    fun reload() {
        viewModel.clearWatchlist()
        loadMoreWrapper.setLoadMoreEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupViews uses loadMoreWrapper, and observers must not fire before the
        // views they update are configured.
        initRecyclerView()
        setupViews()
        observeEvents()
    }

    override fun onInvisible() {
        super.onInvisible()
        // The leave time is stored under "self_selected", the key onVisible passes to
        // shouldRefresh.
        NewsIdCache.recordLeaveTime("self_selected")
    }

    override fun onVisible() {
        super.onVisible()
        binding.srlWatchlist.isEnabled = true
        binding.failedLoadingEmptyLayout.hideEmptyView()
        // A new empty view is built on every visibility change, replacing the previous one.
        binding.failedLoadingEmptyLayout.setEmptyView(
            StatusViewBuilder.buildEmptyView(
                requireContext()
            )
        )
        // With no items the full-screen loader and InitLoading are used. Otherwise, a due refresh
        // scrolls up and sends Refresh itself, while refreshIfChanged lets the view model decide
        // and only runs the callback to scroll and show the spinner.
        if (adapter.itemCount <= 0) {
            binding.failedLoadingEmptyLayout.showLoading()
            sendAction(Action.InitLoading())
        } else {
            if (NewsIdCache.shouldRefresh("self_selected")) {
                scrollToTopAndRefresh()
                sendAction(Action.Refresh())
            } else {
                viewModel.refreshIfChanged {
                    scrollToTopAndRefresh()
                }
            }
        }
    }
}
