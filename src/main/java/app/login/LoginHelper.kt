/*
 * Opens the passport login screen and waits on the event bus for its outcome. login routes with
 * the channel and utm extras, then replaces any earlier subscription with a LoginStatus observer
 * kept in loginDisposable. The first finish or cancel event disposes that observer and runs the
 * matching callback, so only the latest pending login keeps its callbacks. checkLogin and
 * runWhenLoggedIn run the action immediately when the user is logged in and otherwise start this
 * login flow.
 */
package app.login

import app.margin.RouteNavigator
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.agent.LoginStatus
import cn.belnorex.middleware.manager.MiddlewareManager
import events.EventBus
import io.reactivex.rxjava3.disposables.Disposable

object LoginHelper {

    @JvmStatic
    fun login(
        channel: String? = null,
        utmSource: String? = null,
        utmMedium: String? = null,
        loginAction: (() -> Unit)? = null,
        cancelLogin: (() -> Unit)? = null
    ) {
        RouteNavigator.routeTo("/belnorex_passport/LoginActivity") {
            withString("channel", channel)
            withString("utm_source", utmSource)
            withString("utm_medium", utmMedium)
        }
        // Disposing the previous observer drops the callbacks of any earlier login that has not
        // finished.
        loginDisposable?.dispose()
        loginDisposable = EventBus.instance.observe(LoginStatus::class.java)
            .subscribe {
                when (it) {
                    LoginStatus.LOGIN_FINISH -> {
                        // The observer is disposed before the callback runs, so later status
                        // events cannot invoke it again.
                        loginDisposable?.dispose()
                        loginAction?.invoke()
                        Logs.wtf("Login finish")
                    }
                    LoginStatus.LOGIN_CANCEL -> {
                        loginDisposable?.dispose()
                        cancelLogin?.invoke()
                        Logs.wtf("Login cancel")
                    }
                    else -> Logs.wtf("unknown Login Status")
                }
            }
    }

    private var loginDisposable: Disposable? = null

    /**
     * Same behaviour as checkLogin under a different name.
     */
    @JvmStatic
    fun runWhenLoggedIn(loginAction: (() -> Unit)? = null, cancelAction: (() -> Unit)? = null) =
        checkLogin(loginAction, cancelAction)

    @JvmStatic
    fun checkLogin(loginAction: (() -> Unit)? = null, cancelAction: (() -> Unit)? = null) {
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            loginAction?.invoke()
        } else {
            Logs.wtf("check login action,user is not login,start login")
            login(loginAction = loginAction, cancelLogin = cancelAction)
        }
    }
}
