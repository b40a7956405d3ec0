/*
 * Sends a user switch setting through the login provider and returns the value of mapStrictSuccess
 * on the response. Any exception is logged, then rethrown by getOrThrow.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.login.UserSwitchParams
import cn.belnorex.logger.Logs

suspend fun UserRepository.setUserSwitch(value: String, index: Int): Any = runCatching {
    Logs.wtf("start to update user data")
    val res = InterfaceProviderService.userLoginProvider.setUserSwitch(
        UserSwitchParams(
            switch = value,
            type = index
        )
    )
    res.mapStrictSuccess()
}.onSuccess {
    Logs.wtf("get margin upgrade status success")
}.onFailure {
    Logs.error("get margin upgrade status failed, error = $it")
}.getOrThrow()
