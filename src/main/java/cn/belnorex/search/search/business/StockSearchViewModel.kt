/*
 * Backs a stock search screen with three lists: stocks the user picked before, a hot-stock list,
 * and results for the typed keyword, each exposed as read-only LiveData. Past picks are read from
 * preferences as JSON when the model is created and rewritten in full on every record or clear.
 * Searches share a ControlledRunner so that a newer keyword replaces an older request. Each
 * coroutine carries its own exception handler: the hot-stock and search handlers log or publish
 * Status.Failed, and the others only log.
 */
package cn.belnorex.search.search.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.PreferenceFacade
import app.search.mapper.SearchMapper
import app.stock.hot.HotStockItemModel
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.base.utils.ControlledRunner
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.db.entity.stock.StockSearchDbEntity
import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import search.StockSearchItemModel

class StockSearchViewModel : ViewModel() {

    /**
     * Shared by every searchStock call, so cancelPreviousThenRun lets only the latest keyword
     * deliver a list.
     */
    private val searchRunner = ControlledRunner<List<Any>>()

    /**
     * Job of the latest search, kept so that an empty keyword can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Status of hot-stock loading; queryHotStock also reads it to skip a non-cache request while
     * one is still Loading.
     */
    private val statusSource = MutableLiveData<Status>()

    /** 热门股票搜索状态  */
    val status = statusSource.asLiveData()

    /** 搜索历史  */
    private val searchResultsSource = MutableLiveData<List<StockSearchItemModel>>()

    /**
     * 搜索历史
     */
    val searchResults = searchResultsSource.asLiveData()

    /** 热门搜索  */
    private val hotStocksSource = MutableLiveData<List<HotStockItemModel>>()
    val hotStocks = hotStocksSource.asLiveData()

    /** 搜索的关键字  */
    private val keywordSource = MutableLiveData<String>()
    /**
     * Last keyword passed to searchStock, including an empty one.
     */
    val keyword = keywordSource.asLiveData()

    /** 搜索状态  */
    private val searchStatusSource = MutableLiveData<Status>()
    /**
     * Loading, Success or Failed for searchStock; a Failed value lets the same keyword be searched
     * again.
     */
    val searchStatus = searchStatusSource.asLiveData()

    /** 搜索结果 */
    private val historySource = MutableLiveData<List<Any>>()
    /**
     * Holds the keyword search results, not saved picks, with the first item flagged selected.
     */
    val history = historySource.asLiveData()

    init {
        // An empty stored string means nothing was saved and gives an empty list. Otherwise the
        // JSON is parsed into db entities, the first 50 are kept and mapped to item models. A
        // parse error only reaches the logging handler, so searchResults stays unset.
        viewModelScope.launch(QueryHistoryExceptionHandler()) {
            val result = PreferenceFacade.helper.getStringWithSuffixOr(KEY_STOCK_SEARCH_HISTORY, "", "")
            if (result.isEmpty()) {
                searchResultsSource.value = arrayListOf()
            } else {
                searchResultsSource.value = JsonUtils.fromJson<ArrayList<StockSearchDbEntity>>(
                    result,
                    HistoryTypeToken().type
                ).take(50).map { SearchMapper.stockDbEntityToItem(it) }
            }
        }
    }

    fun clearSearchHistory() {
        viewModelScope.launch(ClearHistoryExceptionHandler()) {
            // Stores an empty string, which init reads as no history.
            PreferenceFacade.helper.putStringWithSuffix(KEY_STOCK_SEARCH_HISTORY, "", "")
            searchResultsSource.value = emptyList()
        }
    }

    // 热门股票搜索
    fun queryHotStock(witchCache: Boolean) {
        // With witchCache false a request is dropped while one is Loading; with true it always
        // restarts.
        if (!witchCache && statusSource.value is Status.Loading) return
        statusSource.value = Status.Loading
        viewModelScope.launch(HotStockExceptionHandler(this)) {
            // Every emission of the flow replaces hotStocks, with null entries dropped on the IO
            // dispatcher. Success is set only after the flow completes; an error reaches
            // HotStockExceptionHandler, which sets Failed instead.
            SearchRepository.queryHotStockFlow("d")
                .collect { stockList ->
                    hotStocksSource.value = withContext(Dispatchers.IO) {
                        stockList.mapNotNull { it?.let(SearchMapper::hotStockToModel) }
                    }
                }
            statusSource.value = Status.Success
        }
    }

    /**
     * Puts the picked item first and keeps stock codes unique: with [A, B, C], picking B gives [B,
     * A, C] and picking D gives [D, A, B, C]. The whole list is mapped on IO and saved as JSON
     * before the LiveData changes. Nothing caps the saved list, but init loads only the first 50.
     */
    fun recordSearchResult(itemModel: StockSearchItemModel) {
        viewModelScope.launch(RecordResultExceptionHandler(itemModel)) {
            val stockSearchData = searchResultsSource.value?.toMutableList() ?: mutableListOf()

            val existing = stockSearchData.firstOrNull { itemModel.stockCode == it.stockCode }
            if (existing != null) {
                stockSearchData.remove(existing)
                stockSearchData.add(0, itemModel)
                withContext(Dispatchers.IO) {
                    stockSearchData.map { SearchMapper.stockSearchResultToDbEntity(it) }
                }.let {
                    PreferenceFacade.helper.putStringWithSuffix(KEY_STOCK_SEARCH_HISTORY, "", JsonUtils.toJson(it))
                }
                searchResultsSource.value = stockSearchData
            } else {
                stockSearchData.add(0, itemModel)
                withContext(Dispatchers.IO) {
                    stockSearchData.map { SearchMapper.stockSearchResultToDbEntity(it) }
                }.let {
                    PreferenceFacade.helper.putStringWithSuffix(KEY_STOCK_SEARCH_HISTORY, "", JsonUtils.toJson(it))
                }
                searchResultsSource.value = stockSearchData
            }
        }
    }

    // 股票搜索
    fun searchStock(keyword: String) {
        // The same keyword is ignored unless the last search failed, so a retry still goes
        // through.
        if (keywordSource.value == keyword && searchStatusSource.value !is Status.Failed) return
        keywordSource.value = keyword
        // An empty keyword cancels any running search and clears the results without a Loading
        // state.
        if (keyword.isEmpty()) {
            searchJob?.cancel()
            historySource.value = emptyList()
            return
        }

        searchJob = viewModelScope.launch(SearchStockExceptionHandler(keyword, this)) {
            searchStatusSource.value = Status.Loading
            // The user's agreement flag from the middleware is passed to the repository together
            // with the keyword.
            historySource.value = searchRunner.cancelPreviousThenRun {
                withContext(Dispatchers.IO) {
                    val userType = MiddlewareManager.userProtocol.isSignedAgreement()
                    SearchRepository.searchStock(keyword, userType)
                        .map { SearchMapper.stockItemToSearchItem(it) }
                        .run {
                            // For a non-empty result the first item is flagged selected and all
                            // items are copied into a List<Any>; an empty result is returned
                            // unchanged.
                            if (isNotEmpty()) {
                                mutableListOf<Any>().apply {
                                    this@run.first().selected = true
                                    this@apply.addAll(this@run)
                                }
                            } else this@run
                        }
                }
            }
            searchStatusSource.value = Status.Success
        }
    }

    /**
     * Publishes a hot-stock failure to statusSource so the screen leaves Loading.
     */
    private class HotStockExceptionHandler(private val model: StockSearchViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.statusSource.value = Status.Failed(exception)
        }
    }

    private class RecordResultExceptionHandler(private val itemModel: StockSearchItemModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "record result $itemModel failed, error = $exception")
        }
    }

    /**
     * Logs the keyword and marks the search Failed, which also allows a retry of the same keyword
     * in searchStock.
     */
    private class SearchStockExceptionHandler(private val keyword: String, private val model: StockSearchViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "search stock for $keyword failed, error = $exception")
            model.searchStatusSource.value = Status.Failed(exception)
        }
    }

    private class QueryHistoryExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "query stock search history failed, error = $exception")
        }
    }

    private class ClearHistoryExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "delete stock search history failed, error = $exception")
        }
    }

    /**
     * Subclassing keeps the generic ArrayList<StockSearchDbEntity> type for JsonUtils.fromJson at
     * runtime.
     */
    private class HistoryTypeToken: TypeToken<ArrayList<StockSearchDbEntity>>()

    companion object {
        /**
         * Preference key for the saved picks, read and written with an empty suffix every time.
         */
        private const val KEY_STOCK_SEARCH_HISTORY = "stock_search_record"
    }
}
