/*
 * Asks the verify code provider for an email code with the given params, and returns the
 * response's Data while logging start, success and failure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.login.EmailQueryCodeParams
import cn.belnorex.data.network.zeropocket.response.login.QueryCodeNewResponse
import cn.belnorex.logger.Logs

suspend fun queryEmailCodeResult(params: EmailQueryCodeParams): QueryCodeNewResponse.Data = kotlin.runCatching {
    Logs.wtf("start query sms")
    InterfaceProviderService.verifyCodeProvider.queryEmailCode(params).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("query sms success")
}.onFailure {
    // The failure is logged here and then rethrown unchanged by getOrThrow, so callers must still
    // handle it.
    Logs.error("query sms failed, error = $it")
}.getOrThrow()
