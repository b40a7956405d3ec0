/*
 * Loads the delivered IPO list one page at a time and publishes it with a load status.
 * queryDelivered launches a coroutine that either starts again from page 1 or appends the next
 * page to the current list. It then posts the combined list and Success. Any exception reaches the
 * nested handler, which posts Failed instead. Both paths run the optional callback, so a caller
 * can end a refresh or load-more indicator either way.
 */
package cn.belnorex.stock.newstock.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.apply.IpoHeaderModel
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.response.ipo.DeliveredParams
import cn.belnorex.data.network.zeropocket.response.ipo.DeliveredRequest
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.helper.IpoDataMapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class DeliveredViewModel : ViewModel() {

    /**
     * Runs when a launch fails. It posts Failed and still calls the caller's callback, and page
     * keeps its old value.
     */
    private class DeliveredViewModelErrorHandler(
        private val model: DeliveredViewModel,
        private val action: (() -> Unit)?
    ) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.mutableStatus.value = Status.Failed(exception)
            action?.invoke()
        }
    }

    /**
     * The Boolean is true when the last page came back with 20 or more items. The list holds every
     * item loaded so far.
     */
    private val mutableDeliveredList = MutableLiveData<Pair<Boolean, List<IpoHeaderModel>>>()
    val deliveredList = mutableDeliveredList.asLiveData()

    private val mutableStatus = MutableLiveData<Status>()
    val status = mutableStatus.asLiveData()

    var page = 1

    fun queryDelivered(
        isLoadMore: Boolean,
        reverse: Int,
        action: (() -> Unit)? = null
    ) {
        viewModelScope.launch(DeliveredViewModelErrorHandler(this, action)) {
            val lists = ArrayList<IpoHeaderModel>()
            // The page to request is worked out here, and page is only updated once the request
            // has succeeded.
            val nextPage = if (isLoadMore) {
                // Earlier pages are copied first so that the new page is added after them, and the
                // list starts empty when nothing is stored yet. Example: with page 3 loaded,
                // load-more requests page 4.
                lists.addAll(mutableDeliveredList.value?.second ?: ArrayList())
                // 重新赋值 page
                page + 1
            } else {
                1
            }
            // 构建请求
            val newRequest = DeliveredRequest().apply {
                params = DeliveredParams(nextPage, sortDirection = reverse, pageSize = 20)
            }
            // 请求
            val res = StockRepository.getDeliveredList(newRequest)
            // 解析数据
            val response = IpoDataMapper.mapDeliveredItems(res.list)
            // 判断时候还有更多数据
            val finished = response.size >= 20
            lists.addAll(response)
            mutableDeliveredList.value = Pair(finished, lists)
            page = nextPage
            // 刷新状态
            mutableStatus.value = Status.Success
            action?.invoke()
        }
    }


    companion object {

    }

}
