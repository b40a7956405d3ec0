package cn.belnorex.supery

import android.os.Looper
import android.view.View
import app.bootstrap.AppInitializer
import com.zenbedex.finance.app.R
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StandInServers
import java.time.Duration

/** Job 1: the first start asks for consent; agreeing records it, shows the stand-in's splash ad, then opens MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SplashJobTest {
    @Test
    fun consentThenAdThenMain() {
        StandInServers.start()
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertFalse(AppInitializer.isMigrated(app))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_button_top).performClick()
        assertTrue(AppInitializer.isMigrated(app))
        // The stand-in's ad for slot 1006 (3 s) is shown with its countdown, then the main screen opens.
        val timeLeft = splash.findViewById<View>(R.id.tv_time_left)
        JobRig.await { timeLeft.takeIf { it.isShown } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(MainActivity::class.java.name), started)
        assertTrue(splash.isFinishing)
    }
}
