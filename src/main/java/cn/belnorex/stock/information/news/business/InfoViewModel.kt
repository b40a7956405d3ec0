/*
 * Pages a stock's information list through LiveData, with subclasses supplying the request, the
 * mapping to InfoListModel, the end check and the end marker. loadInfoList chooses a sortNo
 * cursor, calls fetchPage, handleData and isEnd in turn, publishes listData, then sets statusData
 * to Success; failures go to ListExceptionHandler instead.
 */
package cn.belnorex.stock.information.news.business

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.base.utils.SingleRunner
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.ListModel
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import model.info.InfoListModel
import model.info.ResourceText
import app.util.NumberParser

abstract class InfoViewModel<T> : ViewModel() {

    /**
     * Holds only the latest page; the Boolean is true only when that page came from
     * Action.Refresh.
     */
    private val listData = MutableLiveData<Pair<Boolean, ListModel>>()
    val listLiveData: LiveData<Pair<Boolean, ListModel>> = listData.asLiveData()
    private val statusData = MutableLiveData<Status>()
    private val runner = SingleRunner()
    var page = 1


    /**
     * Returns the sortNo of the last InfoListModel on the current page, skipping a trailing
     * ResourceText marker, and null when nothing is loaded yet.
     */
    private fun findLastSortNo(): Long? {
        return listData.value?.second?.list?.lastOrNull { it is InfoListModel}?.let { it as InfoListModel}?.sortNo
    }

    fun loadInfoList(marketCode: String, stockCode: String, action: Action) {
        // While a load is in progress, further calls return at once instead of starting a second
        // request.
        if (statusData.value == Status.Loading) {
            return
        }

        viewModelScope.launch(
            ListExceptionHandler(this, marketCode)
        ) {
            runner.afterPrevious {
                // InitLoading and Refresh restart from the top with no cursor; other actions
                // continue after the last item already shown.
                val sortNo = when(action) {
                    is Action.InitLoading, is Action.Refresh -> null //进入页面和刷新
                    else -> findLastSortNo()
                }
                statusData.value = Status.Loading

                Logs.wtf("request info list from net")

                //1.get list
                val ret = fetchPage(stockCode, sortNo, 20)

                val list = handleData(ret)

                val items = list.toMutableList<Any>()
                val listModel = ListModel(items, true)
                // On the last page the subclass's end marker is appended, so a final page of 7
                // items becomes 8 entries with hasMore false.
                if (isEnd(ret)) {
                    listModel.hasMore = false
                    items.add(createRequestParams(marketCode))
                }

                page++
                listData.value = (action is Action.Refresh) to listModel
                statusData.value = Status.Success
            }
        }
    }

    abstract suspend fun fetchPage(stockCode: String, sortNo: Long?, num: Int): T

    abstract suspend fun handleData(data: T): List<InfoListModel>

    abstract fun isEnd(data: T): Boolean

    abstract fun createRequestParams(marketCode: String): ResourceText

    fun observeStatus(owner: LifecycleOwner, observer: Observer<Status>) {
        statusData.observe(owner, observer)
    }

    companion object {
        /**
         * Any exception from fetching or mapping in a load ends up here, and the status is set to
         * Failed.
         */
        private class ListExceptionHandler(private val model: InfoViewModel<*>, private val marketCode: String)
            : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logs.error("get info list failed, error = $exception")
                model.statusData.value = Status.Failed(exception)
                if (exception is NetRequestFailedException) {
                    // Only a failure code that parses to -1 replaces the list with the end marker
                    // alone; the Int.MAX_VALUE default never matches -1, so other codes leave the
                    // shown list as it was.
                    if (NumberParser.parseIntValueOrDefault(exception.code, Int.MAX_VALUE) == -1) {
                        model.listData.value = false to ListModel(mutableListOf(model.createRequestParams(marketCode)), false)
                    }
                }
            }

        }
    }

}
