/*
 * Loads and holds the paged news feed for a single concept, identified by `conceptId`, and
 * publishes it as a `Result` through `news`. `loadConceptNews` chooses the cursor from the action
 * type and fetches a page of 10 in `viewModelScope`. It then stores the returned `nextIdx` for the
 * next pull. Any thrown error becomes `Result.Failed` and keeps the list already shown.
 * `removeNoInterestItem` edits the current list in place and re-posts it.
 */
package cn.belnorex.news.module.recommend.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.NewsIdCache
import app.news.ConceptNewsItem
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Action.InitLoading
import cn.belnorex.middleware.model.Action.PullLoading
import cn.belnorex.middleware.model.Action.Refresh
import cn.belnorex.middleware.model.Result
import cn.belnorex.news.service.RecommendedNewsService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class RecommendedConceptViewModel : ViewModel() {
    private val mutableNews = MutableLiveData<Result<MutableList<Any>>>()
    val news: LiveData<Result<MutableList<Any>>> = mutableNews.asLiveData()

    private var cursor: Long? = null

    var conceptId: String = ""

    fun loadConceptNews(action: Action) {
        // Initial loads and refreshes start from the first page with a null cursor. Pull loading
        // reuses the `nextIdx` saved by the previous successful load.
        cursor = when (action) {
            is InitLoading, is Refresh -> null
            is PullLoading -> cursor
        }

        // Uncaught errors from the launched fetch land here. The existing items are kept, or an
        // empty list if there are none, so the UI can still show them next to the failure.
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            mutableNews.value = Result.Failed(action, mutableNews.value?.data ?: mutableListOf(), e)
        }

        viewModelScope.launch(exceptionHandler) {
            val (noMore, feed) = RecommendedNewsService.getRecommendConceptNews(
                10, conceptId, cursor
            )

            // The cursor is only advanced after a successful response, so a failed pull retries
            // from the same position.
            cursor = feed.nextIdx
            action.noMore = noMore != "1"

            if (action is PullLoading) {
                // Pulled items are appended to a copy of the current list rather than the existing
                // instance. If there is no current value or its data is null, the new page alone
                // becomes the list.
                mutableNews.value = Result.Success(
                    action,
                    mutableNews.value?.let { value ->
                        value.data?.toMutableList()?.also {
                            it.addAll(feed.itemList)
                        }
                    } ?: feed.itemList.toMutableList()
                )
            } else {
                mutableNews.value = Result.Success(
                    action,
                    feed.itemList.toMutableList()
                )
            }
        }
    }

    fun removeNoInterestItem(itemModel: ConceptNewsItem) {
        Logs.wtf("remove no interest item")
        // The list is mutated in place, and the same `Result` is reassigned so observers are
        // notified. Nothing happens to the list when no value has been posted yet.
        mutableNews.value = mutableNews.value?.apply {
            data?.remove(itemModel)
        }
        NewsIdCache.recordLoginView(
            1,
            itemModel.newsId
        )
    }
}
