/*
 * Wraps account-opening network calls (trade password check, change and setup, application info
 * update, living-data upload and living-detection verification) so each runs on Dispatchers.IO.
 * Each call is wrapped in runCatching, logs a start line, then a success or failure line, and ends
 * with getOrThrow. Failures are therefore logged here and still rethrown to the caller. Most calls
 * go through NetProviderService.userEncryptProvider; the upload goes through ossProvider.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapCodeSuccess
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.openaccount.ApplicationInfoReq
import cn.belnorex.data.network.entity.openaccount.ChangeTradePwdReq
import cn.belnorex.data.network.entity.openaccount.CheckTradePwdReq
import cn.belnorex.data.network.entity.openaccount.SetTradePwdReq
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Holds no state of its own, so the methods can be called in any order and from any coroutine.
 */
object OpenAccountRepository {
    suspend fun checkTradePwd(uin: String, req: CheckTradePwdReq) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("check trade pwd start")
            // The provider's response is passed through mapStrictSuccess, so the returned value is
            // whatever that mapping yields.
            NetProviderService.userEncryptProvider.checkTradePwd(uin, req).mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("check trade pwd success")
        }.onFailure {
            Logs.error("check trade pwd failed, error = $it")
        }.getOrThrow()
    }


    suspend fun changeTradePassword(uin: String, req: ChangeTradePwdReq) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("change trade pwd start")
                // This call maps its response with mapCodeSuccess, whereas checkTradePwd and
                // updateApplicationInfo use mapStrictSuccess.
                NetProviderService.userEncryptProvider.changeTradePassword(uin, req).mapCodeSuccess()
            }.onSuccess {
                Logs.wtf("change trade pwd success")
            }.onFailure {
                Logs.error("change trade pwd failed, error = $it")
            }.getOrThrow()
        }

    suspend fun initializePassword(uin: String, req: SetTradePwdReq) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("set trade pwd start")
                NetProviderService.userEncryptProvider.initializePassword(uin, req).mapCodeSuccess()
            }.onSuccess {
                Logs.wtf("set trade pwd success")
            }.onFailure {
                Logs.error("set trade pwd failed, error = $it")
            }.getOrThrow()
        }

    suspend fun updateApplicationInfo(uin: String, req: ApplicationInfoReq) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("update application info start")
                NetProviderService.userEncryptProvider.updateApplicationInfo(uin, req).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("update application info success")
            }.onFailure {
                Logs.error("update application info failed, error = $it")
            }.getOrThrow()
        }

    /**
     * typeKey is not sent with the request; it appears only in the failure log to tell uploads
     * apart.
     */
    suspend fun uploadLivingData(
        file: File,
        typeKey: String,
        query: Map<String, String>
    ) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("upload living data start")
                // Only the file and query map reach the uploader; no uin is passed here.
                NetProviderService.ossProvider.uploadUser(file, query).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("upload living data success")
            }.onFailure {
                Logs.error("upload living data failed, typeKey = $typeKey, error = $it")
            }.getOrThrow()
        }



    suspend fun verifyLivingDetection(uin: String, appId: String) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("verify living detection start")
                NetProviderService.userEncryptProvider.verifyLivingDetection(uin, appId).mapCodeSuccess()
            }
        }.also {
            it.onSuccess { Logs.wtf("verify living detection success") }
            it.onFailure { Logs.error("verify living detection failed, error = $it") }
        }.getOrThrow()
}
