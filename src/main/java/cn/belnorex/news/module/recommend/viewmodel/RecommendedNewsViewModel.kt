/*
 * Drives the main recommended-news feed and publishes it as a `Result` list. Initial loads and
 * refreshes call the network with a numeric cursor. Pull loading only reads cached items that
 * follow the last shown news item. New network items are prepended, with `lastReadModel` moved to
 * sit between the new and old items. Removal helpers change the shared list in place.
 */
package cn.belnorex.news.module.recommend.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.NewsIdCache
import app.news.ClickActionHolder
import app.news.ConceptNewsItem
import cn.belnorex.data.network.exception.ResponseDataEmptyException
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Action.InitLoading
import cn.belnorex.middleware.model.Action.PullLoading
import cn.belnorex.middleware.model.Action.Refresh
import cn.belnorex.middleware.model.Result
import cn.belnorex.news.service.RecommendedNewsService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class RecommendedNewsViewModel : ViewModel() {
    private val newsData = MutableLiveData<Result<MutableList<Any>>>()

    val news: LiveData<Result<MutableList<Any>>> = newsData

    lateinit var lastReadModel: ClickActionHolder

    /**
     * Starts at 1 and falls back to 1 whenever the server returns a `nextIdx` of 0 or less, so the
     * cursor is never zero or negative.
     */
    private var nextCursor: Long = 1

    fun loadRecommendedNews(action: Action) {
        val uin: String = MiddlewareManager.userProtocol.getLoginUin()
        // An empty uin is only logged; the request still goes ahead with it.
        if (uin.isEmpty()) {
            Logs.wtf("get recommend news with uin = $uin")
        }

        // Initial loading asks for 30 items, while pull and refresh ask for 10.
        val count = if (action is InitLoading) 30 else 10
        // The `InitLoading` branch catches its own network errors, so this handler sees failures
        // from `Refresh` and from the `PullLoading` cache lookup.
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            Logs.error("get recommend news failed, error = $e")
            newsData.value = Result.Failed(action, newsData.value?.data ?: mutableListOf(), e)
        }
        viewModelScope.launch(exceptionHandler) {

            val feed = when (action) {
                // 预获取时（即上拉加载），如果有缓存，使用缓存
                is PullLoading -> {
                    // `last` with a predicate throws `NoSuchElementException` when the list holds
                    // no `ConceptNewsItem`, and that error ends in the exception handler. A null
                    // data list gives a null id instead.
                    val lastNewsId = (newsData.value?.data?.last { item ->
                        item is ConceptNewsItem
                    } as? ConceptNewsItem)?.newsId

                    val cacheFeed = RecommendedNewsService.getRecommendNewsFromCache(
                        lastNewsId, count
                    )

                    // A pull never touches the network. Cached items are appended to the existing
                    // list instance, and the coroutine returns before the cursor logic below.
                    if (!cacheFeed.isNullOrEmpty()) {
                        newsData.value = Result.Success(action, newsData.value?.data?.also {
                            it.addAll(cacheFeed)
                        } ?: cacheFeed.toMutableList())
                        return@launch
                    } else {
                        // setNoMore(true) 代表没有缓存
                        action.noMore = true
                        newsData.value =
                            Result.Success(action, newsData.value?.data ?: mutableListOf())
                        return@launch
                    }
                }
                is InitLoading -> {
                    try {
                        val networkFeed = RecommendedNewsService.getRecommendedNews(
                            uin, count, nextCursor
                        )

                        // Same cursor rule as after a refresh. For example, a `nextIdx` of 0
                        // resets the cursor to 1.
                        nextCursor = if (networkFeed.nextIdx > 0) networkFeed.nextIdx else 1

                        newsData.value = Result.Success(action, networkFeed.itemList.toMutableList())
                    } catch (throwable: Throwable) {
                        // 无网络等失败时，使用缓存
                        val cacheFeed = RecommendedNewsService.getRecommendNewsFromCache(
                            null, count
                        )

                        // After any network error, cached items from the start (null id) replace
                        // the list. Only when the cache is also empty does the load report the
                        // original throwable with an empty list.
                        if (!cacheFeed.isNullOrEmpty()) {
                            newsData.value = Result.Success(action, cacheFeed.toMutableList())
                        } else {
                            newsData.value =
                                Result.Failed(action, mutableListOf(), throwable)
                        }
                    }
                    return@launch
                }
                is Refresh -> RecommendedNewsService.getRecommendedNews(
                    uin, count, nextCursor
                )
            }

            nextCursor = if (feed.nextIdx > 0) feed.nextIdx else 1

            val list = feed.itemList

            // An empty page is reported as `ResponseDataEmptyException` while the current items
            // stay in place.
            if (list.isEmpty()) {
                val data = newsData.value?.data ?: mutableListOf()
                val error = ResponseDataEmptyException()
                newsData.value = Result.Failed(action, data, error)
            } else {
                // For example, with old items [A, B, L], where L is `lastReadModel`, and new items
                // [X, Y]: removing L gives [A, B], then [L, A, B], then [X, Y, L, A, B].
                // `lastReadModel` is only read when the old list is non-empty, and it must be
                // initialized by then. The existing list instance is reused.
                val mergedItems = newsData.value?.let { value ->
                    value.data?.also {
                        if (it.isNotEmpty()) {
                            // 移除刷新前的最后阅读新闻
                            it.remove(lastReadModel)

                            // 添加新的最后阅读新闻
                            it.add(0, lastReadModel)
                        }
                        it.addAll(0, list)
                    }
                } ?: list.toMutableList<Any>()
                newsData.value = Result.Success(action, mergedItems)
            }
        }
    }

    fun removeLastReadItem() {
        Logs.wtf("remove last read item")
        // The item is removed in place, and the same `Result` is reassigned so that observers
        // refresh.
        newsData.value = newsData.value?.apply {
            data?.remove(lastReadModel)
        }
    }

    fun removeNoInterestItem(itemModel: ConceptNewsItem, removeSuccess: (Int) -> Unit) {
        Logs.wtf("remove no interest item")
        // Only the first matching item is removed, and the LiveData is not reassigned. The caller
        // learns the removed position only through `removeSuccess`, which is skipped when the item
        // is absent.
        newsData.value?.data?.let {
            val index = it.indexOf(itemModel)
            if (-1 != index) {
                it.removeAt(index)
                removeSuccess(index)
            }
        }
        // The view is recorded even when the item was not found in the list.
        NewsIdCache.recordLoginView(
            1,
            itemModel.newsId,
        )
    }
}
