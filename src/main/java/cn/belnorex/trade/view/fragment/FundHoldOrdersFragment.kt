/*
 * Shows the stock holdings of one market, taken from a TradeAggregateViewModel at activity scope.
 * assetLiveData results drive the loading, failed and error states. singleFundMarketLiveData
 * delivers a map keyed by market type, from which the fragment takes its own market's positions.
 * The list always starts with a market header row. The header binder and the row binder forward
 * touch and horizontal scroll to each other, so the header and the rows scroll together.
 */
package cn.belnorex.trade.view.fragment

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import app.asset.model.MarketAssetModel
import app.asset.model.NameTitleGroup
import app.asset.model.StockHoldingModel
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import cn.belnorex.trade.business.TradeAggregateViewModel
import cn.belnorex.trade.databinding.TradeFragmentUserFundHoldBinding
import cn.belnorex.trade.viewbinder.AggregateFundPositionItemViewBinder
import cn.belnorex.trade.viewbinder.CommonListTitleViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import app.trade.order.OrderLayoutFactory
import app.resources2.ColorRes2
import app.resources2.StringIds
import app.resources2.ViewIds

class FundHoldOrdersFragment : BaseViewBindingFragment<TradeFragmentUserFundHoldBinding>() {
    /**
     * Activity scope means all fragments of the activity share this instance, which differs from
     * the parent-fragment scope used in BaseAggregateChildFragment.
     */
    private val aggregateViewModel by activityViewModels<TradeAggregateViewModel>()
    private val adapter = MultiTypeAdapter()

    /**
     * Read once on first access, so the arguments must be set before that.
     */
    val marketType by lazy {
        readMarketType()
    }

    private fun observeViewModel() {
        Logs.wtf("aggregateFundViewModel ${aggregateViewModel}")
        aggregateViewModel.assetLiveData.observe(viewLifecycleOwner) {
            handleResult(it)
        }

        aggregateViewModel.singleFundMarketLiveData.observe(viewLifecycleOwner) {
            it?.let { positions -> handlePositions(positions) }
        }
    }

    /**
     * Success cancels any pending failed view. A Failed result is always reported, but it
     * schedules the failed view only for an initial load, so a failed refresh keeps the current
     * content. A null result does nothing.
     */
    private fun handleResult(result: Result<*>?) {
        if (result is Result.Success<*>) {
            Logs.wtf("receive result data, result is success")
            binding.loadingView.scheduleHideFailed()
            binding.loadingView.hideLoading()
        } else if (result is Result.Failed) {
            Logs.wtf("receive result data, result is failed")
            ErrorHelper.handleError(requireContext(), result.error)
            if (result.action is Action.InitLoading) {
                binding.loadingView.scheduleShowFailed()
            }
        }
    }

    /**
     * For example, if the entry for marketType holds 3 holdings, the list shows the header plus 3
     * rows and the count reads 3. A missing entry or an empty list shows the empty view and a
     * count of 0.
     */
    private fun handlePositions(positions: LinkedHashMap<Int, *>) {
        binding.loadingView.hideLoading()
        binding.loadingView.hideEmptyView()
        binding.loadingView.scheduleHideFailed()

        val marketAssets = positions[marketType] as MarketAssetModel?
        val stockPositions = marketAssets?.stockPositionList
        if (stockPositions.isNullOrEmpty()) {
            binding.loadingView.showEmpty()
            updateHoldCount(0)
        } else {
            showPositions(stockPositions)
        }

        when (aggregateViewModel.assetLiveData.value) {
            is Result.Success<*> -> {
                if (stockPositions.isNullOrEmpty()) {
                    binding.loadingView.showEmpty()
                }
            }

            is Result.Failed -> {
                ErrorHelper.handleError(requireContext(), (aggregateViewModel.assetLiveData.value as Result.Failed).error)
                // This is true only when there is no position list at all, so an empty but present
                // list keeps the empty view.
                if (stockPositions?.size == null) {
                    binding.loadingView.scheduleShowFailed()
                }
            }

            else -> {
            }
        }
    }

    private fun initViews() {
        binding.loadingView.apply {
            setEmptyView(StatusViewBuilder.buildFullView(requireContext(), ColorRes2.statusViewBackground, StringIds.emptyHoldings))
            setLoadingView(StatusViewBuilder.buildBackgroundView(requireContext(), ColorRes2.statusViewBackground))
            setFailedView(StatusViewBuilder.buildErrorView(requireContext(), ColorRes2.statusViewBackground, StringIds.loadFailed))
            bindReloadButton(ViewIds.reloadButton) {
                onRetry()
            }
        }

        binding.loadingView.showLoading()

        // Declared before it is built because the row binder's touch forwarder needs to refer to
        // it. The lambda reads it at call time, so it forwards touches only after the assignment
        // at 194.
        var titleViewBinder: CommonListTitleViewBinder? = null
        val titleViewBinderAdapter = { event: MotionEvent ->
            titleViewBinder?.dispatchTouch(event)
            Unit
        }

        val positionItemViewBinder = AggregateFundPositionItemViewBinder(titleViewBinderAdapter)
        val com = LinkageHorizontalScrollView.OnScrollChangedListener { x, y, _, _ ->
            positionItemViewBinder.dispatchScroll(x, y)
            Unit
        }
        titleViewBinder = CommonListTitleViewBinder(com)

        adapter.register(NameTitleGroup::class.java, titleViewBinder)
        adapter.register(StockHoldingModel::class.java, positionItemViewBinder)
        // Until positions arrive, the list holds only the header row.
        adapter.items = mutableListOf<Any>(OrderLayoutFactory.buildMarketLayout())
        binding.recycleHold.adapter = adapter
    }

    private fun onRetry() {
        binding.loadingView.showLoading()
        // InitLoading makes a failure of this retry schedule the failed view again in
        // handleResult.
        aggregateViewModel.requestAggregate(Action.InitLoading())
    }

    private fun readMarketType(): Int {
        // Bundle.getInt gives 0 when the key is absent. Without an arguments bundle, a fixed
        // default is used.
        arguments?.let { bundle ->
            return bundle.getInt("TRADE_HOST_MARKET_TYPE")
        }
        return "2".toInt()
    }

    /**
     * A null count shows "-", which is the placeholder before any positions arrive.
     */
    private fun updateHoldCount(holdCount: Int? = null) {
        binding.tvHold.text = getFormattedString(
            StringIds.holdCountFormat,
            holdCount ?: "-"
        )
    }

    fun showPositions(positions: List<StockHoldingModel>?) {
        updateHoldCount(positions?.size)
        // The items are rebuilt from scratch with the header first. If positions is null, only the
        // header remains and the count shows "-".
        adapter.items = mutableListOf<Any>(OrderLayoutFactory.buildMarketLayout()).apply {
            positions?.let {
                this.addAll(it)
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateHoldCount()

        // Views are set up before observing, so the adapter types are registered and the loading
        // view is shown before any result is handled.
        initViews()
        observeViewModel()
    }
}
