/*
 * Shows today's stock or crypto orders in a list that can be narrowed by market, order status and
 * stock code. Order lists arrive through the activity-scoped today-order view model. One of two
 * result handlers stores them in orders, either market-filtered or whole. applyFilters then
 * narrows that list by statusFilter and searchKeyword and hands the result to submitList, which
 * adds a header row and a footer row. The status dialog, the search popup and the clear button
 * only change statusFilter or searchKeyword and rerun applyFilters, while the fragment arguments
 * decide the asset type and market.
 */
package cn.belnorex.trade.view.fragment

import account2.AccountSummary
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.ClickThrottle
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.zeropocket.request.search.SearchStockParams
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.trade.business.TradeAggregateViewModel
import cn.belnorex.trade.business.TradeTodayOrderViewModel
import cn.belnorex.trade.constant.TradeStatue
import cn.belnorex.trade.databinding.TradeFragmentStockOrderBinding
import cn.belnorex.trade.service.TradeGlobalData
import cn.belnorex.trade.view.transaction.NewTransactionOrderActivity
import cn.belnorex.trade.viewbinder.TradeCommonListTitleViewBinder
import cn.belnorex.trade.viewbinder.TradeOrderListFooterViewBinder
import cn.belnorex.trade.viewbinder.TradeStockOrderItemViewBinder
import cn.belnorex.trade.widget.TradeOrderSearchPopupWindow
import com.drakeet.multitype.MultiTypeAdapter
import singleton.DebugSwitch
import app.trade.order.OrderDialogs
import event.EventBus
import flow.StateProvider
import app.stock.tip.TypeHolder
import app.asset.model.HeaderTitles
import app.asset.model.TradeOrderModel
import app.resources2.ColorRes2
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.trade.UrlBuilder

class TradeStockOrderFragment : BaseViewBindingFragment<TradeFragmentStockOrderBinding>() {

    /**
     * Scoped to the host activity, so the same instance is shared with every fragment of that
     * activity that also uses activityViewModels.
     */
    private val todayOrderViewModel: TradeTodayOrderViewModel by activityViewModels()

    /**
     * Activity-scoped as well; only its asset results are observed here, to switch the rows
     * between compact and full display.
     */
    private val aggregateViewModel: TradeAggregateViewModel by activityViewModels()

    // 按市场筛选订单，与每个订单的市场代码对比
    private val marketType by lazy { readMarketType() }

    /**
     * "stock" and "crypto" are checked in different places: the history link treats anything but
     * "stock" as 2, while search, loading and the footer treat anything but "crypto" as stock.
     */
    private val assetsType: String by lazy { readAssetsType() }

    /**
     * Holds orders after the market step and before the status and keyword steps, so applyFilters
     * always starts from it and filters can be cleared without reloading.
     */
    private var orders: List<TradeOrderModel> = mutableListOf()

    // 当前筛选状态和搜索关键字
    private var statusFilter = ""

    /**
     * Empty means no keyword; otherwise it holds the stock code picked in the search popup.
     */
    private var searchKeyword = ""

    /**
     * Assigned while the adapter field initializes, so it is already set when onOrderChangeResult
     * reads it.
     */
    private lateinit var orderItemViewBinder: TradeStockOrderItemViewBinder

    /**
     * Rows are registered by class (HeaderTitles header, TradeOrderModel orders, TypeHolder
     * footer), matching what submitList builds; the item binder's callback passes the clicked
     * adapter position to toggleItemSelection on this adapter.
     */
    private val adapter = MultiTypeAdapter().apply {
        register(HeaderTitles::class.java, TradeCommonListTitleViewBinder())
        register(TypeHolder::class.java, TradeOrderListFooterViewBinder())
        orderItemViewBinder = TradeStockOrderItemViewBinder { toggleItemSelection(it) }
        register(TradeOrderModel::class.java, orderItemViewBinder)
    }


    /**
     * Falls back to "stock" when there are no arguments or the key is absent.
     */
    private fun readAssetsType() = arguments?.getString("USER_ASSETS_TYPE") ?: "stock"

    /**
     * The 2 fallback applies only when arguments is null; a bundle without the key makes getInt
     * return 0.
     */
    private fun readMarketType() =
        arguments?.getInt("USER_ASSETS_MARKET_TYPE") ?: "2".toInt()

    /**
     * The filter and search controls are shown only when the host is NewTransactionOrderActivity;
     * elsewhere the list shows every order kept by the market step.
     */
    private fun initViews() = binding.run {
        val isByAllCall = requireActivity() is NewTransactionOrderActivity
        tvFilterOrderStatus.isVisible = isByAllCall
        rlSearchArea.isVisible = isByAllCall
        ivSearch.isVisible = isByAllCall
        tvSearch.isVisible = isByAllCall
        rvTradeStockOrder.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TradeStockOrderFragment.adapter
        }

        // 空页面的按钮跳转到历史订单页面
        flelStockOrder.emptyView = StatusViewBuilder.buildFullView(
            requireContext(),
            ColorRes2.statusBackground,
            StringIds.emptyOrderTip,
            actionDesc = StringIds.viewHistoryOrder,
            action = { view ->
                Logs.wtf("click route to trade order history")
                val url = ApiUrlBuilder.buildTertiaryUrl(
                    UrlBuilder.historyOrderUrl(
                        if (assetsType == "stock") 1 else 2
                    )
                )
                val title = getStringValue(StringIds.historyOrderTitle)
                Navigator.openWebPage(view.context, url, title)
            })

        // Loading and failed views share the same background as the empty view, and the failed
        // view carries the reload button bound below.
        flelStockOrder.loadingView = StatusViewBuilder.buildLoadingView(requireContext(), ColorRes2.statusBackground)
        flelStockOrder.failedView =
            StatusViewBuilder.buildErrorView(requireContext(), ColorRes2.statusBackground, StringIds.loadFailed)
        // Reload hides the failed view first and then requests a fresh InitLoading load, which
        // brings the loading view back.
        flelStockOrder.bindReloadButton(ViewIds.reloadButton) {
            flelStockOrder.scheduleHideFailed()
            loadOrders(Action.InitLoading())
        }

        //筛选当天订单中的状态
        tvFilterOrderStatus.setOnClickFastListener {
            // Options come from the view model; the chosen option's data string becomes
            // statusFilter, for example "FILLED".
            val statusFilters = todayOrderViewModel.statusFilters
            val dialog = OrderDialogs.buildStatusDialog(requireContext(), statusFilters) { statusFilterSelected ->
                statusFilter = statusFilterSelected
                applyFilters()
            }
            dialog.show()
        }

        //筛选当天订单中的股票
        rlSearchArea.setOnClickFastListener {
            showSearchPopup()
        }

        // Clearing resets the label, hides the clear icon and empties the keyword, so applyFilters
        // falls back to the status filter alone.
        ivClear.setOnClickFastListener {
            tvSearch.text = ""
            ivClear.isVisible = false
            searchKeyword = ""
            applyFilters()
        }
    }

    /**
     * 忽略同一个 View 在间隔时间内的重复点击
     */
    private inline fun View.setOnClickFastListener(crossinline onClick: () -> Unit) {
        // ClickThrottle keeps one last-clicked hash and time shared by all throttled views. A tap
        // on a different view always runs and records that view; a repeat tap on the same view
        // runs only after more than interval milliseconds since its last accepted tap, so a quick
        // double tap on one button fires once.
        setOnClickListener {
            if (hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                onClick()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > ClickThrottle.interval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                onClick()
            }
        }
    }

    private fun TradeFragmentStockOrderBinding.showSearchPopup() {
        // Anything other than "crypto" searches stocks; the popup also receives the current order
        // count.
        val searchType = if (assetsType == "crypto") SearchStockParams.TYPE_CRYPTO else SearchStockParams.TYPE_STOCK
        val popupWindow = TradeOrderSearchPopupWindow(requireContext(), orders.size, searchType) { item ->
            tvSearch.text = item.stockCode
            ivClear.isVisible = true
            searchKeyword = item.stockCode
            applyFilters()
        }

        // With the activity's search anchor present, the popup drops below it and fills the
        // visible window beneath it: a visible frame ending at y 2000 and an anchor ending at 400
        // give a height of 1600 pixels.
        val headerView = requireActivity().findViewById<View>(ViewIds.searchAnchor)
        if (headerView != null) {
            val loc = Rect().also { headerView.getGlobalVisibleRect(it) }
            val screenRect = Rect().also { requireActivity().window.decorView.getWindowVisibleDisplayFrame(it) }
            popupWindow.height = screenRect.bottom - loc.bottom
            popupWindow.showAsDropDown(headerView)
        } else {
            // Without the anchor, the popup is placed at the on-screen top-left corner of this
            // fragment's root view.
            val loc = IntArray(2).also { binding.root.getLocationOnScreen(it) }
            popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, loc[0], loc[1])
        }
    }

    /**
     * 展开点击的订单，收起其他已展开的订单
     */
    private fun MultiTypeAdapter.toggleItemSelection(position: Int) {
        // Position is an adapter index, so the header at 0 is never a TradeOrderModel. The tapped
        // order flips its expanded flag and any other expanded order collapses: tapping 2 while 4
        // is expanded redraws both and leaves only 2 expanded, and tapping 2 again collapses it.
        items.forEachIndexed { index, item ->
            if (item is TradeOrderModel) {
                if (position == index) {
                    item.showFuncEntryEnable = !item.showFuncEntryEnable
                    notifyItemChanged(position)
                }

                if (position != index) {
                    if (item.showFuncEntryEnable) {
                        item.showFuncEntryEnable = false
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    private fun observeViewModels() {
        Logs.debug("orderInfoListExternalLiveData " + " " + todayOrderViewModel)
        // Any non-null asset result only triggers the compact-mode refresh; its content is not
        // read.
        aggregateViewModel.assetLiveData.observe(viewLifecycleOwner) { it?.let { result -> onOrderChangeResult(result) } }

        // Market 3 or crypto keeps every order as received, while other markets go through the
        // market-code filter in onFilteredOrdersResult.
        if (marketType == "3".toInt() || assetsType == "crypto") {
            todayOrderViewModel.orders.observe(viewLifecycleOwner, this::onOrdersResult)
        } else {
            todayOrderViewModel.orders.observe(viewLifecycleOwner, this::onFilteredOrdersResult)
        }

        // Results of order-changing actions are handled apart from the order list itself.
        todayOrderViewModel.changeOrderResult.observe(viewLifecycleOwner, this::handleTodayResult)
    }

    private fun onOrderChangeResult(result: Result<*>) {
        // Compact mode follows the global asset-hiding switch, and notifyDataSetChanged rebinds
        // every row so each picks it up.
        orderItemViewBinder.compactMode = TradeGlobalData.isAssetsHideEnable()
        adapter.notifyDataSetChanged()
    }

    /**
     * 处理当日订单结果，并按市场筛选
     */
    private fun onFilteredOrdersResult(result: Result<*>) {
        when (result) {
            is Result.Success -> {
                binding.flelStockOrder.hideLoading()
                // Each order's market code maps to a number (HK 2, US 1, neither other nor special
                // 3, anything else 0), and the order is kept only when that number equals
                // marketType. With marketType 1 only US orders survive, and a null or empty
                // payload becomes an empty list.
                @Suppress("UNCHECKED_CAST") val filteredResult = (result.data as List<TradeOrderModel>?)
                    ?.takeIf { it.isNotEmpty() }
                    ?.filter {
                        marketType == when {
                            StockUtils.isHKMarket(it.marketCode) -> "2".toInt()

                            StockUtils.isUSMarket(it.marketCode) -> "1".toInt()

                            !StockUtils.isOtherMarket(it.marketCode) &&
                                    !StockUtils.isSpecialMarket(it.marketCode) -> "3".toInt()

                            else -> "0".toInt()
                        }
                    } ?: mutableListOf()
                orders = filteredResult
                Logs.wtf("receive order info list data result, list size = " + filteredResult.size)
                // The failed view is hidden once the new list is stored, and applyFilters then
                // shows either the empty view or the rows.
                binding.flelStockOrder.scheduleHideFailed()
                applyFilters()
            }

            is Result.Failed -> {
                Logs.wtf("receive order info list data result, but failed")
                ErrorHelper.handleError(requireContext(), result.error)
                // Only an initial load swaps in the failed view; a failure on any other action
                // leaves the current list on screen after the error is reported.
                if (result.action is Action.InitLoading) {
                    binding.flelStockOrder.scheduleShowFailed()
                }
            }

        }
    }

    /**
     * 处理当日订单结果
     */
    private fun onOrdersResult(result: Result<*>): Unit = when (result) {
        is Result.Success -> {
            binding.flelStockOrder.hideLoading()
            // A null or empty payload becomes an empty list, and no market check is applied here.
            @Suppress("UNCHECKED_CAST") val filteredResult = (result.data as List<TradeOrderModel>?)
                ?.takeIf { it.isNotEmpty() }
                ?.toMutableList() ?: mutableListOf()
            orders = filteredResult
            Logs.wtf("receive order info list data result, list size = " + filteredResult.size)
            binding.flelStockOrder.scheduleHideFailed()
            applyFilters()
        }

        is Result.Failed -> {
            Logs.wtf("receive order info list data result, but failed")
            ErrorHelper.handleError(requireContext(), result.error)
            if (result.action is Action.InitLoading) {
                binding.flelStockOrder.scheduleShowFailed()
            } else {
            }
        }
    }

    private fun handleTodayResult(result: Result<*>) {
        when (result) {
            is Result.Success -> {
                // Success posts a fresh AccountSummary on the sibling channel and true on the
                // enabled channel of the StateProvider bus.
                EventBus.with(StateProvider::class.java).loadSibling().post(AccountSummary())
                EventBus.with(StateProvider::class.java).isEnabled().post(true)
            }

            is Result.Failed -> {
                Logs.wtf("receive order info list data result, but failed")
                // The extra handler gets the error code and message and returns true only when the
                // debug switch is on, after toasting the error message with the code in brackets
                // appended.
                ErrorHelper.handleError(requireContext(), result.error, { code, message ->
                    if (DebugSwitch.isEnabled()) {
                        CustomToast.toastText(requireContext(), (result.error.message ?: "") + "($code)")
                        return@handleError true
                    }

                    return@handleError false
                })
                // Any failure clears every adapter row, header and footer included, although
                // orders itself is kept for the next applyFilters.
                adapter.items = mutableListOf()
                adapter.notifyDataSetChanged()
                if (result.action is Action.InitLoading) {
                    binding.flelStockOrder.scheduleShowFailed()
                }
            }
        }
    }

    /**
     * 请求订单数据
     */
    private fun loadOrders(action: Action) {
        // Only an initial load shows the loading view; other actions refresh without it.
        if (action is Action.InitLoading) {
            binding.flelStockOrder.showLoading()
        }

        // This local value shadows the marketType field: the query uses 3 for crypto and 0
        // otherwise, whatever market the fragment was given, and narrowing by market happens later
        // in onFilteredOrdersResult.
        val marketType = if (assetsType == "crypto") 3 else 0
        todayOrderViewModel.queryTodayOrder(childFragmentManager, marketType, action)
    }

    private fun applyFilters() = binding.run {
        // Each status option maps to one or more status constants, so "PARTIAL" keeps partially
        // filled, partially cancelled and waiting-to-cancel partially matched orders; an unknown
        // option keeps everything.
        var filteredOrders = orders.let { list ->
            if (statusFilter.isNotEmpty()) {
                list.filter {
                    when (statusFilter) {
                        "PARTIAL" -> // 部分成交
                            it.orderStatus == TradeStatue.ORDER_STATUS_PARTIALLY_FILLED ||
                                    it.orderStatus == TradeStatue.ORDER_STATUS_PARTIALLY_CANCELLED ||
                                    it.orderStatus == TradeStatue.ORDER_STATUS_WAIT_FOR_CANCEL_PARTIALLY_MATCHED

                        "TO_TRADE" -> // 待成交
                            it.orderStatus == TradeStatue.ORDER_STATUS_HOST_REGISTERED

                        "FILLED" -> // 全部成交
                            it.orderStatus == TradeStatue.ORDER_STATUS_FILLED

                        "FAILED" -> // 已拒绝
                            it.orderStatus == TradeStatue.ORDER_STATUS_HOST_REJECT

                        "CANCELLED" -> // 已撤单
                            it.orderStatus == TradeStatue.ORDER_STATUS_CANCELLED

                        "TO_SUBMIT" -> // 待报
                            it.orderStatus == TradeStatue.ORDER_STATUS_NO_RIGIST ||
                                    it.orderStatus == TradeStatue.ORDER_STATUS_WAIT_TO_RIGIST

                        else -> true
                    }
                }
            } else list
        }

        // The keyword step runs on the status-filtered list and compares each order's stock code
        // with the asset code derived from the keyword, so "FILLED" plus a keyword keeps only
        // filled orders of that code.
        filteredOrders = filteredOrders.let { list ->
            if (searchKeyword.isNotEmpty()) {
                list.filter { it.orderStockCode == StockUtils.getAssetCode(searchKeyword) }
            } else list
        }

        // The label uses the option whose data equals statusFilter. With no match or empty data it
        // shows the default text in the normal colour and arrow; otherwise it shows the option
        // text with the filtered count, such as "Filled(3)", in the highlight colour.
        val currentFilterModel = todayOrderViewModel.statusFilters.firstOrNull { it.optionData == statusFilter }
        val currentFilterText = currentFilterModel?.optionText ?: getStringValue(StringIds.defaultFilterText)
        val currentFilterData = currentFilterModel?.optionData
        if (currentFilterModel != null && !currentFilterData.isNullOrEmpty()) { // 筛选态
            tvFilterOrderStatus.text = "${currentFilterText}(${filteredOrders.size})"
            tvFilterOrderStatus.setTextColor(ContextCompat.getColor(requireContext(), ColorRes2.filterHighlight))
            tvFilterOrderStatus.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                SkinCompatResources.getDrawable(requireContext(), DrawableIds.filterArrowActive),
                null
            )
        } else {
            tvFilterOrderStatus.text = currentFilterText
            tvFilterOrderStatus.setTextColor(SkinColorHelper.getTextColor(requireContext()))
            tvFilterOrderStatus.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                SkinCompatResources.getDrawable(requireContext(), DrawableIds.filterArrowNormal),
                null
            )
        }

        if (statusFilter == "PARTIAL" && LocaleUtils.isEnglish()) {
            tvFilterOrderStatus.textSize = 12f
        } else {
            tvFilterOrderStatus.textSize = 14f
        }

        // When nothing matches, the empty view covers the list and the adapter keeps whatever rows
        // it held before.
        if (filteredOrders.isEmpty()) {
            binding.flelStockOrder.showEmpty()
        } else {
            binding.flelStockOrder.hideEmptyView()
            submitList(filteredOrders)
        }
    }

    private fun submitList(infoList: List<TradeOrderModel>) {
        // Rows are rebuilt as header, orders, footer, so order rows start at adapter position 1;
        // the footer's TypeHolder gets 2 for crypto and 1 otherwise.
        adapter.items = mutableListOf<Any>().apply {
            add(createHeaderItem())
            addAll(infoList)
            add(
                TypeHolder(
                    if (assetsType == "crypto") 2 else 1
                )
            )
        }
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the status layout are set up before the observers are attached, because every
        // result handler writes to them.
        initViews()
        observeViewModels()
    }


    /**
     * 列表分类标题
     */
    private fun createHeaderItem() = HeaderTitles(
        firstTitle = HeaderTitles.TitleItem(StringIds.headerTitleLeft),
        secondTitle = HeaderTitles.TitleItem(StringIds.headerTitleMiddle),
        thirdTitle = HeaderTitles.TitleItem(
            titleName = StringIds.headerTitleRight,
            gravity = Gravity.END
        ),
        fourthTitle = HeaderTitles.TitleItem(
            titleName = StringIds.headerTitleRightExt,
            gravity = Gravity.END
        )
    )
}
