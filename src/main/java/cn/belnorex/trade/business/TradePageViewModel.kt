/*
 * Supplies a trading page with two observable values: a single banner fetched from an ad service
 * and an account-status snapshot. queryBanner collects a flow of ad responses, turns the first ad
 * into a one-item banner list and publishes it only when it differs from what is already shown.
 * updateTradeState builds the status from the user protocol, unless a loop state is cached, in
 * which case a fixed snapshot from that cache is published instead.
 */
package cn.belnorex.trade.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.entity.om.AdInfosResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.LoopStateHolder
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.model.BannerModel
import cn.belnorex.middleware.service.CommonService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.asset.model.AccountStatusModel

class TradePageViewModel : ViewModel() {

    val bannerLiveData = MutableLiveData<BannerItemModel>()
    val tradeStateLiveData = ExternalLiveData<AccountStatusModel>()

    private val loopStateCache = LoopStateHolder()

    fun queryBanner() {
        // Exceptions thrown by the query or while collecting reach BannerExceptionHandler instead
        // of propagating as uncaught.
        viewModelScope.launch(BannerExceptionHandler()) {
            // Ad position 1034; the second argument keeps its default
            val flow = CommonService.queryAdInfos(1034)
            flow.collect {
                handleAdInfos(it)
            }
        }
    }

    private fun handleAdInfos(data: AdInfosResponse.Data) {
        // Only the first ad is used; a null or empty ad list gives an empty list, null fields
        // become empty strings, and checkLogin counts as true only for the exact string "1".
        val bannerList = data.adInfos?.firstOrNull()?.let {
            listOf(
                BannerModel(
                    it.posCode.orEmpty(),
                    it.adId.orEmpty(),
                    it.img.orEmpty(),
                    it.url.orEmpty(),
                    it.checkLogin == "1"
                )
            )
        } ?: ArrayList()
        val bannerItemModels = bannerLiveData.value?.models.orEmpty()
        // List equality compares element by element, so if nothing has been shown yet (value null)
        // and the response has no ads, both sides are empty and nothing is published.
        if (bannerList != bannerItemModels) {
            bannerLiveData.value = BannerItemModel(bannerList, true)
        }
    }

    fun updateTradeState(showIndex: Int) {
        // A cached loop state takes precedence, and the showIndex argument is then ignored.
        if (loopStateCache.hasLoopState()) {
            applyLoopState()
            return
        }
        // HS counts as ready only when an account exists and isPasswordSet returns false; FNZ only
        // when an active account exists and no upgrade is needed.
        val hsReady = MiddlewareManager.userProtocol.getAccount().isNotEmpty()
                && !MiddlewareManager.userProtocol.isPasswordSet()
        val fnzReady = MiddlewareManager.userProtocol.hasActiveFNZTradingAcct()
                && !MiddlewareManager.userProtocol.isNeedUpgrade()
        val showNoobGuide = MiddlewareManager.userProtocol.isNewUser()
        val showCustomerIcon = true
        tradeStateLiveData.value = AccountStatusModel(
            showIndex, hsReady, fnzReady, showNoobGuide,
            showCustomerIcon, NotificationPopupHelper.isMaintenanceActive()
        )
    }

    private fun applyLoopState() {
        // Missing cached state falls back to index 0 and false flags, while the VA flags are
        // always true and maintenance always false, whatever NotificationPopupHelper reports.
        tradeStateLiveData.value = AccountStatusModel(
            showIndex = loopStateCache.loopState?.showIndex ?: 0,
            hasActiveHSAcct = loopStateCache.loopState?.hsReady ?: false,
            hasActiveFNZAcct = loopStateCache.loopState?.fnzReady ?: false,
            hasActiveVAAcct = true,
            canOpenVAAcct = true,
            systemMaintenance = false
        )
    }

    companion object {

        private class BannerExceptionHandler :
            AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

            /**
             * Nothing is posted here, so bannerLiveData keeps its previous value.
             */
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logs.d("query personal center banner data failed, error = $exception")
            }

        }

    }
}
