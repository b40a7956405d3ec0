/*
 * Sends an id number check for a uin and reduces the reply to a plain outcome: an empty string on
 * success, or an exception otherwise.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.login.IdCheckRequest
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

suspend fun idNumberCheckResult(uin: String, request: IdCheckRequest): String = kotlin.runCatching {
    Logs.wtf("start id number check")
    NetProviderService.userPlainProvider.idNumberCheck(uin, request).map { baseResponse ->
        if (baseResponse.isCodeSuccess) {
            ""
        } else {
            // The response's code and msg go into the exception, so whoever catches it can tell
            // why the check failed.
            throw NetRequestFailedException(baseResponse.code, baseResponse.msg)
        }
    }
}.onSuccess {
    Logs.wtf("id number check success")
}.onFailure {
    Logs.error("id number check failed, error = $it")
}.getOrThrow()
