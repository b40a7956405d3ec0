/*
 * Calls TradeRepository.openNorth in viewModelScope and reports the outcome through status. The
 * value is Success once the call returns, or Failed carrying the exception through
 * OpenNorthErrorHandler. No Loading value is posted.
 */
package cn.belnorex.trade.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class OpenNorthViewModel : ViewModel() {
    val status = MutableLiveData<Status>()

    /**
     * Returns the launched Job, so a caller can cancel or join it.
     */
    fun openNorth() = viewModelScope.launch(OpenNorthErrorHandler(this)) {
        TradeRepository.openNorth()
        status.value = Status.Success
    }

    private class OpenNorthErrorHandler(private val model: OpenNorthViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.status.value = Status.Failed(exception)
        }
    }
}
