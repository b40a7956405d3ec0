/*
 * Supports the watchlist tab screen by reading visible, sorted watch groups from the local
 * database for a callback, and by requesting banner ad info that is mapped into a BannerItemModel
 * on bannerLiveData. The banner request runs in viewModelScope under a handler that only logs
 * failures. The collector writes to the LiveData only when the mapped list differs from the
 * current one, so an identical result does not notify observers again.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.belnorex.data.network.entity.om.AdInfosResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.model.BannerModel
import cn.belnorex.middleware.model.WatchlistTab
import cn.belnorex.middleware.service.CommonService
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import cn.belnorex.watchlist.module.roottab.model.WatchsGroup

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 自选Tab页 ViewModel
 */
class NewWatchsTabViewModel : ViewModel(), CoroutineScope {

    /**
     * A separate main-thread scope serves as this object's coroutineContext and is cancelled in
     * onCleared; queryBanner launches in viewModelScope instead.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    val bannerLiveData = MutableLiveData<BannerItemModel>()

    /**
     * Runs on the caller's thread and passes null when the manager instance or its DAO is null;
     * the logged id is always RefreshTab's, not a parameter.
     */
    fun fetchFromDb(callBack: (List<WatchsGroup>?) -> Unit) {
        val start = System.currentTimeMillis()
        Logs.debug("fetchFromDb id ${WatchlistTab.RefreshTab.tabId} start $start")
        val watchsDb = WatchsDBManagaer.getInstance()?.getGroupDao()
        val result = watchsDb?.getVisibleSorted()
        val end = System.currentTimeMillis()
        Logs.debug("fetchFromDb id ${WatchlistTab.RefreshTab.tabId} end $end cost : ${end - start}", )
        callBack(result)
    }

    /**
     * 查询自选Banner
     */
    fun queryBanner() {
        val exceptionHandler = BannerExceptionHandler()
        viewModelScope.launch(exceptionHandler) {
            val response = CommonService.queryAdInfos(1033)
            response.collect(BannerAdCollector(this@NewWatchsTabViewModel))
        }
    }

    /**
     * 自选Banner请求collector
     */
    class BannerAdCollector(private val viewModel: NewWatchsTabViewModel) : FlowCollector<AdInfosResponse.Data> {
        override suspend fun emit(value: AdInfosResponse.Data) {
            collectAdInfos(value)
        }

        /**
         * 处理自选Banner请求返回数据
         */
        private fun collectAdInfos(value: AdInfosResponse.Data) {
            val model = value.adInfos?.firstOrNull()
            // With no ad info the list is empty; otherwise only the first entry becomes one
            // BannerModel, null fields turn into empty strings and checkLogin counts only when it
            // equals "1".
            val itemModel = if (model == null) {
                ArrayList<BannerModel>()
            } else {
                listOf(BannerModel(
                    model.posCode ?: "",
                    model.adId ?: "",
                    model.img ?: "",
                    model.url ?: "",
                    model.checkLogin == "1"
                ))
            }
            // Elvis binds tighter than !=, so a missing value compares as an empty list; for
            // example, an empty response before any banner was shown posts nothing.
            if (itemModel != viewModel.bannerLiveData.value?.models ?: emptyList<BannerModel>()) {
                viewModel.bannerLiveData.value = BannerItemModel(itemModel, true, 0f)
            }
        }
    }

    /**
     * 自选Banner请求Exception处理
     */
    private class BannerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * 自选Banner请求失败回调
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only logged, so bannerLiveData keeps whatever it held before.
            Logs.info("query quote banner data failed, error = $exception")
        }

    }

}
