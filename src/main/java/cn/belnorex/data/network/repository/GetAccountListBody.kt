/*
 * Fetches the account list from userLoginProvider and returns the mapped list; a failure is logged
 * and rethrown to the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.response.login.LoginResponse
import cn.belnorex.logger.Logs

/**
 * 获取账号
 */
suspend fun getAccountListBody(): List<LoginResponse.acct> = runCatching {
    Logs.wtf("getAccountList")
    val response = InterfaceProviderService.userLoginProvider.getAccountList()
    response.mapStrictSuccess()
}.onSuccess {
    // This log has the same text as the start log, so only the failure log's error suffix tells
    // outcomes apart.
    Logs.wtf("getAccountList")
}.onFailure {
    Logs.d("getAccountList, error = $it")
}.getOrThrow()
