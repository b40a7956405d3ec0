/*
 * Shows a paged list of featured news and subject items for one topic, fetched through
 * FeatureNewsViewModel. onCreate reads the intent extras and builds the adapters, then wires
 * pull-to-refresh, the retry button and load-more, all of which go through dispatchAction to the
 * view model with the stored type and topic id. Results come back on the view model's news
 * LiveData, and the action that caused each result decides how success or failure is shown.
 * onResume starts the first load when the list is empty, otherwise refreshes when NewsIdCache says
 * so, and onStop records the leave time under the same type key.
 */
package cn.belnorex.news.module.featured

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.HeaderOrFooterMultiTypeAdapter
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.news.databinding.NewsActivityFeaturedNewsListBinding
import cn.belnorex.news.module.featured.viewmodel.FeatureNewsViewModel
import cn.belnorex.news.viewbinder.FeaturedCommonViewBinder
import cn.belnorex.news.viewbinder.SubjectTopicBigImgViewBinder
import cn.belnorex.skin.annotation.PartialSkinMode
import cn.belnorex.skin.annotation.BelnoRexPartialSkinable
import com.alibaba.android.arouter.facade.annotation.Route
import analytics2.NewsIdCache
import app.news.FeaturedNews
import app.news.SubjectData
import res.strings.ColorRes2
import res.strings.DrawableRes2
import res.strings.IdRes2
import res.strings.StringRes2
import ui.items.BoldTextItem
import app.ui.titlesubtitle.ToolbarButtonBuilder

@Route(path = "/belnorex_news/FeaturedNewsListActivity")
@BelnoRexPartialSkinable(mode = PartialSkinMode.BLACKLIST_MODE)
class FeaturedNewsListActivity :
    BaseViewBindingTranslucentActivity<NewsActivityFeaturedNewsListBinding>() {

    /**
     * ViewModelProvider is only called on first access through viewModel, which happens when
     * observeViewModel runs in onCreate.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this).get(FeatureNewsViewModel::class.java)
    }

    private lateinit var adapter: HeaderOrFooterMultiTypeAdapter

    /**
     * Wraps adapter and adds the load-more footer; this wrapper, not adapter, is what the
     * RecyclerView shows.
     */
    private lateinit var loadMoreWrapper: CommonLoadMoreAdapter

    /**
     * Key used both for the fetch and for NewsIdCache's leave time and refresh check; it falls
     * back to "subjectsecondtab" when the extra is absent.
     */
    private lateinit var type: String

    /**
     * getLongExtra returns -1 when the extra is missing, so after initArgsAndAdapter this is never
     * null and -1 is passed on to the fetch.
     */
    private var topicId: Long? = null

    private lateinit var topicDesc: String

    private lateinit var topicTitle: String

    private lateinit var topicUrl: String

    /**
     * Must run before initRefreshAndLoading and observeViewModel, which use the lateinit adapter
     * and loadMoreWrapper and would throw if they were unset.
     */
    private fun initArgsAndAdapter() {
        type = intent.getStringExtra("news_featured_type") ?: "subjectsecondtab"
        topicId = intent.getLongExtra("news_topic_id", -1);
        topicDesc = intent.getStringExtra("news_topic_DES") ?: "";
        topicTitle = intent.getStringExtra("news_topic_TITLE") ?: "";
        topicUrl = intent.getStringExtra("news_topic_URL") ?: "";
        binding.rvNews.layoutManager = LinearLayoutManager(this)
        adapter = HeaderOrFooterMultiTypeAdapter()
        adapter.register(FeaturedNews::class.java, FeaturedCommonViewBinder())
        adapter.register(SubjectData.SubjectCategoryItem::class.java, SubjectTopicBigImgViewBinder())
        loadMoreWrapper = CommonLoadMoreAdapter(adapter)
    }

    private fun initRefreshAndLoading() {
        binding.srlFeatured.setColorSchemeResources(ColorRes2.refreshIndicator)
        binding.srlFeatured.setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)
        binding.srlFeatured.setOnRefreshListener {
            Logs.info("pull to request feature news")
            dispatchAction(Action.Refresh())
        }
        binding.failedLoadingEmptyLayout.setFailedView(StatusViewBuilder.buildErrorView(this))
        binding.failedLoadingEmptyLayout.setEmptyView(StatusViewBuilder.buildFullView(this))
        // The InitLoading request is sent from the loading dialog's dismiss action, not directly
        // from the button.
        binding.failedLoadingEmptyLayout.bindReloadButton(IdRes2.retryButton) {
            Logs.info("retry to request feature news")
            DialogManager.createLoadingDialog(this, "", dismissAction = {
                dispatchAction(Action.InitLoading())
            })
        }
        loadMoreWrapper.setReloadClickListener(IdRes2.loadMoreRetry) {
            dispatchAction(Action.PullLoading())
        }
        loadMoreWrapper.setOnLoadMoreListener {
            dispatchAction(Action.PullLoading())
        }
        binding.rvNews.adapter = loadMoreWrapper;
    }

    private fun observeViewModel() {
        viewModel.news.observe(this) {
            // The pull-to-refresh indicator is stopped on every result, success or failure,
            // whichever action caused it.
            binding.srlFeatured.isRefreshing = false
            when (it) {
                is Result.Success -> {
                    loadMoreWrapper.setLoadMoreEnabled(true)
                    // The non-null assertion throws if a Success arrives with null data.
                    adapter.items = it.data!!
                    // finishLoad gets true unless noMore is exactly true, so a null noMore still
                    // leaves further pages enabled.
                    loadMoreWrapper.finishLoad(it.action.noMore != true)
                    // The failed view is hidden only after a successful initial load; successes
                    // from Refresh or PullLoading leave it as it is.
                    if (it.action is Action.InitLoading) {
                        binding.failedLoadingEmptyLayout.hideFailed()
                    }
                }
                is Result.Failed -> {
                    // Failures for any other action type match no branch and only stop the refresh
                    // indicator.
                    when (it.action) {
                        is Action.Refresh -> {
                            ErrorHelper.handleError(this, it.error)
                        }
                        is Action.InitLoading -> {
                            // With no data on screen the full failed view with its retry button is
                            // shown; when items are still present they stay and the error is only
                            // reported.
                            if (it.data.isNullOrEmpty()) {
                                binding.failedLoadingEmptyLayout.showFailed()
                            } else {
                                ErrorHelper.handleError(this, it.error)
                            }
                        }
                        is Action.PullLoading -> {
                            ErrorHelper.handleError(this, it.error)
                            // Puts the footer into its error state, whose loadMoreRetry button
                            // sends PullLoading again.
                            loadMoreWrapper.showError()
                        }
                    }
                }
            }
        }
    }

    private fun initToolbar() {
        binding.ctNewsDetail.run {
            // The back button is hidden when this activity is the root of its task
            addItem(ToolbarButtonBuilder(this@FeaturedNewsListActivity, 0).icon(DrawableRes2.backIcon)
                .visibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .onClick { onBackPressed() })
            addItem(BoldTextItem(this@FeaturedNewsListActivity).setTextRes(StringRes2.featuredNewsTitle))
        }
    }

    /**
     * Every request carries the current type and topicId, so it can only be called after
     * initArgsAndAdapter has set type.
     */
    fun dispatchAction(action: Action) = viewModel.fetchInformationNews(action, type, topicId)

    val viewModel: FeatureNewsViewModel
        get() = viewModelLazy.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgsAndAdapter()
        initToolbar()
        initRefreshAndLoading()
        observeViewModel()
    }

    override fun onStop() {
        super.onStop()
        // This leave time is what NewsIdCache.shouldRefresh(type) checks in onResume.
        NewsIdCache.recordLeaveTime(type)
    }

    override fun onResume() {
        super.onResume()
        // An empty list, for example on first show or after a success that returned no items,
        // triggers a full initial load behind a loading dialog on each resume; otherwise a refresh
        // happens only when the cache reports one is due.
        if (adapter.items.isEmpty()) {
            DialogManager.createLoadingDialog(this, "", dismissAction = {
                dispatchAction(Action.InitLoading())
            })
        } else if (NewsIdCache.shouldRefresh(type)) {
            dispatchAction(Action.Refresh())
        }
    }
}
