package cn.belnorex.data.network.repository

import android.text.TextUtils
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.market.HotStockRecommendSwitchStatusReq
import cn.belnorex.data.network.entity.watchlist.UpdateSyncFlagResponse
import cn.belnorex.data.network.entity.watchlist.UpdateTabOrderRequest
import cn.belnorex.data.network.entity.watchlist.UpdateTabRequest
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupOrderParams
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupOrderRequest
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupParams
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupRequest
import cn.belnorex.logger.Logs

class MarketRepository {

    /**
     * Returns an empty string on success; a non-success code becomes NetRequestFailedException,
     * which is logged and then rethrown.
     */
    suspend fun updateHotStockRecommendStatus(req: HotStockRecommendSwitchStatusReq): String {
        return runCatching {
            Logs.wtf("start to update hot stock recommend status")
            NetProviderService.marketProvider.updateHotStockRecommendStatus(req).map {
                if (it.isCodeSuccess()) {
                    return@map ""
                }
                throw NetRequestFailedException(it.code, it.msg)
            }
        }.onSuccess {
            Logs.wtf("update hot stock recommend status success")
        }.onFailure {
            Logs.error("update hot stock recommend status failed, error = $it")
        }.getOrThrow()
    }

    /**
     * Unlike the other calls here, any failure is logged and turned into null instead of rethrown,
     * so callers must treat null as a failed update.
     */
    suspend fun updateSyncFlag(flag: Int): UpdateSyncFlagResponse.Data? {
        return runCatching {
            Logs.wtf("start to update sync flag")
            NetProviderService.marketProvider.updateSyncFlag(flag).map {
                // A strict success without data makes !! throw; runCatching catches that too, so
                // it also ends as null.
                if (it.isStrictSuccess()) return@map it.data!!
                throw NetRequestFailedException(it.code, it.msg)
            }
        }.onSuccess {
            Logs.wtf("update sync flag success")
        }.onFailure {
            Logs.error("update sync flag failed, error = $it")
        }.getOrNull()
    }

    suspend fun updateSyncFund(): UpdateSyncFlagResponse.Data {
        return runCatching {
            Logs.wtf("start to update sync fund")
            NetProviderService.marketProvider.updateSyncFund().map {
                // Here the same !! failure is rethrown by getOrThrow, so a returned value always
                // carries data.
                if (it.isStrictSuccess()) return@map it.data!!
                throw NetRequestFailedException(it.code, it.msg)
            }
        }.onSuccess {
            Logs.wtf("update sync fund success")
        }.onFailure {
            Logs.error("update sync fund failed, error = $it")
        }.getOrThrow()
    }

    suspend fun updateTab(request: UpdateTabRequest): Any? {
        return runCatching {
            Logs.wtf("start to update tab")
            InterfaceProviderService.portfolioProvider.updateTab(UpdateGroupRequest().apply {
                // TextUtils.equals accepts null, so display maps to true only for exactly "1";
                // null or any other value gives false. A null name is sent as an empty string.
                setParams(UpdateGroupParams(request.tabId, request.name.orEmpty(), TextUtils.equals(request.display, "1")))
            }).mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("update tab success")
        }.onFailure {
            Logs.error("update tab failed, error = $it")
        }.getOrThrow()
    }

    suspend fun updateTabOrder(request: UpdateTabOrderRequest): Any? {
        return runCatching {
            Logs.wtf("start to update tab order")
            InterfaceProviderService.portfolioProvider.updateTabOrder(UpdateGroupOrderRequest().apply {
                // Copies the tab order into a new ArrayList, so later changes to the request's
                // list do not reach the sent params.
                setParams(UpdateGroupOrderParams(ArrayList(request.tabOrder)))
            }).mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("update tab order success")
        }.onFailure {
            Logs.error("update tab order failed, error = $it")
        }.getOrThrow()
    }

}
