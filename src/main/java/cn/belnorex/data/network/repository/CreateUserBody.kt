/*
 * Creates a user through the encrypted not-logged-in provider or the plain provider and returns
 * the response's data; failures are logged and rethrown.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.user.CreateUserRequest
import cn.belnorex.data.network.entity.user.CreateUserResponse
import cn.belnorex.logger.Logs

/**
 * 创建用户
 */
suspend fun createUserBody(useNewApiTmpKeyRequest: Boolean, request: CreateUserRequest): CreateUserResponse.Data = runCatching {
    Logs.wtf("start create user, useNewApiTmpKeyRequest is $useNewApiTmpKeyRequest")
    // True uses the same provider checkUserBody uses when not logged in; false uses the provider
    // checkUserPlainBody uses.
    val response = if (useNewApiTmpKeyRequest) {
        NetProviderService.userNotLoginEncryptProvider.createUser(request)
    } else {
        NetProviderService.userPlainProvider.createUser(request)
    }
    response.mapStrictSuccess()
}.onSuccess {
    Logs.wtf("create user success")
}.onFailure {
    Logs.d("create user failed, error = $it")
}.getOrThrow()
