/*
 * Wraps three UserRepository calls in suspend functions that each run the call on
 * Dispatchers.Default through withContext and return the repository's Data result to the caller.
 * verifyLoginPwd sends the old password, modifyLoginPwd sends a caller-supplied token with the new
 * password, and requestMarginStatus asks for the status of one client id.
 */
package cn.belnorex.passport.service

import cn.belnorex.data.network.entity.login.ModifyPwdRequest
import cn.belnorex.data.network.entity.login.ModifyPwdResponse
import cn.belnorex.data.network.entity.login.VerifyPwdRequest
import cn.belnorex.data.network.entity.login.VerifyPwdResponse
import cn.belnorex.data.network.entity.user.MarginUpgradeStatusResponse
import cn.belnorex.data.network.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserCodeService {

    suspend fun verifyLoginPwd(uin: String, oldPwd: String): VerifyPwdResponse.Data {
        // withContext suspends until the block finishes and returns its last expression, so any
        // exception thrown by the repository reaches the caller.
        return withContext(Dispatchers.Default) {
            val result = UserRepository.verifyPwd(
                uin = uin,
                request = VerifyPwdRequest(type = 1, oldPwd = oldPwd)
            )
            result
        }
    }

    suspend fun modifyLoginPwd(uin: String, token: String, password: String): ModifyPwdResponse.Data {
        return withContext(Dispatchers.Default) {
            val result = UserRepository.modifyPwd(
                uin = uin,
                ModifyPwdRequest(token=token, password=password, type = 1, aver = 1)
            )
            result
        }
    }

    /**
     * 请求融资融券资质验证结果
     * @param clientId Int
     */
    suspend fun requestMarginStatus(uin: Long, clientId:Int): MarginUpgradeStatusResponse.Data {
        return withContext(Dispatchers.Default) {
            UserRepository.getMarginUpgradeStatus(uin, clientId, 1)
        }
    }

}
