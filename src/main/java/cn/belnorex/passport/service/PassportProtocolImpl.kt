/*
 * Provides the passport protocol through ARouter. init subscribes to LoginResultMessenger events.
 * Each event either clears session state, when uin is empty, or reloads the user, and then the
 * handler broadcasts the new login state and uploads device info. Logout by session turns the
 * LoginService.logout2 stream into a Single of RxVoid. After a login, the user picks a company
 * account in a dialog, and an IO coroutine switches to it, with failures sent to
 * CoroutineErrorHandler. One lazily created UserLoginRepository is shared by the event handler and
 * the account switch.
 */
package cn.belnorex.passport.service

import android.annotation.SuppressLint
import android.content.Context

import androidx.fragment.app.FragmentActivity

import cn.belnorex.base.rxjava.RxVoid
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.component.AppHttpService
import cn.belnorex.data.network.zeropocket.repository.UserLoginRepository
import cn.belnorex.data.network.zeropocket.response.login.LoginResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.protocol.IPassportProtocol
import cn.belnorex.passport.bridge.jockey.PassportJockeyProvider
import cn.belnorex.passport.helper.LoginVerifyHelper
import cn.belnorex.user.service.UserManager

import com.alibaba.android.arouter.facade.annotation.Route

import app.messenger.LoginResultMessenger
import app.messenger.LoginStatusMessenger
import app.data.source.ConfigSource
import app.login2.LoginAccountDialog
import app.host2.NewsPageHost
import app.http2.NetworkClient
import app.prefs.PreferenceFacade
import jockey.JockeyBase
import events.EventBus
import events.Login

import io.reactivex.Single

import crypto.AesUtils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/belnorex_passport/belnorex_provider/PassportProtocol")
class PassportProtocolImpl : IPassportProtocol {

    /**
     * Kotlin lazy is synchronized by default, so the event handler and an IO coroutine that touch
     * it first still get a single instance.
     */
    private val repository: UserLoginRepository by lazy { createUserLoginRepository() }

    /**
     * Each call to the returned function builds a new PassportJockeyProvider for the given host.
     */
    override fun getRouteHandler(): (NewsPageHost) -> JockeyBase = { createJockeyProvider(it) }

    @SuppressLint("CheckResult")
    override fun init(context: Context) {
        super.init(context)
        // The subscription handle is not kept, and the CheckResult lint warning about that is
        // suppressed.
        EventBus.instance.observe(LoginResultMessenger::class.java)
                .subscribe {
                    handleLoginEvent(it)
                }
    }

    /**
     * The Single succeeds with RxVoid from the result of the logout stream. The logout data itself
     * is thrown away by LoginDataToVoid.
     */
    override fun logoutBySession(session: String): Single<RxVoid> =
            Single.fromPublisher(LoginService.logout2(session).map(LoginDataToVoid).toFlowable())

    override fun startVerifyLoginPwd(
        activity: FragmentActivity,
        verifySuccessAction: (() -> Unit)?,
        verifyFailedAction: ((Throwable) -> Unit)?
    ) {
        LoginVerifyHelper.verifyLoginPwd(activity, verifySuccessAction, verifyFailedAction)
    }

    override fun onLoginSuccess(
        context: Context,
        rep: LoginResponse.Data,
        selectAccount: LoginResponse.acct
    ) {
        // The picked account goes to onCompanyAccountSelected together with this instance, so the
        // switch uses the shared repository.
        LoginAccountDialog(context, rep.acctList, selectAccount, {
            onCompanyAccountSelected(context, this@PassportProtocolImpl, it)
        }).show()
    }

    private fun handleLoginEvent(message: LoginResultMessenger) {
        if (message.uin.isEmpty()) {
            // 无 uin 表示未登录
            Thread {
                NetworkClient.reset(AppHttpService.INSTANCE)
            }.start()
            MiddlewareManager.userProtocol.logout()
            MiddlewareManager.userProtocol.clearUserData()

            AesUtils.clear()
        } else {
            MiddlewareManager.userProtocol.reloadUser()
        }
        // isLoggedIn() is read only after reloadUser or logout, so the Login event and the config
        // status reflect the new state.
        EventBus.instance.post(Login(MiddlewareManager.userProtocol.isLoggedIn()))
        Logs.wtf("current thread: ${Thread.currentThread()}")
        val status = LoginStatusMessenger(MiddlewareManager.userProtocol.isLoggedIn())
        // Login state is published twice: as a Login event on events.EventBus and as a
        // LoginStatusMessenger on ConfigSource's config of bus.EventBus.
        bus.EventBus.get(ConfigSource::class.java).config.post(status)

        // Runs after both branches, so device info is uploaded for every login result.
        repositoryOf(this).uploadDeviceInfo()
    }

    companion object {

        /**
         * Lets companion functions read the private lazy field through an instance.
         */
        private val PassportProtocolImpl.userLoginRepository
            get() = repository

        private fun createJockeyProvider(it: NewsPageHost) =
            PassportJockeyProvider(it)

        private fun createUserLoginRepository() = UserLoginRepository()

        private fun repositoryOf(impl: PassportProtocolImpl) = impl.userLoginRepository

        /**
         * 在 co 线程中更改公司账号登录
         */
        private fun onCompanyAccountSelected(
            context: Context,
            impl: PassportProtocolImpl,
            acct: LoginResponse.acct
        ) {
            // A new scope is made for each selection and is tied to no lifecycle. An exception in
            // any step skips the steps after it.
            CoroutineScope(Dispatchers.IO).launch(
                CoroutineErrorHandler(CoroutineExceptionHandler.Key, context)
            ) {
                val repository = repositoryOf(impl)
                repository.changeTradeAccountLogin(acct.tradeAccount)
                // The account is saved as JSON only after changeTradeAccountLogin returns without
                // throwing, and user info is refreshed last.
                PreferenceFacade.helper.putString2(
                    "current_company_account",
                    JsonUtils.toJson(acct)
                )
                UserManager.refreshMyUserInfoAndPersist()
            }
        }
    }
}
