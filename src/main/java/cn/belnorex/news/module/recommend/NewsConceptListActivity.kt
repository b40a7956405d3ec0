/*
 * Shows a list of news items for one concept, passed in by intent extras, with pull-to-refresh,
 * load-more paging, and retry on failure. Every user gesture becomes an Action sent to
 * RecommendedConceptViewModel.loadConceptNews. Results come back through the view model's news
 * LiveData, tagged with the Action that caused them. observeResult uses that tag to decide which
 * indicator to clear: the refresh spinner, the full-screen status layout, or the load-more footer.
 * onCreate must set up the adapters before the listeners, and register the observer before the
 * first load is sent.
 */
package cn.belnorex.news.module.recommend

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.news.databinding.NewsActivityRecommendConceptListBinding
import cn.belnorex.news.module.recommend.viewmodel.RecommendedConceptViewModel
import cn.belnorex.news.viewbinder.RecommendedNewsSingleThumbnailViewBinder
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import ui.items.BoldTextItem
import app.login.LoginHelper
import app.news.ConceptNewsItem
import res.strings.ColorRes2
import res.strings.DrawableRes2
import res.strings.IdRes2
import res.strings.StringRes2
import app.ui.titlesubtitle.ToolbarButtonBuilder

@Skinable
@Route(path = "/belnorex_news/NewsConceptListActivity")
class NewsConceptListActivity : BaseViewBindingTranslucentActivity<NewsActivityRecommendConceptListBinding>() {

    /**
     * Obtained through ViewModelProvider for this activity, so it is kept across configuration
     * changes and created on first access.
     */
    val viewModel: RecommendedConceptViewModel by lazy {
        ViewModelProvider(this).get(RecommendedConceptViewModel::class.java)
    }

    /**
     * Wraps adapter to add the load-more footer; the RecyclerView is given this wrapper, while
     * list contents are set on adapter.
     */
    lateinit var loadMoreWrapper: CommonLoadMoreAdapter

    lateinit var adapter: MultiTypeAdapter

    /**
     * setupAdapter must come first because setupListeners uses the lateinit loadMoreWrapper. It
     * also sets conceptId before the first InitLoading is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAdapter()
        setupViews()
        setupListeners()
        observeResult()
        dispatchAction(Action.InitLoading())
    }

    /**
     * Every load path (first load, retry, refresh, paging) goes through this single call,
     * differing only in the Action passed.
     */
    private fun dispatchAction(action: Action) {
        viewModel.loadConceptNews(action)
    }

    private fun setupAdapter() {
        // If the extra is missing, the view model gets an empty id rather than null.
        viewModel.conceptId = intent.getStringExtra("news_concept_id") ?: ""
        binding.rvRecommendConcept.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter().apply {
            register(ConceptNewsItem::class.java,
                RecommendedNewsSingleThumbnailViewBinder { newsItem->
                    LoginHelper.runWhenLoggedIn({
                        viewModel.removeNoInterestItem(newsItem)
                        CustomToast.showToast(this@NewsConceptListActivity, StringRes2.news_removed_tip)
                    })
                })
        }

        loadMoreWrapper = CommonLoadMoreAdapter(adapter)
    }

    private fun setupListeners() {
        // The retry button first puts the status layout back into loading, then repeats the first
        // load.
        binding.failedLoadingEmptyLayout.bindReloadButton(IdRes2.retry_button) {
            Logs.wtf("retry to request feature news")
            binding.failedLoadingEmptyLayout.showLoading()
            dispatchAction(Action.InitLoading())
        }
        binding.srlRecommendConcept.setOnRefreshListener {
            dispatchAction(Action.Refresh())
        }
        // The footer retry button and reaching the list end both send PullLoading, so a failed
        // page is simply requested again.
        loadMoreWrapper.setReloadClickListener(IdRes2.load_more_retry_button) {
            dispatchAction(Action.PullLoading())
        }
        loadMoreWrapper.setOnLoadMoreListener {
            dispatchAction(Action.PullLoading())
        }
        // The wrapper is attached only after its listeners are set.
        binding.rvRecommendConcept.adapter = loadMoreWrapper
    }


    private fun observeResult() {
        viewModel.news.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    // Load-more is re-enabled on each success, whatever action produced it.
                    loadMoreWrapper.setLoadMoreEnabled(true)
                    // The whole list is replaced on each result, so the view model's data has to
                    // hold every item shown so far, not just the newest page.
                    adapter.items = result.data!! as List<Any>
                    // noMore of null or false gives finishLoad(true), which keeps paging open;
                    // only an explicit true gives false.
                    loadMoreWrapper.finishLoad(result.action.noMore != true)
                    when (result.action) {
                        is Action.Refresh -> {
                            binding.srlRecommendConcept.isRefreshing = false
                        }
                        is Action.InitLoading -> {
                            // A successful first load clears the full-screen status layout that
                            // setupViews left in loading.
                            binding.failedLoadingEmptyLayout.hideFailed()
                        }
                        else -> {}
                    }
                }
                is Result.Failed -> {
                    // The error is reported for every failed action before the action-specific
                    // indicator is reset.
                    ErrorHelper.handleError(this, result.error)
                    when (result.action) {
                        is Action.Refresh -> {
                            binding.srlRecommendConcept.isRefreshing = false
                        }
                        is Action.InitLoading -> {
                            // On a failed first load, cached items, if any, are kept; the error
                            // view appears only when nothing was returned.
                            if ((result.data as Collection<*>?).isNullOrEmpty()) {
                                // 无缓存，显示错误布局
                                binding.failedLoadingEmptyLayout.showFailed()
                            }
                        }
                        is Action.PullLoading -> {
                            // Shows the footer error state, whose retry button was bound in
                            // setupListeners.
                            loadMoreWrapper.showError()
                        }
                    }
                }
            }
        })
    }

    private fun setupViews() {
        val toolbar = findViewById<CustomToolbar>(IdRes2.toolbar_recommend_concept)
        // The back button is hidden when this activity is the root of its task.
        val backIcon = ToolbarButtonBuilder(this, 0)
            .setIcon(DrawableRes2.ic_vector_arrow_back)
            .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
            .setOnClick {
                onBackPressed()
            }
        toolbar.addItem(backIcon)
        val conceptNameItem = BoldTextItem(this)
            .setText(intent.getStringExtra("news_concept_name") ?: "")
        toolbar.addItem(conceptNameItem)
        binding.srlRecommendConcept.setColorSchemeResources(ColorRes2.app_common_brand_color)
        binding.srlRecommendConcept.setProgressBackgroundColorSchemeResource(ColorRes2.widget_circle_white)
        // All three status views are registered before showLoading, so the loading view stays
        // visible until the first result arrives.
        binding.failedLoadingEmptyLayout.setFailedView(StatusViewBuilder.buildErrorView(this))
        binding.failedLoadingEmptyLayout.setEmptyView(StatusViewBuilder.buildFullView(this))
        binding.failedLoadingEmptyLayout.setLoadingView(StatusViewBuilder.buildBackgroundView(this))
        binding.failedLoadingEmptyLayout.showLoading()
    }
}
