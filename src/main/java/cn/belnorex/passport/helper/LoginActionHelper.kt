/*
 * Holds login helpers: a phone-number check to run before login, and the copy of a login response
 * into UserManager followed by its persistence.
 */
package cn.belnorex.passport.helper

import cn.belnorex.data.network.zeropocket.response.login.LoginResponse
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.user.service.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 登录 Action Helper、用于密码登录、验证码登录等登录的行为封装
 */
object LoginActionHelper {


    fun interface LoginErrorAction {

        fun onError(errorType: Int)
    }

    /**
     * Only loginType 0 is checked. For example, loginType 1 returns true at once, while loginType
     * 0 with a number that fails AccountUtils.isValidPhoneNumber reports -1 to the action and
     * returns false.
     */
    fun validateLogin(loginType: Int, account: String, areaCode: String, loginErrorAction: LoginErrorAction?): Boolean {
        // 仅当手机号登录，且手机号验证不通过时，才提示错误
        if (loginType != 0) {
            return true
        }
        if (AccountUtils.isValidPhoneNumber(areaCode, account)) {
            return true
        }
        if (loginErrorAction != null) {
            loginErrorAction?.onError(-1)
        }
        return false
    }

    /**
     * 转换为 Passport 模块的用户信息
     */
    suspend fun convertUserInfo(data: LoginResponse.Data) {
        // The setters run on the main dispatcher. Null fields are stored as empty strings, custId
        // fills both uin and account, and access_token fills both session and access token.
        // persistMyUserInfo runs after this block, back on the caller's context.
        withContext(Dispatchers.Main) {
            UserManager.setUin2(data.custId ?: "")
            UserManager.setSession2(data.access_token ?: "")
            UserManager.setLoginId2(0L)
            UserManager.setAccessToken2(data.access_token ?: "")
            UserManager.setQuotToken2(data.quotToken ?: "")
            UserManager.setRefreshToken2(data.refresh_token.value ?: "")
            UserManager.setCustType2(data.custType ?: "")
            UserManager.setAccount2(data.custId ?: "")
        }
        UserManager.persistMyUserInfo(data)
    }
}
