/*
 * Shows a scrolling list of report items for one type string, with date titles drawn over the list
 * by a TitleItemDecoration. Each event (first visibility, later visibility, pull-to-refresh,
 * load-more, retry) becomes an Action that is sent with the type to WeekNewsViewModel. Results
 * come back through its LiveData to handleResult, which uses the Action carried in each result to
 * decide which indicator to clear or which error to show. NewsIdCache records when the page is
 * left and decides whether a later return should refresh it. Skin changes recolor the title
 * decoration.
 */
package cn.belnorex.news.module.week

import analytics2.NewsIdCache
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseRecycleFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.recyclerview.TitleItemDecoration
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.news.databinding.NewsFragmentWeekSubNewsBinding
import cn.belnorex.news.module.week.viewmodel.WeekNewsViewModel
import cn.belnorex.news.viewbinder.WeekNewsViewBinder
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.skin.component.SkinObservable
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import app.news.ReportItem
import app.news.ReportList
import res.strings.ColorRes2
import res.strings.IdRes2
import app.skin.SkinObserver

class WeekSubNewsFragment : BaseRecycleFragment<NewsFragmentWeekSubNewsBinding>(NewsFragmentWeekSubNewsBinding::inflate) {

    companion object Factory {
        /**
         * The type is stored under the key "0". onViewCreated reads it back with the same key.
         */
        fun newInstance(type: String): WeekSubNewsFragment {
            val fragment = WeekSubNewsFragment()
            val bundle = Bundle()
            bundle.putString("0", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Items are set on this adapter, but the RecyclerView is given loadMoreWrapper, which wraps it
     * and adds the load-more footer.
     */
    private lateinit var adapter: MultiTypeAdapter
    private lateinit var loadMoreWrapper: CommonLoadMoreAdapter

    /**
     * Assigned in onViewCreated and passed with every dispatched Action and every NewsIdCache
     * call, so it must not be read before the view is created.
     */
    private lateinit var type: String
    /**
     * Created on first access. Because ViewModelProvider is scoped to this fragment, the same view
     * model survives when the view is recreated.
     */
    val viewModel by lazy { createViewModel() }
    private lateinit var dateItemDecoration: TitleItemDecoration

    private var pullRefreshing = false

    /**
     * This is a fragment field, not part of the view, so it stays false after the view is
     * recreated. Later visits then load only when NewsIdCache asks for a refresh.
     */
    private var firstLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Yields "0" when arguments exist without the key, and "" only when arguments are null.
        type = arguments?.getString("0", "0") ?: ""
        initStatusViews()
        initViews()
        observeViewModel()
        // Registered here and removed in onDestroyView, so the observer lives only as long as the
        // view.
        SkinManager.getInstance().addObserver(skinObserver)
    }

    private val skinObserver = object : SkinObserver {
        override fun onUpdate(observable: SkinObservable, data: Any?) {
            // The decoration is removed before it is re-added, so the list redraws with the new
            // colors and the same decoration is never registered twice.
            binding?.rvDailyList?.removeItemDecoration(dateItemDecoration)
            val context = requireContext()
            // Keeps the same pairing as initViews: the accent color fills the title background and
            // the background color is used for the title text.
            dateItemDecoration.titleBgColor = SkinColorHelper.getAccentColor(context)
            dateItemDecoration.titleTextColor = SkinColorHelper.getBackgroundColor(context)
            binding?.rvDailyList?.addItemDecoration(dateItemDecoration)
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // Stores the leave time that NewsIdCache.shouldRefresh(type) checks on the next onVisible.
        NewsIdCache.recordLeaveTime(type)
    }

    override fun onVisible() {
        super.onVisible()
        // On the first visit, the full-screen loading view is shown and InitLoading is sent. On
        // later visits, the list only reloads when NewsIdCache allows it. Setting isRefreshing on
        // SwipeRefreshLayout does not fire its refresh listener, so Refresh is dispatched
        // directly.
        if (firstLoad) {
            binding?.failedLoadingEmptyLayout?.showLoading()
            dispatchAction(Action.InitLoading())
            firstLoad = false
        } else {
            if (NewsIdCache.shouldRefresh(type)) {
                binding?.rvDailyList?.scrollToPosition(0)
                binding?.srlWeekNews?.isRefreshing = true
                dispatchAction(Action.Refresh())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SkinManager.getInstance().removeObserver(skinObserver)
    }

    // #region init views
    private fun initStatusViews() {
        binding?.failedLoadingEmptyLayout?.setEmptyView(StatusViewBuilder.buildEmptyView(requireContext()))
        binding?.failedLoadingEmptyLayout?.setFailedView(StatusViewBuilder.buildFailedView(requireContext()))
        binding?.failedLoadingEmptyLayout?.setLoadingView(StatusViewBuilder.buildLoadingView(requireContext()))
        // Pressing the reload button in the failed view restarts the initial load.
        binding?.failedLoadingEmptyLayout?.bindReloadButton(IdRes2.btnReload) {
            retryInitLoad()
        }
    }

    private fun initViews() {
        binding?.srlWeekNews?.setColorSchemeResources(ColorRes2.refreshIndicator)
        binding?.srlWeekNews?.setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)

        val context = requireContext()
        val accentColor = SkinColorHelper.getAccentColor(context)
        val textSize = ScreenUtils.spToPx(16.0f)
        val backgroundColor = SkinColorHelper.getBackgroundColor(context)
        // Titles are 16sp converted to pixels, with a 15dp offset set just below.
        dateItemDecoration = TitleItemDecoration(context, titleTextSize = textSize, titleBgColor = accentColor, titleTextColor = backgroundColor)
        dateItemDecoration.titleOffset = ScreenUtils.dpToPx(15.0f)

        adapter = MultiTypeAdapter()
        adapter.register(ReportItem::class.java, WeekNewsViewBinder())
        loadMoreWrapper = CommonLoadMoreAdapter(adapter)

        binding?.rvDailyList?.layoutManager = LinearLayoutManager(context)
        binding?.rvDailyList?.adapter = loadMoreWrapper
        binding?.rvDailyList?.addItemDecoration(dateItemDecoration)

        // The footer starts idle. onLoadMore marks it loading before requesting the next page.
        loadMoreWrapper.setLoading(false)
        loadMoreWrapper.setOnLoadMoreListener {
            onLoadMore()
        }
        // Clicking the footer's failed view retries with PullLoading, the same Action that
        // onLoadMore uses.
        loadMoreWrapper.setReloadClickListener(IdRes2.loadMoreFailed) {
            onFailedViewClick(it)
        }
        binding?.srlWeekNews?.setOnRefreshListener {
            onPullRefresh()
        }
    }

    // #endregion

    // #region event
    private fun onLoadMore() {
        loadMoreWrapper.setLoading(true)
        dispatchAction(Action.PullLoading())
    }

    private fun onFailedViewClick(view: View) {
        Logs.warn("DailyChildTabFragment fail view click")
        dispatchAction(Action.PullLoading())
    }

    private fun onPullRefresh() {
        Logs.warn("7*24 $type fragment pull refresh")
        pullRefreshing = true
        dispatchAction(Action.Refresh())
    }
    // #endregion

    // #region view model
    private fun createViewModel(): WeekNewsViewModel {
        return ViewModelProvider(this).get(WeekNewsViewModel::class.java)
    }

    fun dispatchAction(action: Action) {
        // Every Action is forwarded with the current type, and the outcome arrives later through
        // viewModel.result.
        viewModel.getWeekNews(action, type)
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        viewModel.result.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    private fun handleResult(result: Result<ReportList>) {

        when (result) {
            is Result.Success -> {
                loadMoreWrapper.setLoading(true)
                val model = result.data as ReportList

                // Titles and items both come from the same model, so date headers line up with the
                // full item list it carries.
                dateItemDecoration.titles = model.dateList
                adapter.items = model.itemList
                // hasMore defaults to true. A null noMore leaves it true, and noMore = true makes
                // it false, which ends paging.
                var hasMore = true
                result.action.noMore?.let {
                    hasMore = !it
                }
                loadMoreWrapper.finishLoad(hasMore)
                // Each Action clears only its own indicator. PullLoading needs nothing more
                // because finishLoad already settled the footer.
                when (result.action) {
                    is Action.Refresh -> {
                        binding?.srlWeekNews?.isRefreshing = false
                    }
                    is Action.InitLoading -> {
                        binding?.failedLoadingEmptyLayout?.hideLoading()
                    }
                    is Action.PullLoading -> {
                        // do nothing
                    }
                }
            }
            is Result.Failed -> {
                when (val action = result.action) {
                    is Action.Refresh -> {
                        binding?.srlWeekNews?.isRefreshing = false
                        ErrorHelper.handleError(requireContext(), result.error)
                    }
                    is Action.InitLoading -> {
                        // If the initial load fails with no items (null data or an empty list),
                        // the failed view is scheduled. If the failed result still carries items,
                        // only ErrorHelper reports the error.
                        val model = result.data as ReportList?
                        if (model?.itemList.isNullOrEmpty()) {
                            binding?.failedLoadingEmptyLayout?.scheduleShowFailed()
                        } else {
                            ErrorHelper.handleError(requireContext(), result.error)
                        }
                    }
                    is Action.PullLoading -> {
                        // Puts the footer into its error state, and its reload view leads to
                        // onFailedViewClick.
                        loadMoreWrapper.showError()
                    }
                }
            }
        }
    }
    // #endregion

    private fun retryInitLoad() {
        pullRefreshing = false
        // Shows the full-screen loading view again before sending InitLoading, mirroring the first
        // visit.
        binding?.failedLoadingEmptyLayout?.showLoading()
        dispatchAction(Action.InitLoading())
    }

}
