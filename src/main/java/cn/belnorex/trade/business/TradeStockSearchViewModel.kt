/*
 * Backs the trade stock search screen. On creation it loads saved search history from preferences;
 * it also runs keyword searches and exposes results, status and history as read-only LiveData.
 * History is stored as a JSON list of StockSearchDbEntity under "stock_search_record" and mapped
 * to and from StockInfo through TradeStockMapper. Each coroutine runs in viewModelScope with its
 * own exception handler, and SearchStockExceptionHandler writes back into mutableSearchStatus.
 * viewModelScope dispatches on the main thread, so LiveData values are set directly after
 * withContext returns.
 */
package cn.belnorex.trade.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.base.utils.ControlledRunner
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.db.entity.stock.StockSearchDbEntity
import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import app.asset.model.StockInfo
import app.prefs.PreferenceFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TradeStockSearchViewModel : ViewModel() {

    /**
     * One runner for all searches, so each new search is passed through cancelPreviousThenRun on
     * the same instance.
     */
    private val searchRunner = ControlledRunner<List<Any>>()

    /**
     * Only cancelled when the keyword becomes empty; a newer non-empty search does not cancel it
     * here.
     */
    private var searchJob: Job? = null

    private val mutableLoadStatus = MutableLiveData<Status>()

    val loadStatus = mutableLoadStatus.asLiveData()

    private val mutableHistory = MutableLiveData<List<StockInfo>>()

    val history = mutableHistory.asLiveData()

    private val mutableKeyword = MutableLiveData<String>()

    val keyword = mutableKeyword.asLiveData()

    /**
     * Internal so SearchStockExceptionHandler can post Status.Failed.
     */
    internal val mutableSearchStatus = MutableLiveData<Status>()

    val searchStatus = mutableSearchStatus.asLiveData()

    private val mutableSearchResult = MutableLiveData<List<Any>>()

    val searchResult = mutableSearchResult.asLiveData()

    init {
        viewModelScope.launch(QueryHistoryExceptionHandler()) {
            //初始化历史记录
            val content =
                PreferenceFacade.getStringWithSuffixOr("stock_search_record", "", "")
            //判断历史记录是否为空
            if (content.isEmpty()) {
                mutableHistory.value = mutableListOf()
            } else {
                // Records are stored newest first, since recordSearchResult inserts at index 0, so
                // take(50) keeps the 50 most recent.
                val resultList = JsonUtils.fromJson<ArrayList<StockSearchDbEntity>>(
                    content,
                    SearchHistoryTypeToken().type
                )
                //只展示最近的50条记录
                mutableHistory.value = resultList.take(50).map { stockSearchDbEntity ->
                    TradeStockMapper.run { stockSearchDbEntity.fromDbEntity() }
                }
            }
        }
    }

    fun searchStock(keyword: String) {
        // Repeating the current keyword is ignored unless the last search failed. For example,
        // "600" after Success or while Loading returns early, but after Failed it searches again.
        if (mutableKeyword.value == keyword && mutableSearchStatus.value !is Status.Failed) {
            return
        }
        mutableKeyword.value = keyword
        // An empty keyword clears results but leaves searchStatus as it was.
        if (keyword.isEmpty()) {
            searchJob?.cancel()
            mutableSearchResult.value = emptyList()
            return
        }
        searchJob = viewModelScope.launch(SearchStockExceptionHandler(keyword, this)) {
            mutableSearchStatus.value = Status.Loading
            val result = searchRunner.cancelPreviousThenRun {
                withContext(Dispatchers.Default) {
                    val items = SearchRepository.searchStock(
                        keyword,
                        MiddlewareManager.userProtocol.isSignedAgreement(),
                        true
                    ).map { TradeStockMapper.run { it.fromSearchItem() } }
                    if (items.isNotEmpty()) {
                        val list = mutableListOf<Any>()
                        list.addAll(items)
                        list
                    } else {
                        items
                    }
                }
            }
            mutableSearchResult.value = result
            mutableSearchStatus.value = Status.Success
        }
    }

    fun recordSearchResult(itemModel: StockInfo) {
        viewModelScope.launch(RecordResultExceptionHandler(itemModel)) {
            // Moves the picked stock to the front, matched by stockCode. History [A, B, C] with B
            // becomes [B, A, C], and with a new D it becomes [D, A, B, C]; this path never trims
            // to 50.
            val resultList = mutableHistory.value?.toMutableList() ?: mutableListOf()
            val existing =
                resultList.firstOrNull { stockInfo -> itemModel.stockCode == stockInfo.stockCode }
            if (existing != null) {
                resultList.remove(existing)
                resultList.add(0, itemModel)
                val result: List<StockSearchDbEntity> = withContext(Dispatchers.Default) {
                    resultList.map {
                        TradeStockMapper.run { it.toSearchDbEntity() }
                    }
                }
                // Preferences are written before the LiveData, so if mapping or writing throws,
                // the handler only logs and the shown history is unchanged.
                PreferenceFacade.putStringWithSuffix(
                    "stock_search_record",
                    "",
                    JsonUtils.toJson(result)
                )
                mutableHistory.value = resultList
            } else {
                resultList.add(0, itemModel)
                val result: List<StockSearchDbEntity> = withContext(Dispatchers.Default) {
                    resultList.map {
                        TradeStockMapper.run { it.toSearchDbEntity() }
                    }
                }
                PreferenceFacade.putStringWithSuffix(
                    "stock_search_record",
                    "",
                    JsonUtils.toJson(result)
                )
                mutableHistory.value = resultList
            }
        }
    }

    /**
     * Writes an empty string, which init reads as an empty history.
     */
    fun clearSearchHistory() {
        viewModelScope.launch(ClearHistoryExceptionHandler()) {
            PreferenceFacade.putStringWithSuffix(
                "stock_search_record",
                "",
                ""
            )
            mutableHistory.value = emptyList()
        }
    }
}
