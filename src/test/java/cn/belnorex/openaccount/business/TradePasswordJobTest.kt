package cn.belnorex.openaccount.business

import app.account.review.ErrorStatus
import jobs.JobRig
import jobs.loginAs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.OpenAccountStandIn

/** Job 8: the trade password is set (typed twice), then reset, through the set-password screen's view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class TradePasswordJobTest {
    @Test
    fun setThenResetTradePassword() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        for (password in listOf("135790", "246802")) {
            val model = SetTradePwdViewModel()
            model.submitNewPassword(password)
            model.submitNewPassword(password)
            assertEquals(ErrorStatus.Idle, JobRig.await { model.getResultLiveData().value })
            assertEquals(password, OpenAccountStandIn.tradePasswords["10001"])
        }
    }
}
