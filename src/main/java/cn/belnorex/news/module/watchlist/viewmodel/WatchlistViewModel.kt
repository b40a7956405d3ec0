/*
 * Loads pages of news for the user's stock watchlist and publishes every outcome as a Result in
 * watchlistNews. fetchNews picks a paging cursor, then launches a coroutine whose NewsCollector
 * turns each emitted response into WatchListItems, either appending them or replacing the list. If
 * the coroutine throws, ErrorHandler posts a Failed result that keeps the current data.
 * refreshIfChanged rebuilds the watchlist codes through buildWatchlistRequests and starts a
 * refresh only when they differ from stockCodes.
 */
package cn.belnorex.news.module.watchlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.news.WatchList
import app.news.WatchListItem
import cn.belnorex.data.network.entity.news.WatchlistNewsRequest
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.zeropocket.response.news.NewIndexResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.news.helper.NewsMapper
import cn.belnorex.news.service.NewsTabService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WatchlistViewModel : ViewModel() {

    private val _watchlistNews = MutableLiveData<Result<WatchList?>>()
    val watchlistNews: LiveData<Result<WatchList?>>
        get() = _watchlistNews
    //自选股票代码
    var stockCodes = mutableListOf<String>()

    //请求新闻数据
    fun fetchNews(action: Action) {
        var sortNo: Long? = null
        //如果是初次加载或者下拉刷新，sortNo为空
        if (action !is Action.InitLoading && action !is Action.Refresh) {
            // For any other action, such as PullLoading, the cursor is the sortNo of the last item
            // shown. If nothing is loaded yet it stays null and the first page is requested.
            sortNo = watchlistNews.value?.data?.watchListListItem?.lastOrNull()?.sortNo
        }
        // ErrorHandler is the coroutine's exception handler, so a failure in the request or the
        // collection becomes a Failed result for this action. If the service returns null, nothing
        // is collected and watchlistNews is left unchanged.
        viewModelScope.launch(
            ErrorHandler(CoroutineExceptionHandler, this@WatchlistViewModel, action)
        ) {
            // 每次请求20条
            NewsTabService.fetchWatchlistNewList(20, sortNo)?.collect(
                NewsCollector(
                    action,
                    this@WatchlistViewModel
                )
            )
        }
    }

    /**
     * Fills stockList with "market-stock" keys and returns one request for each watchlist entry
     * that has both codes. Entries missing either code are dropped from both outputs.
     */
    fun buildWatchlistRequests(stockList: MutableList<String>): List<WatchlistNewsRequest.WatchlistNewsItemRequest> { // 清空已有股票代码列表
        stockList.clear()
        return MiddlewareManager.getStockWatchlistList().map { entity ->
            val marketCode = entity.marketCode
            val stockCode = entity.stockCode
            if (marketCode != null && stockCode != null) {
                stockList.add("$marketCode-$stockCode")
                WatchlistNewsRequest.WatchlistNewsItemRequest(
                    marketCode = marketCode,
                    stockCode = stockCode
                )
            } else {
                // Null marks an incomplete entry, and filterNotNull removes it below.
                null
            }
        }.filterNotNull() //移除空元素
            .toList()
    }

    /**
     * Compares the codes ignoring order. For example, ["A-1","B-2"] and ["B-2","A-1"] sort equal,
     * so nothing happens, while adding a third code changes the size and triggers a refresh. Two
     * empty lists count as the same watchlist.
     */
    fun refreshIfChanged(changedExec: () -> Unit) {
        val names = mutableListOf<String>()
        //获取自选股票代码
        buildWatchlistRequests(names).let {
            //是否为同一组自选股
            val sameWatchlist = if (stockCodes.size == names.size) {
                // 排序后逐个比较，忽略顺序差异
                stockCodes.sort()
                // Sorting changes stockCodes in place, so after this call its order is sorted.
                names.sort()
                stockCodes.indices.none { index ->
                    names[index] != stockCodes[index]
                }
            } else {
                false
            }

            if (!sameWatchlist) {
                stockCodes = names
                // changedExec runs before the refresh request is launched.
                changedExec()
                fetchNews(Action.Refresh())
            }
        }
    }

    /**
     * Replaces any loaded news with a Failed InitLoading result that has no data and the error
     * code "-100".
     */
    fun clearWatchlist() {
        Logs.wtf("clear watchlist news")
        _watchlistNews.value = Result.Failed(
            action = Action.InitLoading(),
            data = null,
            error = NetRequestFailedException("-100", "")
        )
    }

    inner class ErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val model: WatchlistViewModel,
        private val action: Action
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val cur = model.watchlistNews.value
            // The previous data is carried into the failure so observers can keep showing the
            // items already loaded.
            model._watchlistNews.value = Result.Failed(action, cur?.data, exception)
        }
    }

    inner class NewsCollector(
        private val action: Action,
        private val model: WatchlistViewModel
    ) : FlowCollector<NewIndexResponse.Data> {
        override suspend fun emit(value: NewIndexResponse.Data) = appendNews(value)

        private suspend fun appendNews(data: NewIndexResponse.Data) {
            val contents = mutableListOf<WatchListItem>().apply {
                data.newsList.forEach {
                    add(NewsMapper.toIndexNews(it))
                }
            }
            // Only PullLoading appends, for example 20 shown plus 20 fetched gives 40. Every other
            // action replaces the list with this page.
            if (action is Action.PullLoading) {
                val cur = model.watchlistNews.value?.data?.watchListListItem?.toMutableList() ?: mutableListOf()
                cur.addAll(contents)
                // noMore is written on the action object itself, so observers reading the Result's
                // action can tell whether more pages exist.
                action.noMore = data.endFlag
                model._watchlistNews.value = Result.Success(action, WatchList(cur))
            } else {
                model._watchlistNews.value = Result.Success(action, WatchList(contents))
            }
        }
    }
}
