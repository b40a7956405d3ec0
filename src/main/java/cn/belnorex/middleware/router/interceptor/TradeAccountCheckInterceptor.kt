/*
 * Gates ARouter navigation on whether the user has a trade account. Routes whose extras set the
 * need_check_trade_account flag continue only when userProtocol reports an account. Otherwise the
 * top activity opens an open-account web page and the original navigation is interrupted. Routes
 * without the flag pass straight through.
 */
package cn.belnorex.middleware.router.interceptor

import android.content.Context
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import app.activity.ActivityStackManager
import app.resources.ResourceIds3
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Interceptor(name = "Trade Account Check Interceptor", priority = 12)
class TradeAccountCheckInterceptor : IInterceptor {
    companion object {
        private const val NEED_CHECK_TRADE_ACCOUNT = "need_check_trade_account"
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // A missing extras bundle or an absent key both count as false, so unflagged routes are
        // never checked.
        val need = postcard.extras?.getBoolean(NEED_CHECK_TRADE_ACCOUNT, false) ?: false
        if (need) {
            if (MiddlewareManager.userProtocol.hasTradeAccount()) {
                callback.onContinue(postcard)
            } else {
                // Send the user to the account opening page instead
                MainScope().launch {
                    // Runs on the main dispatcher. If no activity is on the stack, nothing is
                    // opened, but the route is still interrupted below.
                    val currentActivity = ActivityStackManager.getInstance().topActivity
                    if (currentActivity != null) {
                        val url = ApiUrlBuilder
                            .buildTertiaryUrl("/open-account/")
                        Navigator.openWebPage(
                            currentActivity,
                            url,
                            currentActivity.getString(ResourceIds3.openAccountTitle)
                        )
                    }
                }
                // The interrupt fires right away rather than after the page opens, because launch
                // does not wait for its coroutine.
                val exception = RuntimeException("Account not opened, redirect to open account page.")
                callback.onInterrupt(exception)
            }
        } else {
            callback.onContinue(postcard)
        }
    }

    override fun init(context: Context) {
    }
}
