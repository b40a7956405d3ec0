/*
 * Fetches the personal num model from the news provider and logs each attempt and its outcome. It
 * returns null when the call or its business check fails.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.entity.mine.PersonalNumModel
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.logger.Logs

suspend fun fetchPersonalNum(
): PersonalNumModel? {
    return runCatching {
        Logs.wtf("start to get personal num")
        InterfaceProviderService.newsProvider.getPersonalNum().mapBusinessSuccess()
    }.apply {
        if (isSuccess) {
            Logs.wtf("get personal num success")
        }
        // The cause is only logged here, because getOrNull hides it from callers.
        exceptionOrNull()?.let {
            Logs.error("get personal num failed, error = $it")
        }
    }.getOrNull()
}
