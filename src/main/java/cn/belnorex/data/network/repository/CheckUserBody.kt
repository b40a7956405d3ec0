/*
 * Asks the server about a user through one of two encrypted providers, chosen by login state, and
 * returns the response's data; any failure is logged and then rethrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.CheckUserRequest
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.logger.Logs

/**
 * 查询用户
 */
suspend fun checkUserBody(isLogin: Boolean, request: CheckUserRequest): CheckUserResponse.Data = runCatching {
    Logs.wtf("start check user, isLogin is $isLogin")
    // Both branches send the same request, so the login flag only decides which provider carries
    // it.
    val response = if (isLogin) {
        NetProviderService.userEncryptProvider.checkUser(request)
    } else {
        NetProviderService.userNotLoginEncryptProvider.checkUser(request)
    }
    response.mapStrictSuccess()
}.onSuccess {
    Logs.wtf("check user success")
}.onFailure {
    Logs.d("check user failed, error = $it")
}.getOrThrow()
