/*
 * Shows a cash-assets screen as a pull-to-refresh list whose rows are an optional notification
 * bulletin at index 0, an assets summary and a child-tab row. onViewCreated connects the
 * view-model observers, builds the adapter and its backing itemList, then listens for bulletin
 * events. LiveData updates swap or patch rows in that list and notify the adapter by position.
 * Refreshes come from the swipe gesture, from onVisible or from a client change, and all of them
 * go through loadData. Callbacks from the assets row forward hide toggles and currency switches to
 * the view model.
 */
package cn.belnorex.trade.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.manager.CmsNotificationBarManager
import cn.belnorex.middleware.model.CmsNotificationResult
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.model.UserClientModel
import cn.belnorex.middleware.viewbinder.BulletinViewBinder
import cn.belnorex.middleware.widget.StickyRecyclerView
import cn.belnorex.trade.business.TradeYyCashViewModel
import cn.belnorex.trade.databinding.TradeFragmentYyCashBinding
import cn.belnorex.trade.model.TradeMarket
import cn.belnorex.trade.service.TradeGlobalData
import cn.belnorex.trade.viewbinder.TradeYyCashAssetsViewBinder
import cn.belnorex.trade.viewbinder.TradeYyCashChildTabViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import app.asset.model.AssetsSummary2
import app.asset.model.SelectedIndex
import app.margin.RouteNavigator
import app.resources2.ColorRes2
import app.trade.order.IcpSummaryMapper
import account2.AccountDetail
import bus.AppEventBus
import events.NotificationEvents
import flow.NodeProvider

class TradeYyCashFragment : BaseViewBindingFragment<TradeFragmentYyCashBinding>() {

    companion object

    private lateinit var viewModel: TradeYyCashViewModel
    private lateinit var mAdapter: MultiTypeAdapter
    /**
     * Rows the adapter draws. They start as summary then tab, and a bulletin is only ever inserted
     * in front of them.
     */
    private lateinit var itemList: MutableList<Any>

    private fun observeCmsNotifications() {
        AppEventBus
            .get(NotificationEvents::class.java)
            .eCashNotification()
            .observe(viewLifecycleOwner) { result -> onCmsNotificationChanged(result) }
    }

    /**
     * Keeps at most one bulletin, always at index 0. Show replaces an existing bulletin in place,
     * or inserts a new one and shifts the summary from index 0 to 1. Hide removes it only if
     * present, so a repeated Hide does nothing.
     */
    private fun onCmsNotificationChanged(result: CmsNotificationResult) {
        when (result) {
            is CmsNotificationResult.Show -> {
                // firstOrNull makes an empty list behave like one without a bulletin.
                val firstItem = itemList.firstOrNull()
                if (firstItem is CmsNotificationResult) {
                    itemList.removeAt(0)
                    itemList.add(0, result)
                    mAdapter.notifyItemChanged(0)
                    return
                }

                itemList.add(0, result)
                mAdapter.notifyItemInserted(0)
            }

            is CmsNotificationResult.Hide -> {
                val firstItem = itemList.firstOrNull()
                if (firstItem is CmsNotificationResult) {
                    itemList.removeAt(0)
                    mAdapter.notifyItemRemoved(0)
                }
            }
        }
    }

    private fun setupViews() {
        // ui
        binding.run {
            // colors
            srlTradeYyCash.setColorSchemeResources(ColorRes2.COLOR_SCHEME)
            srlTradeYyCash.setProgressBackgroundColorSchemeResource(ColorRes2.PROGRESS_BACKGROUND)
            // listeners
            srlTradeYyCash.setOnRefreshListener { onRefreshRequested() }
        }
        // adapter
        mAdapter = MultiTypeAdapter().apply {
            register(CmsNotificationResult::class.java, BulletinViewBinder())
            register(
                AssetsSummary2::class.java,
                TradeYyCashAssetsViewBinder(
                    { onAssetsUpdateRequested() },
                    { onCurrencySwitchRequested() },
                    { onAssetsClicked() })
            )
            register(
                SelectedIndex::class.java,
                TradeYyCashChildTabViewBinder(childFragmentManager) { bindChildTabListener(it) },
            )

            val currentCurrency = TradeGlobalData.getCurrentCurrency()
            val assetsHideEnable = TradeGlobalData.isAssetsHideEnable()
            // The summary starts from null data so the row renders before any query returns. With
            // no bulletin, the summary sits at index 0 and the tab at index 1.
            itemList = mutableListOf(
                IcpSummaryMapper.buildSummaryModel(currentCurrency, assetsHideEnable, null),
                SelectedIndex(0)
            )
            // The bulletin handler edits itemList and notifies by position. That only matches what
            // is drawn while the adapter's items are this same list.
            items = itemList
        }
        // rv
        binding.run {
            rvTradeYyCash.run {
                layoutManager = LinearLayoutManager(context)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // pull-to-refresh only while the first child is not scrolled above the top
                        val first = recyclerView.run {
                            // Reads the top of the first attached child. An empty list counts as
                            // 0, so refresh stays allowed. For example, a top of -40 disables the
                            // swipe and a top of 0 enables it.
                            if (childCount == 0) 0 else getChildAt(0).top
                        }
                        binding.srlTradeYyCash.isEnabled = first >= 0
                    }
                })
                adapter = mAdapter
            }
        }
    }

    private fun onRefreshRequested() {
        Logs.wtf("drop down to refresh yy cash data")
        loadData(true)
    }

    private fun onAssetsUpdateRequested() {
        Logs.wtf("trade yycash assets view binder update assets hide enable")
        viewModel.toggleBalanceHidden()
    }

    private fun onCurrencySwitchRequested() {
        Logs.wtf("trade yycash assets view binder switch currency")
        viewModel.switchCashMode()
    }

    private fun onAssetsClicked() {
        Logs.wtf("trade yycash assets view binder click")
        RouteNavigator.navigateTo(
            AppConfig.getInstance().icpEntranceUrl,
            requireContext()
        )
    }

    private fun bindChildTabListener(listener: StickyRecyclerView.ChildInterceptListener) {
        Logs.wtf("trade yycash child tab view binder set listener")
        binding.rvTradeYyCash.setChildInterceptListener(listener)
    }

    private fun observeViewModel() {
        // Scoped to this fragment. Observers bound to viewLifecycleOwner receive values only once
        // the view lifecycle is started, by which point setupViews has assigned mAdapter and
        // itemList.
        viewModel = ViewModelProvider(this)[TradeYyCashViewModel::class.java]
        // 是否支持资产显示/隐藏
        viewModel.balanceHiddenState.observe(
            viewLifecycleOwner, Observer(this::updateAssetsEnabled)
        )
        // 模式
        viewModel.accountModeState.observe(
            viewLifecycleOwner,
            Observer { tradeModel -> onTradeModelChanged(viewModel, tradeModel) })
        // 请求结果
        viewModel.actionResult.observe(viewLifecycleOwner, Observer(this::onResultChanged))
        // 资产数据
        viewModel.summaryView.observe(viewLifecycleOwner, Observer(this::replaceAssetsItem))
        // 客户号
        viewModel.currentClient?.observe(viewLifecycleOwner, Observer { client ->
            onSelfClientChanged(viewModel, client)
        })
    }

    /**
     * The old summary is always cleared. A reload follows only for a non-null client that is not
     * the default personal one.
     */
    private fun onSelfClientChanged(viewModel: TradeYyCashViewModel, client: UserClientModel?) {
        viewModel.clearSummary()
        if (client != null && !client.isDefaultPersonalClient) {
            loadData(true)
        }
    }

    /**
     * Changes the flag on the first summary row in place and notifies that row's current index,
     * which is 0 or 1 depending on whether a bulletin is shown.
     */
    private fun updateAssetsEnabled(newVal: Boolean) {
        mAdapter.items
            .filterIsInstance<AssetsSummary2>()
            .firstOrNull()
            ?.run {
                assetsHideEnable = newVal
                mAdapter.notifyItemChanged(mAdapter.items.indexOf(this))
            }
    }

    /**
     * The new mode value is not read. Any emission simply asks the view model to rebuild the
     * summary.
     */
    private fun onTradeModelChanged(viewModel: TradeYyCashViewModel, unit: TradeMarket) {
        viewModel.refreshSummary()
    }

    private fun onResultChanged(result: Result<Any?>) {
        // Ends the swipe spinner on any result, success or failure. Only failures are passed to
        // the error handler.
        binding.srlTradeYyCash.isRefreshing = false
        if (result is Result.Failed) {
            ErrorHelper.handleError(requireContext(), result.error)
        }
    }

    /**
     * Replaces the first summary row wherever it currently sits. Nothing changes if the items are
     * not a MutableList or if no summary row exists.
     */
    private fun replaceAssetsItem(holding: AssetsSummary2?) {
        mAdapter.items.run {
            if (this is MutableList) {
                firstOrNull { it is AssetsSummary2 }?.run {
                    val index = indexOf(this)
                    set(index, holding!!)
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Swipe refresh and client changes pass true and post an AccountDetail event on the
     * NodeProvider bus. onVisible passes false, so it only re-queries the summary and refreshes
     * the bulletin.
     */
    fun loadData(needPostEvent: Boolean) {
        viewModel.queryIcpSummary()
        if (needPostEvent) {
            AppEventBus.get(NodeProvider::class.java).loadChild().post(AccountDetail())
        }
        CmsNotificationBarManager.refreshNotificationBar(listOf("1003"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is created here first, because the row callbacks built in setupViews call
        // it.
        observeViewModel()
        setupViews()
        observeCmsNotifications()
    }

    override fun onVisible() {
        super.onVisible()
        // Becoming visible reloads data without posting the account event.
        loadData(false)
    }

}
