/*
 * Runs paged fund searches and publishes each merged result list as a FundMoreModel, together with
 * a Loading, Success or Failed status. queryFund sets Loading and runs the repository search
 * through searchRunner on the Default dispatcher. It then passes the response to applyResult,
 * which shares the items list and the page counter with queryFund. recordSearchResult separately
 * saves a chosen fund item to the local search database.
 */
package cn.belnorex.search.search.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.base.utils.ControlledRunner
import cn.belnorex.data.db.repository.SearchDbRepository
import cn.belnorex.data.network.entity.search.FundSearchResponse
import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.search.mapper.SearchMapper
import search.FundMoreModel
import search.FundSearchItemModel

class FundMoreViewModel : ViewModel() {
    /**
     * A single runner is shared by every query, so each search goes through the same
     * cancelPreviousThenRun call.
     */
    private val searchRunner = ControlledRunner<FundSearchResponse.Data>()
    private val mutableStatus = MutableLiveData<Status>()
    val status = mutableStatus.asLiveData()

    private val mutableResult = MutableLiveData<FundMoreModel>()
    val result = mutableResult.asLiveData()

    /**
     * Results build up across load-more calls, and the list is cleared only when a fresh query
     * returns.
     */
    private val items = mutableListOf<FundSearchItemModel>()
    /**
     * Holds the last page number. Load-more increments it before the request, and applyResult then
     * sets it to the server's pageIndex.
     */
    private var page = 1

    fun queryFund(
        queryText: String,
        sortOrder: Int,
        matchType: Int,
        filter: Map<String, List<String>>,
        loadMore: Boolean
    ) {
        // Any exception thrown in the search or in applyResult is logged and published as
        // Status.Failed.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                Logs.error(throwable, "query more fund, error = $throwable")
                mutableStatus.value = Status.Failed(throwable)
            }
        ) {
            mutableStatus.value = Status.Loading
            val response = searchRunner.cancelPreviousThenRun {
                withContext(Dispatchers.Default) {
                    if (loadMore) {
                        // Only load-more advances the page here and asks for it (a fresh query
                        // asks page 1); applyResult then overwrites it with the server's pageIndex.
                        page++
                    }
                    SearchRepository.searchFund(queryText, if (loadMore) page else 1, filter = filter)
                }
            }

            applyResult(loadMore, response, filter, matchType, sortOrder)
        }
    }

    fun applyResult(
        loadMore: Boolean,
        response: FundSearchResponse.Data?,
        filter: Map<String, List<String>>,
        matchType: Int,
        sortOrder: Int
    ) {
        // A null response publishes neither a result nor a new status.
        if (response != null) {
            val funds = SearchMapper.selectMatchedItem(response, matchType)
            val currentResults = SearchMapper.fundItemsToResults(funds?.funds, "", false)
            if (!loadMore) {
                items.clear()
            }
            items.addAll(currentResults)
            // Remembers the page reported by the server; without a matched item the list counts as finished
            val finished = funds?.run { page = pageIndex ?: 0; page >= pageCount ?: 0 } ?: true
            // For example, pageIndex 2 with pageCount 3 gives finished false and hasMore true,
            // while pageIndex 3 gives finished true. A null pageCount counts as 0, so the list is
            // then treated as finished.
            mutableResult.value = FundMoreModel(
                hasMore = !finished,
                filter = filter,
                sortOrder = sortOrder,
                list = SearchMapper.appendCompletionMarker(items, finished),
                isFundItemEmpty = items.isEmpty()
            )
            mutableStatus.value = Status.Success
        }
    }

    /**
     * Converts the item to a database entity and inserts or updates it. Failures are only logged.
     */
    fun recordSearchResult(itemModel: FundSearchItemModel) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                Logs.error(throwable, "record result $itemModel failed, error = $throwable")
            }
        ) {
            SearchDbRepository.updateOrInsertFundSearchRecord(arrayOf(SearchMapper.fundResultToDbEntity(itemModel)))
        }
    }
}
