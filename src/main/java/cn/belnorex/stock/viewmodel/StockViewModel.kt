/*
 * Holds the LiveData state of a stock detail page and runs its network queries in viewModelScope.
 * queryStockDetail and queryIndexDetail both go through queryQuote, which settles the current
 * stock and wires the activity-scoped StockDetailViewModel once (push observer, lifecycle
 * observer, tab query). getQuot then fetches the quote, quote level, HK margin data and remind
 * status in parallel and publishes the result. Page models registered through addModels are fed by
 * name: publishQuote and publishPush feed the quote head and handicap, queryTabs feeds the news
 * tabs, and dispatch feeds K-line, trade list, analysis and remind results to the graph model. A
 * getQuot failure marks status Failed and posts a null quote, other queries only log, and release
 * drops the models and the price callback.
 */
package cn.belnorex.stock.viewmodel

import android.content.Context
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.stock.data.GraphParamsModel
import app.stock.data.StockEmptyData
import app.trade.PeriodFieldLists
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.KMTQuotRequest
import cn.belnorex.data.network.zeropocket.request.stock.MarginParams
import cn.belnorex.data.network.zeropocket.request.stock.NoParamsRequest
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.stock.BaseStockInfo
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.quote.data.StockFieldMapper
import cn.belnorex.quote.detail.viewmodel.StockDetailViewModel
import cn.belnorex.stock.helper.StockDetailHelper2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.zeropocket.request.stock.KLineParams
import cn.belnorex.data.network.zeropocket.request.stock.KLineRequest
import cn.belnorex.data.network.zeropocket.request.stock.TradeListParams
import cn.belnorex.data.network.zeropocket.request.stock.TradeListRequest
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.stock.model.StockPriceModel
import cn.belnorex.stock.model.StockRemindModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.quote.data.Stock
import cn.belnorex.stock.helper.MarketStockHelper
import message.QuoteMessage
import model.NewsData
import app.stock.data.KeyTitle
import stockdata.QuoteData
import listener.DataListener
import entity.HandicapLevelItem
import entity.HandicapModel
import cn.belnorex.data.network.entity.stock.BrokerBuy
import java.math.RoundingMode
import updater.LiveDataUpdater

class StockViewModel : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    private val status = ExternalLiveData<Status>()
    private val stockInfo = MutableLiveData<BaseStockInfo>()
    private val quote = MutableLiveData<MKTQuotData>()
    private val ipoTimesharing = MutableLiveData<Pair<NewStockDetail?, TimesharingData?>>()
    private val marginState = MutableLiveData<Pair<Int, StockEmptyData>>()
    private val remindState = MutableLiveData<GraphParamsModel>()
    private val loadStatus = MutableLiveData<Status>()
    private val stockPrice = MutableLiveData<StockPriceModel>()
    private val showGreyMarket = MutableLiveData<Boolean>()
    private val stockRemind = MutableLiveData<StockRemindModel>()
    private val marketOpen = MutableLiveData<Boolean>()

    /** The page models of the stock page's fragments, by name; every query result goes to each. */
    private val models = mutableMapOf<String, Any>()
    /**
     * Set by queryStockDetail and read when handicap rows are built; release clears it.
     */
    private var onPriceClick: ((String) -> Unit)? = null


    /**
     * 设置股票
     */
    fun setStockInfo(stock: BaseStockInfo) {
        // Uses value, not postValue, so it must be called on the main thread.
        stockInfo.value = stock
    }


    fun getQuot(context: Context, stock: BaseStockInfo, stockDetailViewModel: StockDetailViewModel) {
        // A failure in any of the async children below cancels this coroutine and reaches
        // ExceptionHandler, which marks status Failed and posts a null quote.
        viewModelScope.launch(ExceptionHandler(this)) {
            val stockType = stock.stockType()
            val stockCode = stock.assetId()
            val marketCode = stock.mkt()
            // The level, quote and margin requests start at once and run concurrently; they are
            // only joined at the awaits below.
            val levelDeferred = async { StockRepository.getQuotLevel(NoParamsRequest()) }
            // The same field tags go into the request and into updateStockData, so the detail
            // parses the fields that were asked for.
            val fieldTags = PeriodFieldLists.getFieldListByStockType(stockType)
            val request = KMTQuotRequest().also { it.params = KMTQuotParams(mutableListOf(stockCode), fieldTags, "quotDetail") }
            val quoteDeferred = async { StockRepository.getQuot(request) }
            val marginDeferred = async {
                // Margin data is only queried for HK codes; for other markets marginResult is
                // null, and so is marginRatioStr below.
                if (StockUtils.isHKMarket(marketCode)) {
                    MarketRepository.queryMarginStock(MarginParams(stockCode))
                } else {
                    null
                }
            }
            /**
             * 个股提醒
             */
            val remindStatusDeferred = if (MiddlewareManager.userProtocol.isLoggedIn()) {
                async { StockRepository.getStockRemindStatus(stockCode) }
            } else {
                null
            }
            // Each await rethrows its child's failure, so any one failed request drops the whole
            // quote.
            val result = quoteDeferred.await()
            val marginResult = marginDeferred.await()
            val levelResult = levelDeferred.await()
            val remindResult = remindStatusDeferred?.await()
            // 记录行情等级
            if (levelResult != null) {
                MiddlewareManager.userProtocol.setQuotLevel(levelResult)
            }
            // 通知行情返回
            stockDetailViewModel.updateStockData(marginResult, result, fieldTags)
            // The parsed quote takes its margin ratio from the margin query's mortgageRate, not
            // from the quote response.
            val data = StockDetailHelper2.parseMarketQuote(context, stockType, result, remindResult).apply { marginRatioStr = marginResult?.mortgageRate }
            // status is set directly while quote is posted, so status observers see Success before
            // the posted quote is delivered.
            status.value = Status.Success
            quote.postValue(data)
            // Without registered page models the quote reaches only the quote LiveData, not the
            // head or the handicap.
            if (models.isNotEmpty()) publishQuote(context, data)
        }

    }

    fun getStockInfo(): MutableLiveData<BaseStockInfo> {
        return stockInfo
    }

    fun getIpoTimesharing(): MutableLiveData<Pair<NewStockDetail?, TimesharingData?>> {
        return ipoTimesharing
    }

    fun getQuote(): MutableLiveData<MKTQuotData> {
        return quote
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getStatus(): ExternalLiveData<Status> {
        return status
    }

    fun getRemindState(): MutableLiveData<GraphParamsModel> {
        return remindState
    }

    fun getMarginState(): MutableLiveData<Pair<Int, StockEmptyData>> {
        return marginState
    }

    /**
     * 查询代码stockType
     */
    fun requestStockType(assetId: String, callBack: (String?) -> Unit) {
        // On any failure the callback still runs, with null.
        viewModelScope.launch(CallbackExceptionHandler(callBack)) {
            val fieldTags = arrayOf("36")
            // A single tag joins to plain "36"; the third KMTQuotParams argument is null here,
            // unlike "quotDetail" in getQuot.
            val req = KMTQuotRequest().also { it.params = KMTQuotParams(mutableListOf(assetId), fieldTags.joinToString("|"), null) }
            val quote = StockRepository.getQuot(req)
            // An empty data list throws here, and CallbackExceptionHandler then passes null to the
            // callback.
            val fieldMap = StockFieldMapper.parseStock(quote.data[0], fieldTags, null)
            callBack.invoke(fieldMap.stype)
        }
    }

    fun addModels(newModels: Map<String, Any>) {
        // A name that is already registered is replaced by the newer model.
        models.putAll(newModels)
    }

    fun getLoadStatus(): MutableLiveData<Status> = loadStatus

    fun getStockPrice(): MutableLiveData<StockPriceModel> = stockPrice

    fun getShowGreyMarket(): MutableLiveData<Boolean> = showGreyMarket

    fun getStockRemind(): MutableLiveData<StockRemindModel> = stockRemind

    fun getMarketOpen(): MutableLiveData<Boolean> = marketOpen

    /** Trading from the page asks for a login first while no user is logged in. */
    fun needLogin(): Boolean = !MiddlewareManager.userProtocol.isLoggedIn()

    /**
     * Hands a result to the graph part's model, which keeps the kinds it draws; every other page model takes one kind
     * of data and clears itself on any other, so they are fed by name (publishQuote, queryTabs).
     */
    private fun dispatch(data: Any?) {
        (models["StockGraphViewModel"] as? StockGraphViewModel)?.updateLiveData(data)
    }

    /**
     * The page's quote: getQuot with the page's StockDetailViewModel (which the handicap, broker and graph parts read,
     * and which takes the quote pushes once the page observes it); the head and the handicap go to the page models.
     */
    private fun queryQuote(context: Context, marketCode: String, stockCode: String, stockType: String) {
        // The held stock is reused only for the same code; a different code builds a new
        // BaseStockInfo (empty second field) and stores it.
        val stock = stockInfo.value?.takeIf { it.stockCode == stockCode }
            ?: BaseStockInfo(marketCode, "", stockCode, stockType).also { stockInfo.value = it }
        // context must be both a ViewModelStoreOwner and a LifecycleOwner, or the casts throw;
        // publishQuote gets this same instance from the same owner.
        val detail = ViewModelProvider(context as ViewModelStoreOwner)[StockDetailViewModel::class.java]
        // Wiring happens only while the detail has no stock yet, so the push observer, lifecycle
        // observer and tab query are added once per detail instance.
        if (detail.stockInfo.value == null) {
            detail.stockInfo.value = stock
            // Pushes are observed with the page's lifecycle, so they stop when it is destroyed.
            detail.stockData.observe(context as LifecycleOwner) { pushed -> publishPush(context, pushed) }
            context.lifecycle.addObserver(detail)
            queryTabs(marketCode, stockCode, stockType)
        }
        // The quote itself is fetched on every call.
        getQuot(context, stock, detail)
    }

    /** The page's information tabs, as the server lists them for the stock (the detail's "tab"). */
    private fun queryTabs(marketCode: String, stockCode: String, stockType: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> Logs.e(e) }) {
            val query = mapOf<String, Any>("marketcode" to marketCode, "stockcode" to stockCode, "stocktype" to stockType)
            // A response without data ends the query without updating the tabs.
            val data = NetProviderService.marketCacheProvider.queryStockDetail(query).data ?: return@launch
            (models["StockNewsViewModel"] as? LiveDataUpdater)?.update(
                NewsData(data.tab.orEmpty().map { KeyTitle(it.key.orEmpty(), it.title.orEmpty()) }, data.isTong == "1"))
        }
    }

    /** The head line (title bar and price block) and the handicap of a quote, for the page. */
    private fun publishQuote(context: Context, data: MKTQuotData) {
        // Empty when no stock has been set.
        val market = stockInfo.value?.marketCode.orEmpty()
        // Sign of the change: "1.25" gives 1, "-0.30" gives -1, and "0" or unparsable text gives
        // 0; this picks the rise, fall or flat color.
        val flag = data.change.toDoubleOrNull()?.compareTo(0.0) ?: 0
        val detail = ViewModelProvider(context as ViewModelStoreOwner)[StockDetailViewModel::class.java]
        // The level decides which icons and tips are built below; margin support is read as a
        // non-empty margin ratio.
        val level = detail.resolveLevelInfo(market)
        val rate = NumberFormatUtils.formatPercentFromStringScaled(data.changePct, true)
        (models["StockQuoteViewModel"] as? LiveDataUpdater)?.update(QuoteData(data.price, StockColorHelper.getChangeColorInt(context, flag), data.currency.orEmpty(),
                !data.currency.isNullOrEmpty(), NumberFormatUtils.addPlusPrefix(data.change), rate,
                detail.buildIconItems(level, !data.marginRatioStr.isNullOrEmpty(), false, data.isHSGT, false, false, market),
                detail.buildTipsItems(level, !data.marginRatioStr.isNullOrEmpty(), false, data.isHSGT, false, false, market,
                    NumberFormatUtils.formatChangeRatioString(data.marginRatioStr, true, false))))
        // The handicap is only updated when the quote carries a broker book.
        data.brokerBuy?.let { (models["StockHandicapViewModel"] as? DataListener)?.onHandicapUpdated(handicapPanel(context, data, it, market)) }
        // A fresh price model per quote; publishPush later copies it to change only price, ratio
        // and flag.
        stockPrice.value = StockPriceModel(data.name, data.price, rate, flag, "", false, null,
                MarketHelper.isIndex(stockInfo.value?.stockType))
        // The page's other parts (A/H premium, pre-market, quoted, options, IPO, ...) show what the detail gives them;
        // a quote gives them nothing, so they hide.
        if (marginState.value == null) marginState.value = 0 to StockEmptyData()
        loadStatus.value = Status.Success
    }

    /**
     * The handicap panel of a quote: the best bid and ask with the two sides' volumes and shares, the day's average
     * and previous close, and the book's levels (MarketStockHelper's, in the panel's row form; a tap trades at the
     * level's price).
     */
    private fun handicapPanel(context: Context, data: MKTQuotData, book: BrokerBuy, market: String): HandicapModel {
        // The callback is captured now; rows built here call whatever callback was set at build
        // time.
        val click = onPriceClick
        val levels = MarketStockHelper.getStockHandicapModel(context, book, market, false, null).levels.map {
            // A tapped row passes its price string to the captured callback, and does nothing when
            // none was set.
            HandicapLevelItem(it.title, it.price, it.priceColor, it.volume, it.bgColor, { p -> click?.invoke(p) }, it.cycleAction)
        }
        val volume = data.volume.toBigDecimalOrNull()
        // The average price is turnover divided by volume to 3 places, half up: turnover 1234.5
        // and volume 100 give "12.345". A missing, zero or negative volume gives "--".
        val average = data.turnover.toBigDecimalOrNull()?.takeIf { volume != null && volume.signum() > 0 }
                ?.divide(volume, 3, RoundingMode.HALF_UP)?.toPlainString() ?: "--"
        // The bid side uses the rising color and the ask side the falling color. The share is the
        // percent number times 100 truncated: "62.5%" gives 6250, and a missing or unparsable
        // value gives 0.
        return HandicapModel(book.buyqueue?.firstOrNull()?.price ?: "--", book.buyAmount ?: "--", StockColorHelper.getChangeColorInt(context, 1),
                ((book.buyPercent?.removeSuffix("%")?.toFloatOrNull() ?: 0f) * 100).toInt(),
                book.sellqueue?.firstOrNull()?.price ?: "--", StockColorHelper.getChangeColorInt(context, -1), book.sellAmount ?: "--",
                average, data.preClose, levels)
    }

    /** A pushed price reaches the price block and the title bar. */
    private fun publishPush(context: Context, stock: Stock?) {
        // A push without a price changes nothing.
        val price = stock?.price ?: return
        val flag = stock.change?.toDoubleOrNull()?.compareTo(0.0) ?: 0
        val rate = NumberFormatUtils.formatPercentFromStringScaled(stock.changepct, true)
        (models["StockQuoteViewModel"] as? LiveDataUpdater)?.update(QuoteMessage(price, NumberFormatUtils.addPlusPrefix(stock.change.orEmpty()), rate,
                StockColorHelper.getChangeColorInt(context, flag)))
        // Only an existing price model is updated, so pushes that arrive before the first quote do
        // not reach the price block.
        stockPrice.value?.let { stockPrice.value = it.copy(priceText = price, ratioText = rate, priceFlag = flag) }
    }

    fun queryStockDetail(context: Context, marketCode: String, stockCode: String, stockType: String, tabId: Int,
                         selectedIndex: Int, onPriceClick: (String) -> Unit) {
        // Stored before querying so that handicap rows built from this quote can use it.
        this.onPriceClick = onPriceClick
        queryQuote(context, marketCode, stockCode, stockType)
    }

    fun queryIndexDetail(context: Context, fragmentCache: MutableMap<String, BaseNormalFragment>, marketCode: String,
                         stockCode: String, stockType: String, tabId: Int) {
        // Same path as a stock, with no new price callback; any earlier one stays.
        queryQuote(context, marketCode, stockCode, stockType)
    }

    /** The grey market chosen on the switch is shown at once, then the page is queried again by the caller. */
    fun switchGreyMarket(context: Context, marketCode: String, stockCode: String, stockType: String, index: Int) {
        Logs.info("switch grey market: $marketCode$stockCode, type = $stockType, index = $index")
        // Index 0 hides the grey market and any higher index shows it.
        showGreyMarket.value = index > 0
    }

    /** Graph data for the chosen tab and period go to the page models. */
    fun queryGraphData(context: Context, marketCode: String, stockCode: String, stockType: String, tabId: Int, period: Int) {
        // startTime 0 sends no start time; no aggregation, and not a time-share line.
        requestKLine(context, marketCode, stockCode, stockType, 0, period, null, false)
    }

    fun requestKLine(context: Context, marketCode: String, stockCode: String, stockType: String, startTime: Int,
                     timeInterval: Int, aggregation: String?, isTimeKline: Boolean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> Logs.e(e) }) {
            val request = KLineRequest().apply {
                // Asks for 200 bars; the start time is only sent when positive, and a null
                // aggregation becomes "".
                params = KLineParams(stockCode, timeInterval.toString(), 200, aggregation ?: "",
                        if (startTime > 0) startTime.toString() else null)
            }
            dispatch(StockRepository.getKLine(request, isTimeKline))
        }
    }

    fun requestTradeDetail(context: Context, marketCode: String, stockCode: String, pos: String, isMin: Boolean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> Logs.e(e) }) {
            val request = TradeListRequest().apply {
                // Asks for 100 trade records, by minute or by day.
                params = TradeListParams(assetId = stockCode, count = 100, periodType = if (isMin) "min" else "day", pos = pos)
            }
            dispatch(StockRepository.getTradeList(request))
        }
    }

    /** The analysis info of the stock, for the page models. */
    fun queryStockExtra(marketCode: String, stockCode: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> Logs.e(e) }) {
            // blockingGet runs on the IO dispatcher so the main thread is not blocked; dispatch
            // then runs back in the launching context.
            dispatch(withContext(Dispatchers.IO) {
                NetProviderService.marketCacheProvider.getAnalysisInfo(marketCode, stockCode).blockingGet()
            })
        }
    }

    /** The logged-in user's remind state of the stock, for the page models. */
    fun queryUserData(marketCode: String, stockCode: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> Logs.e(e) }) {
            // Unlike getQuot, this asks for remind status without checking the login state.
            dispatch(StockRepository.getStockRemindStatus(stockCode))
        }
    }

    /** Nothing polls: the page's prices come by push while it is shown. */
    fun stopPolling() {
    }

    fun release() {
        stopPolling()
        // After clearing, getQuot no longer publishes to page models and dispatch drops every
        // result.
        models.clear()
        onPriceClick = null
    }

    /**
     * As a nested class it can set the outer model's private status and quote.
     */
    class ExceptionHandler(val model: StockViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
            model.status.value = Status.Failed(exception)
            // Observers of quote must accept null, which stands for a failed load.
            model.quote.postValue(null)
        }
    }

    /**
     * Lets requestStockType's caller always get an answer, with null standing for failure.
     */
    class CallbackExceptionHandler(val callBack: (String?) -> Unit) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
            callBack.invoke(null)
        }
    }
}
