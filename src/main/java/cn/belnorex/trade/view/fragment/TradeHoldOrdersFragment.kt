/*
 * Shows a list of held positions for one asset type and one market, fed by the activity-scoped
 * TradeAggregateViewModel. onViewCreated first builds the status views and the adapter, then
 * subscribes: assetLiveData drives the loading and failed state, while marketType and assetsType
 * pick exactly one of four position LiveData feeds. Each position update rebuilds the adapter list
 * as the OrderLayoutFactory item followed by the positions, reports the count to a
 * TradeUserOrdersHostFragment parent, and then reconciles the empty and failed views against the
 * latest assetLiveData value. A refresh event from EventBus requests a reload only while the
 * fragment is visible.
 */
package cn.belnorex.trade.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.trade.business.TradeAggregateViewModel
import cn.belnorex.trade.databinding.TradeFragmentUserStockHoldBinding
import cn.belnorex.trade.model.AssetOverview.StockPosition
import cn.belnorex.trade.model.MarketAssetGroup
import cn.belnorex.trade.viewbinder.CommonListTitleViewBinder
import cn.belnorex.trade.viewbinder.NewTradeStockPositionItemViewBinder
import app.asset.model.NameTitleGroup
import app.resources2.ColorRes2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.trade.order.OrderLayoutFactory
import account2.AccountSummary
import com.drakeet.multitype.MultiTypeAdapter
import flow.StateProvider
import eventbus.EventBus

class TradeHoldOrdersFragment : BaseViewBindingFragment<TradeFragmentUserStockHoldBinding>() {

    /**
     * Scoped to the activity by activityViewModels, so other fragments of the same activity share
     * this instance and the data it loads.
     */
    private val aggregateViewModel: TradeAggregateViewModel by activityViewModels()
    /**
     * Falls back to 2 only when arguments is null; with arguments present but the key missing,
     * Bundle.getInt yields 0.
     */
    private val marketType: Int by lazy { readMarketType() }
    /**
     * Any value other than "stock" takes the crypto feeds in observeData, but only exactly
     * "crypto" shows the valuation tips and the limit layout.
     */
    val assetsType: String by lazy { readAssetsType() }
    /**
     * Index 0 always holds the layout item and positions follow, so adapter positions in
     * onItemSelected match this list's indices.
     */
    val adapter = MultiTypeAdapter()

    /**
     * The status views and adapter registrations must exist before the observers run, because
     * every handler writes to binding.loadingView and the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoadingAndList()
        observeData()
        observeRefreshEvent()
    }

    private fun observeRefreshEvent() {
        // Observed with the fragment rather than viewLifecycleOwner; this is workable because the
        // handler touches only the view model, never the binding.
        EventBus.get(StateProvider::class.java).loadSibling()
            .observe(this, ::onRefreshEvent)
    }

    private fun onRefreshEvent(it: AccountSummary) {
        // The AccountSummary carried by the event is not read. It only triggers a refresh, and
        // only while isFragmentVisible is true.
        if (isFragmentVisible) {
            // Refresh rather than InitLoading, so a failed refresh reports the error but never
            // switches to the failed view in handleResult.
            aggregateViewModel.requestAggregate(Action.Refresh())
        }
    }

    private fun observeData() {
        Logs.wtf("aggregateFundViewModel $aggregateViewModel")
        aggregateViewModel.assetLiveData.observe(viewLifecycleOwner) {
            handleResult(it)
        }
        // The feed is chosen once, since marketType and assetsType are lazy and never change
        // afterwards.
        if (marketType == "3".toInt()) { // 所有市场
            if (assetsType == "stock") {
                aggregateViewModel.allMarketPosionLiveData.observe(viewLifecycleOwner) {
                    // Null entries are dropped; a null list stays null and renders as empty.
                    handleStockPositions(it?.filterNotNull())
                }
            } else { // 加密货币
                aggregateViewModel.allCryptoMarketPositionLiveData.observe(viewLifecycleOwner) {
                    handlePositions(it?.filterNotNull())
                }
            }

        } else { // 单市场
            if (assetsType == "stock") {
                aggregateViewModel.singleMarketLiveData.observe(viewLifecycleOwner) {
                    // A null map is ignored, so the list keeps its previous contents.
                    it?.let { groups -> handleStockGroups(groups) }
                }
            } else {
                aggregateViewModel.singleCryptoMarketLiveData.observe(viewLifecycleOwner) {
                    it?.let { groups -> handleCryptoGroups(groups) }
                }
            }
        }
    }

    private fun handleResult(result: Result<*>?) {
        // Success hides the loading and failed views but not the empty view, which the position
        // handlers manage.
        when (result) {
            is Result.Success -> {
                Logs.wtf("receive result data, result is success")
                binding.loadingView.scheduleHideFailed()
                binding.loadingView.hideLoading()
            }

            is Result.Failed -> {
                Logs.wtf("receive result data, result is failed")
                ErrorHelper.handleError(requireContext(), result.error)
                // Only an initial load failure replaces the screen with the failed view; later
                // failures leave the current list visible.
                if (result.action is Action.InitLoading) {
                    binding.loadingView.scheduleShowFailed()
                }
            }

            null -> {}
        }
    }

    /**
     * The four position handlers share this sequence: clear every status view, render the list,
     * then return early if assetLiveData has no value yet. Example: Success with no positions
     * shows the empty view, Failed with no positions reports the error and schedules the failed
     * view, and Failed with three positions reports the error but keeps the list.
     */
    private fun handleStockPositions(list: List<StockPosition>?) {
        binding.loadingView.hideLoading()
        binding.loadingView.hideEmptyView()
        binding.loadingView.scheduleHideFailed()
        // Null and empty both go through emptyList(), so the parent receives 0 rather than null.
        if (list.isNullOrEmpty()) {
            showPositions(emptyList())
        } else {
            showPositions(list)
        }
        val resultValue = (aggregateViewModel.assetLiveData.value ?: return)
        if (resultValue is Result.Success) {
            if (list.isNullOrEmpty()) {
                binding.loadingView.showEmpty()
            }
        } else if (resultValue is Result.Failed) {
            ErrorHelper.handleError(requireContext(), resultValue.error)
            val size = list?.size
            if (size == null || size == 0) {
                binding.loadingView.scheduleShowFailed()
            }
        }
    }

    /**
     * Same sequence as handleStockPositions, applied to the all-market crypto feed.
     */
    private fun handlePositions(data: List<StockPosition>?) {
        binding.loadingView.hideLoading()
        binding.loadingView.hideEmptyView()
        binding.loadingView.scheduleHideFailed()
        if (data.isNullOrEmpty()) {
            showPositions(emptyList())
        } else {
            showPositions(data)
        }
        val resultValue = (aggregateViewModel.assetLiveData.value ?: return)
        if (resultValue is Result.Success) {
            if (data.isNullOrEmpty()) {
                binding.loadingView.showEmpty()
            }
        } else if (resultValue is Result.Failed) {
            ErrorHelper.handleError(requireContext(), resultValue.error)
            val size = data?.size
            if (size == null || size == 0) {
                binding.loadingView.scheduleShowFailed()
            }
        }
    }

    /**
     * Picks the group keyed by this fragment's marketType. For example, with marketType 2 and keys
     * 1 and 2, group 2's stockPositionList is shown; a missing key yields null and an empty list.
     */
    private fun handleStockGroups(result: LinkedHashMap<Int, MarketAssetGroup>) {
        binding.loadingView.hideLoading()
        binding.loadingView.hideEmptyView()
        binding.loadingView.scheduleHideFailed()
        val data = result[marketType]?.stockPositionList
        if (data.isNullOrEmpty()) {
            showPositions(emptyList())
        } else {
            showPositions(data)
        }
        val resultValue = (aggregateViewModel.assetLiveData.value ?: return)
        if (resultValue is Result.Success) {
            if (data.isNullOrEmpty()) {
                binding.loadingView.showEmpty()
            }
        } else if (resultValue is Result.Failed) {
            ErrorHelper.handleError(requireContext(), resultValue.error)
            val size = data?.size
            if (size == null || size == 0) {
                binding.loadingView.scheduleShowFailed()
            }
        }
    }

    /**
     * Same as handleStockGroups; crypto groups are also read through stockPositionList.
     */
    private fun handleCryptoGroups(result: LinkedHashMap<Int, MarketAssetGroup>) {
        binding.loadingView.hideLoading()
        binding.loadingView.hideEmptyView()
        binding.loadingView.scheduleHideFailed()
        val data = result[marketType]?.stockPositionList
        if (data.isNullOrEmpty()) {
            showPositions(emptyList())
        } else {
            showPositions(data)
        }
        val resultValue = (aggregateViewModel.assetLiveData.value ?: return)
        if (resultValue is Result.Success) {
            if (data.isNullOrEmpty()) {
                binding.loadingView.showEmpty()
            }
        } else if (resultValue is Result.Failed) {
            ErrorHelper.handleError(requireContext(), resultValue.error)
            val size = data?.size
            if (size == null || size == 0) {
                binding.loadingView.scheduleShowFailed()
            }
        }
    }

    private fun setupLoadingAndList() {
        binding.loadingView.setEmptyView(
            StatusViewBuilder.buildFullView(
                requireContext(),
                ColorRes2.statusBackground,
                StringIds.emptyPositions)
        )
        binding.loadingView.setLoadingView(
            StatusViewBuilder.buildBackgroundView(
                requireContext(),
                ColorRes2.statusBackground,
            )
        )
        binding.loadingView.setFailedView(
            StatusViewBuilder.buildErrorView(
                requireContext(),
                ColorRes2.statusBackground,
                StringIds.loadFailed)
        )

        // The reload button restarts the request as an initial load.
        binding.loadingView.bindReloadButton(ViewIds.reloadButton) {
            onRetryLoad()
        }
        binding.tvValuationTips.visibility =
            if (assetsType == "crypto") View.VISIBLE else View.GONE

        // List
        var titleViewBinder: CommonListTitleViewBinder? = null
        val itemViewBinder = NewTradeStockPositionItemViewBinder(
            true,
            { motionEvent ->
                // forward touch events of a row to the title row so both scroll together
                titleViewBinder?.dispatchTouch(motionEvent)
            },
            {
                onItemSelected(it)
            },
        )
        // Horizontal scrolling of the title row is forwarded to the item rows so their columns
        // stay aligned.
        titleViewBinder = CommonListTitleViewBinder { x, y, oldX, oldY ->
            syncScroll(itemViewBinder, x, y, oldX, oldY)
        }
        adapter.register(NameTitleGroup::class.java, titleViewBinder)
        adapter.register(StockPosition::class.java, itemViewBinder)
        // Before any data arrives, the list holds only the layout item.
        val items: MutableList<Any> = mutableListOf()
        val layoutItem = if (assetsType == "crypto") {
            OrderLayoutFactory.buildLimitLayout()
        } else {
            OrderLayoutFactory.buildMarketLayout()
        }
        items.add(layoutItem)
        adapter.items = items
        binding.recycleHold.adapter = adapter
    }

    private fun onRetryLoad() {
        // Shows loading and requests InitLoading, so a failure here brings back the failed view
        // through handleResult.
        binding.loadingView.showLoading()
        aggregateViewModel.requestAggregate(Action.InitLoading())
    }


    /**
     * Rebuilds a fresh list on every update with a full rebind, which discards any row expansion
     * held by the previous position objects.
     */
    private fun showPositions(data: List<StockPosition>?) {
        notifyParentCount(data?.size)
        val layoutItem = if (assetsType == "crypto") {
            OrderLayoutFactory.buildLimitLayout()
        } else {
            OrderLayoutFactory.buildMarketLayout()
        }
        val items: MutableList<Any> = mutableListOf()
        items.add(layoutItem)
        if (data != null) {
            items.addAll(data)
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * The index is the adapter position. Tapping toggles that row and collapses all others; with
     * [layout, A, B], tapping 1 opens A, tapping 2 closes A and opens B, and tapping 2 again
     * closes B. The layout item at 0 is skipped because it is not a StockPosition.
     */
    private fun onItemSelected(it: Int) {
        val items = adapter.items
        items.forEachIndexed { index, item ->
            if (item is StockPosition) {
                if (it == index) {
                    item.showFuncEntryEnable = !item.showFuncEntryEnable
                } else {
                    item.showFuncEntryEnable = false
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun syncScroll(
        itemViewBinder: NewTradeStockPositionItemViewBinder,
        x: Int,
        y: Int,
        oldX: Int,
        oldY: Int,
    ) {
        // Only the new offsets are forwarded to the item rows.
        itemViewBinder.dispatchScrollChanged(x, y)
    }

    private fun readMarketType(): Int {
        return arguments?.getInt("USER_ASSETS_MARKET_TYPE") ?: "2".toInt()
    }

    private fun readAssetsType(): String {
        return arguments?.getString("USER_ASSETS_TYPE") ?: "stock"
    }

    private fun notifyParentCount(size: Int?) {
        val parentFragment = parentFragment
        // The count is dropped when this fragment is hosted by any other parent.
        if (parentFragment is TradeUserOrdersHostFragment) {
            parentFragment.setHoldCount(size)
        }
    }
}
