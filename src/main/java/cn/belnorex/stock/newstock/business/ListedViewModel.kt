/*
 * Loads already-listed stocks page by page, with an optional sort field and direction, and
 * publishes them with a load status. queryListedStock either starts again at page 1 or appends the
 * next page to the current list. It then posts the merged list followed by Success. If an
 * exception is thrown, the nested handler posts Failed. The optional callback runs on both paths.
 */
package cn.belnorex.stock.newstock.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.apply.StockHeaderModel
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.response.ipo.AlreadyListingParams
import cn.belnorex.data.network.zeropocket.response.ipo.AlreadyListingRequest
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.helper.IpoDataMapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ListedViewModel : ViewModel() {

    /**
     * Posting Failed here leaves page unchanged, so a retried load-more asks for the same page
     * again.
     */
    private class ListedViewModelErrorHandler(
        private val model: ListedViewModel,
        private val action: (() -> Unit)?
    ) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.mutableStatus.value = Status.Failed(exception)
            action?.invoke()
        }
    }

    /**
     * Holds a flag and the items: the flag is true when the latest page returned at least 20
     * items, and the list holds all items loaded so far.
     */
    private val mutableListedStock = MutableLiveData<Pair<Boolean, List<StockHeaderModel>>>()
    val listedStock = mutableListedStock.asLiveData()

    private val mutableStatus = MutableLiveData<Status>()
    val status = mutableStatus.asLiveData()

    var page = 1

    fun queryListedStock(
        isLoadMore: Boolean,
        sortDirection: Int?,
        sortFiled: String?,
        action: (() -> Unit)? = null
    ) {
        viewModelScope.launch(ListedViewModelErrorHandler(this, action)) {
            val lists = ArrayList<StockHeaderModel>()
            // The next page is computed before the request and only stored once the request succeeds.
            val nextPage = if (isLoadMore) {
                // Keeps earlier pages ahead of the new one. A refresh skips this, so the list is
                // replaced. Example: after page 2, load-more requests page 3 and stores 3 once the
                // request succeeds.
                lists.addAll(mutableListedStock.value?.second ?: ArrayList())
                // 重新赋值 page
                page + 1
            } else {
                1
            }
            // 构建请求
            val newRequest = AlreadyListingRequest().apply {
                params = AlreadyListingParams(nextPage, sortFiled, sortDirection, 20)
            }
            // 请求
            val res = StockRepository.getAlreadyListing(newRequest)
            // 解析数据
            val response = IpoDataMapper.mapAlreadyListingItems(res)
            // 判断时候还有更多数据
            val finished = response.size >= 20
            lists.addAll(response)
            mutableListedStock.value = Pair(finished, lists)
            // 刷新状态
            page = nextPage
            mutableStatus.value = Status.Success
            action?.invoke()
        }
    }


    companion object {

    }
}
