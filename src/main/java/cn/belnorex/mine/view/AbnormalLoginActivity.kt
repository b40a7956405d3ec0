/*
 * Shows a paged list of abnormal login records from AbnormalLoginRecordViewModel, with full-screen
 * loading, empty and failed states plus a load-more footer. onCreate builds the views, subscribes
 * to the ViewModel's record and status LiveData, and asks for the first page. Record pages replace
 * the adapter items and tell the footer whether more exist. Status updates pick full-screen or
 * footer feedback depending on whether the list already has items. Every request goes through
 * requestRecords, whose flag separates a first-page reload (false) from a next-page fetch (true).
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.CommonSpannableTipModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.middleware.widget.viewbinder.CommonSpannableTipViewBinder
import cn.belnorex.mine.business.AbnormalLoginRecordViewModel
import cn.belnorex.mine.databinding.MineActivityAbnormalLoginBinding
import cn.belnorex.mine.model.LoginInfo
import cn.belnorex.mine.viewbinder.AbnormalLoginItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import app.res3.ColorResources
import app.res3.StringIds
import app.res3.ViewIds

@Route(path = "/belnorex_mine/AbnormalLoginActivity")
class AbnormalLoginActivity : BaseViewBindingTranslucentActivity<MineActivityAbnormalLoginBinding>() {

    /**
     * Created on the first read of viewModel through a ViewModelProvider scoped to this activity,
     * and reused for every later read.
     */
    val viewModelLazy = lazy { createViewModel() }

    /**
     * Assigned in setupViews, and the LiveData handlers read its items, so setupViews must run
     * before observeViewModel.
     */
    lateinit var adapter: MultiTypeAdapter

    /**
     * Wraps adapter and is the adapter the RecyclerView actually holds; it shows the footer's
     * loading, error and end states.
     */
    lateinit var loadMoreAdapter: CommonLoadMoreAdapter

    val viewModel: AbnormalLoginRecordViewModel
        get() = viewModelLazy.value

    private fun observeViewModel() {
        viewModel.getRecordLiveData().observe(this, Observer {
            handleRecordPage(it)
        })
        viewModel.getStatusLiveData().observe(this, Observer {
            handleStatus(it)
        })
    }

    /**
     * Only Loading, Success and Failed are acted on; a null or any other status is ignored.
     * Loading and failure use full-screen views only while the list is empty, so a failure on page
     * two shows the footer error and keeps the loaded records visible.
     */
    private fun handleStatus(status: Status?) {
        when (status) {
            is Status.Loading -> {
                if (adapter.items.isEmpty()) {
                    Logs.wtf("AbnormalLoginActivity show loading view")
                    binding.failedLoadingEmptyLayout.showLoading()
                }
            }

            is Status.Success -> {
                Logs.wtf("AbnormalLoginActivity request success hide loading and failed view")
                binding.failedLoadingEmptyLayout.hideLoading()
                binding.failedLoadingEmptyLayout.scheduleHideFailed()
            }

            is Status.Failed -> {
                if (adapter.items.isEmpty()) {
                    Logs.wtf("AbnormalLoginActivity request failed and list is empty show failed view")
                    binding.failedLoadingEmptyLayout.scheduleShowFailed()
                } else {
                    Logs.wtf("AbnormalLoginActivity request failed and list is not empty show list bottom failed view")
                    loadMoreAdapter.showError()
                }
                ErrorHelper.handleError(this, status.error)
            }

            else -> {

            }
        }
    }

    /**
     * The page holds, in order, whether there are no records, whether another page exists, and the
     * list to show; a null page is skipped. For example, (false, true, 20 records) hides the empty
     * view, enables load-more, shows those 20 items and leaves the footer ready for the next page.
     */
    private fun handleRecordPage(page: Triple<Boolean, Boolean, List<Any>>?) {
        page?.run {
            val isRecordEmpty = first
            val hasMore = second
            val list = third

            Logs.wtf("AbnormalLoginActivity abnormal isRecordEmpty = $isRecordEmpty, hasMore = $hasMore")
            if (isRecordEmpty) {
                // 展示空视图
                binding.failedLoadingEmptyLayout.showEmpty()
                loadMoreAdapter.setLoadMoreEnabled(false)
            } else {
                binding.failedLoadingEmptyLayout.hideEmptyView()
                loadMoreAdapter.setLoadMoreEnabled(true)
            }
            // The items are replaced wholesale, so each emitted list must already contain every
            // page meant to be shown.
            adapter.items = list
            loadMoreAdapter.finishLoad(hasMore)
        }
    }

    private fun setupViews() {
        val customToolBar = binding.customToolBar
        // The back button is hidden when this activity is the root of its task.
        customToolBar.addItem(
            ToolbarButtonBuilder(this, 0)
                .setIcon(ColorResources.toolbarBackIcon)
                .setVisibility(
                    if (isTaskRoot) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                )
                .setOnClickListener {
                    onBackClick(it)
                }
        )

        customToolBar.addItem(
            BoldTextItem(this).setTextRes(StringIds.abnormalLoginTitle)
        )
        adapter = MultiTypeAdapter()
        adapter.register(
            CommonSpannableTipModel::class.java,
            CommonSpannableTipViewBinder()
        )
        adapter.register(LoginInfo::class.java, AbnormalLoginItemViewBinder())

        // A footer retry tap and a scroll-triggered load-more both request the next page.
        loadMoreAdapter = CommonLoadMoreAdapter(adapter).apply {
            setReloadClickListener(ViewIds.loadMoreRetry) { onLoadMoreClick(it) }
            setOnLoadMoreListener { onLoadMoreRequested() }
        }

        binding.recyclerView.adapter = loadMoreAdapter
        // Load-more stays off until the first record page reports a non-empty result.
        loadMoreAdapter.setLoadMoreEnabled(false)

        binding.failedLoadingEmptyLayout.setFailedView(StatusViewBuilder.buildErrorView(this))
        binding.failedLoadingEmptyLayout.setLoadingView(StatusViewBuilder.buildBackgroundView(this))
        binding.failedLoadingEmptyLayout.setEmptyView(StatusViewBuilder.buildFullView(this))
        // The full-screen reload button restarts from the first page.
        binding.failedLoadingEmptyLayout.bindReloadButton(ViewIds.reloadButton) { onRetryClick() }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onLoadMoreClick(view: View) {
        requestRecords(true)
    }

    private fun onLoadMoreRequested() {
        loadMoreAdapter.setLoadMoreEnabled(true)
        requestRecords(true)
    }

    private fun onRetryClick() {
        requestRecords(false)
    }

    private fun requestRecords(isLoadMore: Boolean) {
        viewModel.loadRecords(isLoadMore)
    }

    private fun createViewModel(): AbnormalLoginRecordViewModel {
        return ViewModelProvider(this).get(AbnormalLoginRecordViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // The observers are attached before the first request, and LiveData delivers its latest
        // value once the activity starts.
        observeViewModel()
        // 加载数据
        requestRecords(false)
    }
}
