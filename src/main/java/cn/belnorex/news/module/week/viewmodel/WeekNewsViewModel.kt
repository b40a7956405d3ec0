/*
 * Loads pages of weekly news reports from WeekNewsService and publishes them as Result values
 * through the read-only result LiveData. getWeekNews chooses the page size and the starting sortNo
 * from the action. A pull-load requests 10 items after the last shown sortNo and appends them to
 * what is already shown. Any other action requests 40 items from the start and replaces the shown
 * data. Exceptions from the coroutine go to ExceptionHandler, which keeps the shown data and posts
 * a Failed result.
 */
package cn.belnorex.news.module.week.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import app.news.ReportList
import cn.belnorex.news.service.WeekNewsService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class WeekNewsViewModel : ViewModel() {
    private val mutableResult = MutableLiveData<Result<ReportList>>()
    val result: LiveData<Result<ReportList>> = mutableResult

    fun getLastSortNo(): Long? {
        // The next page's cursor is the sortNo of the last item currently published, or null when
        // no list has been loaded yet.
        return result.value?.data?.itemList?.lastOrNull()?.sortNo
    }

    fun getWeekNews(
        action: Action,
        type: String,
    ) {
        val sortNo = if (action is Action.PullLoading) getLastSortNo() else null
        val count = if (action is Action.PullLoading) 10 else 40
        viewModelScope.launch(ExceptionHandler(this, action)) {
            // A type string that is not a number falls back to 0, so "abc" requests type 0.
            WeekNewsService.fetchAroundNews(type.toIntOrNull() ?: "0".toInt(), count, sortNo)
                .collect {
                    // The caller's action object receives the end flag on every emission, so it
                    // can tell whether more pages remain.
                    action.noMore = it.endFlag
                    // When loading more, append the new page to the data already shown
                    if (action is Action.PullLoading) {
                        val oldValue = mutableResult.value
                        val allItems = oldValue?.data?.itemList?.toMutableList()
                            ?.apply { addAll(it.itemList) }
                        val allDates = oldValue?.data?.dateList?.toMutableList()
                            ?.apply { addAll(it.dateList) }
                        // With no earlier list, allItems is null and the new page is published
                        // unchanged via the elvis fallback.
                        mutableResult.value = Result.Success(
                            action,
                            allItems?.let { items ->
                                ReportList(
                                    dateList = allDates.orEmpty(),
                                    itemList = items,
                                    endFlag = it.endFlag
                                )
                            } ?: it
                        )
                    } else {
                        mutableResult.value = Result.Success(action, it)
                    }
                }
        }
    }

    private class ExceptionHandler(
        private val model: WeekNewsViewModel,
        private val action: Action
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.debug("get week news failed, the error  = $exception")
            model.mutableResult.value.let {
                // Keeps the last shown data on failure; with none, an empty ReportList with
                // endFlag false is used.
                model.mutableResult.value = Result.Failed(action, it?.data ?: ReportList(emptyList(), emptyList(), false), exception)
            }
        }
    }

    companion object
}
