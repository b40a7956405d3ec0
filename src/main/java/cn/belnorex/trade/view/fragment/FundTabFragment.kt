/*
 * Builds the fund tab: a pull-to-refresh list filled by a MultiTypeAdapter from FundViewModel's
 * itemsLiveData, under a toolbar with a title, a message button and a search button. onViewCreated
 * must run setupAdapter before setupViews, which hands multiAdapter to the RecyclerView, and
 * before observeData, which writes items into it. Each time the tab becomes visible, refreshData
 * fires six view-model requests. statusLiveData reports their outcomes, and errorShown limits
 * error reporting to at most once per refresh. failedLoadingEmptyLayout switches between loading,
 * empty and failed states around the list.
 */
package cn.belnorex.trade.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.asset.model.AccountAssetModel
import app.asset.model.FundCategoryState
import app.asset.model.FundFootModel
import app.asset.model.FundList
import app.asset.model.FundTabState
import app.asset.model.TradeItemList
import app.margin.RouteNavigator
import app.resources2.ColorRes2
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.base.component.BaseRecycleFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.NetworkHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.viewbinder.BannerViewBinder
import cn.belnorex.trade.business.FundViewModel
import cn.belnorex.trade.databinding.TradeFragmentFundBinding
import cn.belnorex.trade.viewbinder.FundAccountViewBinder
import cn.belnorex.trade.viewbinder.FundFootViewBinder
import cn.belnorex.trade.viewbinder.FundNavigationViewBinder
import cn.belnorex.trade.viewbinder.FundRankingBinder
import cn.belnorex.trade.viewbinder.IdleMoneyFundViewBinder
import cn.belnorex.trade.viewbinder.NewChoiceFundsViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import ui.items.BoldTextItem
import ui.items.CheckBoxItem

/**
 *  基金tab
 */
@Route(path = "/belnorex_fund/FundTabFragment")
class FundTabFragment : BaseRecycleFragment<TradeFragmentFundBinding>(TradeFragmentFundBinding::inflate) {

    /**
     * Assigned only in setupAdapter. The observers, onVisible and the RecyclerView setup all read
     * it, so setupAdapter has to have run first.
     */
    private lateinit var multiAdapter: MultiTypeAdapter

    // 当前页面有网络错误，且所有请求都完成了，显示网络错误
    // 只显示一次网络错误，刷新数据时重置为false
    private var errorShown = false

    //消息按钮的引用
    private var eyeToggle: CheckBoxItem?=null

    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel: FundViewModel by lazy {
        ViewModelProvider(this).get(FundViewModel::class.java)
    }

    /**
     * Maps each row model class to one binder. The account, category and ranking binders pass the
     * user's choice (a currency, a category index, a selected index) back into the view model.
     */
    private fun setupAdapter() {
        multiAdapter = MultiTypeAdapter().apply {
            register(AccountAssetModel::class.java, FundAccountViewBinder { currency ->
                viewModel.updateFundAccountData(currency, false)
            })
            register(BannerItemModel::class.java, BannerViewBinder())
            register(TradeItemList::class.java, FundNavigationViewBinder())
            register(FundList::class.java, IdleMoneyFundViewBinder())
            register(FundCategoryState::class.java, NewChoiceFundsViewBinder { index ->
                viewModel.getSecuritiesByAssetClass(index)
            })
            register(
                FundTabState::class.java,
                FundRankingBinder(
                    onRadioSelected = {
                        viewModel.setSelectedIndex(it)
                    }
                )
            )
            register(FundFootModel::class.java, FundFootViewBinder())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData() {
        // Every emission stops the pull-to-refresh spinner, replaces the whole item list and
        // redraws it all. An empty list shows the empty view; otherwise the status layout's child
        // views are removed.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            (binding as TradeFragmentFundBinding?)?.srlFund?.isRefreshing = false
            if (items.isEmpty()) {
                (binding as TradeFragmentFundBinding?)?.failedLoadingEmptyLayout?.showEmpty()
            } else {
                (binding as TradeFragmentFundBinding?)?.failedLoadingEmptyLayout?.removeAllViews()
            }
            multiAdapter.items = items
            multiAdapter.notifyDataSetChanged()
        }
        // Any status, not only success, ends the refresh spinner.
        viewModel.statusLiveData.observe(viewLifecycleOwner) { status ->
            (binding as TradeFragmentFundBinding?)?.srlFund?.isRefreshing = false
            if (status is Status.Failed) {
                val allLoaded = viewModel.isAllLoaded()
                // An error is reported only when a failure arrives after viewModel.isAllLoaded()
                // returns true, and only once per refresh. For example, a failure that arrives
                // while other requests are still pending shows nothing. A later failure, arriving
                // once all have completed, shows the error and sets the flag, so any further
                // failures stay silent until refreshData clears it.
                if (!errorShown && allLoaded) {
                    ErrorHelper.handleError(requireContext(), status.error)
                    errorShown = true
                }
                // The failed view is scheduled only when isEmpty2 returns true. Otherwise it is
                // hidden, so rows already loaded stay on screen despite the failure.
                if (viewModel.isEmpty2()) {
                    (binding as TradeFragmentFundBinding?)?.failedLoadingEmptyLayout?.scheduleShowFailed()
                } else {
                    (binding as TradeFragmentFundBinding?)?.failedLoadingEmptyLayout?.scheduleHideFailed()
                }
            } else if (status is Status.Success) {
                (binding as TradeFragmentFundBinding?)?.failedLoadingEmptyLayout?.scheduleHideFailed()
            } else {
                (binding as TradeFragmentFundBinding?)?.failedLoadingEmptyLayout?.scheduleHideFailed()
            }
        }
    }

    /**
     * Clears and rebuilds the toolbar, then configures the status layout, the refresh control and
     * the list, and subscribes to the message badge.
     */
    private fun setupViews() {
        (binding as TradeFragmentFundBinding?)?.ctFund?.apply {
            // 清除所有item
            removeAllViews()
            addItem(BoldTextItem(requireContext()).setTextRes(StringIds.fundTitle))

            //消息
            val checkBoxItem=CheckBoxItem(requireContext(), 0, 1)
            // The message button opens the message center route.
            val messageClick = View.OnClickListener {
                Logs.wtf("FundTabFragment enter into MessageCenter")
                RouteNavigator.routeTo(
                    "/belnorex_message/MessageCenterActivity", context)
            }
            // Kept so the badge observer below can swap this button's icon later.
            eyeToggle=checkBoxItem
            addItem(checkBoxItem)?.apply {
                setButtonDrawable(DrawableIds.messageIcon)
                setOnClickListener(messageClick)
            }

            // 搜索
            addItem(ToolbarButtonBuilder(requireContext(), 1)).apply {
                setImageResource(DrawableIds.searchIcon)
                setOnClickListener {
                    Logs.wtf("FundTabFragment enter into SearchActivity")
                    RouteNavigator.routeTo("/belnorex_search/SearchActivity", requireContext()) {
                        withInt("target_tab_index", 1)
                    }
                }
            }
        }
        (binding as TradeFragmentFundBinding?)?.failedLoadingEmptyLayout?.apply {
            setLoadingView(StatusViewBuilder.createLoadingView(requireContext()))
            setEmptyView(StatusViewBuilder.createEmptyView(requireContext()))
            setFailedView(StatusViewBuilder.createFailedView(requireContext()))
            // Reload shows the loading view, then repeats the full request set.
            bindReloadButton(ViewIds.reloadButton) {
                Logs.wtf("click failed reload, request fund data again")
                (binding as TradeFragmentFundBinding?)?.failedLoadingEmptyLayout?.showLoading()
                refreshData()
            }
        }
        (binding as TradeFragmentFundBinding?)?.srlFund?.apply {
            setColorSchemeResources(ColorRes2.refreshScheme)
            setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)
            setOnRefreshListener {
                Logs.wtf("pull down to refresh, request fund data")
                refreshData()
            }
        }
        (binding as TradeFragmentFundBinding?)?.rvFund?.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(requireContext())
            // Uses the adapter already built by setupAdapter.
            adapter = multiAdapter
        }


        //监听消息状态
        MiddlewareManager.messageProtocol.observeMessageBadge(viewLifecycleOwner) {
            // The badge flag picks the active message icon when true and the normal icon when
            // false.
            if (it) {
                eyeToggle?.checkBox?.setButtonDrawable(DrawableIds.messageIconActive)
            } else {
                eyeToggle?.checkBox?.setButtonDrawable(DrawableIds.messageIcon)
            }
        }
    }

    /**
     * Resets errorShown before the requests start, so a failure in this new round can be reported
     * again.
     */
    private fun refreshData() {
        // 重置标志位，重新在请求结束时考虑是否需要toast
        errorShown = false
        viewModel.getBannerData()
        viewModel.getHotFundsData()
        viewModel.getFundMergeData()
        viewModel.refresh()
        viewModel.getIdleMoneyFundData()
        viewModel.getNewChoiceFunds()
    }

    /**
     * An empty adapter is treated as a first load. With a network, it shows loading and requests
     * data. Without one, it only schedules the failed view and sends no request. When rows already
     * exist, it refreshes quietly and keeps the current list visible.
     */
    override fun onVisible() {
        super.onVisible()
        if (multiAdapter.items.isEmpty()) {
            // refresh view
            if (NetworkHelper.isNetworkAvailable()) {
                (binding as TradeFragmentFundBinding?)?.failedLoadingEmptyLayout?.showLoading()
                refreshData()
            } else {
                (binding as TradeFragmentFundBinding?)?.failedLoadingEmptyLayout?.scheduleShowFailed()
            }
        } else {
            refreshData()
        }
    }

    /**
     * The order matters: the adapter must exist before the views bind it and before the observers
     * write items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        setupViews()
        observeData()
    }
}
