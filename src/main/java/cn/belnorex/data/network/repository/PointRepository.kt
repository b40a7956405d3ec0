/*
 * Queries the point sign-in status on the IO dispatcher and returns its mapped data. Unlike the
 * upload call, a failure here is logged and turned into null, so a null result can mean the
 * request failed.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.mine.SignInStatusResponse
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PointRepository {
    suspend fun getSignInStatus(): SignInStatusResponse.Data? = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to query point sign in status")
            NetProviderService.pointProvider.getSignInStatus()
                .mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("query point sign in status success")
        }.onFailure {
            Logs.error("query point sign in status failed, error = $it")
        }.getOrNull()
    }
}
