/*
 * Backs a fund search screen with five LiveData streams: the current keyword and its type, the
 * request status, the live search results, recent keywords and recent picked results. On creation
 * it starts two collectors over database flows that cut keywords to six and stored results to
 * fifty, mapping them on Dispatchers.Default. searchFund sets the keyword, then runs a network
 * search through runner, posting Loading, then the list, then Success; a failure in that coroutine
 * reaches SearchFundErrorHandler, which posts Failed. retrySearch and recordKeyword read the
 * keyword last set by searchFund, so they do nothing useful before it runs. The history streams
 * are only written by the init collectors, never by the record or clear methods.
 */
package cn.belnorex.search.search.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.mapper.SearchMapper
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.base.utils.ControlledRunner
import cn.belnorex.data.db.repository.SearchDbRepository
import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import search.FundSearchItemModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 基金搜索工具
 *
 * @constructor 创建基金搜索工具类
 */
class FundSearchViewModel : ViewModel() {
    /**
     * Shared by every searchFund call; each search runs through its cancelPreviousThenRun, and
     * what it returns is posted to fundsState.
     */
    private val runner = ControlledRunner<List<Any>>()

    /**
     * Holds type to keyword; when unset, retrySearch and recordKeyword fall back to type 10 and an
     * empty keyword.
     */
    private val keywordState = MutableLiveData<Pair<Int, String>>()
    private val keywordStateLive = keywordState.asLiveData()
    val keywordLive: LiveData<Pair<Int, String>>
        get() = keywordStateLive

    /**
     * Set to Loading and Success by searchFund and to Failed only by SearchFundErrorHandler; a
     * Failed value lets searchFund rerun the same keyword.
     */
    private val statusState = MutableLiveData<Status>()
    private val statusStateLive = statusState.asLiveData()
    val statusLive: LiveData<Status>
        get() = statusStateLive

    /**
     * Holds the result items followed by one Int total count as the last element, or an empty list
     * when there are no hits or the keyword is empty, which is why the element type is Any.
     */
    private val fundsState = MutableLiveData<List<Any>>()
    private val fundsStateLive = fundsState.asLiveData()
    val fundsLive: LiveData<List<Any>>
        get() = fundsStateLive

    private val historyState = MutableLiveData<List<String>>()
    private val historyStateLive = historyState.asLiveData()
    val historyLive: LiveData<List<String>>
        get() = historyStateLive

    private val resultsState = MutableLiveData<List<FundSearchItemModel>>()
    private val resultsStateLive = resultsState.asLiveData()
    val resultsLive: LiveData<List<FundSearchItemModel>>
        get() = resultsStateLive

    init {
        // Runs for the life of viewModelScope; an exception ends this collection and is only
        // logged, so the keyword history then stops updating.
        viewModelScope.launch(QueryKeywordErrorHandler()) {
            SearchDbRepository
                .queryFundSearchKeyRecordFlow()
                .collect { keys ->
                    historyState.value =
                        withContext(Dispatchers.Default) { keys.take(6).map { it.keyword } }
                }
        }
        // Same pattern as the keyword collector, capped at fifty records, each mapped to a
        // FundSearchItemModel.
        viewModelScope.launch(QuerySearchErrorHandler()) {
            SearchDbRepository
                .queryFundSearchRecordFlow()
                .collect { records ->
                    resultsState.value =
                        withContext(Dispatchers.Default) {
                            records.take(50).map { SearchMapper.fundDbEntityToResult(it) }
                        }
                }
        }
    }

    /**
     * type is stored but not compared, so a new type with the same keyword is ignored while the
     * last status is not Failed.
     */
    fun searchFund(type: Int, keyword: String) {
        // Example: searching "abc" twice after Success returns here the second time, while after
        // Failed it searches again; with no keyword yet, an empty keyword also returns here
        // without setting state.
        if (keywordState.value?.second.orEmpty() == keyword
            && statusState.value !is Status.Failed
        ) {
            return
        }
        keywordState.value = type to keyword
        // An empty keyword clears the results without a network call and leaves the status as it
        // was.
        if (keyword.isEmpty()) {
            fundsState.value = emptyList()
            return
        }
        // The handler gets this view model so it can post Status.Failed when the search throws.
        viewModelScope.launch(SearchFundErrorHandler(keyword, this)) {
            statusState.value = Status.Loading
            val data =
                runner.cancelPreviousThenRun {
                    withContext(Dispatchers.Default) {
                        SearchRepository
                            .searchFundNew(keyword)
                            .let { data -> SearchMapper.stockItemsToResult(data) }
                            .let {
                                // Example: 10 items with totalCount 12 give an 11-element list
                                // whose last element is 12; a zero count gives an empty list even
                                // if resultList has items.
                                if (it.totalCount != 0) {
                                    mutableListOf<Any>().apply {
                                        addAll(it.resultList)
                                        add(it.totalCount)
                                    }
                                } else {
                                    listOf()
                                }
                            }
                    }
                }
            // Reached only when the search returns normally; on an exception the handler posts
            // Failed and fundsState keeps its old value.
            fundsState.value = data
            statusState.value = Status.Success
        }
    }

    /**
     * Reruns only after a failure, since searchFund skips an unchanged keyword unless the status
     * is Failed.
     */
    fun retrySearch() {
        val lastType = keywordStateLive.value?.first ?: 10
        val lastKeyword = keywordStateLive.value?.second
        searchFund(lastType, lastKeyword ?: "")
    }

    /**
     * Saves one picked result as a single-element array.
     */
    fun recordSearchResult(itemModel: FundSearchItemModel) {
        viewModelScope.launch(RecordResultErrorHandler(itemModel)) {
            SearchDbRepository
                .updateOrInsertFundSearchRecord(arrayOf(SearchMapper.fundResultToDbEntity(itemModel)))
        }
    }

    /**
     * Stores the current keyword only when its type is 10 and it is not empty; any other type is
     * dropped.
     */
    fun recordKeyword() {
        val keywordValue = keywordStateLive.value ?: (10 to "")
        val (type, keyword) = keywordValue
        when (type) {
            10 -> {
                if (keyword.isEmpty()) return
                viewModelScope.launch(RecordKeywordErrorHandler(keyword)) {
                    SearchDbRepository
                        .updateOrInsertFundSearchKeyRecord(arrayOf(SearchMapper.keywordToDbEntity(keyword)))
                }
            }

            else -> return
        }
    }

    /**
     * Deletes the picked-result history; failures are only logged.
     */
    fun clearSearchRecord() {
        viewModelScope.launch(ClearSearchErrorHandler()) { SearchDbRepository.deleteFundSearchRecord() }
    }

    /**
     * Deletes the keyword history; failures are only logged.
     */
    fun clearKeywordRecord() {
        viewModelScope.launch(ClearKeywordErrorHandler()) { SearchDbRepository.deleteFundSearchKeyRecord() }
    }

    /**
     * Each handler below is a CoroutineExceptionHandler passed to one launch, so an exception
     * there is logged instead of being thrown on.
     */
    private class QueryKeywordErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * 异常捕获
         * 查询关键词历史记录错误
         * @param context CoroutineContext
         * @param exception Throwable
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "query fund search key history failed, error = $exception")
        }
    }

    private class QuerySearchErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * 异常捕获
         * 查询基金检索历史错误
         * @param context CoroutineContext
         * @param exception Throwable
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "query fund search history failed, error = $exception")
        }
    }

    /**
     * The only handler that changes state: besides logging it posts Failed, which is what allows a
     * retry.
     */
    private class SearchFundErrorHandler(val keyword: String, val viewModel: FundSearchViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * 异常捕获
         * 搜索基金错误
         * @param context CoroutineContext
         * @param exception Throwable
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "search stock for $keyword failed, error = $exception")
            viewModel.statusState.value = Status.Failed(exception)
        }
    }

    /**
     * Keeps the item so the log line names the result that failed to save.
     */
    private class RecordResultErrorHandler(private val itemModel: FundSearchItemModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * 异常捕获
         * 记录检索结果错误
         * @param context CoroutineContext
         * @param exception Throwable
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "record result $itemModel failed, error = $exception")
        }
    }

    /**
     * Keeps the keyword so the log line names the keyword that failed to save.
     */
    private class RecordKeywordErrorHandler(private val keyword: String) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * 异常捕获
         * 记录关键词错误
         * @param context CoroutineContext
         * @param exception Throwable
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "record keywordL $keyword failed, error = $exception")
        }
    }

    /**
     * Used by clearSearchRecord; logs the failed delete and changes no state.
     */
    private class ClearSearchErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * 异常捕获
         * 删除基金检索历史错误
         * @param context CoroutineContext
         * @param exception Throwable
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "delete fun search history failed, error = $exception")
        }
    }

    /**
     * Used by clearKeywordRecord; logs the failed delete and changes no state.
     */
    private class ClearKeywordErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * 异常捕获
         * 删除关键词历史错误
         * @param context CoroutineContext
         * @param exception Throwable
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "delete fun search keyword history failed, error = $exception")
        }
    }
}
