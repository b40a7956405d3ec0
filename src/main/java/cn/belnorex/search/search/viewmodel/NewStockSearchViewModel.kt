/*
 * Backs a stock search screen: it keeps a search history stored in preferences, loads a hot-rank
 * list with small price-trend drawables attached, and runs keyword searches, publishing everything
 * through LiveData. History is read once in init and rewritten whole by each record or clear. If
 * recordSearchResult runs before init has set searchHistory, it starts from an empty list, so only
 * the new entry is stored. Hot rank collects every StockData, fetches their price points in one
 * request, attaches drawables off the main thread, then publishes. searchStock skips a repeated
 * keyword unless the last search failed.
 */
package cn.belnorex.search.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart2.TrendDrawable
import app.search.mapper.SearchMapper
import search.StockSearchItemModel
import app.prefs.PreferenceFacade
import cn.belnorex.base.extension.dpToPx
import cn.belnorex.base.utils.ControlledRunner
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.MiniKParams
import cn.belnorex.data.network.zeropocket.request.stock.MiniKRequest
import cn.belnorex.data.network.zeropocket.response.option.MiniKResponse
import cn.belnorex.data.network.zeropocket.response.stock.StockData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.model.Status
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewStockSearchViewModel : ViewModel() {

    /**
     * Typed List<Any>, which is why the search result is cast back to List<StockSearchItemModel>.
     */
    private val searchRunner = ControlledRunner<List<Any>>()
    /**
     * Kept so an empty keyword can cancel a search still in flight.
     */
    private var searchJob: Job? = null

    val hotRankResult = MutableLiveData<Result<ArrayList<HashMap<String, ArrayList<StockData>>>>>()
    val searchHistory = MutableLiveData<List<String>>()
    val keyword = MutableLiveData<String>()

    val status = MutableLiveData<Status>()
    val searchResults = MutableLiveData<List<StockSearchItemModel>>()

    init {
        // On failure this only logs, so searchHistory stays unset.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.error(throwable, "query stock search history failed, error = $throwable")
        }) {
            val json = PreferenceFacade.getStringWithSuffixOr("new_stock_search_record", "", "")
            if (json.isEmpty()) {
                searchHistory.value = arrayListOf()
            } else {
                val list = JsonUtils.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
                // Caps the history at 50 entries. A later record writes back this capped list plus
                // the new entry, so the stored list shrinks to at most 51.
                searchHistory.value = list.take(50).map { it }
            }
        }
    }

    fun clearSearchHistory() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.error(throwable, "delete stock search history failed, error = $throwable")
        }) {
            // Stores an empty string, so the next init takes the isEmpty branch instead of parsing
            // JSON.
            PreferenceFacade.putStringWithSuffix("new_stock_search_record", "", "")
            searchHistory.value = emptyList()
        }
    }

    fun loadHotRankData() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.error(throwable, "load hot rank data failed, error = $throwable")
            // Keeps the previous data, so the screen still holds the last rank list after an
            // error.
            hotRankResult.value = Result.Failed(
                action = Action.InitLoading(),
                data = hotRankResult.value?.data ?: ArrayList(),
                error = throwable
            )
        }) {
            val list = StockRepository.getHotRankList()
            // A null or empty list is published as Success at once, with no price-point request.
            if (list.isNullOrEmpty()) {
                hotRankResult.value = Result.Success(
                    action = Action.InitLoading(),
                    data = list
                )
                return@launch
            }
            // 获取所有股票的分时数据
            val all = ArrayList<StockData>()
            list.forEach { item ->
                all.addAll(item.values.flatten())
            }

            val assetIds = all.map { it.assetId }
            // Skips the request when the maps hold no stocks.
            val miniKMap = if (assetIds.isEmpty()) {
                emptyMap<String, List<MiniKResponse>>()
            } else {
                val miniKRequest = MiniKRequest().apply {
                    params = MiniKParams(assetIds)
                }
                StockRepository.getMiniK(miniKRequest)
            }

            withContext(Dispatchers.Default) {
                all.forEach { data ->
                    val miniK = miniKMap[data.assetId]
                    // A stock missing from the response keeps whatever minuteDrawable it already
                    // had.
                    if (miniK == null) return@forEach

                    val priceList = miniK.mapNotNull { it.price?.toFloatOrNull() }
                    if (priceList.isEmpty()) {
                        // Response present but with no parsable prices, so any old drawable is
                        // cleared.
                        data.minuteDrawable = null
                        return@forEach
                    }

                    val drawable = TrendDrawable()
                    drawable.setBounds(0, 0, 40f.dpToPx(), 24f.dpToPx())

                    val changePct = data.changePct?.toDoubleOrNull() ?: 0.0
                    // compareTo gives the sign of the change: "-1.2" gives -1, while a null or
                    // unparsable changePct counts as 0.0 and gives 0.
                    drawable.setData(null, priceList, changePct.compareTo(0.0))
                    data.minuteDrawable = drawable
                }
            }

            // The drawables were set in place on the StockData objects inside list, so publishing
            // list carries them.
            hotRankResult.value = Result.Success(
                action = Action.InitLoading(),
                data = list
            )
        }
    }


    fun recordSearchResult(record: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.error(throwable, "record result $record failed, error = $throwable")
        }) {
            val history = searchHistory.value?.toMutableList() ?: mutableListOf()
            // Removing before inserting moves a repeated entry to the front: [a, b, c] recording b
            // gives [b, a, c].
            if (history.contains(record)) {
                history.remove(record)
            }
            // 新数据放到第一个
            history.add(0, record)
            val json = JsonUtils.toJson(history)
            PreferenceFacade.putStringWithSuffix("new_stock_search_record", "", json)
            searchHistory.value = history
        }
    }

    fun searchStock(keyword: String) {
        // After a failure, the same keyword may run again as a retry.
        if (this.keyword.value == keyword && status.value !is Status.Failed) return
        this.keyword.value = keyword
        // An empty keyword cancels the pending search and clears the results, but leaves status
        // unchanged.
        if (keyword.isEmpty()) {
            searchJob?.cancel()
            searchResults.value = emptyList()
            return
        }
        searchJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.error(throwable, "search stock for $keyword failed, error = $throwable")
            // Setting Failed here is what allows the same keyword to pass the check above again.
            status.value = Status.Failed(throwable)
        }) {
            status.value = Status.Loading
            val result = searchRunner.cancelPreviousThenRun {
                withContext(Dispatchers.Default) {
                    val items = SearchRepository.searchStock(
                        keyword = keyword,
                        vaVisible = MiddlewareManager.userProtocol.isSignedAgreement()
                    )
                    items.map { SearchMapper.stockItemToSearchItem(it) }
                }
            }
            @Suppress("UNCHECKED_CAST")
            searchResults.value = result as List<StockSearchItemModel>
            status.value = Status.Success
        }
    }

}
