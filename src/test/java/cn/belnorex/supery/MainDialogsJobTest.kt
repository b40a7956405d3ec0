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
 * (update offer, priority 90) comes first, and giving it up closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MainDialogsJobTest {
    @Test
    fun updateOfferFirst() {
        JobRig.start()
        StandInState.release.addProperty("lastVer", "5.4.0")
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.markMigrated(app)
        AppInitializer.initApp(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val update = waitFor { shown()?.takeIf { it.findViewById<View>(R.id.dialog_button_left) != null } }
        assertEquals(StandInState.release["note"].asString, update.findViewById<TextView>(R.id.dialog_message).text.toString())
        update.findViewById<View>(R.id.dialog_button_left).performClick()
        waitFor { update.takeIf { !it.isShowing } }
        // Destroyed, so that its observers of app-wide events leave with it.
        main.pause().stop().destroy()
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
