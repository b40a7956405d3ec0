package cn.belnorex.middleware.protocol

import android.content.Context
import androidx.fragment.app.FragmentActivity
import cn.belnorex.base.rxjava.RxVoid
import cn.belnorex.data.network.zeropocket.response.login.LoginResponse
import com.alibaba.android.arouter.facade.template.IProvider
import app.messenger.RouteProvider
import io.reactivex.Single

/**
 * 登录模块接口 - 提供登录相关服务
 */
interface IPassportProtocol : RouteProvider, IProvider {
    /**
     * 初始化 - 提供 Context
     */
    override fun init(context: Context) {}

    /**
     * 开始验证登录密码
     * @param activity 当前Activity
     * @param verifySuccessAction 验证成功的动作
     * @param verifyFailedAction 验证失败的动作
     */
    fun startVerifyLoginPwd(
        activity: FragmentActivity,
        verifySuccessAction: (() -> Unit)? = null,
        verifyFailedAction: ((Throwable) -> Unit)? = null
    )

    /**
     * 登出 - 通过 session
     * @param session 会话
     * @return 登出结果
     */
    fun logoutBySession(session: String): Single<RxVoid>

    /**
     * 登录成功后处理
     */
    fun onLoginSuccess(context: Context, rep: LoginResponse.Data, selectAccount: LoginResponse.acct)
}
