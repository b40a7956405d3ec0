/*
 * Runs two remote calls on the IO dispatcher, logs when each starts, succeeds or fails, and
 * rethrows any failure to the caller. checkIp passes its response through mapBusinessSuccess,
 * while getKaInterval uses a different provider and mapStrictSuccess.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.KaIntervalResponse
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 描述: api 仓库
 *
 */
object CommonRepository {

    /**
     * 诊断IP
     */
    suspend fun checkIp() = withContext(Dispatchers.IO) {
        // runCatching captures exceptions from both the call and the mapper so they can be logged
        // first. getOrThrow then rethrows them, so callers still see the original exception.
        runCatching {
            Logs.wtf("start to check ip")
            return@runCatching InterfaceProviderService.commonProvider.checkIp().mapBusinessSuccess()
        }.onSuccess {
            Logs.wtf("check ip success")
        }.onFailure {
            Logs.wtf("check ip failed, error = $it")
        }.getOrThrow()
    }

    /**
     * 获取心跳间隔
     */
    suspend fun getKaInterval(): KaIntervalResponse.Data = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start get interval")
            return@runCatching NetProviderService.userPlainProvider.getKaInterval().mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("get interval success")
        }.onFailure {
            // This failure is logged at error level, unlike checkIp, which uses wtf.
            Logs.error("get interval failed, error = $it")
        }.getOrThrow()
    }

}
