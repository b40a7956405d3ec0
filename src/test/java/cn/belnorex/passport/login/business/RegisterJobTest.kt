/*
 * Registers a phone through LoginViewModel with a code read from StandInState, then links an
 * invite code to the new user. Picks area 852 from AreaCodeViewModel and sends it through a code
 * login. Opens LoginActivity on stored preferences and checks the area and phone it shows.
 */
package cn.belnorex.passport.login.business

import androidx.lifecycle.SavedStateHandle
import cn.belnorex.passport.service.QueryCodeService
import cn.belnorex.user.service.UserManager
import jobs.JobRig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInState

/** Job 4: a new user registers with the SMS code sent to the phone, is logged in, then enters an invite code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class RegisterJobTest {
    @Test
    fun registerWithCodeThenInviteCode() {
        JobRig.start()
        // The returned key is unused here; the call only needs to issue a code, so that captchas
        // has an entry for the phone.
        runBlocking { QueryCodeService.queryCode("86", "13800000003") }
        val code = StandInState.captchas.getValue("13800000003").second
        val model = LoginViewModel(SavedStateHandle())
        var error: Throwable? = null
        // register takes the phone with its +86 prefix, whereas queryCode took the area and number
        // apart; errors reach the callback and are rethrown inside the wait.
        model.register("+8613800000003", "carol-pass", code) { error = it }
        val uin = JobRig.await { error?.let { throw it }; model.loginResultLiveData.value }.uin
        assertEquals(uin, UserManager.getUin2())
        // A non-null login on StandInState shows that the new credentials were stored.
        assertNotNull(StandInState.login("13800000003", "carol-pass"))

        runBlocking { InviteCodeViewModel().createInviteCodeRelation("AL1CE") }
        assertEquals("1000001", StandInState.users.getValue(uin).invitedBy)
    }

    /** Jobs 3 and 4: the area picked from the area-code list is the one the SMS login sends; the new user is kept in it. */
    @Test
    fun pickedAreaCodeIsSentWithTheLogin() {
        JobRig.start()
        val areas = AreaCodeViewModel("86")
        areas.loadAreaCodes(RuntimeEnvironment.getApplication())
        // The result's first element is the area list; first throws if no entry has Code 852.
        val picked = JobRig.await { areas.getResultLiveData().value }.first.first { it.Code == "852" }
        val login = LoginViewModel(SavedStateHandle())
        login.getAreaCodeLiveData().value = picked.Code
        val area = login.getAreaCodeLiveData().value!!
        // The same area value goes to both the code request and verifyCodeLogin, so the stored
        // user's area shows which one the login sent.
        val key = runBlocking { QueryCodeService.queryCode(area, "61234567") }.captchaKey
        val model = QueryCodeViewModel()
        model.verifyCodeLogin("61234567", area, key, StandInState.captchas.getValue("61234567").second)
        JobRig.await { model.loginThrowable.value?.let { throw it }; model.loginMutableLiveData.value }
        assertEquals("852", StandInState.users.values.single { it.phone == "61234567" }.areaCode)
    }

    /** Job 3: the login page opens on the last login's area code and phone. */
    @Test
    fun loginPageKeepsTheLastAreaCodeAndPhone() {
        JobRig.start()
        // The preferences are written before the activity is built, so the page finds them when it
        // starts.
        app.prefs.PreferenceFacade.putString("LAST_NAME", "61234567")
        app.prefs.PreferenceFacade.putString("LAST_AREA_CODE", "852")
        app.prefs.PreferenceFacade.writeStringWithSuffix("KEY_REGISTER_AREA_CODE", value = "852")
        val page = org.robolectric.Robolectric.buildActivity(cn.belnorex.passport.login.view.LoginActivity::class.java).setup().get()
        // Runs the work posted to the main looper before the fields are read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("+852", page.findViewById<android.widget.TextView>(app.resources3.ViewIds.tvAreaCode).text.toString())
        assertEquals("61234567", page.findViewById<android.widget.TextView>(app.resources3.ViewIds.etPhoneNum).text.toString())
    }
}
