/*
 * Asks the encrypted user provider whether the account for uin can be deleted, logs the start and
 * the outcome, and returns the response data or rethrows the failure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.user.AccountIfCanDeleteResponse
import cn.belnorex.logger.Logs

internal suspend fun accountIfCanDeleteBlock(uin: String): AccountIfCanDeleteResponse.Data {
    return runCatching {
        Logs.wtf("start to query account if can delete")
        NetProviderService.userEncryptProvider.queryAccountIfCanDelete(uin).mapStrictSuccess()
    }.onSuccess {
        Logs.wtf("query account if can delete success")
    }.onFailure {
        // Only a fixed message is logged here, and the error itself reaches the caller through
        // getOrThrow.
        Logs.error("query account if can delete failed")
    }.getOrThrow()
}
