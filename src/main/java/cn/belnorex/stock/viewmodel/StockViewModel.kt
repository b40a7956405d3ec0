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
import cn.belnorex.middleware.manager.MarketStatusManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.quote.data.StockFieldMapper
import cn.belnorex.quote.detail.viewmodel.StockDetailViewModel
import cn.belnorex.stock.helper.StockDetailHelper2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.stock.StockDetailResponse
import cn.belnorex.data.network.zeropocket.request.stock.KLineParams
import cn.belnorex.data.network.zeropocket.request.stock.KLineRequest
import cn.belnorex.data.network.zeropocket.request.stock.TradeListParams
import cn.belnorex.data.network.zeropocket.request.stock.TradeListRequest
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.stock.model.StockPriceModel
import cn.belnorex.stock.model.StockRemindModel
import listener.DataListener
import quote.QuoteUpdateListener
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
    private var detailJob: Job? = null
    private var onPriceClick: ((String) -> Unit)? = null


    /**
     * 设置股票
     */
    fun setStockInfo(stock: BaseStockInfo) {
        stockInfo.value = stock
    }


    fun getQuot(context: Context, stock: BaseStockInfo, stockDetailViewModel: StockDetailViewModel) {
        viewModelScope.launch(ExceptionHandler(this)) {
            val stockType = stock.stockType()
            val stockCode = stock.assetId()
            val marketCode = stock.mkt()
            // The level, quote, margin and remind requests start together and run in parallel. All
            // of them are awaited below before anything is published.
            val levelDeferred = async { StockRepository.getQuotLevel(NoParamsRequest()) }
            val fieldTags = PeriodFieldLists.getFieldListByStockType(stockType)
            val request = KMTQuotRequest().also { it.params = KMTQuotParams(mutableListOf(stockCode), fieldTags, "quotDetail") }
            val quoteDeferred = async { StockRepository.getQuot(request) }
            // Margin data is only fetched for Hong Kong listings. Other markets pass null on to
            // updateStockData.
            val marginDeferred = async {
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
            val data = StockDetailHelper2.parseMarketQuote(context, stockType, result, remindResult)
            // status is set at once while quote is posted, so observers see Success before the new
            // quote arrives.
            status.value = Status.Success
            quote.postValue(data)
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
        viewModelScope.launch(CallbackExceptionHandler(callBack)) {
            // Only this one field is requested, which is enough to read stype.
            val fieldTags = arrayOf("36")
            val req = KMTQuotRequest().also { it.params = KMTQuotParams(mutableListOf(assetId), fieldTags.joinToString("|"), null) }
            val quote = StockRepository.getQuot(req)
            // Throws when data is empty, and the handler then reports null.
            val fieldMap = StockFieldMapper.parseStock(quote.data[0], fieldTags, null)
            callBack.invoke(fieldMap.stype)
        }
    }

    fun addModels(newModels: Map<String, Any>) {
        models.putAll(newModels)
    }

    fun getLoadStatus(): MutableLiveData<Status> = loadStatus

    fun getStockPrice(): MutableLiveData<StockPriceModel> = stockPrice

    fun getShowGreyMarket(): MutableLiveData<Boolean> = showGreyMarket

    fun getStockRemind(): MutableLiveData<StockRemindModel> = stockRemind

    fun getMarketOpen(): MutableLiveData<Boolean> = marketOpen

    /** Trading from the page asks for a login first while no user is logged in. */
    fun needLogin(): Boolean = !MiddlewareManager.userProtocol.isLoggedIn()

    /** Hands one result to every page model, through whichever listener it implements. */
    private fun dispatch(data: Any?) {
        for (model in models.values) {
            when (model) {
                is LiveDataUpdater -> model.update(data)
                is QuoteUpdateListener -> model.onQuoteUpdated(data)
                is DataListener -> model.onHandicapUpdated(data)
            }
        }
    }

    private fun detailQuery(marketCode: String, stockCode: String, stockType: String, tabId: Int): MutableMap<String, Any> =
        mutableMapOf("marketcode" to marketCode, "stockcode" to stockCode, "stocktype" to stockType,
                "current_graph_tab_index" to tabId)

    /**
     * Publishes a detail response: to the page models, then the head line, the grey market switch,
     * the market flag and the remind banner. A failure ends as Status.Failed.
     */
    private fun launchDetail(context: Context, marketCode: String, stockType: String, query: suspend () -> StockDetailResponse) {
        detailJob?.cancel()
        detailJob = viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            Logs.e(e)
            loadStatus.value = Status.Failed(e)
        }) {
            val data = query().data
            if (data != null) {
                dispatch(data)
                val price = data.price
                val change = price?.changeValue?.toDoubleOrNull() ?: 0.0
                val state = price?.secuState ?: ""
                stockPrice.value = StockPriceModel(
                        stockName = data.title ?: "",
                        priceText = price?.lastPrice ?: "--",
                        ratioText = price?.changeRatio ?: "--",
                        priceFlag = change.compareTo(0.0),
                        stockState = state,
                        statusFlag = MarketHelper.isSuspended(context, state),
                        greyMarketData = data.greyMarket,
                        isIndex = MarketHelper.isIndex(stockType))
                showGreyMarket.value = data.greyMarket != null
                marketOpen.value = data.isTrade == "1"
                MarketStatusManager.updateMarketStatus(marketCode, data.isTrade == "1")
                if (!data.tip.isNullOrEmpty()) {
                    stockRemind.value = StockRemindModel(data.tip, data.tip)
                }
            }
            loadStatus.value = Status.Success
        }
    }

    fun queryStockDetail(context: Context, marketCode: String, stockCode: String, stockType: String, tabId: Int,
                         selectedIndex: Int, onPriceClick: (String) -> Unit) {
        this.onPriceClick = onPriceClick
        val query = detailQuery(marketCode, stockCode, stockType, tabId).apply { put("anpan_index", selectedIndex) }
        launchDetail(context, marketCode, stockType) { NetProviderService.marketCacheProvider.queryStockDetail(query) }
    }

    fun queryIndexDetail(context: Context, fragmentCache: MutableMap<String, BaseNormalFragment>, marketCode: String,
                         stockCode: String, stockType: String, tabId: Int) {
        val query = detailQuery(marketCode, stockCode, stockType, tabId)
        launchDetail(context, marketCode, stockType) { NetProviderService.marketCacheProvider.queryIndexDetail(query) }
    }

    /** The grey market chosen on the switch is shown at once, then the page is queried again by the caller. */
    fun switchGreyMarket(context: Context, marketCode: String, stockCode: String, stockType: String, index: Int) {
        Logs.info("switch grey market: $marketCode$stockCode, type = $stockType, index = $index")
        showGreyMarket.value = index > 0
    }

    /** Graph data for the chosen tab and period go to the page models. */
    fun queryGraphData(context: Context, marketCode: String, stockCode: String, stockType: String, tabId: Int, period: Int) {
        requestKLine(context, marketCode, stockCode, stockType, 0, period, null, false)
    }

    fun requestKLine(context: Context, marketCode: String, stockCode: String, stockType: String, startTime: Int,
                     timeInterval: Int, aggregation: String?, isTimeKline: Boolean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> Logs.e(e) }) {
            val request = KLineRequest().apply {
                params = KLineParams(stockCode, timeInterval.toString(), 200, aggregation ?: "",
                        if (startTime > 0) startTime.toString() else null)
            }
            dispatch(StockRepository.getKLine(request, isTimeKline))
        }
    }

    fun requestTradeDetail(context: Context, marketCode: String, stockCode: String, pos: String, isMin: Boolean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> Logs.e(e) }) {
            val request = TradeListRequest().apply {
                params = TradeListParams(assetId = stockCode, count = 100, periodType = if (isMin) "min" else "day", pos = pos)
            }
            dispatch(StockRepository.getTradeList(request))
        }
    }

    /** The analysis info of the stock, for the page models. */
    fun queryStockExtra(marketCode: String, stockCode: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> Logs.e(e) }) {
            dispatch(withContext(Dispatchers.IO) {
                NetProviderService.marketCacheProvider.getAnalysisInfo(marketCode, stockCode).blockingGet()
            })
        }
    }

    /** The logged-in user's remind state of the stock, for the page models. */
    fun queryUserData(marketCode: String, stockCode: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> Logs.e(e) }) {
            dispatch(StockRepository.getStockRemindStatus(stockCode))
        }
    }

    fun stopPolling() {
        detailJob?.cancel()
    }

    fun release() {
        stopPolling()
        models.clear()
        onPriceClick = null
    }

    /**
     * Installed on the launch in getQuot. Any failure, including one from an async child, ends
     * here, so observers get Status.Failed and a null quote.
     */
    class ExceptionHandler(val model: StockViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
            model.status.value = Status.Failed(exception)
            model.quote.postValue(null)
        }
    }

    /**
     * Every failure in requestStockType, such as an empty data list, reaches the caller as
     * callBack(null).
     */
    class CallbackExceptionHandler(val callBack: (String?) -> Unit) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
            callBack.invoke(null)
        }
    }
}
