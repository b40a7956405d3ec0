/*
 * Fetches ad banners from CommonService and publishes them as a BannerState. queryBanner collects
 * the returned flow with BannerCollector, which turns each emitted data block into LoopViewPager
 * items. Every emission replaces the LiveData value.
 */
package cn.belnorex.stock.newstock.business

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.apply.BannerState
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.om.AdInfosResponse
import cn.belnorex.middleware.service.CommonService
import cn.belnorex.middleware.widget.LoopViewPager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NewStockCenterViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableBanners = MutableLiveData<BannerState>()
    val banners = mutableBanners.asLiveData()

    fun queryBanner() {
        viewModelScope.launch {
            val commonService = CommonService

            val result = commonService.queryAdInfos(1034, false)
            // collect suspends until the flow completes, and each emission overwrites the previous
            // banner state.
            result.collect(BannerCollector(this@NewStockCenterViewModel))
        }
    }

    class BannerCollector(
        private val model: NewStockCenterViewModel
    ) : FlowCollector<AdInfosResponse.Data> {

        private suspend fun processBanners(value: AdInfosResponse.Data) {
            // A missing image, url or id becomes an empty string, and only a checkLogin of "1"
            // marks a banner as needing login. A null adInfos list yields an empty BannerState.
            val banners = value.adInfos?.map {
                val bannerId: String = it.adId ?: ""
                LoopViewPager.BannerItem(it.img ?: "", it.url ?: "", it.checkLogin == "1", bannerId)
            }
            model.mutableBanners.value = BannerState(banners.orEmpty())
        }

        override suspend fun emit(value: AdInfosResponse.Data) {
            processBanners(value)
        }
    }
}
