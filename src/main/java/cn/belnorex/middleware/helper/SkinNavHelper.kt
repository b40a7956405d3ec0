package cn.belnorex.middleware.helper

import android.app.Activity

/**
 * The navigation bar in the colours of the current skin.
 */
object SkinNavHelper {

    /** Paints the navigation bar with the skin's background colour. */
    @JvmStatic
    fun applyNavigationBarSkin(activity: Activity) {
        activity.window.navigationBarColor = SkinColorHelper.getBackgroundColor(activity)
    }
}
