/*
 * Turns blocking OpenAccountRepository calls into suspend functions that run on a background
 * dispatcher and hand the repository result straight back. The trade-password check and the
 * living-data upload use Dispatchers.Default, while the other two use Dispatchers.IO.
 */
package cn.belnorex.openaccount.service

import cn.belnorex.data.network.entity.openaccount.ApplicationInfoReq
import cn.belnorex.data.network.entity.openaccount.ApplicationInfoResp
import cn.belnorex.data.network.entity.openaccount.CheckTradePwdReq
import cn.belnorex.data.network.entity.openaccount.CheckTradePwdResponse
import cn.belnorex.data.network.repository.OpenAccountRepository
import cn.belnorex.logger.Logs
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OpenAccountService {

    suspend fun checkTradePwd(
        uin: String,
        req: CheckTradePwdReq
    ): CheckTradePwdResponse.Data {
        return withContext(Dispatchers.Default) {
            OpenAccountRepository.checkTradePwd(uin, req)
        }
    }

    suspend fun updateApplicationInfo(uin: String, applicationInfoReq: ApplicationInfoReq): ApplicationInfoResp.Data {
        return withContext(Dispatchers.IO) {
            OpenAccountRepository.updateApplicationInfo(uin, applicationInfoReq)
        }
    }

    /**
     * Returns the server's oid for the uploaded file, or an empty string when the response carries
     * none.
     */
    suspend fun uploadLivingData(key: String, file: File): String {
        return withContext(Dispatchers.Default){
            try {
                val type = "user"
                val level = "INFO"
                val desc = "desc"
                // Each upload sends the same fixed level, type and desc metadata, whatever the key
                // or file.
                val map = mapOf("level" to level, "type" to type, "desc" to desc)

                val data = OpenAccountRepository.uploadLivingData(file, key, map)
                val oid = data.oid ?: ""
                oid
            } catch (e: Throwable) {
                Logs.error("upload single living file failed, key = $key, error = $e")
                throw e
            }
        }
    }

    /**
     * Whatever the repository returns is discarded; only a thrown exception signals failure.
     */
    suspend fun verifyLivingDetection(uin: String, appId: String) {
        withContext(Dispatchers.IO) {
            OpenAccountRepository.verifyLivingDetection(uin, appId)
        }
    }
}
