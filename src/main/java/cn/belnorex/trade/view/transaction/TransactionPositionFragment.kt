/*
 * Shows a market-filtered list of stock positions inside a status layout that can display loading,
 * empty or failed views. onViewCreated builds the views before observing, and onVisible, or a
 * positionChanged event while visible, asks the view model to reload. New position data re-applies
 * the checked market filter through the view model and passes the result to showPositions, while
 * status changes drive the overlays and error toasts. Tapping a row turns its StockItem into a
 * TransactionStockBasicInfoModel for itemClickCallback.
 */
package cn.belnorex.trade.view.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bus.ModuleEventBus
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.data.network.entity.trade.PositionAndFundResp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHandleHelper
import cn.belnorex.middleware.helper.StatusUiHelper
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.trade.business.TransactionPositionViewModel
import cn.belnorex.trade.helper.TitleMenuItem
import cn.belnorex.trade.model.PositionModel
import cn.belnorex.trade.viewbinder.TradeStockPositionItemViewBinder
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import com.drakeet.multitype.MultiTypeAdapter
import eventmodel.StepProperties
import events.TradeEvents
import res.Id
import res.Layout
import res.ResStrings

internal class TransactionPositionFragment : BaseNormalFragment() {

    private lateinit var positionAdapter: MultiTypeAdapter

    /**
     * Created on first use and scoped to this fragment by ViewModelProvider(this), so it outlives
     * view recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(TransactionPositionViewModel::class.java)
    }

    /**
     * Set by the host; while null, row taps are only logged.
     */
    var itemClickCallback: ((TransactionStockBasicInfoModel) -> Unit)? = null

    private fun onReloadClick() {
        Logs.info("click transaction position failed reload, request position data again")
    }

    private fun onMarketFilterChecked(group: RadioGroup?, checkedId: Int) {
        // With no rows shown and a request loading or failed, a filter change is ignored so that
        // overlay is not replaced by showPositions' empty view; the button still changes, and
        // onPositionDataSticky applies it when data arrives.
        if (positionAdapter.items.isEmpty() && (viewModel.requestStatus.value is Status.Loading || viewModel.requestStatus.value is Status.Failed)) {
            return
        }
        onFilterSelected(checkedId)
    }

    private fun bindTitles() {
        val menuItem = TitleMenuItem.positionListTitle()
        // The header is a separate included view rather than an adapter row; optional titles left
        // null keep the layout's own text.
        requireView().findViewById<View>(Id.ic_transaction_position).run {
            findViewById<TextView>(Id.tv_common_title_first).setText(menuItem.firstTitle.textRes)
            menuItem.secondTitle?.run { findViewById<TextView>(Id.tv_common_title_second).setText(textRes) }
            menuItem.thirdTitle?.run { findViewById<TextView>(Id.tv_common_title_third).setText(textRes) }
            menuItem.fourthTitle?.apply { findViewById<TextView>(Id.tv_common_title_fourth).setText(textRes) }
        }
    }

    private fun initView() {
        val emptyLayout = requireView().findViewById<FailedLoadingEmptyLayout>(Id.position_status_layout)
        emptyLayout.run {
            val ctx = requireContext()
            setEmptyView(StatusUiHelper.createStatusViewWithDefaults(ctx, emptyResName = ResStrings.position_empty))
            setLoadingView(StatusUiHelper.createLoadingViewWithDefaults(ctx))
            setFailedView(StatusUiHelper.createErrorViewWithDefaults(ctx))
            setRetryClickListener(Id.retry_button, ::onReloadClick)
        }

        // Set before positionAdapter is assigned below; onMarketFilterChecked reads the adapter,
        // so no check change may fire before initView finishes.
        requireView().findViewById<RadioGroup>(Id.market_filter_group).setOnCheckedChangeListener(::onMarketFilterChecked)

        bindTitles()
        positionAdapter = MultiTypeAdapter().apply {
            register(PositionModel.StockItem::class.java, TradeStockPositionItemViewBinder {
                // Indices map straight onto the filtered list because this adapter has no title
                // row.
                val item = positionAdapter.items[it] as? PositionModel.StockItem
                item?.run {
                    val stockModel = TransactionStockBasicInfoModel(marketCode, stockCode, stockName)
                    itemClickCallback?.invoke(stockModel)
                }
                Logs.info("click transaction order position item, clickIndex = $it, marketCode = ${item?.marketCode}, stockCode = ${item?.stockCode}")
            })
        }
        requireView().findViewById<RecyclerView>(Id.position_list).run {
            layoutManager = LinearLayoutManager(context)
            adapter = positionAdapter
        }
    }

    fun requestPositions(status: Status) {
        viewModel.requestPositionData(status)
    }

    private fun showPositions(filteredList: List<PositionModel.StockItem>) {
        Logs.info("update position list, size = ${filteredList.size}")
        // An empty result switches to the empty view without touching the adapter.
        if (filteredList.isEmpty()) {
            requireView().findViewById<FailedLoadingEmptyLayout>(Id.position_status_layout).showEmpty()
        } else {
            requireView().findViewById<FailedLoadingEmptyLayout>(Id.position_status_layout).hideEmpty()
            positionAdapter.items = filteredList
            positionAdapter.notifyDataSetChanged()
        }
    }

    private fun onFilterSelected(checkedId: Int) {
        // Any unlisted button id maps to an empty code, which filterPositions receives as is.
        val filterCode = when (checkedId) {
            Id.market_filter_sh -> "sh"
            Id.market_filter_hk -> "hk"
            Id.market_filter_oq -> "oq"
            else -> ""
        }
        Logs.info("update position filter, select market = $filterCode")
        // Always filters the view model's full positionItems, so switching markets never narrows
        // an already filtered list.
        val filteredList = viewModel.filterPositions(filterCode, viewModel.positionItems)
        showPositions(filteredList)
    }

    // re-applies the filter of the currently checked market button
    private fun onPositionDataSticky(data: PositionAndFundResp.Data?) {
        // The data argument is not read; each child is cast to RadioButton, and if none is checked
        // the list stays as it was.
        requireView().findViewById<RadioGroup>(Id.market_filter_group).run {
            for (i in 0 until childCount) {
                val view = getChildAt(i) as RadioButton
                if (view.isChecked) {
                    onFilterSelected(view.id)
                    break
                }
            }
        }
    }

    private fun onStatusChanged(it: Status) {
        // loading and failed could not change the list showing
        when (it) {
            is Status.Loading -> {
                // Overlays appear only while the list is empty, so a refresh keeps current rows
                // visible; failures still toast every time.
                if (positionAdapter.items.isEmpty()) requireView().findViewById<FailedLoadingEmptyLayout>(Id.position_status_layout).showLoading()
            }

            is Status.Success -> requireView().findViewById<FailedLoadingEmptyLayout>(Id.position_status_layout).run {
                // Any empty view is left to showPositions.
                hideLoading()
                hideFailed()
            }

            is Status.Failed -> {
                if (positionAdapter.items.isEmpty()) requireView().findViewById<FailedLoadingEmptyLayout>(Id.position_status_layout).showFailed()
                ErrorHandleHelper.handleErrorToast(requireContext(), it.error)
            }
        }
    }

    private fun onRefreshEvent(it: StepProperties) {
        // Hidden fragments skip the reload; onVisible requests fresh data once the fragment is
        // shown.
        if (isVisibleToUser()) {
            requestPositions(Status.Loading)
        }
    }

    private fun observeViewModel() {
        // All three observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and are re-added on the next onViewCreated.
        viewModel.positionData.observeSticky(viewLifecycleOwner, ::onPositionDataSticky)

        viewModel.requestStatus.observe(viewLifecycleOwner, ::onStatusChanged)

        ModuleEventBus.get(TradeEvents::class.java).positionChanged().observe(viewLifecycleOwner, ::onRefreshEvent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(Layout.fragment_transaction_position, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede observeViewModel because the observers' handlers read positionAdapter, a
        // lateinit that initView assigns.
        initView()
        observeViewModel()
        // The status layout starts failed; the Loading status from onVisible swaps in the loading
        // view while the list is empty, and Success hides both.
        requireView().findViewById<FailedLoadingEmptyLayout>(Id.position_status_layout).showFailed()
    }

    override fun onVisible() {
        super.onVisible()
        Logs.info("transaction position fragment on visible, request position data")
        requestPositions(Status.Loading)
    }

}
