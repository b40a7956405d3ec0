package cn.belnorex.mine.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorRes2
import cn.belnorex.middleware.helper.SkinHelper
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.mine.R
import cn.belnorex.skin.component.SkinManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job 30: the theme and colour pages keep the chosen skin and up/down colours, and the app applies them; the first
 *  notification switch changes the user's first switch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SettingsJobTest {
    @Test
    fun darkSkin() {
        val theme = Robolectric.buildActivity(ThemeSettingActivity::class.java).setup().get()
        clickRow(theme, 2) // system, light, dark
        assertEquals("dark", SkinHelper.getSkinType())
        assertTrue(SkinManager.getInstance().isDarkSkin())
        // Only the chosen row shows its check icon; for the dark row at position 2 that gives
        // GONE, GONE, VISIBLE.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), radios(theme))
    }

    @Test
    fun greenUp() {
        val colours = Robolectric.buildActivity(ColorSettingActivity::class.java).setup().get()
        clickRow(colours, 1) // red up, green up
        assertTrue(StockColorHelper.isGreenUpRedDown())
        // Choosing green up makes greenMain the colour used for a rise.
        assertEquals(ColorRes2.greenMain, StockColorHelper.getUpColorRes())
        assertEquals(listOf(View.GONE, View.VISIBLE), radios(colours))
    }

    @Test
    fun settingsOpenCommonSettings() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // mapNotNull skips positions that have no bound holder or no tv_title, so only laid-out
        // rows with a title are counted.
        val titles = (0 until rows(settings).adapter!!.itemCount).mapNotNull {
            rows(settings).findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_title)?.text?.toString()
        }
        // The failure message is the list of titles that were found.
        assertTrue(titles.toString(), settings.getString(R.string.mine_common_setting) in titles)
    }

    @Test
    @Config(application = jobs.JobApp::class)
    fun networkCheckReachesTheServer() {
        jobs.JobRig.start()
        // detectAll starts both checks, and each result is awaited separately because the two can
        // finish in either order.
        val check = cn.belnorex.mine.business.NetWorkDetctionViewModel().apply { detectAll() }
        assertTrue(jobs.JobRig.await { check.primaryResult.value }.endsWith("Response Successful"))
        assertTrue(jobs.JobRig.await { check.secondaryResult.value }.endsWith("Response Successful"))
    }

    @Test
    @Config(application = jobs.JobApp::class)
    fun firstNotificationSwitchChanges() {
        jobs.JobRig.start()
        jobs.loginAs("alice", "alice-pass")
        val page = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Rows: the system settings entry, a gap, the first group's title, then its switch (setting_option_3).
        page.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.switch_button).performClick()
        jobs.JobRig.await { server.PassportStandIn.switchesOf("1000001").takeIf { it.startsWith("N") } }
    }

    /**
     * The theme, colour and settings pages all use the id recyclerView, while the notification
     * page's list uses recycler_view.
     */
    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recyclerView)

    private fun clickRow(activity: Activity, position: Int) {
        // Without the first idle the list may not have bound the holder yet, so
        // findViewHolderForAdapterPosition returns null and the !! throws. The second idle lets
        // the click's effects finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rows(activity).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun radios(activity: Activity): List<Int> {
        val list = rows(activity)
        // Every adapter position needs a bound holder here, or the !! throws, so the whole list
        // must be laid out at the configured screen size.
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.iv_right_icon).visibility
        }
    }
}
