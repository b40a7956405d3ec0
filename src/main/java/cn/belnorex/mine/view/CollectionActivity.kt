/*
 * Shows the user's collected news items in a paged list backed by CollectionViewModel. onCreate
 * sets up the views, registers the observers and then asks for the first page. The view model
 * sends list data, list status and delete results through LiveData, and these drive the adapter,
 * the load-more footer and a failed/loading/empty overlay. CommonLoadMoreAdapter wraps the
 * MultiTypeAdapter, and each load-more request passes the sortNo of the last row as its cursor. A
 * delete event from DetailSource removes the matching row, and an add event reloads from the
 * start.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.StatusViewBuilder.createEmptyView
import cn.belnorex.middleware.helper.StatusViewBuilder.createFailedView
import cn.belnorex.middleware.helper.StatusViewBuilder.createLoadingView
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.mine.business.CollectionViewModel
import cn.belnorex.mine.databinding.MineActivityCollectionBinding
import cn.belnorex.mine.model.NewsItemModel
import cn.belnorex.mine.viewbinder.CollectionItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.data.source.DetailSource
import eventbus.EventBus
import ui.items.BoldTextItem
import app.messenger.NewsActionEvent
import res.SkinColor
import app.res3.StringIds
import app.res3.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder

@Route(path = "/belnorex_mine/CollectionActivity")
class CollectionActivity : BaseViewBindingTranslucentActivity<MineActivityCollectionBinding>() {

    /**
     * The view model is created on first access, which happens in observeData, after
     * super.onCreate has run.
     */
    val viewModel by lazy(::createViewModel)
    lateinit var adapter: MultiTypeAdapter
    lateinit var loadMoreAdapter: CommonLoadMoreAdapter

    private fun observeData() {
        viewModel.collectionListLiveData.observe(this, ::onCollectionDataChanged)
        viewModel.deleteResultLiveData().observe(this, Observer(::onDeleteResult))
        viewModel.listStatusLiveData.observe(this, ::onLoadStatusChanged)
        EventBus.ofClass(DetailSource::class.java).detail.observe(this, Observer(::onMessageEvent))
    }

    /**
     * The Triple holds the status, the index of the removed row, and a login flag.
     */
    private fun onDeleteResult(event: Triple<Status, Int, Boolean>) {
        val status = event.first
        val index = event.second
        val isLoggedIn = event.third

        if (status is Status.Success) {
            Logs.warn("delete news collection success")
            // Only the removed row is animated out, and the notice goes through the wrapping
            // adapter because that is the adapter attached to the RecyclerView. adapter.items is
            // read afterwards, so the empty overlay appears only once no rows remain.
            loadMoreAdapter.notifyItemRemoved(index)
            if (!isLoggedIn) {
                CustomToast.showErrorText(this, getString(StringIds.deleteSuccess))
            }
            if (adapter.items.isEmpty()) {
                binding.failedLoadingEmptyLayout.showEmpty()
            }
        } else if (status is Status.Failed) {
            Logs.warn("delete news collection failed, error = ${status.error}")
            ErrorHelper.handleError(this, status.error)
        }
    }

    private fun onLoadStatusChanged(status: Status?) {
        when (status) {
            is Status.Loading -> {
                // The full-screen loading view appears only on an empty list, so paging loads do
                // not cover rows that are already shown.
                if (adapter.items.isEmpty()) {
                    Logs.warn("show loading view")
                    binding.failedLoadingEmptyLayout.showLoading()
                }
            }
            is Status.Success -> {
                Logs.warn("hide loading view, hide failed view")
                binding.failedLoadingEmptyLayout.hideLoading()
                binding.failedLoadingEmptyLayout.scheduleHideFailed()
            }
            is Status.Failed -> {
                // With no rows the full-screen failed view is shown. With rows, only the footer
                // shows the error and the existing content stays visible. In both cases
                // ErrorHelper also receives the error.
                if (adapter.items.isEmpty()) {
                    Logs.warn("show failed view")
                    binding.failedLoadingEmptyLayout.scheduleShowFailed()
                } else {
                    Logs.warn("list bottom show failed view")
                    loadMoreAdapter.showError()
                }
                ErrorHelper.handleError(this, status.error)
            }
            else -> {}
        }
    }

    private fun onMessageEvent(event: NewsActionEvent) {
        if (event.action == "delete" && event.isSuccess) {
            val userId = MiddlewareManager.userProtocol.getUserId()
            // Finds the row with a matching newsId. For example, if it sits at index 3, the
            // function returned by deleteAction(userId, true) is invoked with (3, newsId, source).
            // For -1 that function is obtained but never invoked, so nothing is deleted.
            val itemIndex = adapter.items.indexOfFirst {
                (it as? NewsItemModel)?.newsId == event.newsId
            }
            viewModel.deleteAction(userId, true).apply {
                if (itemIndex != -1) {
                    invoke(itemIndex, event.newsId, event.source)
                }
            }
        } else if (event.action == "add") {
            requestCollections(false)
        }
    }

    private fun onCollectionDataChanged(event: Pair<Boolean, List<Any>>?) {
        event?.let {
            val hasMore = it.first
            val items = it.second
            Logs.warn("collection data hasMore = ${hasMore}, isEmpty = ${items.isEmpty()}")

            // An empty result hides the footer as well, so no load-more indicator sits under the
            // empty view.
            if (items.isEmpty()) {
                Logs.warn("show empty view")
                binding.failedLoadingEmptyLayout.showEmpty()
                loadMoreAdapter.setFooterVisible(false)
            } else {
                Logs.warn("hide empty view")
                binding.failedLoadingEmptyLayout.hideEmptyView()
                loadMoreAdapter.setFooterVisible(true)
            }

            // The list is replaced as a whole, and finishLoad then tells the footer whether more
            // pages remain.
            adapter.items = items
            loadMoreAdapter.finishLoad(hasMore)
        }
    }

    private fun setupViews() {
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@CollectionActivity, 0)
                    .imageRes(SkinColor.backColor)
                    .onClickListener(::navigateBack)
            )
            addItem(BoldTextItem(this@CollectionActivity).setTextRes(StringIds.collectionTitle))
        }

        adapter = MultiTypeAdapter().apply {
            register(NewsItemModel::class.java, CollectionItemViewBinder())
        }
        // The RecyclerView is given loadMoreAdapter, not adapter, so row change notices have to go
        // through loadMoreAdapter.
        loadMoreAdapter = CommonLoadMoreAdapter(adapter).apply {
            setLoadMoreEnabled(true)
            setReloadClickListener(ViewIds.loadMoreRetry, ::onLoadMoreClick)
            setOnLoadMoreListener(::onLoadMore)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CollectionActivity)
            adapter = loadMoreAdapter
        }
        // The footer stays hidden until the first data arrives, so during the initial load only
        // the overlay is visible.
        loadMoreAdapter.setFooterVisible(false)

        binding.failedLoadingEmptyLayout.apply {
            failedView = createFailedView(this@CollectionActivity)
            loadingView = createLoadingView(this@CollectionActivity)
            emptyView = createEmptyView(this@CollectionActivity)
            // The reload button on the failed view asks again for the first page, without a
            // cursor.
            bindReloadButton(ViewIds.reloadButton, ::onRetryLoad)
        }
    }

    private fun navigateBack(v: View) {
        onBackPressed()
    }

    /**
     * Retrying from the footer continues paging with the cursor, so it relies on the list already
     * holding rows.
     */
    private fun onLoadMoreClick(v: View) {
        requestCollections(true)
    }

    private fun onLoadMore() {
        // The footer is shown before the request so that its loading state is visible while the
        // page loads.
        loadMoreAdapter.setFooterVisible(true)
        requestCollections(isLoadMore = true)
    }

    private fun onRetryLoad() {
        requestCollections(false)
    }

    private fun requestCollections(isLoadMore: Boolean) {
        // Load more uses the last row's sortNo as the cursor. The list must be non-empty with a
        // NewsItemModel last, because last() throws on an empty list.
        val lastNewsId = if (isLoadMore) {
            (adapter.items.last() as NewsItemModel).sortNo
        } else {
            // A fresh load sends no cursor.
            null
        }
        // The session id is read again on each request, so a change of session is picked up
        // without recreating the screen.
        val sessionId = MiddlewareManager.userProtocol.getSessionId()
        viewModel.queryCollectionList(
            loadMore = isLoadMore,
            session = sessionId,
            sortNo = lastNewsId
        )
    }

    private fun createViewModel(): CollectionViewModel {
        // The view model is scoped to this activity, so the same instance is returned while the
        // activity's ViewModelStore lasts.
        return ViewModelProvider(this).get(CollectionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViews must run first, because the observers use adapter and loadMoreAdapter, which
        // are lateinit and throw if read before they are assigned.
        setupViews()
        observeData()
        requestCollections(false)
    }
}
