package cn.belnorex.openaccount.business

import account.openstatus.OpenAccountStatusHelper
import android.app.Activity
import android.view.View
import app.account.review.OpenAccountCard
import app.activity.ActivityStackManager
import cn.belnorex.constant.OpenAccountStatus
import cn.belnorex.middleware.bridge.jockey.view.JockeyActivity
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import jobs.JobRig
import jobs.loginAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 7: the open-account status page shows the open-account card to a user without an account, its button opens the
 * open-account page; a user with one is complete. */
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
        val card = model.reasonsLiveData.value!!.single() as OpenAccountCard
        // Its button opens the bundled config's openAccountUrl: the open-account page that the order page's refusal opens.
        // The app tracks its activities and routes from the Application of its first start in the process (AppInitializer
        // and the router start once); the tests before this one built other Applications, so this one is handed to both.
        app.registerActivityLifecycleCallbacks(ActivityStackManager.instance.activityCallbacks)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        card.openAccountButton.clickListener!!.onClick(View(host))
        val page = JobRig.await { shadowOf(app).nextStartedActivity }
        assertEquals(JockeyActivity::class.java.name, page.component!!.className)
        assertEquals(ApiUrlBuilder.buildTertiaryUrl("/open-account/"), page.getStringExtra("web.url"))

        loginAs("alice", "alice-pass")
        assertEquals(OpenAccountStatus.COMPLETE, OpenAccountStatusHelper.getOpenAccountStatus())
        assertTrue(MiddlewareManager.userProtocol.isOpenAccount())
    }
}
