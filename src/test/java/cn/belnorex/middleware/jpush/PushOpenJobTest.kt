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
            notificationExtras = """{"url":"/belnorex_middleware/SuperPdfActivity"}"""
        }
        JPushReceiver().onNotifyMessageOpened(app, message)
        val started = JobRig.await { shadowOf(app).nextStartedActivity }
        assertEquals("cn.belnorex.middleware.component.SuperPdfActivity", started.component!!.className)
    }
}
