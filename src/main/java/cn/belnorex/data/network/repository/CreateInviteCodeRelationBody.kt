/*
 * Creates an invite relation through passProvider and returns the invite code data; errors are
 * logged and then thrown again by getOrThrow, so callers must handle them.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.CodeRelationRequest
import cn.belnorex.data.network.entity.login.InviteCodeResponse
import cn.belnorex.logger.Logs

/**
 * 创建邀请关系
 */
suspend fun createInviteCodeRelationBody(request: CodeRelationRequest): InviteCodeResponse.Data = runCatching {
    Logs.wtf("start create invite code relation")
    // The success log below runs only when this call and mapStrictSuccess both complete without
    // throwing.
    NetProviderService.passProvider.createInviteCodeRelation(request).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("create invite code relation success")
}.onFailure {
    Logs.d("create invite code relation failed, error = $it")
}.getOrThrow()
