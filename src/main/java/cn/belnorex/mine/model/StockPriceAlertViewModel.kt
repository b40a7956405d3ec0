/*
 * Loads the price alert list from the repository in the view model scope. It publishes the list
 * through LiveData as Success, or as Failed when anything is thrown.
 */
package cn.belnorex.mine.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.entity.stock.StockPriceAlertModel
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class StockPriceAlertViewModel : ViewModel() {

    /**
     * Turns an uncaught coroutine error into a Failed result that keeps the data last published,
     * so the screen can still show it.
     */
    class AlertListExceptionHandler(private val model: StockPriceAlertViewModel)
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.alertList.value = Result.Failed(
                Action.InitLoading(),
                model.alertList.value?.data,
                exception
            )
        }
    }

    val alertList = MutableLiveData<Result<List<StockPriceAlertModel>?>>()

    /**
     * Each call starts a separate load, so overlapping calls write alertList in the order they
     * finish.
     */
    fun getAlertList() {
        viewModelScope.launch(AlertListExceptionHandler(this)) {
            val result = StockRepository.getAlertList()
            alertList.value = Result.Success(Action.InitLoading(),result)
        }
    }
}
