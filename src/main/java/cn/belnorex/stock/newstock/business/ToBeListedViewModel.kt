/*
 * Loads stocks waiting to list and publishes them together with a can-load-more flag and a load
 * status. queryToBeListedStock fetches the wait list using the account's fund id and session id,
 * and maps it through IpoDataMapper. It then posts the pair to listSource and sets Success. Any
 * exception goes to LoadErrorHandler, which sets Failed, and the optional action runs at the end
 * of both paths.
 */
package cn.belnorex.stock.newstock.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.data.network.zeropocket.response.ipo.CanApplyParams
import cn.belnorex.data.network.zeropocket.response.ipo.CanApplyRequest
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.helper.IpoDataMapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.model.apply.GrayMarketInfo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ToBeListedViewModel : ViewModel() {
    private val listSource = MutableLiveData<Pair<Boolean, List<GrayMarketInfo>>>()
    private val statusSource = MutableLiveData<Status>()

    val listLiveData: LiveData<Pair<Boolean, List<GrayMarketInfo>>> = listSource.asLiveData()
    val statusLiveData: LiveData<Status> = statusSource.asLiveData()

    /**
     * isLoadMore is not read. Each call builds a new list from a single fetch, so results replace
     * earlier ones instead of being appended.
     */
    fun queryToBeListedStock(isLoadMore: Boolean, action: (() -> Unit)? = null) {
        viewModelScope.launch(LoadErrorHandler(CoroutineExceptionHandler, this, action)) {
            val showList = mutableListOf<GrayMarketInfo>()
            val params = CanApplyRequest().apply {
                this.params = CanApplyParams(
                    MiddlewareManager.userProtocol.getHSFundAcctIdNumber(MiddlewareManager.userProtocol.getCurrentClientId()).toString(),
                    MiddlewareManager.userProtocol.getSessionId()
                )
            }

            val remoteWaitList = TradeRepository.getWaitListing(params)
            val mappedList = IpoDataMapper.mapWaitListingItems(remoteWaitList)
            // Ten or more mapped items count as a full page: 10 items give true and 9 give false.
            val canLoadMore = mappedList.size >= 10
            showList.addAll(mappedList)

            listSource.value = Pair(canLoadMore, showList)
            statusSource.value = Status.Success
            action?.invoke()
        }
    }

    /**
     * Leaves listSource unchanged on failure, so observers keep the previous list while the status
     * turns Failed.
     */
    private class LoadErrorHandler(
        key: CoroutineContext.Key<*>,
        private val model: ToBeListedViewModel,
        private val action: (() -> Unit)?,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.statusSource.value = Status.Failed(exception)
            action?.invoke()
        }
    }

    companion object
}
