/*
 * Verifies the uin's common-use device through the encrypted user provider, logs the start and the
 * outcome, and returns the response data or rethrows whatever failed.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.user.VerifyCommonUseDeviceResponse
import cn.belnorex.logger.Logs

internal suspend fun verifyCommonDeviceData(
    uin: String
): VerifyCommonUseDeviceResponse.Data {

    return runCatching {
        Logs.wtf("start to verify device granted")
        // Any exception from the call or from mapStrictSuccess is caught by runCatching, logged in
        // onFailure, then rethrown by getOrThrow.
        NetProviderService.userEncryptProvider.verifyCommonDevice(uin).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("verify device granted success")
    }.onFailure { error ->
        Logs.error("verify device granted failed, error = $error")
    }.getOrThrow()
}
