/*
 * Queries an sms code through the user login provider and returns the response's Data, which has
 * the same type as the email code result.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.login.QueryCodeParams
import cn.belnorex.data.network.zeropocket.response.login.QueryCodeNewResponse
import cn.belnorex.logger.Logs

suspend fun querySmsResult(params: QueryCodeParams): QueryCodeNewResponse.Data = kotlin.runCatching {
    Logs.wtf("start query sms")
    // The result of mapStrictSuccess is returned as is. Any exception from this call reaches
    // onFailure for logging before getOrThrow rethrows it.
    InterfaceProviderService.userLoginProvider.querySms(params).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("query sms success")
}.onFailure {
    Logs.error("query sms failed, error = $it")
}.getOrThrow()
