/*
 * Gates actions behind login. When the user protocol reports a logged-in user, the callback runs
 * at once. Otherwise the login screen is opened and an RxBus subscription waits for a LoginStatus
 * event. The subscription is kept in one shared field, so starting a new login drops any earlier
 * listener. A finish or cancel event disposes it and fires the matching callback.
 */
package cn.belnorex.middleware.agent

import rx.RxBus
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.router.internal.RouteManager
import io.reactivex.rxjava3.disposables.Disposable

/**
 * @desc 登录相关代理
 */
object LoginAgent {

    /**
     * Holds the one pending login listener. It is null until the first startLogin.
     */
    private var loginSubscription: Disposable? = null

    /**
     * 对外核对登录，有登录不做任何操作，无登录则跳登录页
     * @param onLogin 已经登录 回调
     * @param onCancel 拒绝登录 回调
     */
    fun checkLogin(onLogin: (() -> Unit)? = null, onCancel: (() -> Unit)? = null) {
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            onLogin?.invoke()
            return
        }
        Logs.info("check login action,user is not login,start login")
        startLogin(onFinish = onLogin, onCancel = onCancel)
    }

    /**
     * 登录
     * @param channel 渠道
     * @param utmSource 广告来源
     * @param utmMedium 流量组
     * @param onFinish 登录完成或者跳过，回到首页
     * @param onCancel 点击返回或者直接销毁OM
     */
    fun startLogin(
        channel: String? = null,
        utmSource: String? = null,
        utmMedium: String? = null,
        onFinish: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        RouteManager.routeTo("/belnorex_passport/LoginActivity") {
            withString("channel", channel)
            withString("utm_source", utmSource)
            withString("utm_medium", utmMedium)
        }
        // Disposing the earlier wait means an earlier caller's callbacks never fire for this
        // login.
        loginSubscription?.dispose()
        loginSubscription = RxBus.getInstance().toObservable(LoginStatus::class.java).subscribe {
            onLoginStatus(onFinish, onCancel, it)
        }
    }

    private fun onLoginStatus(
        onFinish: (() -> Unit)?,
        onCancel: (() -> Unit)?,
        status: LoginStatus?
    ) {
        when (status) {
            LoginStatus.LOGIN_FINISH -> {
                // Disposing before invoking stops later LOGIN_FINISH events from running onFinish
                // again.
                loginSubscription?.dispose()
                onFinish?.invoke()
                Logs.info("Login finish")
            }

            LoginStatus.LOGIN_CANCEL -> {
                loginSubscription?.dispose()
                onCancel?.invoke()
                Logs.info("Login cancel")
            }

            else -> {
                // Other statuses, including null, keep the subscription alive and are only logged.
                Logs.info("unknown Login Status")
            }
        }
    }
}
