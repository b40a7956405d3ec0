package cn.belnorex.openaccount.business

import account.openstatus.OpenAccountStatusHelper
import app.account.review.OpenAccountCard
import cn.belnorex.constant.OpenAccountStatus
import cn.belnorex.middleware.manager.MiddlewareManager
import jobs.JobRig
import jobs.loginAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 7: the open-account status page shows the open-account card to a user without an account; a user with one is complete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class OpenAccountStatusJobTest {
    @Test
    fun statusFollowsTheUsersAccount() {
        JobRig.start()
        val app = RuntimeEnvironment.getApplication()
        loginAs("bob", "bob-pass")
        val model = OpenAccountStatusViewModel(app)
        model.loadStatus(app)
        assertTrue(model.reasonsLiveData.value!!.single() is OpenAccountCard)

        loginAs("alice", "alice-pass")
        assertEquals(OpenAccountStatus.COMPLETE, OpenAccountStatusHelper.getOpenAccountStatus())
        assertTrue(MiddlewareManager.userProtocol.isOpenAccount())
    }
}
