/*
 * The first test hands JPushReceiver an opened NotificationMessage whose extras carry a route, and
 * it checks which activity gets started. The second test builds PushTransparentActivity with a
 * custom push JSON string and reads every text in the dialog it shows.
 */
package cn.belnorex.middleware.jpush

import android.app.Application
import org.robolectric.RuntimeEnvironment
import cn.jpush.android.api.NotificationMessage
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 32: opening a push notification opens the page its "url" extra names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class PushOpenJobTest {
    @Test
    fun openedNotificationOpensItsPage() {
        JobRig.start()
        val app = RuntimeEnvironment.getApplication()
        val message = NotificationMessage().apply {
            msgId = "m-1"
            // The extras are a JSON string whose "url" is a route path, and the path must resolve
            // to SuperPdfActivity's class name.
            notificationExtras = """{"url":"/belnorex_middleware/SuperPdfActivity"}"""
        }
        JPushReceiver().onNotifyMessageOpened(app, message)
        // The receiver is given the application as its context, so the started activity is read
        // from the application's shadow.
        val started = JobRig.await { shadowOf(app).nextStartedActivity }
        assertEquals("cn.belnorex.middleware.component.SuperPdfActivity", started.component!!.className)
    }

    /** A push meant for another client opens a dialog that names that client. */
    @Test
    fun pushForAnotherClientNamesIt() {
        JobRig.start()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), cn.belnorex.middleware.umeng.PushTransparentActivity::class.java)
            .putExtra("KEY_PUSH_CUSTOM_STR", """{"type":1,"content":{"businessType":2,"user":{"client":99999}}}""")
        org.robolectric.Robolectric.buildActivity(cn.belnorex.middleware.umeng.PushTransparentActivity::class.java, intent).setup()
        // A ViewGroup gives the texts of all its children, taken depth-first. A TextView leaf
        // gives its own text, and any other view gives nothing.
        fun texts(v: android.view.View): List<String> = (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
            ?: listOfNotNull((v as? android.widget.TextView)?.text?.toString())
        val shown = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
        // The collected texts are the failure message, so a failed check shows what the dialog
        // actually showed.
        org.junit.Assert.assertTrue(shown.toString(), shown.any { "99999" in it })
    }
}
