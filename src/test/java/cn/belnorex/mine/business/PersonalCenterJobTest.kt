package cn.belnorex.mine.business

import androidx.lifecycle.SavedStateHandle
import cn.belnorex.data.network.entity.mine.PersonalNumModel
import cn.belnorex.mine.model.MineUiState
import cn.belnorex.passport.login.business.LoginViewModel
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInState

/** Job 28: the personal centre of a logged-in user shows the nickname and the count of users they invited. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class PersonalCenterJobTest {
    @Test
    fun loggedInHeaderAndCounts() {
        JobRig.start()
        StandInState.users.getValue("1000002").invitedBy = "1000001"
        // The personal centre's page refreshes on the login event that the user's info posts.
        var loginEvent: Boolean? = null
        eventbus.EventBus.forType(account.LoginEvent::class.java).liveEvent.observeForever { loginEvent = it }
        val login = LoginViewModel(SavedStateHandle())
        login.login("alice", "alice-pass", "", "1000001", null) { throw AssertionError(it) }
        JobRig.await { login.loginResultLiveData.value }
        assertEquals(true, JobRig.await { loginEvent })

        val model = PersonalCenterViewModel()
        model.loadPersonalCenter()
        val items = JobRig.await { model.items.value?.takeIf { list -> list.any { it is PersonalNumModel && it.rewardNum == 1 } } }
        val header = items.filterIsInstance<MineUiState>().single()
        assertTrue(header.isLoggedIn)
        assertEquals("alice", header.privacyPolicy)
    }

    /** The header's VIP mark follows the user's VIP status, not the push setting: alice, not a VIP, gets none with push on. */
    @Test
    fun vipMarkFollowsVipStatusNotPush() {
        JobRig.start()
        val login = LoginViewModel(SavedStateHandle())
        login.login("alice", "alice-pass", "", "1000001", null) { throw AssertionError(it) }
        JobRig.await { login.loginResultLiveData.value }
        val host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val binder = cn.belnorex.mine.viewbinder.UserInfoViewBinder()
        val holder = binder.onCreateViewHolder(android.view.LayoutInflater.from(host), android.widget.FrameLayout(host))
        binder.onBindViewHolder(holder, MineUiState(true).apply { isPushEnabled = true })
        assertEquals(false, cn.belnorex.middleware.manager.MiddlewareManager.userProtocol.isVipUser())
        assertEquals(android.view.View.GONE, holder.vipIconView.visibility)
    }
}
