package cn.belnorex.utils.android

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The status bar: its height, translucency, icon colour and the display cutout.
 */
object StatusBarUtils {

    /** The height of the system status bar in px, 0 when the system names none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /** Lays the window out under the status bar. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun setFullscreenLayout(window: Window) {
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** A transparent status bar over the window's own layout. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun setTranslucent(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        setFullscreenLayout(window)
    }

    /** Lets the window reach into the display cutout. */
    @JvmStatic
    fun setCutoutAlways(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            else
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
    }

    /** Dark status bar icons when [light] (a light status bar), light icons otherwise. */
    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) = setLightMode(activity, light)
}
