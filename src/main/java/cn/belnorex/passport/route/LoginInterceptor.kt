/*
 * Holds back ARouter navigation until the user has logged in. A route whose extras set
 * need_to_login to true, while the user protocol reports no login, starts a login flow and
 * continues from that flow's completion callback. Every other route continues at once.
 */
package cn.belnorex.passport.route

import android.content.Context

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager

import app.login.LoginHelper

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

@Interceptor(priority = 11)
class LoginInterceptor : IInterceptor {

    override fun init(context: Context) {
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // A null postcard or missing extras counts as not requiring login, so such routes pass
        // straight through.
        val need = postcard?.extras?.getBoolean("need_to_login", false) ?: false
        val logon = MiddlewareManager.userProtocol.isLoggedIn()
        if (need && !logon) {
            Logs.wtf("need to login first")
            // Continue the route only after the login flow has finished
            LoginHelper.login(null, null, null, {
                continueChain(callback, postcard)
            })
        } else {
            callback?.onContinue(postcard)
        }
    }

    companion object {
        private fun continueChain(callback: InterceptorCallback?, postcard: Postcard?) {
            callback?.onContinue(postcard)
        }
    }
}
