/*
 * Requests an SMS code and reads it back from StandInState. Resets alice's password through
 * ForgetPwdViewModel with that code and the returned key, then logs in through UserLoginRepository
 * with the new and then the old password.
 */
package cn.belnorex.passport.login.business

import cn.belnorex.data.network.zeropocket.repository.UserLoginRepository
import cn.belnorex.passport.service.QueryCodeService
import jobs.JobRig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInState

/** Job 5: a user who forgot the password sets a new one with the SMS code; the next login takes only the new one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class ForgetPasswordJobTest {
    @Test
    fun resetByPhoneCode() {
        JobRig.start()
        val key = runBlocking { QueryCodeService.queryCode("86", "13800000001") }.captchaKey
        // The pair's second element is the code issued for that phone; it is read directly instead
        // of from a message.
        val code = StandInState.captchas.getValue("13800000001").second
        val model = ForgetPwdViewModel()
        model.resetPasswordByPhone("86", "13800000001", "alice-new1", code, key)
        JobRig.await { model.requestThrowable.value?.let { throw it }; model.resetPasswordResult.value }

        val repository = UserLoginRepository()
        assertEquals("0", runBlocking { repository.loginWithPwd(1, "alice", "alice-new1") }.code)
        // The old password now gets code 1001 instead of 0, so the reset replaced it rather than
        // adding a second password.
        assertEquals("1001", runBlocking { repository.loginWithPwd(1, "alice", "alice-pass") }.code)
    }
}
