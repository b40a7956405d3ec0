/*
 * Loads interval options from CommonRepository and exposes them read-only through intervalOptions.
 * Observers always end up with a list: the server's values when present, otherwise
 * defaultIntervals. The fallback applies both when the response field is null and when the request
 * throws.
 */
package cn.belnorex.mine.business

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.repository.CommonRepository
import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class BackgroundDurationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Kept private so only this ViewModel and its handler write the options.
     */
    private val kaIntervalOptions = MutableLiveData<List<String>>()
    val intervalOptions: LiveData<List<String>> = kaIntervalOptions.asLiveData()

    private val defaultIntervals = listOf("300", "600", "1200")

    fun fetchKaInterval() = viewModelScope.launch(KaIntervalErrorHandler(this)) {
        val response = CommonRepository.getKaInterval()
        // A null kaInterval falls back to the three defaults; otherwise toList builds a List from
        // the response field.
        kaIntervalOptions.value = response.kaInterval?.toList() ?: defaultIntervals
    }

    private class KaIntervalErrorHandler(private val viewModel: BackgroundDurationViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Logs the error, then sets value directly, relying on viewModelScope's main dispatcher.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
            viewModel.kaIntervalOptions.value = viewModel.defaultIntervals
        }
    }
}
