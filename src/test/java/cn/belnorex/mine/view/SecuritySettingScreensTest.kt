package cn.belnorex.mine.view

import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 29: the security settings and trusted devices pages open (their React Native content is not rebuilt). */
@RunWith(RobolectricTestRunner::class)
class SecuritySettingScreensTest {
    @Test
    fun securityAndDevicePagesOpen() {
        for (cls in listOf(SecuritySettingRnActivity::class.java, DeviceManageRnActivity::class.java)) {
            val activity = Robolectric.buildActivity(cls).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
            assertEquals(cls.simpleName, content.text.toString())
        }
        // The gesture page shows the account rows (avatar) that its verify presenter fills.
        val gesture = Robolectric.buildActivity(cn.belnorex.mine.view.gesture.GesturePwdActivity::class.java).setup().get()
        assertEquals(true, gesture.findViewById<android.view.View>(cn.belnorex.mine.R.id.avatarImage)?.isShown)
    }
}
