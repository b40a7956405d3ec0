/*
 * Records the user's acceptance of terms: saveProtocol calls TradeRepository.saveProtocol, then
 * MiddlewareManager.userProtocol.save, and posts (true, null) only after both succeed. Any
 * exception from either step is logged by the error handler, which posts (false, exception)
 * instead, so observers get exactly one result per call.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class GreyMarketTermsViewModel(application: Application) :

    AndroidViewModel(application) {

    val protocolResultLiveData = ExternalLiveData<Pair<Boolean, Throwable?>>()

    /**
     * The order matters: a local save follows only a successful server call, and a failed local
     * save still reports false.
     */
    fun saveProtocol() = viewModelScope.launch(SaveProtocolErrorHandler(this)) {
        TradeRepository.saveProtocol()
        MiddlewareManager.userProtocol.save()
        protocolResultLiveData.postValue(true to null)
    }


    private class SaveProtocolErrorHandler(
        private val model: GreyMarketTermsViewModel

    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
            model.protocolResultLiveData.postValue(false to exception)
        }
    }
}
