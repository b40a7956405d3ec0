/*
 * Loads the opening ad for SplashActivity and reports clicks on it. requestSplashAd collects ad
 * data into adInfoLiveData, and a failure there also sets null, which the activity treats as no
 * ad. Click reports run as separate coroutines, and their failures are only logged.
 */
package cn.belnorex.supery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.entity.om.AdInfoModel
import cn.belnorex.data.network.entity.om.AdInfosResponse
import cn.belnorex.data.network.repository.CmsRepository
import cn.belnorex.data.network.zeropocket.request.CustEventClickRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.service.CommonService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SplashViewModel : ViewModel() {

    /**
     * Null means no ad: it is the starting value, the result of a response without ads, and what a
     * failed request sets.
     */
    val adInfoLiveData = MutableLiveData<AdInfoModel?>()

    fun reportAdClick(adId: String?) {
        // Nothing is sent without an ad id.
        if (adId.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(ReportClickExceptionHandler()) {
            CmsRepository.reportCustClick(CustEventClickRequest(adId, "AD"))
        }
    }

    fun requestSplashAd() {
        viewModelScope.launch(SplashDataExceptionHandler()) {
            CommonService.queryAdInfos(1006).collect(AdInfosCollector())
        }
    }

    inner class AdInfosCollector : FlowCollector<AdInfosResponse.Data> {

        override suspend fun emit(value: AdInfosResponse.Data) {
            // An emission only writes while the value is still null, so once an ad is set, a later
            // emission cannot swap the ad being shown.
            if (adInfoLiveData.value == null) {
                adInfoLiveData.value = value.adInfos?.firstOrNull()
            }
        }

    }

    inner class SplashDataExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e("update splash data failed, error = $exception")
            // Setting null makes the activity go straight to MainActivity instead of waiting for
            // its fallback timer.
            adInfoLiveData.value = null
        }

    }

    private class ReportClickExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A failed click report is only logged and does not affect the splash flow.
            Logs.e("report click event failed, error = $exception")
        }
    }

}
