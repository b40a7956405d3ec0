/*
 * Logs alice in with LoginViewModel and checks two phones with ModifyLoginAccountViewModel. It
 * requests a code for the accepted phone and binds it through QueryCodeViewModel. Finally it
 * expects UserManager to hold the bound number and a password login with that number to succeed.
 */
package cn.belnorex.passport.login.business

import androidx.lifecycle.SavedStateHandle
import cn.belnorex.data.network.zeropocket.repository.UserLoginRepository
import cn.belnorex.middleware.model.Status
import cn.belnorex.user.service.UserManager
import jobs.JobRig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInState

/** Job 6: a logged-in user checks a new phone, gets its SMS code and binds it; the phone then logs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class ModifyLoginAccountJobTest {
    @Test
    fun bindNewPhone() {
        JobRig.start()
        val login = LoginViewModel(SavedStateHandle())
        login.login("alice", "alice-pass", "", "1000001", null) { throw AssertionError(it) }
        // Waits for the login result, so the account steps below run as the logged-in user.
        JobRig.await { login.loginResultLiveData.value }

        val account = ModifyLoginAccountViewModel()
        account.checkPhone("86", "13800000002")
        assertTrue(JobRig.await { account.phoneCheckState.value }.first is Status.Failed)
        account.checkPhone("86", "13900000009")
        // phoneCheckState still holds the Failed pair from the first check; takeIf keeps the wait
        // going until the new check posts Success.
        assertEquals(Status.Success, JobRig.await { account.phoneCheckState.value?.takeIf { it.first == Status.Success } }.first)
        account.querySms("13900000009", "86")
        // The pair's second element is the key that bindPhone takes along with the code.
        val key = JobRig.await { account.queryCodeState.value }.second

        val code = QueryCodeViewModel()
        code.bindPhone("86", "13900000009", StandInState.captchas.getValue("13900000009").second, key)
        JobRig.await { code.requestThrowable.value?.let { throw it }; code.bindPhoneMutableLiveData.value }
        assertEquals("13900000009", UserManager.getPhoneNum2())
        assertEquals("0", runBlocking { UserLoginRepository().loginWithPwd(1, "13900000009", "alice-pass") }.code)
    }
}
