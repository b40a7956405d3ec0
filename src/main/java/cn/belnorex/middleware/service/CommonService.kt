/*
 * Fetches ads of one type for the current screen size and hides any the user has closed. The
 * request is built on the Default dispatcher. The Flow returned by OmRepository is mapped so that
 * each emitted Data keeps only ads not recorded in AdCloseRecordManager for this type.
 */
package cn.belnorex.middleware.service

import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.data.network.entity.om.AdInfosParams
import cn.belnorex.data.network.entity.om.AdInfosRequest
import cn.belnorex.data.network.entity.om.AdInfosResponse
import cn.belnorex.data.network.repository.OmRepository
import cn.belnorex.middleware.manager.AdCloseRecordManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

object CommonService {


    suspend fun queryAdInfos(
        adType: Int,
        withCache: Boolean = false
    ): Flow<AdInfosResponse.Data> {
        return withContext(Dispatchers.Default) {
            val request = AdInfosRequest()
            val appWidth = DensityUtils.screenWidth(BaseApp.getAppContext())
            val appHeight = DensityUtils.screenHeight(BaseApp.getAppContext())
            // The size is width x height, so a width of 1080 and a height of 2340 give
            // "1080x2340".
            val appSize = appWidth.toString() + "x" + appHeight.toString()
            val params = AdInfosParams(arrayListOf(adType), appSize)
            request.params = params
            // The filter is lazy. It runs for each emission when the flow is collected, outside
            // withContext, so closed-ad records are read at collect time.
            OmRepository.queryAdInfos(request, withCache).map { data ->
                val adInfoModels = data.adInfos?.let {
                    it.filter { adInfoModel ->
                        val isClosed = adInfoModel.adId?.let { adId ->
                            AdCloseRecordManager.isAdClosed(adType.toString(), adId)
                        } ?: false
                        !isClosed
                    }
                }
                // A null adInfos list stays null rather than becoming empty.
                AdInfosResponse.Data(adInfoModels)
            }
        }
    }
}
