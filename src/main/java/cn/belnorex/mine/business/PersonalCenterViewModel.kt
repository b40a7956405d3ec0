/*
 * Builds the personal center page as a LiveData list of items by delegating to a MinePageViewModel
 * builder, which holds the banner, personal counts, point count and account data. Each loader runs
 * in viewModelScope and stores its result in the builder. It then republishes items by rebuilding
 * the list from the builder. loadPersonalCenter decides from the user's agreement and account
 * state whether counts and accounts are loaded. Failures in the count and banner loaders are only
 * logged, and the earlier values stay in place.
 */
package cn.belnorex.mine.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.entity.login.CardCountResponse
import cn.belnorex.data.network.entity.login.PiStatusResponse
import cn.belnorex.data.network.entity.mine.PersonalNumModel
import cn.belnorex.data.network.entity.om.AdInfosResponse
import cn.belnorex.data.network.repository.LoginRepository
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.repository.PointRepository
import cn.belnorex.data.network.zeropocket.response.login.LoginResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.BannerModel
import cn.belnorex.middleware.service.CommonService
import cn.belnorex.mine.model.MinePageViewModel
import cn.belnorex.user.service.UserManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PersonalCenterViewModel : ViewModel() {
    val items = MutableLiveData<List<Any>>()
    private val listBuilder = MinePageViewModel()
    /**
     * Keeps the last fetched account list so that refresh and the other loaders rebuild with the
     * same accounts. It is null until loadPersonalCenter succeeds, and it is reset to null when
     * that load fails.
     */
    private val accounts = MutableLiveData<List<LoginResponse.acct>?>()

    init {
        // The first list is built before any network data arrives.
        items.value = listBuilder.buildItems()
    }

    fun refresh() {
        listBuilder.resetBanner()
        items.value = buildItems()
    }

    fun buildItems(): List<Any> {
        return listBuilder.buildItems(accounts.value)
    }

    fun loadPersonalNum() {
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.error("query personal center num data failed, error = $throwable")
        }
        viewModelScope.launch(handler) {
            // Both requests start at once, so awaiting the point count first does not make them
            // run one after the other. If either request throws, the handler logs the error and
            // neither value is stored.
            val personalNumAsync = async { MarketRepository.getPersonalNum() }
            val pointCountAsync = async { MarketRepository.getReminderNum() }

            listBuilder.pointCount = pointCountAsync.await()

            // A null personal number result becomes PersonalNumModel(0, 0), so the builder never
            // holds null here.
            listBuilder.personalNum = personalNumAsync.await() ?: PersonalNumModel(0, 0)
            items.value = buildItems()
        }
    }

    fun loadBanner() {
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.error("query personal center banner data failed, error = $throwable")
        }
        viewModelScope.launch(handler) {
            // Each emission of the flow passes through handleBanners, so the banner can change
            // more than once during one load.
            CommonService.queryAdInfos(1037).collect { handleBanners(it) }
        }
    }

    private fun handleBanners(data: AdInfosResponse.Data) {
        // Only the first ad is used, and a checkLogin value of "1" is the only one that sets the
        // flag to true.
        val banner = data.adInfos?.firstOrNull()?.let {
            listOf(
                BannerModel(
                    it.posCode.orEmpty(),
                    it.adId.orEmpty(),
                    it.img.orEmpty(),
                    it.url.orEmpty(),
                    it.checkLogin == "1"
                )
            )
        } ?: ArrayList<BannerModel>()
        // The list is rebuilt only when the banner list differs by equals, which avoids posting an
        // unchanged list again.
        if (banner != listBuilder.banner.models) {
            listBuilder.banner.models = banner
            items.value = buildItems()
        }
    }

    fun loadPersonalCenter() {
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logs.warnThrowable(throwable)
            accounts.value = null
            items.value = listBuilder.buildItems(null)
        }

        viewModelScope.launch(handler) {
            var accountList: List<LoginResponse.acct>? = null
            if (MiddlewareManager.userProtocol.isSignedAgreement()) {
                // loadPersonalNum launches its own coroutine, so it is not awaited here, and its
                // failures never reach this handler.
                loadPersonalNum()
                UserManager.refreshMyUserInfoAndPersist()
            } else {
                listBuilder.personalNum.clear()
                listBuilder.pointCount = null
            }

            // Accounts are fetched only when both checks pass. Otherwise accountList stays null
            // and the list is built without accounts.
            if (MiddlewareManager.userProtocol.isOpenAccount() && MiddlewareManager.userProtocol.isSignedAgreement()) {
                accountList = LoginRepository.getAccountList()
            }

            accounts.value = accountList
            items.value = listBuilder.buildItems(accountList)
        }
    }

    private suspend fun getPiStatusAsync(): PiStatusResponse.Data {
        return LoginRepository.getPiStatus(
            MiddlewareManager.userProtocol.getToken(), MiddlewareManager.userProtocol.getUserType()
        )
    }

    private suspend fun getSignInStatusAsync(): Boolean {
        Logs.wtf("user is not company client, not esop client")
        return PointRepository.getSignInStatus()?.status == 1
    }

    private suspend fun queryCardCountAsync(): CardCountResponse.Data {
        return LoginRepository.queryCardCount(
            MiddlewareManager.userProtocol.getToken()
        )
    }
}
