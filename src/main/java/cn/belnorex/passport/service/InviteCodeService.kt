package cn.belnorex.passport.service

import cn.belnorex.data.network.entity.login.CodeRelationRequest
import cn.belnorex.data.network.entity.login.InviteCodeResponse
import cn.belnorex.data.network.repository.LoginRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object InviteCodeService {

    /**
     * 创建邀请关系
     */
    suspend fun createInviteCodeRelation(invitedCode: String): InviteCodeResponse.Data {
        // The request runs in the Dispatchers.Default context, and any exception from the repository reaches
        // the caller of this suspend function.
        return withContext(Dispatchers.Default) {
            LoginRepository.createInviteCodeRelation(CodeRelationRequest(invitedCode))
        }
    }
}
