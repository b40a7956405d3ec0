/*
 * Registers an ARouter provider for the open-account protocol. It reports whether the account is
 * opened from the user's password status, and it supplies a factory for route handlers.
 */
package cn.belnorex.openaccount.service

import android.content.Context
import cn.belnorex.middleware.protocol.IOpenAccountProtocol
import cn.belnorex.user.service.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.jockey2.GoJockeyHandler
import app.host2.NewsPageHost
import jockey.JockeyBase
import account.openstatus.OpenAccountStatusHelper
import state.ResultCode

/**
 * ARouter looks this provider up by this path string, so callers must use exactly this path.
 */
@Route(path = "/belnorex_open_account/belnorex_provider/OpenAccountProtocol")
class OpenAccountProtocolImpl : IOpenAccountProtocol {
    override fun isAccountOpened(): Boolean {
        val result = OpenAccountStatusHelper.mapPwdStatus(UserManager.getPwdStatus2())
        // Only a CodeOne mapping of getPwdStatus2() counts as opened; every other result returns false.
        return result is ResultCode.CodeOne
    }

    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * Each call of the returned lambda builds a fresh GoJockeyHandler bound to the host passed in.
     */
    override fun getRouteHandler(): (NewsPageHost) -> JockeyBase = { GoJockeyHandler(it) }
}
