/*
 * Backs a fund search screen by exposing the keyword, the loading status, the grouped search
 * results and the recent history as LiveData. History comes from a database flow collected from
 * init for the ViewModel's whole lifetime and is trimmed to 15 mapped items. searchFund stores the
 * keyword, skips repeats unless the last attempt failed, and runs the network search through the
 * shared runner; the results are split into unwatched and watched sections, each with a header.
 * Each coroutine carries its own exception handler that logs the error, and only the search
 * handler also sets a Failed status.
 */
package cn.belnorex.search.search.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart.res.StringRes2
import app.search.mapper.SearchMapper
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.base.utils.ControlledRunner
import cn.belnorex.data.db.repository.SearchDbRepository
import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import search.FundSearchWatchTypeItemModel
import search.SectionTitleModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

class FundSearchCustomViewModel(private val tabId: String) : ViewModel() {

    /**
     * Shared by every searchFund call, so each search goes through the same
     * runner.cancelPreviousThenRun.
     */
    private val runner = ControlledRunner<List<Any>>()

    /**
     * Kept so that an empty keyword can cancel the running search before the results are cleared.
     */
    private var searchJob: Job? = null

    /**
     * First is the search type, which recordKeyword saves only when it is 10; second is the
     * keyword that searchFund compares against.
     */
    private val keywordData = MutableLiveData<Pair<Int, String>>()
    val keywordLiveData = keywordData.asLiveData()

    private val statusData = MutableLiveData<Status>()
    val statusLiveData = statusData.asLiveData()

    // 结果数据, 可为空数据
    private val resultData = MutableLiveData<List<Any>>()
    val resultLiveData = resultData.asLiveData()

    // 数据库历史记录, 最多取前 15 条
    private val historyData = MutableLiveData<List<FundSearchWatchTypeItemModel>>()
    val historyLiveData = historyData.asLiveData()

    init {
        // The collect runs until viewModelScope is cancelled, and each database emission rebuilds
        // the whole history list.
        viewModelScope.launch(QueryHistoryErrorHandler()) {
            SearchDbRepository.queryFundSearchRecordFlow().collect { fundList ->
                historyData.value = withContext(Dispatchers.Default) {
                    // The mapping runs on Default, while the assignment to historyData happens
                    // back on the main dispatcher of viewModelScope, as setValue requires.
                    fundList.take(15).map {
                        SearchMapper.fundDbEntityToWatchResult(it, tabId)
                    }
                }
            }
        }
    }

    fun clearHistory() {
        viewModelScope.launch(DeleteHistoryErrorHandler()) {
            SearchDbRepository.deleteFundSearchRecord()
        }
    }

    fun recordKeyword() {
        // Before any search, the (10, "") default fails the empty check, so nothing is saved.
        val (type, keyword) = keywordLiveData.value ?: Pair(10, "")
        // 只针对类型为 10 的非空关键字进行数据库保存
        if (type != 10 || keyword.isEmpty()) return
        // 保存关键字
        viewModelScope.launch(RecordKeywordErrorHandler(keyword)) {
            SearchDbRepository.updateOrInsertFundSearchKeyRecord(
                    arrayOf(SearchMapper.keywordToDbEntity(keyword))
            )
        }
    }

    /**
     * The chosen item is mapped to a database entity and saved as a one-element array.
     */
    fun recordSearchResult(itemModel: FundSearchWatchTypeItemModel) {
        // 保存结果
        viewModelScope.launch(RecordResultErrorHandler(itemModel)) {
            SearchDbRepository.updateOrInsertFundSearchRecord(
                    arrayOf(SearchMapper.watchResultToFundDbEntity(itemModel))
            )
        }
    }

    /**
     * The keyword is unchanged here, so searchFund only searches again when the status is Failed;
     * otherwise the call does nothing.
     */
    fun retrySearch() {
        // 获取存储内容
        val (type, keyword) = keywordLiveData.value ?: Pair(10, "")
        searchFund(type, keyword)
    }

    fun searchFund(type: Int, keyword: String) {
        // Example: after a successful search for "abc", a second call with "abc" returns at once;
        // after a failed one, it searches again.
        val oldKeyword = keywordData.value?.second ?: ""
        // 关键字未变且上次未失败时不重复搜索
        if (oldKeyword == keyword && statusData.value !is Status.Failed) return
        // 记录关键字
        keywordData.value = Pair(type, keyword)
        // 关键字为空时清空结果
        if (keyword.isEmpty()) {
            // The status is left as it is; only the results are emptied.
            searchJob?.cancel()
            resultData.value = emptyList()
            return
        }
        // 开始搜索
        searchJob = viewModelScope.launch(SearchErrorHandler(keyword, this@FundSearchCustomViewModel)) {
            // Set on the main dispatcher before switching to Default, so observers see Loading
            // first.
            statusData.value = Status.Loading
            // The assignment runs only after withContext returns, back on the main dispatcher.
            resultData.value = runner.cancelPreviousThenRun {
                withContext(Dispatchers.Default) {
                    val searchData = SearchRepository.searchFund(keyword)
                    val result = SearchMapper.dataToWatchResults(searchData, keyword, tabId)

                    if (result.isEmpty()) {
                        result
                    } else {
                        // watchType 为 1 的结果放到末尾
                        val watchedList = result.filterTo(mutableListOf()) { it.watchType == 1 }
                        val unwatchedList = result.filterTo(mutableListOf()) { it.watchType != 1 }
                        // Example: [A(watchType 0), B(1)] gives [unwatched title, A, watched title
                        // with margin 25, B]; with every item watched, the list starts with the
                        // watched title at margin 15. The watched title is added even when no item
                        // is watched.
                        mutableListOf<Any>().apply {
                            if (unwatchedList.isNotEmpty()) {
                                add(SectionTitleModel(titleRes = StringRes2.unwatchedSectionTitle, marginTop = 15f, isInWatchlistTitle = true))
                                addAll(unwatchedList)
                            }
                            add(SectionTitleModel(titleRes = StringRes2.watchedSectionTitle, marginTop = if (unwatchedList.isNotEmpty()) 25f else 15f, isInWatchlistTitle = false))
                            if (watchedList.isNotEmpty()) addAll(watchedList)
                        }
                    }
                }
            }
            // Reached only when the search throws nothing; other exceptions go to
            // SearchErrorHandler, so Success and Failed are not both set by one search.
            statusData.value = Status.Success
        }
    }

    companion object {
        /**
         * Holds the ViewModel so it can write the private statusData, which a nested class may
         * access.
         */
        private class SearchErrorHandler(private val keyword: String, private val model: FundSearchCustomViewModel)
            : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logs.error(exception, "search stock for $keyword failed, error = $exception")
                model.statusData.value = Status.Failed(exception)
            }
        }

        /**
         * Like the record and delete handlers below, this only logs, so a failed history query
         * leaves historyData unchanged.
         */
        private class QueryHistoryErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logs.error(exception, "query fund search history failed, error = $exception")
            }
        }

        private class RecordKeywordErrorHandler(private val keyword: String)
            : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logs.error(exception, "record keywordL $keyword failed, error = $exception")
            }
        }

        private class RecordResultErrorHandler(private val itemModel: FundSearchWatchTypeItemModel)
            : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logs.error(exception, "record result $itemModel failed, error = $exception")
            }
        }

        private class DeleteHistoryErrorHandler
            : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logs.error(exception, "delete fun search history failed, error = $exception")
            }
        }
    }
}
