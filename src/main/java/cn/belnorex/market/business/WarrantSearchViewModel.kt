/*
 * Keeps a most-recent-first history of stock entries in preferences as JSON and runs exact stock
 * searches, publishing both through one result LiveData. addHistory and clearHistory rewrite the
 * stored list through saveHistory, and postHistoryResult reads it back through loadHistory.
 * searchStockExactly fetches results on viewModelScope and reports its progress through status.
 */
package cn.belnorex.market.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockDataMapper
import cn.belnorex.middleware.model.Status
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.prefs.PreferenceFacade
import java.util.LinkedList

class WarrantSearchViewModel : ViewModel() {

    /**
     * The Boolean tells observers where the list came from: true when postHistoryResult publishes
     * stored history, false when searchStockExactly publishes fetched results.
     */
    private val searchResultMutable: MutableLiveData<Pair<Boolean, List<StockBasicEntity>>?> =
            MutableLiveData()
    val searchResult: LiveData<Pair<Boolean, List<StockBasicEntity>>?> =
            searchResultMutable.asLiveData()

    private val statusMutable: MutableLiveData<Status> = MutableLiveData()
    val status: LiveData<Status> = statusMutable.asLiveData()

    val historyCleared: MutableLiveData<Boolean> = ExternalLiveData()

    fun addHistory(securityBasicInfo: StockBasicEntity) {
        val history = LinkedList(loadHistory())
        // Removing an equal entry before adding it at the front moves a repeated pick to the top
        // instead of duplicating it. With five stored entries, adding a sixth distinct one drops
        // the oldest, so five remain.
        history.remove(securityBasicInfo)
        history.addFirst(securityBasicInfo)
        if (history.size > 5) {
            history.removeLast()
        }
        saveHistory(history)
    }

    fun clearHistory() {
        saveHistory(emptyList())
        // Only clearHistory sets this flag, and nothing here resets it to false.
        historyCleared.value = true
    }

    /**
     * A null result from parsing becomes an empty list, so callers never receive null.
     */
    fun loadHistory(): List<StockBasicEntity> =
            JsonUtils.fromJson<List<StockBasicEntity>>(
                    PreferenceFacade.getStringWithSuffix("WARRANTS_SEARCH_V2"),
                    object : TypeToken<List<StockBasicEntity>>() {}.type
            )
                    ?: emptyList()

    fun postHistoryResult() {
        searchResultMutable.value = Pair(true, loadHistory())
    }

    fun saveHistory(list: List<StockBasicEntity>) =
            PreferenceFacade.writeStringWithSuffix("WARRANTS_SEARCH_V2", value = JsonUtils.toJson(list))

    fun searchStockExactly(key: String) {
        // On failure the handler logs the key and sets Failed, leaving searchResult at its
        // previous value. On success, Loading and then Success bracket the published list.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            Logs.d("exactly search stock failed, stock key = $key, error = $exception")
            statusMutable.value = Status.Failed(exception)
        }) {
            statusMutable.value = Status.Loading
            val searchResult = MarketRepository.searchStock(key, "")
            val stockBasicList = StockDataMapper.toStockBasicList(searchResult)
            searchResultMutable.value = Pair(false, stockBasicList)
            statusMutable.value = Status.Success
        }
    }
}
