/*
 * Fetches heat map data for a rank type, sort field, page size and date type through
 * MarketRepository and publishes it as LiveData. updateHeatMap lets a caller replace that data
 * directly.
 */
package cn.belnorex.market.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.entity.market.HeatMapResponse
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.zeropocket.request.market.HeatMapListRequest
import cn.belnorex.data.network.zeropocket.request.market.HeatMapParams
import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class HeatMapViewModel: ViewModel() {

    private val heatMapData = MutableLiveData<HeatMapResponse.Data>()

    fun loadHeatMap(rankType: String?, sortField: Int, pageSize: Int, dateType: String) {
        viewModelScope.launch(HeatMapErrorHandler(this)) {
            val request = HeatMapListRequest()
            val params = HeatMapParams(rankType, sortField, pageSize, dateType)
            request.params = params
            val result = MarketRepository.getHeatMapList(request)
            // postValue hands the result to the main thread, and if a newer post arrives before
            // delivery, only the newer one is delivered.
            heatMapData.postValue(result)
        }
    }

    fun getHeatMapData(): MutableLiveData<HeatMapResponse.Data> {
        return heatMapData
    }

    fun updateHeatMap(data: HeatMapResponse.Data) {
        heatMapData.postValue(data)
    }

    private class HeatMapErrorHandler(private val model: HeatMapViewModel): CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
            // Re-posting the current value makes observers fire again on failure, so they learn
            // the request ended while the data stays the same. Before any success, this posts
            // null.
            model.getHeatMapData().postValue(model.getHeatMapData().value)
        }
    }
}
