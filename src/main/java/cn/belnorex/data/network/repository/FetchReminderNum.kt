/*
 * Fetches the reminder count from the market provider and logs the attempt and outcome. Any
 * exception thrown by the call is caught, logged and turned into a null result.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.logger.Logs

suspend fun fetchReminderNum(
): Int? {
    return runCatching {
        Logs.wtf("start to get reminder num")
        NetProviderService.marketProvider.getReminderNum().mapBusinessSuccess()
    }.apply {
        if (isSuccess) {
            Logs.wtf("get reminder num success")
        }
        exceptionOrNull()?.let {
            Logs.error("get reminder num failed, error = $it")
        }
    }.getOrNull()
}
