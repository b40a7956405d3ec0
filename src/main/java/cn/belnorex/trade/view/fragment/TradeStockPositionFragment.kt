/*
 * Shows stock positions in three market panels inside a status layout that switches among loading,
 * empty and failed views. On view creation it builds the panels, subscribes to the view model's
 * LiveData and listens on the event bus for pull-down refresh. Positions and the hide flag from
 * loadingState both go through updateMarketPositions. Cash state swaps the empty view, and action
 * results settle the loading and failed views before being reposted to the event bus. The panels
 * must exist before any observer fires, because observers call them directly.
 */
package cn.belnorex.trade.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.asset.model.MenuEntry
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.trade.position.MarketValueViewHolder
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.trade.business.TradePositionViewModel
import cn.belnorex.trade.databinding.TradeFragmentStockPositionBinding
import cn.belnorex.trade.model.AssetOverview
import flow.ResultProvider
import flow.StateProvider
import event.EventBus
import trade.position.PositionActionListener

/**
 * 股票持仓
 */
class TradeStockPositionFragment : BaseViewBindingFragment<TradeFragmentStockPositionBinding>() {

    /**
     * Assigned in observeViewModel and read again in onVisible, so onVisible needs onViewCreated
     * to have run first or the lateinit access throws.
     */
    private lateinit var viewModel: TradePositionViewModel

    private lateinit var hkPositionMarketView: PositionActionListener
    private lateinit var usPositionMarketView: PositionActionListener
    private lateinit var cnPositionMarketView: PositionActionListener

    //观察刷新事件
    private fun observeRefreshEvent() =
        EventBus
            .get(StateProvider::class.java)
            .loadSibling()
            .observe(viewLifecycleOwner) {
                Logs.wtf("assets page pull down refresh position data")

                // Refresh falls into the else branch of handleAction, so a pull-down keeps the
                // current content on screen instead of showing the loading view.
                handleAction(Action.Refresh())
            }

    private fun initViews() {
        binding.flelTradeStockPosition.apply {
            setEmptyView(StatusViewBuilder.createEmptyView(requireContext(), textId = StringIds.noPositionHint))
            setLoadingView(StatusViewBuilder.createLoadingView(requireContext()))
            setFailedView(StatusViewBuilder.createFailedView(requireContext()))

            // Retry shows the loading view and posts true to the shared isEnabled state.
            bindReloadButton(ViewIds.reloadButton) {
                Logs.wtf("click retry to quest position data")
                handleAction(Action.InitLoading())
                EventBus
                    .get(StateProvider::class.java)
                    .isEnabled().post(true)
            }
        }

        // Each holder's callback calls clearPosition on the other two panels. The lambdas can name
        // holders assigned further down because they run only when a callback fires, after all
        // three are set.
        hkPositionMarketView = MarketValueViewHolder(binding.icTradePositionMarketHk.viewMarketPosition) {
            usPositionMarketView.clearPosition()
            cnPositionMarketView.clearPosition()
        }

        usPositionMarketView =
            MarketValueViewHolder(binding.icTradePositionMarketUs.viewMarketPosition) {
                hkPositionMarketView.clearPosition()
                cnPositionMarketView.clearPosition()
            }

        cnPositionMarketView =
            MarketValueViewHolder(binding.icTradePositionMarketCn.viewMarketPosition) {
                hkPositionMarketView.clearPosition()
                usPositionMarketView.clearPosition()
            }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this)[TradePositionViewModel::class.java]

        // 隐藏功能
        viewModel.loadingState.observeSticky(viewLifecycleOwner) { hide ->
            Logs.wtf("receive assets hide enable data, and refresh market position data, hide enable = $hide")
            // positions may still be null here, for example when the hide flag arrives first; the
            // null map then puts the layout into its empty state.
            updateMarketPositions(hide, viewModel.positions.value)
        }

        viewModel.positions.observe(viewLifecycleOwner) {
            // Defaults to not hidden when the hide flag has no value yet.
            val hide = viewModel.loadingState.value ?: false
            Logs.wtf("receive assets hide enable data, and refresh market position data, hide enable = $hide")

            updateMarketPositions(hide, it)
        }

        // 港股抵押数据
        viewModel.totalAssets.observe(viewLifecycleOwner) {
            Logs.wtf("receive assets hk mortgaged model data, and refresh mortgaged data")

            hkPositionMarketView.bindModel(it)
        }

        //是否有钱
        viewModel.hasAvailableCash.observe(viewLifecycleOwner) {
            // Read before setEmptyView swaps the view, so a replacement empty view is shown again
            // if the empty state was already visible.
            val empty = binding.flelTradeStockPosition.isEmptyShown

            if (it) {
                Logs.wtf("receive have fund data, no hold fund")
                binding.flelTradeStockPosition.setEmptyView(StatusViewBuilder.createEmptyView(requireContext(), textId = StringIds.noPositionHint))
            } else {
                Logs.wtf("receive have fund data, no money status")

                val layout =
                    LayoutInflater
                        .from(context)
                        .inflate(LayoutIds.noFundEmptyLayout, null)

                layout
                    .findViewById<TextView>(ViewIds.actionButton)
                    .setOnClickListener {
                        // clickAction is nullable, and a tap does nothing when it is null.
                        MenuEntry.create(requireContext(), 102).clickAction?.run {
                            invoke(requireContext())
                        }
                    }

                binding.flelTradeStockPosition.setEmptyView(layout)
            }

            if (empty) {
                binding.flelTradeStockPosition.showEmpty()
            }
        }

        viewModel.actionResult.observe(viewLifecycleOwner) { result ->
            when(result) {
                is Result.Success -> {
                    Logs.wtf("receive result data, result is success")

                    // A success removes any failed or loading view left over from an earlier
                    // attempt.
                    binding.flelTradeStockPosition.scheduleHideFailed()
                    binding.flelTradeStockPosition.hideLoading()
                }
                is Result.Failed -> {
                    Logs.wtf("receive result data, result is failed")

                    ErrorHelper.handleError(requireContext(), result.error)

                    // A failed Refresh only reports the error and keeps existing content; only a
                    // failed InitLoading switches to the failed view.
                    if (result.action is Action.InitLoading) {
                        binding.flelTradeStockPosition.scheduleShowFailed()
                    }
                }
            }

            // Every result, success or failure, is forwarded to the event bus.
            EventBus
                .get(ResultProvider::class.java)
                .loadResult().post(result)
        }
    }

    /**
     * 更新三个市场的持仓数据
     */
    fun updateMarketPositions(hideEnable : Boolean, marketPositionMap : Map<String, AssetOverview>?){
        // A market key missing from the map passes null to that panel.
        hkPositionMarketView.showPosition(hideEnable, marketPositionMap?.get("HK"))
        usPositionMarketView.showPosition(hideEnable, marketPositionMap?.get("US"))
        cnPositionMarketView.showPosition(hideEnable, marketPositionMap?.get("SH"))

        // For example, a map holding only "US" hides the empty view while the HK and SH panels
        // receive null.
        if (!marketPositionMap.isNullOrEmpty()) {
            binding.flelTradeStockPosition.hideEmptyView()
        } else {
            binding.flelTradeStockPosition.showEmpty()
        }
    }

    /**
     * Only InitLoading changes the view; every other action is a no-op here.
     */
    fun handleAction(action: Action) = when (action) {
        is Action.InitLoading -> binding.flelTradeStockPosition.showLoading()
        else -> {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Panels are built before the observers are registered, because observers call them.
        initViews()
        observeViewModel()
        observeRefreshEvent()
    }

    override fun onVisible() {
        super.onVisible()
        // No result yet, or a failed InitLoading, shows the loading view again. A success or a
        // failed Refresh maps to Refresh, which changes nothing visible.
        handleAction(
            when (val result = viewModel.actionResult.value) {
                null -> Action.InitLoading()
                is Result.Failed -> if (result.action !is Action.InitLoading) Action.Refresh() else Action.InitLoading()
                else -> Action.Refresh()
            }
        )
    }
}
