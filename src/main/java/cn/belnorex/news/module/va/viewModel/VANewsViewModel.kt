/*
 * Loads pages of VA news from NewsTabService and publishes each outcome into one LiveData as a
 * Result. loadNews picks a paging cursor from the current data, then collects the service's flow
 * on the main thread. NewsCollector turns each emitted page into a Success that either replaces or
 * extends the list. NewsExceptionHandler turns a failure into a Failed result that keeps the
 * current list.
 */
package cn.belnorex.news.module.va.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.news.FeaturedNews
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.news.service.NewsTabService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class VANewsViewModel : ViewModel() {

    val newsLiveData: MutableLiveData<Result<MutableList<FeaturedNews>>> = MutableLiveData()

    fun loadNews(action: Action): Job {
        // Pull-loading continues after the last loaded item's sortNo; with nothing loaded yet the
        // cursor is null, as for a fresh load.
        val sortNo = when (action) {
            is Action.InitLoading, is Action.Refresh -> null
            is Action.PullLoading -> newsLiveData.value?.data?.lastOrNull()?.sortNo
        }
        val requestCount = 20
        return viewModelScope.launch(NewsExceptionHandler(action)) {
            // flow + Dispatchers.Main
            val flow = NewsTabService.getVaNews(requestCount, sortNo)
            withContext(Dispatchers.Main) {
                flow.collect(NewsCollector(action))
            }
        }
    }

    private inner class NewsExceptionHandler(private val action: Action) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The list already shown, or an empty one, is kept so the UI can show it together with
            // the error.
            newsLiveData.postValue(Result.Failed(action, newsLiveData.value?.data ?: mutableListOf(), exception))
            Logs.d("get va news model failed, error = $exception")
        }
    }

    private inner class NewsCollector(private val action: Action) :
        FlowCollector<Pair<List<FeaturedNews>, Boolean>> {
        override suspend fun emit(value: Pair<List<FeaturedNews>, Boolean>) {
            // The page is copied into a mutable list so later pull-loads can append to it.
            emitPair(Pair(value.first.toMutableList(), value.second))
        }

        private fun emitPair(each: Pair<MutableList<FeaturedNews>, Boolean>) {
            // The Boolean half of each emitted pair is recorded on the action as noMore.
            action.noMore = each.second
            if (action is Action.PullLoading) {
                // Append the new page to the already loaded list
                val origin = newsLiveData.value?.data
                // apply appends to the list held by the current value in place and reposts it. For
                // example, 20 loaded items plus a page of 20 gives 40. With no current data, the
                // page alone is posted.
                newsLiveData.postValue(origin?.apply { addAll(each.first) }?.let { Result.Success(action, it) }
                    ?: Result.Success(action, each.first))
            } else {
                newsLiveData.postValue(Result.Success(action, each.first))
            }
        }
    }
}
