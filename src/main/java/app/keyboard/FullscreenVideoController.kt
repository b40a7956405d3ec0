/*
 * Moves a WebView's custom video view into a full-screen window and takes it back out.
 * showCustomView adds the view to the container and switches the window to full screen with
 * immersive, navigation-hiding system UI, unlocking the orientation if the screen is in portrait.
 * hideCustomView removes the view, clears the full-screen flag, reapplies white system bars and
 * locks the screen to portrait. Only one custom view is held at a time, and hideCustomView does
 * nothing unless showCustomView stored one.
 */
package app.keyboard

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import app.systembar.SystemBarConfig
import cn.belnorex.middleware.bridge.jockey.view.fragment.WebFullScreenListener

class FullscreenVideoController(
    private val activity: Activity,
    private val containerView: ViewGroup
) : WebFullScreenListener {
    /**
     * Non-null exactly while a custom view is shown; hideCustomView checks it to decide whether to
     * restore the window.
     */
    private var customView: View? = null

    override fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        customView = view
        customView?.let {
            // MATCH_PARENT, so the video fills the container in both directions.
            containerView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            enterFullscreen()
        }
    }

    override fun hideCustomView() {
        customView?.let {
            containerView.removeView(it)
            restoreWindowFlags()
            customView = null
        }
    }

    private fun restoreWindowFlags() {
        val attrs = activity.window.attributes
        // Clears only FLAG_FULLSCREEN by and-ing with its inverse, leaving the other window flags
        // unchanged; the attributes must be set back for the change to apply.
        attrs.flags = attrs.flags and (WindowManager.LayoutParams.FLAG_FULLSCREEN).inv()
        activity.window.attributes = attrs

        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        //清除全屏标记
        SystemBarConfig.builder(activity)
            .setStatusDrawable(ColorDrawable(Color.WHITE))
            .setStatusDarkDrawable(ColorDrawable(Color.BLACK))
            .setApplyNavigation(2)
            .setStatusDark(true)
            .setNavDrawable(ColorDrawable(Color.WHITE))
            .setNavDarkDrawable(ColorDrawable(Color.BLACK))
            .build()
            .apply()

        //恢复竖屏
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    private fun enterFullscreen() {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        SystemBarConfig.builder(activity)
            .setStatusDrawable(ColorDrawable(Color.WHITE))
            .setStatusDarkDrawable(ColorDrawable(Color.BLACK))
            .setApplyNavigation(2)
            .setStatusDark(true)
            .build()
            .applyOverlay()

        activity.window.decorView.apply {
            systemUiVisibility =
                systemUiVisibility or (View.SYSTEM_UI_FLAG_IMMERSIVE) or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        // Only a portrait screen is unlocked to UNSPECIFIED, letting the system choose the
        // orientation; restoreWindowFlags later forces portrait either way.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
