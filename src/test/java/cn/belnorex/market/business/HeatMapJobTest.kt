/*
 * Drives HeatMapViewModel and HeatMapActivity after JobRig.start() and waits for results with
 * JobRig.await. The model test checks the ordered industries and the total for one filter value,
 * and that -1 returns all three rows. The screen test walks the dialog's view tree to find an
 * option by its string resource, clicks it and then submit, and reads the activity's filter model.
 */
package cn.belnorex.market.business

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.belnorex.market.view.HeatMapActivity
import jobs.JobRig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 11: the HK heat map shows the market's industries with their change and number of stocks, best first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class HeatMapJobTest {
    @Test
    fun hkIndustries() {
        JobRig.start()
        val model = HeatMapViewModel()
        model.loadHeatMap("1", 38, 30, "0")
        val data = JobRig.await { model.getHeatMapData().value }
        // Each row is flattened to name, change percent and count, so order and values are checked
        // in one comparison.
        assertEquals(listOf("Insurance 1.13 1", "Software 0.75 1", "Retail -1.02 1"), data.list!!.map { "${it.induName} ${it.induChgPct} ${it.induTotal}" })
        assertEquals("3", data.total)
        val all = HeatMapViewModel().apply { loadHeatMap("1", 38, -1, "0") } // the turnover filter's "All"
        assertEquals(3, JobRig.await { all.getHeatMapData().value }.list!!.size)
    }

    /** The heat map screen's filter button opens the filter; a limit chosen there and submitted becomes the screen's filter. */
    @Test
    fun filterOpensAndApplies() {
        JobRig.start()
        val screen = Robolectric.buildActivity(HeatMapActivity::class.java).setup().get()
        screen.findViewById<View>(app.res2.ViewIds.tv_filter).performClick()
        // Advances the main looper 100 ms so the work posted by the click runs and the dialog is
        // showing before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Collects every TextView under a view, depth first; a leaf that is not a TextView
        // contributes nothing.
        fun texts(v: View): List<TextView> = (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
            ?: listOfNotNull(v as? TextView)
        val shown = texts(dialog.window!!.decorView)
        val option = screen.getString(resources.Strings.heatMapLimitOption7)
        (shown.firstOrNull { it.text.toString() == option } ?: error("no $option in ${shown.map { it.text }}")).performClick()
        dialog.findViewById<View>(app.resources.R.id.submitButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(dialog.isShowing)
        // Limit option 7 turns into sortField 7 once submitted.
        assertEquals(7, screen.getFilterModel().sortField)
    }
}
