/*
 * Runs the user check with plain parameters through userPlainProvider and returns the data from
 * mapStrictSuccess; a failure is logged at debug level and then rethrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.CheckUserRequest
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.logger.Logs

/**
 * 查询用户 明文参数
 */
suspend fun checkUserPlainBody(request: CheckUserRequest): CheckUserResponse.Data = runCatching {
    Logs.wtf("start check user plain")
    // Whatever mapStrictSuccess yields is the function's result, and anything it throws reaches
    // getOrThrow below.
    NetProviderService.userPlainProvider.checkUser(request).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("check user plain success")
}.onFailure {
    Logs.d("check user plain failed, error = $it")
}.getOrThrow()
