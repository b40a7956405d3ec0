/*
 * Base for stock detail view models; it forwards the shared StockViewModel's LiveData streams and
 * subscription pushes to open hooks. bindStockViewModel observes the loading, remind state, quote
 * and IPO timesharing data, and until it runs every getter returns its fallback. As a lifecycle
 * observer, it registers the targets from getSubscribeTargets on ON_CREATE and passes pushes on
 * only between ON_RESUME and ON_PAUSE. While loading is true, non-static pushes are merged per id
 * and held until loading turns false; a new quote drops them.
 */
package cn.belnorex.stock.viewmodel

import app.activity.ActivityStackManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.middleware.helper.StockUtils
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import app.stock.data.GraphParamsModel
import java.util.concurrent.ConcurrentHashMap

/**
 * Base ViewModel for stock detail pages.
 * Observes the shared [StockViewModel] and dispatches quote and subscription updates to subclasses.
 */
abstract class BaseStockDetailViewModel : ViewModel(), LifecycleEventObserver {

    /**
     * This stays null until bindStockViewModel runs, and the getters below fall back to defaults
     * while it is null.
     */
    var stockViewModel: StockViewModel? = null
        private set

    /** Whether the page is in resumed state (Lifecycle.Event.ON_RESUME). */
    private var resumed = false

    /** While set, non-static subscription data is cached; clearing it flushes the cache. */
    private var visible = false
    /**
     * Holds at most one pending result per subscribe id, built by mergeSubscribeData over the
     * pushes received while caching.
     */
    private val subscribeResults = ConcurrentHashMap<Int, SubscribeResponseData>()

    // -- Subclass overrides --

    /**
     * Returns subscription targets as (subscribeId, isStatic) pairs.
     * Called on ON_CREATE. Return null to skip subscriptions.
     */
    open fun getSubscribeTargets(): Array<Pair<SubscribeIds, Boolean>>? = null

    /** Handle subscription data updates. */
    open fun onSubscribeUpdate(subscribeData: SubscribeResponseData) {}

    /**
     * Merge new subscription data with old cached data.
     * Default: returns [newData].
     */
    @Suppress("UNUSED_PARAMETER")
    open fun mergeSubscribeData(
        subscribeId: Int,
        oldData: SubscribeResponseData?,
        newData: SubscribeResponseData
    ): SubscribeResponseData = newData

    /** Handle quote data change. */
    open fun onQuoteData(quoteData: MKTQuotData?) {}

    /** Handle new stock detail change. */
    open fun onNewStockDetail(newStockDetail: NewStockDetail, ipoData: TimesharingData) {}

    /** Called whenever graph/remind params change. */
    open fun onGraphParamsChanged(switchGraphParams: GraphParamsModel) {}

    // -- LiveData callbacks --

    private fun onVisibilityChanged(visible: Boolean) {
        this.visible = visible
        if (!visible) {
            // Each cached result is delivered once, in map iteration order rather than arrival
            // order. The cache is cleared only after every result has been passed on.
            for ((_, result) in subscribeResults) {
                onSubscribeUpdate(result)
            }
            subscribeResults.clear()
        }
    }

    private fun onQuoteChanged(quote: MKTQuotData?) {
        // Pending merged pushes are dropped, not delivered, before the new quote reaches
        // onQuoteData.
        subscribeResults.clear()
        onQuoteData(quote)
    }

    private fun onNewStockDataChanged(data: Pair<NewStockDetail?, TimesharingData?>) {
        val (detail, ipoData) = data
        // The hook runs only when both halves of the pair are present; a pair with either side
        // null is ignored.
        if (detail != null && ipoData != null) onNewStockDetail(detail, ipoData)
    }

    // -- Lifecycle --

    fun setupSubscriptions(lifecycleOwner: LifecycleOwner) {
        val targets = getSubscribeTargets() ?: return
        for ((id, isStatic) in targets) {
            // Each target registers its own callback scoped to the owner, capturing its static
            // flag so onSubscribeData can choose between caching and direct delivery.
            SubscribeManager.register(lifecycleOwner, id.subscribeId) { result ->
                onSubscribeData(isStatic, id.subscribeId, result)
            }
        }
    }

    private fun onSubscribeData(
        isStatic: Boolean,
        subscribeId: Int,
        data: SubscribeResponseData
    ) {
        // Pushes that arrive while not resumed are discarded rather than cached, so nothing is
        // replayed after ON_RESUME.
        if (!resumed) return
        // Non-static data is merged into the cache while [visible] is set.
        if (visible && !isStatic) {
            val oldData = subscribeResults[subscribeId]
            // The first push for an id merges against null; with the default merge, each later
            // push replaces the cached one.
            subscribeResults[subscribeId] = mergeSubscribeData(subscribeId, oldData, data)
        } else {
            // Static data, or caching is off: deliver directly.
            onSubscribeUpdate(data)
        }
    }

    // -- Helper getters --

    val context: Context
        get() = ActivityStackManager.getInstance().currentActivity ?: BaseApp.getContext()

    /**
     * Returns an empty string when no StockViewModel is bound or no stock info has been posted;
     * the next three getters follow the same rule.
     */
    val assetId: String get() = stockViewModel?.getStockInfo()?.value?.assetId() ?: ""

    val market: String get() = stockViewModel?.getStockInfo()?.value?.mkt() ?: ""

    val stockName: String get() = stockViewModel?.getStockInfo()?.value?.stkName() ?: ""

    val stockType: String get() = stockViewModel?.getStockInfo()?.value?.stockType() ?: ""

    val timesharingData: TimesharingData? get() = stockViewModel?.getIpoTimesharing()?.value?.second

    val quoteData: MKTQuotData? get() = stockViewModel?.getQuote()?.value

    val graphMode: Int get() = stockViewModel?.getRemindState()?.value?.graphType ?: -1

    val graphPeriod: Int get() = stockViewModel?.getRemindState()?.value?.candleRight ?: 0

    fun parsePrice(price: String): Double = price.toDoubleOrNull() ?: 0.0

    val currentPrice: String get() {
        quoteData?.let {
            val isUS = StockUtils.isUSMarket(
                StockUtils.getAssetSuffix(it.assetId)
            )
            // A US-market asset with usPeriod "0" or "1" returns the live price; any other quote
            // returns preClose, and with no quote the result is "0".
            return if (isUS && (it.usPeriod == "0" || it.usPeriod == "1")) {
                it.price
            } else {
                it.preClose
            }
        }
        return "0"
    }

    fun compareWithPreClose(price: String): String {
        val value = parsePrice(price)
        val preClose = quoteData?.preClose?.toDoubleOrNull() ?: 0.0
        // Returns the comparison result as text: for example, "10.5" against a preClose of 10.0
        // gives "1". An unparsable price or a missing quote counts as 0.0.
        return value.compareTo(preClose).toString()
    }

    // -- LifecycleEventObserver --

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Subscriptions exist only if this object has been added as an observer of the
                // owner's lifecycle.
                setupSubscriptions(source)
            }
            Lifecycle.Event.ON_RESUME -> {
                resumed = true
            }
            Lifecycle.Event.ON_PAUSE -> {
                resumed = false
            }
            else -> {}
        }
    }

    // -- Initialization --

    /**
     * Bind to StockViewModel LiveData and start observing.
     */
    fun bindStockViewModel(stockViewModel: StockViewModel, owner: LifecycleOwner) {
        // The StockViewModel is stored before observing because LiveData may hand its current
        // value to a new observer at once, and the hooks read the getters.
        this.stockViewModel = stockViewModel

        // The loading stream, not view visibility, drives the visible flag.
        stockViewModel.getLoading().observe(owner) { visible ->
            onVisibilityChanged(visible)
        }

        stockViewModel.getRemindState().observe(owner) { params ->
            onGraphParamsChanged(params)
        }

        stockViewModel.getQuote().observe(owner) { quote ->
            onQuoteChanged(quote)
        }

        stockViewModel.getIpoTimesharing().observe(owner) { data ->
            onNewStockDataChanged(data)
        }
    }
}
