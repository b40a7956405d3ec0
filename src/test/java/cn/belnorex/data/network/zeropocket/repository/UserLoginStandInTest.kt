/*
 * Runs UserLoginRepository and LoginRepository against local servers started by StandInServers,
 * then checks what each call did by reading the servers' recorded state through StandInState.
 * setUp must start the servers, reset their state and point InterfaceProviderService at the
 * current environment's domain before any request is made.
 */
package cn.belnorex.data.network.zeropocket.repository

import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.repository.LoginRepository
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.ZeroUtil
import cn.belnorex.data.network.zeropocket.request.login.AppUpdateCheckRequest
import cn.belnorex.data.network.zeropocket.request.login.QueryCodeParams
import config.EnvConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.StandInServers
import server.StandInState

/**
 * The zero stack's repositories against the stand-in through the env "local": the start's device upload and
 * update check, and the logins (password, sent RSA-encrypted; SMS code).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UserLoginStandInTest.TestApp::class)
class UserLoginStandInTest {

    /** The app's base Application with its own start (app.startup: ARouter, prefs, logs). */
    class TestApp : BaseApp()

    @Before
    fun setUp() {
        StandInServers.start()
        StandInState.reset()
        /**
         * The !! fails setUp at once if the current environment has no domain.
         */
        InterfaceProviderService.initProvider(EnvConfig.domainOf(EnvConfig.currentEnv())!!)
    }

    @Test
    fun startUploadsDeviceAndChecksUpdate() = runBlocking {
        UserLoginRepository().uploadDeviceInfo()
        val code = ZeroUtil.getDeviceCode()
        val deadline = System.currentTimeMillis() + 5000
        // The device upload finishes asynchronously, so this polls every 20 ms for up to five
        // seconds until the device code is recorded; if the deadline passes, the getValue below
        // throws.
        while (StandInState.devices[code] == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        ShadowLooper.idleMainLooper()
        assertEquals("5.3.7", StandInState.devices.getValue(code)["appVersion"].asString)

        val request = AppUpdateCheckRequest("5.3.7", "office", code, 1L, 0L)
        assertEquals(1, LoginRepository.appUpdateCheck(request).checkCode)
        // Raising minVer above the request's 5.3.7 changes the server's answer for the same
        // request from checkCode 1 to 3.
        StandInState.release.addProperty("minVer", "6.0.0")
        assertEquals(3, LoginRepository.appUpdateCheck(request).checkCode)
    }

    @Test
    fun passwordAndCodeLogins() = runBlocking {
        val repository = UserLoginRepository()
        val ok = repository.loginWithPwd(1, "alice", "alice-pass")
        assertEquals("0", ok.code)
        assertEquals("1000001", StandInState.userOfToken(ok.result!!.sessionId)!!.uin)
        assertEquals("1001", repository.loginWithPwd(1, "alice", "alice-wrong").code)

        // The SMS query leaves a pair keyed by the phone number; its second element is passed to
        // the login as captchaCode together with the returned key.
        val key = LoginRepository.querySms(QueryCodeParams("86", "13800000002")).captchaKey
        val sent = StandInState.captchas.getValue("13800000002").second
        val data = repository.userLoginByCaptcha("86", "13800000002", captchaCode = sent, captchaKey = key)
        assertEquals("1000002", StandInState.userOfToken(data.access_token)!!.uin)
        // After the code login succeeds, the server holds no entry for the phone.
        assertTrue(StandInState.captchas["13800000002"] == null)
    }
}
