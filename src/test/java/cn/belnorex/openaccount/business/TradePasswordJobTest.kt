package cn.belnorex.openaccount.business

import app.account.review.ErrorStatus
import jobs.JobRig
import jobs.loginAs
import cn.belnorex.middleware.manager.MiddlewareManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.OpenAccountStandIn

/** Job 8: a first trade password is set where the user info asks for one; the trade password is set (typed twice), then reset, through the set-password screen's view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class TradePasswordJobTest {
    @Test
    fun setThenResetTradePassword() {
        JobRig.start()
        // dave's opened account has no trade password: the refreshed user info leaves that step open until one is set.
        loginAs("dave", "dave-pass")
        val clients = MiddlewareManager.getUserClientProtocol()
        runBlocking { clients.refreshClientList() }
        assertFalse(clients.isLoggedInClient())
        SetTradePwdViewModel().apply { submitNewPassword("112233"); submitNewPassword("112233") }
        JobRig.await { OpenAccountStandIn.tradePasswords["1000004"] }
        runBlocking { clients.refreshClientList() }
        assertTrue(clients.isLoggedInClient())

        loginAs("alice", "alice-pass")
        for (password in listOf("135790", "246802")) {
            val model = SetTradePwdViewModel()
            model.submitNewPassword(password)
            model.submitNewPassword(password)
            assertEquals(ErrorStatus.Idle, JobRig.await { model.getResultLiveData().value })
            assertEquals(password, OpenAccountStandIn.tradePasswords["1000001"])
        }
    }
}
