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

    /** The trade password change takes a new password typed digit by digit, then asks to confirm it. */
    @Test
    fun newTradePasswordTypedDigitByDigit() {
        val activity = Robolectric.buildActivity(cn.belnorex.mine.view.modify.ModifyTradePwdActivity::class.java).setup().get()
        activity.onOldPwdPassed("135790")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val grid = activity.findViewById<android.widget.EditText>(app.res3.ViewIds.grid_password)
        "246801".forEach { grid.append(it.toString()) }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val tips = activity.findViewById<TextView>(app.res3.ViewIds.tv_title_tips)
        assertEquals(activity.getString(app.res3.StringIds.confirm_new_pwd_title), tips.text.toString())
    }
}
