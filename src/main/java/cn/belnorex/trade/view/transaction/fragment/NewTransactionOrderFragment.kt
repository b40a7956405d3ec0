/*
 * Drives an order-entry screen: it wires a price and count edit presenter, a condition-price panel
 * and a fund panel to four activity-scoped view models and keeps them in step. User input flows
 * from the presenter and panels into TradeOrderViewModel (price, count, order prop, condition
 * prop, valid period, voucher), and LiveData from the view models flows back through the observers
 * into the same widgets. Many of those paths end in refreshFundView, which works out the sellable
 * count for the current symbol from positions and pushes assets, fees, price and count into the
 * fund panel. The three wrappers are lateinit and exist only after setupViews, so the public
 * methods and any callback that can fire early check isInitialized first. Many branches split on
 * isCondition, and only non-condition orders get the count, price and spread setup.
 */
package cn.belnorex.trade.view.transaction.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import bidask.BidAskModel
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.entity.trade.CryptoInfoData
import cn.belnorex.data.network.entity.trade.TradeOrderFeeListResponse
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAggregateAssetResp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.trade.business.TradeAggregateViewModel
import cn.belnorex.trade.business.TradeOrderHandicapViewModel
import cn.belnorex.trade.business.TradeOrderQuotesViewModel
import cn.belnorex.trade.business.TradeOrderViewModel
import cn.belnorex.trade.databinding.TradeFragmentTransactionNewOrderBinding
import cn.belnorex.trade.model.AssetOverview
import cn.belnorex.trade.model.CashVoucherModel
import cn.belnorex.trade.model.OrderValidPeriodModel
import cn.belnorex.trade.widget.OutsideTouchPopup
import cn.belnorex.utils.android.ScreenUtils
import app.trade.order.OrderCalculator
import app.trade.order.OrderFormatter
import app.trade.order.OrderPropHelper
import app.asset.model.StockQuote
import app.asset.model.StockQuoteModel
import app.resources2.StringIds
import app.stock.callback.OrderFundView
import app.stock.callback.OrderValueEditPresenter
import app.stock.callback.PermissionCallback
import app.stock.callback.PriceConditionPanel

/**
 * Order form fragment that holds no order state of its own; the view models own it, and this class
 * copies values between them and the widget wrappers.
 */
class NewTransactionOrderFragment : BaseTrasactionOrderFragment<TradeFragmentTransactionNewOrderBinding>() {

    /**
     * activityViewModels scopes these to the host activity, so other fragments of the same
     * activity share these instances and their LiveData.
     */
    private val orderViewModel: TradeOrderViewModel by activityViewModels()
    private val aggregateViewModel: TradeAggregateViewModel by activityViewModels()
    private val quotesViewModel: TradeOrderQuotesViewModel by activityViewModels()
    val handicapViewModel: TradeOrderHandicapViewModel by activityViewModels()

    /**
     * Set in setupViews. refreshFundView, resetFundView and onCashVouchersChanged return early or
     * skip their work while this is still unset.
     */
    private lateinit var orderFundViewWrapper: OrderFundView

    /**
     * Built first in setupViews, before the edit presenter, which is why its change callback has
     * to guard the presenter.
     */
    internal lateinit var orderConditionViewWrapper: PriceConditionPanel

    private lateinit var orderEditViewWrapper: OrderValueEditPresenter

    /**
     * A null prop becomes an empty string. The presenter is told first, then the prop is stored in
     * the order slot or the condition slot chosen by isCondition, and the fund panel is refreshed
     * last.
     */
    fun selectOrderProp(orderProp: String?, isCondition: Boolean) {
        orderEditViewWrapper.onStockOrTransactionTypeChanged(orderViewModel.isNotOrderProp(orderProp.orEmpty()))
        if (!isCondition) {
            orderViewModel.setOrderProp(orderProp.orEmpty())
        } else {
            orderViewModel.setCondProp(orderProp.orEmpty())
        }
        refreshFundView()
    }

    /**
     * Runs only when the new info is not equal to the stored info. In that case it clears order
     * data, resets both panels, and nulls stock info, quote and order book before setting the new
     * symbol, so the previous symbol's values are not mixed into the first refresh.
     */
    override fun onBasicInfoUpdated(stockBasicInfo: TransactionStockBasicInfoModel) {
        if (orderViewModel.getStockBasicInfo() != stockBasicInfo) {
            orderViewModel.resetOrderData()
            orderEditViewWrapper.onStockOrTransactionTypeChanged(true)
            orderEditViewWrapper.initDefaults()
            orderConditionViewWrapper.initialize()
            orderViewModel.setStockInfo(null)
            orderViewModel.updateQuote(null)
            orderViewModel.setOrderBook(null)
            orderViewModel.setStockAndRefresh(stockBasicInfo)
        }
    }

    /**
     * The wrappers are built before super.onViewCreated, so any callback reached from the base
     * class finds them set. Observers are attached last, after both the wrappers and the base
     * setup exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
    }

    private fun setupViews() {
        orderConditionViewWrapper =
            PriceConditionPanel(binding.icOrderCondition.viewTradeOrderCondition,
                editChangeListener = { s ->
                    onConditionPriceChanged(s)
                })

        val countExpandDragPopup = OutsideTouchPopup(requireContext()).apply {
            // TipPopupWindow always shows at Gravity.NO_GRAVITY, so no gravity is set here.
            // The popup is capped at 56.8% of the screen width. For example, 1080 px gives 613.44,
            // which is truncated to 613.
            val contentWidth: Float = ScreenUtils.getScreenWidth(requireContext()) * 0.568f
            Logs.debug("contentMaxWidth $contentWidth")
            this.setMaxTextWidth(contentWidth.toInt())
            dismissOnContentTouch = true
        }

        orderEditViewWrapper = OrderValueEditPresenter(
            binding.icOrderPriceAndCount.orderPriceEditTextLayout,
            binding.icOrderPriceAndCount.orderAmountEditTextLayout,
            countExpandDragPopup,
            binding.icOrderPriceAndCount.cbPriceShortcut,
            binding.icOrderPriceAndCount.cbCountExpand,
            binding.icOrderPriceAndCount.rvCountShortcut,
            binding.icOrderPriceAndCount.llCountShortcut,
            binding.icOrderPriceAndCount.icOrderPriceLine.vCommonLine,
            onEditChangeListener = { s ->
                onPriceEdited(s)
            },
            onEditTriggerChangeListener = { view, hasFocused ->
                onPriceFocusChanged(view, hasFocused)
            },
            onCountShortcutClickListener = { onTradeCountChanged() })

        // The fund panel reports back in two ways. The margin-tips toggle is posted to the prop
        // LiveData, and a picked validity period is stored in the view model.
        orderFundViewWrapper = OrderFundView(
            binding.icTransactionOrderFund.orderFundView,
            showMarginTipsEnableAction = { onPropPairChanged(it) },
            conditionValidPeriodSwitchAction = { onValidPeriodPicked(it) }
        ).apply {
            // The allow result from the type switch is forwarded as-is to the view model's allow
            // state.
            setTypeChangeListener(object : PermissionCallback {
                override fun onAllowResult(isAllow: Boolean) {
                    orderViewModel.updateAllowState(isAllow = isAllow)
                }
            })
        }

        // The listener keeps a reference to this fragment and builds its dialog from it on every
        // accepted click.
        binding.tradeLayoutStockOrderType.ivTips.setOnClickListener(
            TipsClickListener(
                binding.tradeLayoutStockOrderType.ivTips,
                this@NewTransactionOrderFragment
            )
        )
    }

    /**
     * The default price is stored even when the presenter is not built yet. The guard stops an
     * early callback from reading the lateinit presenter, which would throw
     * UninitializedPropertyAccessException.
     */
    private fun onConditionPriceChanged(it: String) {
        orderViewModel.setDefaultPrice(it)
        if (!this@NewTransactionOrderFragment::orderEditViewWrapper.isInitialized) return
        orderViewModel.onInputChanged(
            orderEditViewWrapper.getPriceValue(),
            orderEditViewWrapper.getCountValue()
        )
    }

    /**
     * The argument is a tag from the presenter, and "COUNT_VALUE" marks a count edit while any
     * other value is treated as a price edit. Price and count are always pushed to the view model
     * first.
     */
    private fun onPriceEdited(it: String) {
        Logs.wtf("price or count has be edited, update fund")
        orderViewModel.onInputChanged(
            orderEditViewWrapper.getPriceValue(),
            orderEditViewWrapper.getCountValue()
        )
        // Example: a condition order with an empty price field requests the crypto max buy number
        // with "0". In every other case the fund panel is refreshed directly.
        if (orderViewModel.isCondition() && it != "COUNT_VALUE") {
            val price = orderEditViewWrapper.getPriceValue()
            orderViewModel.requestCryptoMaxBuyNum(if (price.isEmpty()) "0" else price)
        } else {
            refreshFundView()
        }
        // Condition order, count edit and count field not focused: the count limit is checked and
        // nothing further runs. This covers counts set from outside the field, such as a shortcut.
        if (this::orderEditViewWrapper.isInitialized && orderViewModel.isCondition() && it == "COUNT_VALUE" && !orderEditViewWrapper.isCountFocused()) {
            orderViewModel.checkCountLimit(requireContext(), orderEditViewWrapper.getCountValue())
            return
        }
        // Price tips are requested only for non-condition orders, and only when the price field
        // has focus and the edit was not a count edit.
        if (this::orderEditViewWrapper.isInitialized && !orderViewModel.isCondition()) {
            if (orderEditViewWrapper.isPriceFocused() && it != "COUNT_VALUE") {
                orderViewModel.requestTips(orderEditViewWrapper.getPriceValue())
            }
        }
    }

    private fun onPriceFocusChanged(
        it: View,
        hasFocused: Boolean
    ) {
        // Gaining focus on a non-condition order asks for tips on the current price. Losing focus
        // does nothing.
        if (hasFocused && !orderViewModel.isCondition()) {
            orderViewModel.requestTips(orderEditViewWrapper.getPriceValue())
        }
    }

    private fun onTradeCountChanged() {
        // Does nothing while no order model has been set. That model comes from
        // countMaxChangeListener in refreshFundView.
        orderViewModel.getOrderModelLiveData().value?.let { orderEditViewWrapper.updateCountByMaxModel(it) }
    }

    private fun onPropPairChanged(it: Pair<Boolean, String>) {
        // postValue hands the value to the main thread, so observers see it after this callback
        // returns, not immediately.
        orderViewModel.getPropLiveData().postValue(it)
    }

    private fun onValidPeriodPicked(it: OrderValidPeriodModel) {
        orderViewModel.setValidPeriod(it)
    }

    /**
     * Public entry that is safe to call before onViewCreated, when it simply does nothing.
     */
    fun resetFundView() {
        if (this::orderFundViewWrapper.isInitialized) {
            orderFundViewWrapper.reset()
        }
    }

    private fun onCashVoucherSelected(it: CashVoucherModel?) {
        orderViewModel.setCashVoucher(it)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops with the view and is registered
     * again the next time the view is created.
     */
    private fun observeViewModels() {
        aggregateViewModel.singleMarketAssetLiveData.observe(viewLifecycleOwner) {
            onBuyAssetsChanged(it)
        }
        aggregateViewModel.allMarketPosionLiveData.observe(viewLifecycleOwner) {
            onPositionsChanged(it)
        }
        aggregateViewModel.singleCryptoMarketAssetLiveData.observe(viewLifecycleOwner) {
            onSellAssetsChanged(it)
        }
        orderViewModel.getBuyAssetLiveData().observe(viewLifecycleOwner) {
            onBuyAssetChanged(it)
        }
        orderViewModel.getSellAssetLiveData().observe(viewLifecycleOwner) {
            onSellAssetChanged(it)
        }
        orderViewModel.getFeeLiveData().observe(viewLifecycleOwner) {
            onFeeChanged(it)
        }
        orderViewModel.getMaxSellNumLiveData().observe(viewLifecycleOwner) {
            onMaxSellNumChanged(it)
        }
        orderViewModel.getMaxBuyNumLiveData().observe(viewLifecycleOwner) {
            onMaxBuyNumChanged(it)
        }
        orderViewModel.getCashCouponsLiveData().observe(viewLifecycleOwner) {
            onCashVouchersChanged(it)
        }
        orderViewModel.getCryptoInfoLiveData().observe(viewLifecycleOwner) {
            onCryptoInfoChanged(it)
        }
        quotesViewModel.getQuoteInfoLiveData().observe(viewLifecycleOwner) {
            onStockQuoteUpdated(it)
        }
        quotesViewModel.quoteLiveData.observe(viewLifecycleOwner) {
            onQuoteChanged(it)
        }
        handicapViewModel.handicapLiveData.observe(viewLifecycleOwner) {
            onBidAskChanged(it)
        }
        handicapViewModel.pairLiveData.observe(viewLifecycleOwner) {
            onHandicapPriceShown(it)
        }

        orderViewModel.getOrderPropsLiveData().observe(viewLifecycleOwner) { onOrderPropsChanged(it) }
        orderViewModel.getFilterPropsLiveData().observe(viewLifecycleOwner) {
            onFilterPropsChanged(it)
        }
        orderViewModel.getOrderDataLiveData().observe(viewLifecycleOwner) {
            onStockQuoteChanged(it)
        }
        orderViewModel.getSpreadLiveData().observe(viewLifecycleOwner) {
            onSpreadChanged(it)
        }
        orderViewModel.getOrderPropLiveData().observe(viewLifecycleOwner) { onOrderPropUpdated(it) }
        orderViewModel.getCondPropLiveData().observe(viewLifecycleOwner) { onCondPropUpdated(it) }
        orderViewModel.getValidPeriodLiveData().observe(viewLifecycleOwner) { onValidPeriodChanged(it) }
        orderViewModel.getValidPeriodListLiveData().observe(viewLifecycleOwner) { onValidPeriodListChanged(it) }
        orderViewModel.getPriceLiveData().observe(viewLifecycleOwner) { onPriceInputUpdated(it) }
    }

    /**
     * The new value is passed on so that the HK branch of refreshFundView uses it ahead of the
     * stored LiveData value.
     */
    private fun onMaxSellNumChanged(it: String) {
        refreshFundView(it)
    }

    /**
     * The argument is unused, because refreshFundView reads the max buy number back from the same
     * LiveData.
     */
    private fun onMaxBuyNumChanged(maxBuyNum: String?) {
        refreshFundView()
    }

    /**
     * When no order prop has been set yet, "w" is used as the prop for binding the order model.
     */
    private fun onStockQuoteChanged(it: StockQuoteModel) {
        val orderProp = orderViewModel.getOrderPropLiveData().value?.second ?: "w"
        orderEditViewWrapper.bindOrderModel(orderViewModel.getOrderData(), orderProp)
        // True only when both the basic info and the stock info are missing. It is passed on so
        // the panels can handle the no-symbol case.
        val symbolInfoEmpty =
            orderViewModel.getStockBasicInfo() == null && orderViewModel.getStockInfo() == null
        refreshFundView()
        // Condition orders skip this whole block, so their trigger price, price edit, count edit
        // and spread are not set up from the quote.
        if (!orderViewModel.isCondition()) {
            val condListInfo = orderViewModel.calculateTriggerPrice()
            orderConditionViewWrapper.updateConfig(
                condListInfo,
                orderViewModel.getStockBasicInfo()?.marketCode ?: "",
                orderViewModel.getStockInfo()?.spreadtablecode ?: "",
                symbolInfoEmpty
            )
            orderEditViewWrapper.configurePriceEdit(
                orderViewModel.getPriceLiveData().value.orEmpty(),
                orderViewModel.getStockBasicInfo()?.marketCode ?: "",
                orderViewModel.getStockInfo()?.spreadtablecode ?: "",
                symbolInfoEmpty
            )
            val isMarketProp = OrderFormatter.isMarketProp(orderViewModel.getCurrentProp()?.second)
            // The hint comes from resolveCountHint, so market props show "1" and other props show
            // the lot size.
            orderEditViewWrapper.configureCountEdit(
                OrderCalculator.resolveOrderVolume(
                    orderViewModel.getStockBasicInfo(),
                    orderViewModel.getStockInfo(),
                    isMarketProp
                ),
                this@NewTransactionOrderFragment.resolveCountHint(orderViewModel.getStockInfo()),
                symbolInfoEmpty
            )
            // The spread is recomputed from the stored price, and its result comes back through
            // onSpreadChanged.
            orderViewModel.updateSpread(orderViewModel.getPriceLiveData().value.orEmpty())
        }
    }

    private fun onSpreadChanged(it: Pair<String, String>) {
        orderEditViewWrapper.onDynamicUnitChanged(it)
    }

    /**
     * Applies a new order prop pair: it updates the label, the visibility of the price edit and
     * condition panel, and rebinds the order model with the new prop.
     */
    private fun onOrderPropUpdated(it: Pair<Boolean, String>) {
        OrderPropHelper.updateOrderProp(
            requireContext(),
            binding.tradeLayoutStockOrderType.tvStockOrderProp,
            it
        )
        val prop = it.second
        orderEditViewWrapper.updatePriceEditVisibility(prop)
        orderConditionViewWrapper.updateVisibility(prop)
        orderEditViewWrapper.bindOrderModel(orderViewModel.getOrderData(), prop)

        // Only non-condition orders reconfigure the count edit, because switching between market
        // and non-market props changes the volume and the hint.
        if (!orderViewModel.isCondition()) {
            val symbolInfoEmpty =
                orderViewModel.getStockBasicInfo() == null && orderViewModel.getStockInfo() == null
            val isMarketProp = OrderFormatter.isMarketProp(orderViewModel.getCurrentProp()?.second)
            orderEditViewWrapper.configureCountEdit(
                OrderCalculator.resolveOrderVolume(
                    orderViewModel.getStockBasicInfo(),
                    orderViewModel.getStockInfo(),
                    isMarketProp
                ),
                this@NewTransactionOrderFragment.resolveCountHint(orderViewModel.getStockInfo()),
                symbolInfoEmpty
            )
        }
        refreshFundView()
    }

    /**
     * Unlike onOrderPropUpdated, this does not refresh the fund panel or reconfigure the count
     * edit.
     */
    private fun onCondPropUpdated(it: Pair<Boolean, String>) {
        val prop = it.second
        orderConditionViewWrapper.updateSpreadInfo(it)
        orderEditViewWrapper.updatePriceEditVisibility(prop)
        orderEditViewWrapper.bindOrderModel(orderViewModel.getOrderData(), prop)
    }

    private fun onValidPeriodChanged(it: OrderValidPeriodModel?) {
        orderFundViewWrapper.showValidPeriod(it)
    }

    private fun onValidPeriodListChanged(it: List<OrderValidPeriodModel>) {
        orderFundViewWrapper.bindValidPeriods(it)
    }

    /**
     * The new price value is not read here. Both panels only refresh their own states and labels.
     */
    private fun onPriceInputUpdated(it: String) {
        orderEditViewWrapper.refreshEditStates()
        orderConditionViewWrapper.refreshLabels()
    }

    private fun onBuyAssetChanged(it: NewTradeAggregateAssetResp.MarketAsset?) {
        refreshFundView()
    }

    private fun onSellAssetChanged(it: NewTradeAggregateAssetResp.MarketAsset?) {
        refreshFundView()
    }

    private fun onFeeChanged(it: TradeOrderFeeListResponse.FeeData?) {
        refreshFundView()
    }

    /**
     * May be called with a count from onMaxSellNumChanged. All other callers pass null, so the HK
     * branch falls back to the LiveData value and then "0".
     */
    fun refreshFundView(stockMaxSellCount: String? = null) {
        if (!this::orderFundViewWrapper.isInitialized) return
        // HK stocks take the max sell count directly; other markets use the sellable position amount
        val maxStockCount =
            if (orderViewModel.getStockInfo()?.baseStockInfo?.marketCode == "HK") {
                stockMaxSellCount
                    ?: orderViewModel.getMaxSellNumLiveData().value
                    ?: "0"
            } else {
                // For other markets the count comes from the quote's position. With no quote it is
                // "0".
                NumberFormatUtils.removeCommas(
                    orderViewModel.getQuote()?.let { quote ->
                        val sTypeStr = quote.sType.toString()
                        val isType201 = StockUtils.isType201(StockUtils.parseStockType(sTypeStr))

                        // Type-201 assets are matched against crypto positions by the code before
                        // the slash. All others are matched against stock positions on both asset
                        // code and market suffix. find takes the first match, and with no match
                        // the count is "0".
                        if (isType201) {
                            val sTypeData =
                                aggregateViewModel.allCryptoMarketPositionLiveData.value?.find { it.stockCode == StockUtils.getCodeBeforeSlash(quote.assetId) }
                            sTypeData?.canSellValue ?: "0"
                        } else {
                            val sTypeData =
                                aggregateViewModel.allMarketPosionLiveData.value?.find {
                                    it.stockCode == StockUtils.getAssetCode(quote.assetId) && it.marketCode == StockUtils.getAssetSuffix(
                                        quote.assetId
                                    )
                                }
                            sTypeData?.canSellValue ?: "0"
                        }
                    } ?: "0"
                )
            }
        // The count is written into the shared stock info object that the fund panel reads next.
        // When stock info is null the write is skipped.
        orderViewModel.getStockInfo()?.maxSellCount = maxStockCount
        // All three refresh flags are set, so every section of the fund panel is redrawn. The max
        // count it computes is returned through countMaxChangeListener into the order model, which
        // onTradeCountChanged reads later.
        orderFundViewWrapper.updateOrderFund(
            orderViewModel.getStockBasicInfo(),
            orderViewModel.getStockInfo(),
            orderViewModel.getCurrentMarketAsset(),
            orderViewModel.getFeeLiveData().value,
            orderEditViewWrapper.getPriceValue(),
            orderEditViewWrapper.getCountValue(),
            orderViewModel.getCurrentProp()?.second ?: "",
            refreshAmount = true,
            refreshMaxPower = true,
            refreshCanBuyAndSell = true,
            isCondition = orderViewModel.isCondition(),
            orderViewModel.getOrderStatus(),
            orderViewModel.getMaxBuyNumLiveData().value,
            countMaxChangeListener = { orderViewModel.setOrderModel(it) }
        )
    }

    /**
     * Skipped until the fund panel exists. Once it does, a picked voucher, or null, goes to the
     * view model.
     */
    private fun onCashVouchersChanged(it: ArrayList<CashVoucherModel>?) {
        if (this::orderFundViewWrapper.isInitialized) {
            orderFundViewWrapper.bindCashVouchers(it) { onCashVoucherSelected(it) }
        }
    }

    private fun onConditionPropSelected(orderProp: String) {
        Logs.wtf("switch condition order prop, selected order prop = $orderProp")
        selectOrderProp(orderProp, true)
    }

    private fun onFilterPropsChanged(list: List<String>) {
        // The current condition flag is passed on as the list's selection state, and it may be
        // null before any condition prop is set.
        val condPropFlag = orderViewModel.getCondPropLiveData().value?.first
        orderConditionViewWrapper.showPropList(list, condPropFlag) { onConditionPropSelected(it) }
    }

    private fun onBuyAssetsChanged(it: LinkedHashMap<Int, NewTradeAggregateAssetResp.MarketAsset>?) {
        orderViewModel.updateBuyAssets(it)
    }

    private fun onSellAssetsChanged(it: LinkedHashMap<Int, NewTradeAggregateAssetResp.MarketAsset>?) {
        orderViewModel.updateSellAssets(it)
    }

    private fun onPositionsChanged(it: List<AssetOverview.StockPosition>?) {
        refreshFundView()
    }

    /**
     * Sell assets are rebuilt from crypto market assets first, so the fund refresh at the end sees
     * them.
     */
    private fun onCryptoInfoChanged(it: CryptoInfoData?) {
        orderViewModel.updateSellAssets(orderViewModel.getCryptoMarketAssets())

        val symbolInfoEmpty =
            orderViewModel.getStockBasicInfo() == null && orderViewModel.getStockInfo() == null

        // The same spread value is passed twice to the presenter. A missing value becomes an empty
        // string.
        orderEditViewWrapper.configurePriceEditWithSpread(
            orderViewModel.getPriceLiveData().value.orEmpty(),
            it?.spreadValue ?: "",
            it?.spreadValue ?: "",
            symbolInfoEmpty
        )
        // Resets the count edit from the crypto info. The trade unit is the hint, the minimum
        // amount is shown through a format string or a default text, and a missing minimum is
        // passed as "0".
        orderEditViewWrapper.configureCountEdit(
            "",
            it?.tradeUnit ?: "",
            symbolInfoEmpty,
            it?.loLowAmount?.let {
                getFormattedString(
                    StringIds.minAmountFormat,
                    it
                )
            } ?: getStringValue(StringIds.minAmountDefault),
            it?.loLowAmount ?: "0",
            isReset = true
        )
        refreshFundView()
    }

    /**
     * Rebinds the current symbol with the new quote, then fetches the fee list, whose result comes
     * back through onFeeChanged.
     */
    private fun onStockQuoteUpdated(it: StockQuote?) {
        orderViewModel.setStockAndRefresh(orderViewModel.getStockBasicInfo(), stockInfo = it)
        orderViewModel.requestOrderFeeList()
    }

    private fun onQuoteChanged(it: MKTQuotData?) {
        orderViewModel.updateQuote(it)
        // The tips icon is shown only for condition orders and is re-evaluated on each quote.
        binding.tradeLayoutStockOrderType.ivTips.isVisible = orderViewModel.isCondition()
        // Each quote triggers three requests: max sell number, crypto info and cash coupons. Their
        // results arrive through the observers above.
        orderViewModel.requestStockMaxSellNum()
        orderViewModel.requestCryptoInfo()
        orderViewModel.requestCashCoupons()
    }

    /**
     * Example: a limit prop with a lot size of "100" returns "100", a market prop returns "1", and
     * a missing quote with a non-market prop returns "".
     */
    fun resolveCountHint(bidInfo: StockQuote?): String {
        return if (OrderFormatter.isMarketProp(orderViewModel.getCurrentProp()?.second)) "1" else bidInfo?.lotSize
            ?: ""
    }

    private fun onBidAskChanged(it: BidAskModel?) {
        orderViewModel.setOrderBook(it)
    }

    /**
     * Prices that are null, empty or the "--" placeholder are ignored, so the price field is not
     * overwritten with them.
     */
    private fun onHandicapPriceShown(it: Pair<String, String>) {
        val second = it.second as CharSequence?
        if (second.isNullOrEmpty() || it.second == "--") {
            return
        }
        orderEditViewWrapper.onHandicapPriceChanged(it)
    }

    private fun onOrderPropsChanged(list: List<String>) {
        val orderProp = orderViewModel.getCurrentProp()?.first
        // context?.let skips binding when the fragment is detached, where requireContext would
        // throw.
        context?.let { ctx ->
            OrderPropHelper.bindPropFilter(
                ctx,
                binding.tradeLayoutStockOrderType.tvStockOrderProp,
                list,
                orderProp
            ) { onOrderPropPicked(it) }
        }
    }

    private fun onOrderPropPicked(orderProp: String) {
        selectOrderProp(orderProp, false)
    }

    /**
     * Click handler for the tips icon. It shows a single-button dialog with the message aligned to
     * the start.
     */
    private class TipsClickListener(
        private val triggerView: View,
        private val parent: NewTransactionOrderFragment
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Ignore repeated clicks on the same view within the debounce duration
            val click = triggerView.hashCode()
            if (click != Settings2.lastClick) {
                Settings2.lastClick = click
                Settings2.clickTs = System.currentTimeMillis()
            } else {
                // Example: with a duration of 500 ms, clicks at 1000 and 1300 show one dialog. A
                // dropped click does not move clickTs, so a third click at 1600 shows the dialog
                // again.
                if (System.currentTimeMillis() - Settings2.clickTs <= Settings2.clickDuration) return
                Settings2.clickTs = System.currentTimeMillis()
            }

            DialogManager.createSingleButtonDialog(
                parent.requireContext(),
                parent.getString(StringIds.orderTipsTitle),
                parent.getString(StringIds.orderTipsContent),
                parent.getString(StringIds.dialogConfirm),
                alertMsgGravity = Gravity.START
            ).show()
        }
    }
}
