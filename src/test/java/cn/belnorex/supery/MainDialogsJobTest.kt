package cn.belnorex.supery

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.bootstrap.AppInitializer
import com.zenbedex.finance.app.R
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StandInState
import java.time.Duration

/**
 * Job 2: the main screen's startup dialogs come in BusinessDialogManager's queue order: the stand-in's newer release
 * (update offer, priority 90) first, and once it is given up, the day's IPO list (priority 10).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MainDialogsJobTest {
    @Test
    fun updateOfferBeforeIpoList() {
        JobRig.start()
        StandInState.release.addProperty("lastVer", "5.4.0")
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.markMigrated(app)
        AppInitializer.initApp(app)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val update = waitFor { shown()?.takeIf { it.findViewById<View>(R.id.dialog_button_left) != null } }
        assertEquals(StandInState.release["note"].asString, update.findViewById<TextView>(R.id.dialog_message).text.toString())
        update.findViewById<View>(R.id.dialog_button_left).performClick()
        waitFor { shown()?.takeIf { it !== update && it.findViewById<View>(R.id.rv_ipo) != null } }
    }

    private fun shown(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** Lets the main looper and its clock run (the queue shows the next dialog 200 ms after a dismiss) until what holds. */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
