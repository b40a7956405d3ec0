/*
 * Shows a paged, sortable list of AH entries with pull-to-refresh, a toolbar refresh button and
 * load-more. Every refresh path (onCreate, toolbar, swipe, sort header, reload button) calls
 * viewModel.refresh with the current sortType, and load-more and its retry call loadNextPage. Both
 * kinds of request come back through the result LiveData into handleListResult, which chooses
 * between the empty, failed and list states. A disclaimer model arrives separately and is written
 * into the footer tip that is added after the first non-empty refresh.
 */
package cn.belnorex.quote.rank.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import cn.belnorex.base.extension.getChildViewAt
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.entity.market.AHListData
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.DisclaimerTipModel
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.QuotTipLayout
import cn.belnorex.middleware.widget.SortKeySwitchView
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.quote.R
import cn.belnorex.quote.databinding.QuoteActivityAhRankBinding
import cn.belnorex.quote.rank.adapter.AHListAdapter
import cn.belnorex.quote.rank.viewmodel.AHListViewModel
import cn.belnorex.ui.core.RotateImageButton
import com.alibaba.android.arouter.facade.annotation.Route
import ui.items.BoldTextItem
import ui.items.ImageButtonItem
import app.ui.titlesubtitle.ToolbarButtonBuilder

/**
 * ARouter route path that other modules use to open this screen.
 */
@Route(path = "/belnorex_quote/MarketAHRankActivity")
class AHRankActivity : BaseViewBindingTranslucentActivity<QuoteActivityAhRankBinding>() {

    private val viewModel by viewModels<AHListViewModel>()

    /**
     * Starts spinning on tap and stops in handleListResult when any result arrives.
     */
    private lateinit var imgBtnRefresh: RotateImageButton

    private lateinit var adapter: AHListAdapter
    /**
     * Wraps adapter to add load-more footer behaviour; the RecyclerView displays this wrapper, not
     * adapter itself.
     */
    private lateinit var loadAdapter: CommonLoadMoreAdapter

    /**
     * Sort direction sent to the view model: 1 by default, and 0 after the premium header reports
     * status 2.
     */
    private var sortType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViews must run before observing and refreshing, because the result handlers use the
        // lateinit adapter, loadAdapter and imgBtnRefresh that it creates.
        setupViews()
        observeViewModel()
        viewModel.refresh(sortType)
    }

    private fun observeViewModel() {
        viewModel.result.observe(this) { handleListResult(it) }
        viewModel.disclaimerTip.observe(this) { handleDisclaimerTip(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleListResult(result: Result<*>) {
        // Both spinners stop on success and on failure alike.
        binding.refreshLayout.isRefreshing = false
        imgBtnRefresh.stopRotation()
        when (result) {
            is Result.Success<*> -> {
                val size = (result.data as ArrayList<AHListData>?)?.size ?: 0
                // A page of at least 20 items means more may follow; for example, 20 items keep
                // load-more on, while 7 turn it off.
                loadAdapter.setLoadMoreEnabled(size >= 20)
                loadAdapter.finishLoad(size >= 20)
                when (result.action) {
                    is Action.Refresh -> {
                        val list = (result.data as ArrayList<AHListData>?)
                        // A null or empty refresh shows the empty state, and the adapter is left
                        // unchanged.
                        if (list.isNullOrEmpty()) {
                            binding.stateView.showEmpty()
                        } else {
                            binding.stateView.removeAllViews()
                            adapter.setNewData(list)
                            // This footer holds the disclaimer tip that handleDisclaimerTip fills
                            // in later.
                            adapter.setFooterView(QuotTipLayout(this@AHRankActivity)) // 设置底部声明
                        }
                    }
                    else -> {
                        // Any action other than Refresh appends the page to the items already
                        // shown.
                        binding.stateView.removeAllViews()
                        adapter.addData(result.data as MutableList<AHListData>)
                    }
                }
            }
            is Result.Failed<*> -> {
                // The failure page replaces only an empty list; when items are shown they stay,
                // and only the error handler runs.
                if (adapter.data.isEmpty()) {
                    binding.stateView.scheduleShowFailed()
                }
                ErrorHelper.handleError(this, result.error)
            }
        }
    }

    /**
     * 处理延期获取的免责信息
     */
    private fun handleDisclaimerTip(disclaimerTipModel: DisclaimerTipModel?) {
        // If no footer has been added yet, before the first non-empty refresh, the tip is not
        // applied.
        if (adapter.footerLayoutCount > 0) {
            for (index in 0..adapter.footerLayoutCount) {
                // Only the first QuotTipLayout among the footer's children receives the data.
                if (adapter.footerLayout.getChildViewAt(index) is QuotTipLayout) {
                    (adapter.footerLayout.getChildViewAt(index) as QuotTipLayout).setData(disclaimerTipModel!!)
                    break
                }
            }
        }
    }

    private fun setupViews() {
        // 返回按钮
        binding.customToolBar.addItem(
                ToolbarButtonBuilder(this, 0)
                        .setIconRes(R.drawable.middleware_back)
                        .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                        .setOnClickListener { finish() }
        )
        // 刷新按钮
        imgBtnRefresh = binding.customToolBar.addItem(
                ImageButtonItem(this, 1)
                        .setImageRes(R.drawable.middleware_refresh)
        ).apply {
            setOnClickListener {
                imgBtnRefresh.startRotation()
                viewModel.refresh(sortType)
            }
        }
        // 标题
        binding.customToolBar.addItem(BoldTextItem(this)).text = getStringValue(R.string.quote_ah_rank_title)

        binding.premiumView.bind(getStringValue(R.string.quote_ah_premium), "")
        binding.premiumView.setStatus(1)
        binding.premiumView.setOnSortViewClickListener(object : SortKeySwitchView.OnSortViewClickListener {
            override fun onSortViewClick(status: Int, key: String?) {
                var mStatus = status
                // Status 0 is shown as 1, so the header never displays an unsorted state.
                if (mStatus == 0) {
                    mStatus = 1
                }
                binding.premiumView.setStatus(mStatus)
                // The mapping reads the original status: 2 gives sortType 0, while 0 and 1 give 1;
                // the list then reloads with it.
                sortType = if (status == 2) {
                    0
                } else {
                    1
                }
                viewModel.refresh(sortType)
            }
        })

        // 设置下拉刷新
        binding.refreshLayout.setColorSchemeResources(R.color.app_primary)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.white)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh(sortType) }
        // 设置统一状态页以及重试点击监听
        binding.stateView.setFailedView(StatusViewBuilder.buildErrorView(this@AHRankActivity))
        binding.stateView.setEmptyView(StatusViewBuilder.buildFullView(this@AHRankActivity))
        binding.stateView.setLoadingView(StatusViewBuilder.buildBackgroundView(this@AHRankActivity))
        // The loading view stays until the first result replaces it or clears it.
        binding.stateView.showLoading()
        binding.stateView.bindReloadButton(R.id.viewStatusButton) { viewModel.refresh(sortType) }
        // 设置适配器
        adapter = AHListAdapter()
        loadAdapter = CommonLoadMoreAdapter(adapter).apply {
            setReloadClickListener(R.id.viewInfoError) { viewModel.loadNextPage(sortType) }
            // Both the retry on the load-more error item and reaching the end of the list request
            // the next page with the current sortType.
            setOnLoadMoreListener { viewModel.loadNextPage(sortType) }
        }
        with(binding.rvRank) {
            setHasFixedSize(true)
            // Inside with, this sets the RecyclerView's own adapter property, not the activity
            // field, because the receiver's member takes precedence.
            adapter = loadAdapter
        }
    }

}
