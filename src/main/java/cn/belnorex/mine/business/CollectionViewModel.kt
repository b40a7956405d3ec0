/*
 * Holds a paged list of collected news and deletes single entries from it. queryCollectionList
 * fetches up to 20 items after sortNo and maps them off the main thread into NewsItemModel
 * entries. It then replaces or extends the held list and publishes it with a has-more flag, while
 * listStatus moves from Loading to Success or Failed. Each item carries a delete callback that
 * removes the entry on the server and, on success, from the held list, reporting the outcome
 * through deleteResult.
 */
package cn.belnorex.mine.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.news.CollectInfoNewsDeleteItemReq
import cn.belnorex.data.network.entity.news.CollectInfoNewsDeleteRequest
import cn.belnorex.data.network.repository.NewsRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import cn.belnorex.mine.model.NewsItemModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectionViewModel : ViewModel() {

    private val listStatus = MutableLiveData<Status>()
    val listStatusLiveData = listStatus.asLiveData()

    /**
     * First is true when more pages remain, the negation of the response's endFlag. Second is the
     * list instance that later load-more calls and deletions mutate in place.
     */
    private val collectionList = MutableLiveData<Pair<Boolean, MutableList<NewsItemModel>>>()
    val collectionListLiveData = collectionList.asLiveData()

    // <result, position, suppressToast>
    private val deleteResult = ExternalLiveData<Triple<Status, Int, Boolean>>()
    fun deleteResultLiveData(): ExternalLiveData<Triple<Status, Int, Boolean>> = deleteResult

    /**
     * Returns a callback that captures suppressToast and takes position, news id and source; each
     * loaded item stores one so the view can trigger its deletion.
     */
    fun deleteAction(
        uin: String,
        suppressToast: Boolean = false
    ): (Int, String, String) -> Unit {
        return { position, id, source ->
            deleteCollection(suppressToast, position, id, source)
        }
    }

    /**
     * Does nothing when no list has been loaded yet. A negative position fails at once with
     * position -1 and makes no network call.
     */
    private fun deleteCollection(suppressToast: Boolean, position: Int, id: String, source: String) {
        collectionList.value?.let { (_, list) ->
            if (position < 0) {
                deleteResult.value = Triple(Status.Failed(Throwable()), -1, suppressToast)
                return
            }
            viewModelScope.launch(DeleteErrorHandler(suppressToast)) {
                Logs.wtf("start to delete news collection, id = $id, source = $source")
                val request = CollectInfoNewsDeleteRequest()
                request.params = CollectInfoNewsDeleteItemReq(id, false)
                val deleteBoolean = NewsRepository.deleteCollectedNews(request)
                Logs.wtf("delete news collection, result = $deleteBoolean, update ui")
                if (deleteBoolean) {
                    // The entry is found again by id rather than by the passed position. If it is
                    // no longer present, currentPosition is -1, yet the result is still Success.
                    val currentPosition = list.indexOfFirst { it.newsId == id }
                    if (currentPosition >= 0) list.removeAt(currentPosition)
                    deleteResult.value = Triple(Status.Success, currentPosition, suppressToast)
                } else {
                    deleteResult.value = Triple(Status.Failed(Throwable()), -1, suppressToast)
                }
            }
        }
    }

    /**
     * 查询收藏列表；loadMore为true时表示上拉加载更多，结果追加到当前列表之后
     */
    fun queryCollectionList(loadMore: Boolean, session: String, sortNo: Long?) {
        viewModelScope.launch(QueryErrorHandler()) {
            listStatus.value = Status.Loading
            val response = NewsRepository.getCollectedNews(20, sortNo)
            // With loadMore the existing list object is extended, so earlier items keep their
            // indices; otherwise a fresh list replaces it. Example: 20 held plus 20 fetched gives
            // 40 in the same instance.
            val oldList = if (loadMore) collectionList.value?.second ?: ArrayList() else ArrayList()
            oldList.addAll(
                withContext(Dispatchers.Default) {
                    // Null text fields become empty strings; the capacity of 10 only presizes the
                    // list, which grows as needed.
                    val newsList = ArrayList<NewsItemModel>(10).apply {
                        response.newsList.forEach {
                            val news = NewsItemModel(
                                newsId = it.newsId.toString(),
                                title = it.title ?: "",
                                imgUrl = it.imgUrl ?: "",
                                media = it.media ?: "",
                                date = it.issueTime ?: "",
                                sortNo = it.sortNo,
                                deleteAction = deleteAction(session)
                            )
                            add(news)
                        }
                    }
                    return@withContext newsList
                }
            )
            // Example: endFlag false yields (true, list), telling the view that another page can
            // be requested.
            collectionList.value =
                (!response.endFlag) to oldList
            listStatus.value = Status.Success
        }
    }

    /**
     * Reports any exception from the delete coroutine as a Failed result at position -1, keeping
     * the caller's suppressToast choice.
     */
    private inner class DeleteErrorHandler(private val suppressToast: Boolean) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("news cancel collection failed, error = ${exception}")
            deleteResult.value = Triple(Status.Failed(exception), -1, suppressToast)
        }
    }

    /**
     * Turns any exception in the query or mapping into a Failed status, so the view leaves its
     * Loading state.
     */
    private inner class QueryErrorHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("News collection query failed, error = ${exception}")
            listStatus.value = Status.Failed(exception)
        }
    }

    companion object
}
