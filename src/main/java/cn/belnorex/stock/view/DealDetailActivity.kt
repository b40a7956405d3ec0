/*
 * Shows a live list of individual trades for one stock, with a quote header, a time-sort toggle
 * and an hour-range filter. Intent extras fix the market, stock and session period, and the
 * ViewModel's LiveData streams then drive the header, the trade list, the filter label and the
 * refresh spinner. Push packets for this stock are handed to `viewModel.appendTickers`, filtered
 * by market, period type and function code. `onStart` requests the quote, and a quote flagged
 * `isRefresh` reloads the first trade page. Further pages use the last row as a cursor, and
 * `onStop` drops the three ticker subscriptions.
 */
package cn.belnorex.stock.view

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.stock.data.StockPriceModel
import app.stock.data.TradeListState
import app.ui.item.InfoRow
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CommonSortOrderTextView
import cn.belnorex.middleware.widget.HourMinPeriodPicker
import cn.belnorex.middleware.widget.SelectData
import cn.belnorex.middleware.widget.menu.DoubleTitleMenu
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.stock.databinding.StockActivityDealDetailBinding
import cn.belnorex.stock.helper.SubscribeHelper
import cn.belnorex.stock.viewbinder.DealDetailItemViewBinder
import cn.belnorex.stock.viewmodel.DealDetailViewModel
import cn.belnorex.ui.core.RotateImageButton
import cn.belnorex.utils.android.ScreenUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.netty.wrapper.AssetInfoDataWrapper
import com.elmeto.nettylib.business.netty.wrapper.TradeTickerDataWrapper
import com.elmeto.nettylib.business.proto.PushPacket
import ui.items.ImageButtonItem

@Route(path = "/belnorex_stock/DealDetailActivity")
class DealDetailActivity : BaseViewBindingTranslucentActivity<StockActivityDealDetailBinding>() {

    /**
     * Toolbar title/subtitle widget. It is created in `initToolbar` and rewritten by
     * `updateHeadInfo` on every quote.
     */
    lateinit var doubleTitleMenu: DoubleTitleMenu

    /**
     * Holds the `InfoRow` trade rows and is wrapped by `loadMoreAdapter`. Both are assigned only
     * in `initRecyclerViewAndMoreAdapter`.
     */
    var adapter: MultiTypeAdapter? = null
        private set

    var loadMoreAdapter: CommonLoadMoreAdapter? = null
        private set

    /**
     * Market, name, code, type and period are read once from the intent in `parseIntentParams`. A
     * missing extra becomes an empty string, so these are never left uninitialized after
     * `onCreate`.
     */
    lateinit var marketCode: String

    lateinit var stockName: String

    lateinit var stockCode: String

    lateinit var stockType: String

    /**
     * Compared against "0", "1" and "2" by the ticker handlers, where each value pairs with the
     * before-trade, after-trade and regular ticker function code. It is also passed to every trade
     * query.
     */
    lateinit var periodType: String

    /**
     * Copies of the last header values passed to `updateHeadInfo`.
     */
    var subTitle: String = ""

    var stateSpan: SpannableString? = null

    var stockState: String? = null

    var stateColor: Int = 0

    lateinit var viewModel: DealDetailViewModel

    /**
     * Spins while the status is `Loading`. It is assigned in `initToolbar`, which still runs
     * inside `onCreate`, before LiveData can deliver to an observer; delivery waits for the
     * STARTED state.
     */
    lateinit var imgBtnRefresh: RotateImageButton

    // 默认padding = 12dp
    private val defaultPadding = ScreenUtils.dpToPx(12f)

    /**
     * `parseIntentParams` must run first because the later steps read the stock fields.
     * `initViewModelObservers` must precede `initToolbar` because the list setup reads
     * `viewModel.period`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseIntentParams()
        initViewModelObservers()
        initToolbar()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Refreshes quote and trades each time the screen becomes visible, pairing with the
     * unsubscribes in `onStop`.
     */
    override fun onStart() {
        super.onStart()
        refreshData()
    }

    /**
     * Releases the regular, before-trade and after-trade ticker streams for this stock code.
     */
    override fun onStop() {
        super.onStop()
        val tradeTicker = SubscribeHelper
        tradeTicker.unsubscribeTradeTicker(this, stockCode)
        tradeTicker.unsubscribeBeforeTradeTicker(this, stockCode)
        tradeTicker.unsubscribeAfterTradeTicker(this, stockCode)
    }

    private fun parseIntentParams() {
        marketCode = intent.getStringExtra("market_code") ?: ""
        stockName = intent.getStringExtra("stock_name") ?: ""
        stockCode = intent.getStringExtra("stock_code") ?: ""
        stockType = intent.getStringExtra("stock_type") ?: ""
        periodType = intent.getStringExtra("stock_period_type") ?: ""
        Logs.warn("stock route params: marketCode = $marketCode, stockName = $stockName, stockCode = $stockCode, stockType = $stockType")
    }

    private fun initToolbar() {
        binding.ctStockPage.apply {
            val backButton = addItem(
                ToolbarButtonBuilder(this@DealDetailActivity, 0).setImageRes(
                    app.res.R.drawable.common_ic_top_back
                )
            )

            backButton.setOnClickListener {
                finish()
            }

            // The refresh button shows progress through `updateRefreshButton` rather than in its
            // click handler.
            val imageButtonItem = ImageButtonItem(this@DealDetailActivity, 1)
            imgBtnRefresh = addItem(
                imageButtonItem.setImageRes(app.res.R.drawable.common_ic_top_refresh)
            ).apply {
                setOnClickListener {
                    Logs.warn("stock page refresh button click")
                    refreshData()
                }
            }

            doubleTitleMenu = DoubleTitleMenu(this@DealDetailActivity).also {
                addItem(it)
            }
            // Placeholder title until the first quote calls `updateHeadInfo`.
            doubleTitleMenu.setTitleText("$stockName($stockCode)")
        }
        initRecyclerViewAndMoreAdapter()
        initSortFilters()
        initHourFilter()
        // Jumps to adapter position 0, the same position `scrollToTopIfRefresh` uses.
        binding.rllJumpToNewest.setOnClickListener {
            binding.rvDeal.scrollToPosition(0)
        }
    }

    /**
     * Creates the ViewModel and binds its four LiveData streams plus the push callbacks to this
     * activity's lifecycle.
     */
    private fun initViewModelObservers() {
        viewModel = ViewModelProvider(this)[DealDetailViewModel::class.java]

        viewModel.quoteLiveData.observe(this, ::onHeadInfoChanged)

        viewModel.tradesLiveData.observe(this, ::handleDealListUpdate)

        viewModel.timeRangeLiveData.observe(this, ::updateHourFilter)

        viewModel.statusLiveData.observe(this, ::updateRefreshButton)

        SubscribeManager.register(this, SubscribeIds.TRADE_TICKER.subscribeId, ::handleTradeTicker)
        SubscribeManager.register(this, SubscribeIds.AFTER_TRADE_TICKER.subscribeId, ::handleAfterTradeTicker)
        SubscribeManager.register(this, SubscribeIds.BEFORE_TRADE_TICKER.subscribeId, ::handleBeforeTradeTicker)
        // This reuses the `TRADE_TICKER` id. `handleAssetInfoData` ignores `TickerContentData`,
        // and `handleTradeTicker` ignores everything else, so each acts only on its own payload
        // type.
        SubscribeManager.register(this, SubscribeIds.TRADE_TICKER.subscribeId, ::handleAssetInfoData)
    }

    /**
     * Forwards a realtime quote to the ViewModel only when its `assetId` equals `stockCode`.
     */
    private fun handleAssetInfoData(it: SubscribeResponseData) {
        if (it is SubscribeResponseData.RealtimeTimeContentData) {
            val data = it.data as? AssetInfoDataWrapper
            data?.takeIf { take ->
                TextUtils.equals(take.assetInfo.assetId, stockCode)
            }?.let {
                viewModel.updateRealTimeQuote(this@DealDetailActivity, it)
            }
        }
    }

    /**
     * A packet is used only if its first ticker belongs to this stock; an empty `tickersList`
     * gives null and never matches. It is also used only in a US market with `periodType` "0" and
     * the before-trade function code.
     */
    private fun handleBeforeTradeTicker(it: SubscribeResponseData) {
        if (it is SubscribeResponseData.TickerContentData) {
            val data = it.data as? TradeTickerDataWrapper
            data?.takeIf { take ->
                TextUtils.equals(take.ticker.tickersList.getOrNull(0)?.assetId, stockCode)
            }?.takeIf {
                StockUtils.isUSMarket(marketCode)
            }?.let {
                if (periodType == "0" && it.funcCode == PushPacket.FuncCode.BEFORE_TRADE_TICKER.number) {
                    viewModel.appendTickers(it.ticker, marketCode)
                }
            }
        }
    }

    /**
     * Same stock check, then appended only when `periodType` is "1" and the function code is
     * after-trade. This handler has no market check of its own.
     */
    private fun handleAfterTradeTicker(it: SubscribeResponseData) {
        if (it is SubscribeResponseData.TickerContentData) {
            val data = it.data as? TradeTickerDataWrapper
            data?.takeIf { take ->
                TextUtils.equals(take.ticker.tickersList.getOrNull(0)?.assetId, stockCode)
            }?.let {
                if (periodType == "1" && it.funcCode == PushPacket.FuncCode.AFTER_TRADE_TICKER.number) {
                    viewModel.appendTickers(it.ticker, marketCode)
                }
            }
        }
    }

    /**
     * Outside US markets every matching packet is appended whatever `periodType` holds. In US
     * markets only `periodType` "2" with the regular trade function code is appended.
     */
    private fun handleTradeTicker(it: SubscribeResponseData) {
        if (it is SubscribeResponseData.TickerContentData) {
            val data = it.data as? TradeTickerDataWrapper
            data?.takeIf { take ->
                TextUtils.equals(take.ticker.tickersList.getOrNull(0)?.assetId, stockCode)
            }?.let {
                if (StockUtils.isUSMarket(marketCode)) {
                    if (periodType == "2" && it.funcCode == PushPacket.FuncCode.TRADE_TICKER.number) {
                        viewModel.appendTickers(it.ticker, marketCode)
                    }
                } else {
                    viewModel.appendTickers(it.ticker, marketCode)
                }
            }
        }
    }

    /**
     * The label starts as the all-period text. The clear button resets the range in the ViewModel
     * and reloads from the first page.
     */
    fun initHourFilter() {
        binding.tvHourFilter
            .setOnClickListener {
                showHourPicker()
            }
        binding.tvHourFilter.text = getString(app.res.R.string.all_time_period)
        binding.tvAllTimePeriod
            .setOnClickListener {
                viewModel.resetTimeRange(this)
                loadLatestDeals()
            }
    }

    /**
     * Only `tvTimeFilter` reacts to order changes. The price, amount and position headers only get
     * their labels and no listener.
     */
    fun initSortFilters() {
        val orderChangeListener = object : CommonSortOrderTextView.OrderChangeListener {
            override fun onOrderChanged(viewCommon: CommonSortOrderTextView, sortOrder: CommonSortOrderTextView.SortOrder) {
                if (viewCommon?.id != app.res.R.id.tvTimeFilter) {
                    return
                }
                // ASC sets period 0 and reverses the layout so position 0 sits at the bottom. DESC
                // sets period 1 with a normal layout. Either way the list reloads from the first
                // page.
                if (sortOrder == CommonSortOrderTextView.SortOrder.ASC) {
                    viewModel.period = 0
                    binding.imgJumpToNewest.setImageResource(app.res.R.drawable.common_ic_arrow_up)
                    (binding.rvDeal.layoutManager as? LinearLayoutManager)?.reverseLayout = true
                } else {
                    viewModel.period = 1
                    binding.imgJumpToNewest.setImageResource(app.res.R.drawable.common_ic_arrow_down)
                    (binding.rvDeal.layoutManager as? LinearLayoutManager)?.reverseLayout = false
                }
                loadLatestDeals()
            }
        }
        binding.tvTimeFilter.run {
            setText(app.res.R.string.deal_time)
            cycleMode = 2
            setOnOrderChangeListener(orderChangeListener)
        }
        binding.tvOrderPriceFilter.run {
            setText(app.res.R.string.deal_price)
        }
        binding.tvOrderAmountFilter.run {
            setText(app.res.R.string.deal_amount)
        }
        binding.tvPositionFilter.run {
            setText(app.res.R.string.deal_position)
        }
    }

    /**
     * Builds the list with its load-more wrapper. The initial layout direction is taken from
     * `viewModel.period` (0 means reversed), so the ViewModel must already exist.
     */
    fun initRecyclerViewAndMoreAdapter() {
        adapter = MultiTypeAdapter().apply {
            register(InfoRow::class.java, DealDetailItemViewBinder(marketCode))
        }
        loadMoreAdapter = CommonLoadMoreAdapter(adapter!!)

        val reverse = viewModel.period == 0
        val linearLayoutManager = LinearLayoutManager(binding.rvDeal.context, LinearLayoutManager.VERTICAL, reverse)
        // A non-null local that shadows the property; the load-more callback captures this exact
        // instance.
        val adapter = requireNotNull(adapter)
        binding.rvDeal.run {
            layoutManager = linearLayoutManager
            this.adapter = loadMoreAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    Logs.debug("the last visible item  position is $findFirstVisibleItemPosition")
                    // For example, a first visible position of 3 shows the jump button, while
                    // positions 0 to 2 hide it.
                    binding.rllJumpToNewest.isVisible = findFirstVisibleItemPosition > 2
                }
            })
        }
        loadMoreAdapter?.run {
            // Load-more stays off until `appendDeals` receives a non-empty page, and the
            // empty-data placeholder shows until rows arrive.
            setLoadMoreEnabled(false)
            setOnLoadMoreListener {
                loadMoreDeals(adapter)
            }
        }
        binding.rflDealDetail.showText(getString(app.resources.R.string.empty_data), defaultPadding, -1)
    }

    /**
     * Uses the last row's `iconType` as the paging cursor and passes false so the result is
     * appended rather than replacing the list. `last()` needs at least one row, which holds
     * whenever load-more is enabled.
     */
    private fun loadMoreDeals(adapter: MultiTypeAdapter) {
        val lastDeal = adapter.items.last() as InfoRow
        val lastSn: String = lastDeal.iconType.toString()
        viewModel.queryTradeDetailByTime(this@DealDetailActivity, stockCode, lastSn, periodType, false, marketCode)
    }

    /**
     * A refresh clears the rows before appending, so a refresh that returns 0 trades leaves an
     * empty list, shows the placeholder and disables load-more.
     */
    private fun handleDealListUpdate(state: TradeListState) {
        if (state.isRefresh) {
            adapter?.items = emptyList()
        }
        appendDeals(adapter, loadMoreAdapter, state.tradeList)

        // 只有有数据的情况下才去移除占位页面
        val currentList = adapter?.items
        val size = currentList?.size ?: 0
        if (size > 0) {
            binding.rflDealDetail.removeTextView()
        } else {
            binding.rflDealDetail.showText(getString(app.resources.R.string.empty_data), defaultPadding, -1)
        }
        scrollToTopIfRefresh(state.isRefresh)
    }

    /**
     * Sets `Loading` directly so the spinner starts before the quote request goes out.
     */
    private fun refreshData() {
        viewModel.statusLiveData.value = Status.Loading
        requestDealData()
    }

    fun requestDealData() {
        viewModel.queryStockDetail(this@DealDetailActivity, marketCode, stockCode)
    }

    /**
     * An empty cursor with the refresh flag true asks for the first page, which
     * `handleDealListUpdate` then uses to replace the list.
     */
    fun loadLatestDeals() {
        viewModel.queryTradeDetailByTime(this@DealDetailActivity, stockCode, "", periodType, true, marketCode)
    }

    /**
     * `Success` or `Failed` stops the spinner, `Loading` starts it, and any other status leaves it
     * as it is.
     */
    private fun updateRefreshButton(status: Status) {
        if (status is Status.Success || status is Status.Failed) {
            imgBtnRefresh.stopRotation()
        } else if (status is Status.Loading) {
            imgBtnRefresh.startRotation()
        }
    }

    /**
     * The clear button is shown only while a range other than the all-period text is selected.
     */
    private fun updateHourFilter(it: String) {
        binding.tvHourFilter.text = it
        binding.tvAllTimePeriod.isVisible = it != getString(app.res.R.string.all_time_period)
    }

    fun scrollToTopIfRefresh(isRefresh: Boolean) {
        if (isRefresh) {
            binding.rvDeal.scrollToPosition(0)
        }
    }

    fun showHourPicker() {
        HourMinPeriodPicker(this, marketCode) { onHourPeriodSelected(it) }.show()
    }

    /**
     * Stores the picked hour and period in the ViewModel, then reloads from the first page so the
     * new range applies.
     */
    private fun onHourPeriodSelected(data: SelectData) {
        viewModel.updateTimeRange(data.hour, data.period)
        loadLatestDeals()
    }

    /**
     * A null `stockState` is passed on as an empty string.
     */
    private fun onHeadInfoChanged(stockPriceModel: StockPriceModel) {
        updateHeadInfo(
            stockPriceModel.title,
            stockPriceModel.subTitle,
            stockPriceModel.colorString,
            stockPriceModel.color,
            stockPriceModel.stockState ?: "",
            stockPriceModel.isRefresh
        )
    }

    /**
     * In a non-trading state the subtitle is plain text in the hint color. Otherwise it is the
     * colored span tinted by the change color, with a null span shown as empty. A quote flagged
     * `isRefresh` also reloads the trade list, which chains the initial trade load after the
     * quote.
     */
    fun updateHeadInfo(
        title: String,
        subTitle: String,
        colorString: SpannableString?,
        color: Int,
        stockState: String,
        isRefresh: Boolean
    ) {
        Logs.warn("update head info, stockState = $stockState")
        doubleTitleMenu.setTitleText(title)
        this@DealDetailActivity.stockState = stockState
        this@DealDetailActivity.subTitle = subTitle
        this@DealDetailActivity.stateSpan = colorString
        this@DealDetailActivity.stateColor = color
        if (StockUtils.isNonTradingStatus(this@DealDetailActivity, stockState)) {
            doubleTitleMenu.setSubTitleText(subTitle)
            doubleTitleMenu.setSubTitleColor(SkinColorHelper.getHintColor(this))
        } else {
            doubleTitleMenu.setSubTitleSpannableVisible(colorString ?: SpannableString.valueOf(""))
            doubleTitleMenu.setSubTitleColor(StockColorHelper.getChangeColorInt(this, color))
        }
        if (isRefresh) {
            loadLatestDeals()
        }
    }

    /**
     * Copies the current rows, appends the page and reassigns the list. A page of 20 rows calls
     * `finishLoad(true)` and keeps load-more on, while an empty page turns it off so scrolling
     * stops requesting more.
     */
    fun appendDeals(
        multiTypeAdapter: MultiTypeAdapter?,
        adapter: CommonLoadMoreAdapter?,
        moreList: List<InfoRow>
    ) {
        val loadMore = moreList.isNotEmpty()
        multiTypeAdapter?.let {
            val newList = it.items?.toMutableList()?.apply {
                addAll(moreList)
            } ?: emptyList()
            it.items = newList
        }
        adapter?.finishLoad(loadMore)
        adapter?.setLoadMoreEnabled(loadMore)
    }

}
