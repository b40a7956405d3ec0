/*
 * Fetches banner ads from CommonService.queryAdInfos and exposes them through banner. queryBanner
 * collects the returned flow with BannerCollector, which turns each emitted response into a list
 * of BannerModel and posts it only when it has changed. Errors are only logged by
 * BannerErrorHandler, so banner keeps its last value after a failure.
 */
package cn.belnorex.trade.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.entity.om.AdInfosResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.model.BannerModel
import cn.belnorex.middleware.service.CommonService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class OpenAccountPublicizeViewModel : ViewModel() {

    /**
     * Written only by BannerCollector.
     */
    val banner = MutableLiveData<BannerItemModel>()

    fun queryBanner() {
        viewModelScope.launch(BannerErrorHandler()) {
            CommonService
                .queryAdInfos(1038)
                .collect(BannerCollector(this@OpenAccountPublicizeViewModel))
        }
    }

    private class BannerErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("query personal center banner data failed, error = $exception")
        }
    }

    private class BannerCollector(private val model: OpenAccountPublicizeViewModel) : FlowCollector<AdInfosResponse.Data> {

        override suspend fun emit(value: AdInfosResponse.Data) {
            bindBanners(value)
        }

        // Only publishes the banners when they differ from the ones already shown
        private fun bindBanners(data: AdInfosResponse.Data) {
            val newBanners = data.adInfos?.map {
                // Missing fields become empty strings; the login check is true only for exactly
                // "1", so null or "0" give false.
                BannerModel(it.posCode ?: "", it.adId ?: "", it.img ?: "", it.url ?: "", it.checkLogin == "1")
            } ?: listOf()
            // The elvis binds before !=, so with no current value the new list is compared with an
            // empty list; a first response with no ads therefore posts nothing.
            if (newBanners != model.banner.value?.models ?: listOf<BannerModel>()) {
                model.banner.value = BannerItemModel(newBanners, false)
            }
        }
    }
}
