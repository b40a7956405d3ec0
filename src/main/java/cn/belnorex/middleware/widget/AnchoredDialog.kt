/*
 * Shows a dialog positioned from an anchor view's screen location. showAsDropDown turns dp offsets
 * into pixels for showAtAnchor. showAtAnchor shows the dialog first, then writes gravity and x/y
 * into its window attributes. It measures against the Activity's visible frame only when the
 * anchor's context leads to an Activity.
 */
package cn.belnorex.middleware.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.annotation.StyleRes
import cn.belnorex.utils.android.ScreenUtils
import app.resources.DefaultStyleIds

/**
 * 贴靠 anchor view 显示的 Dialog。
 */
open class AnchoredDialog(context: Context, @StyleRes themeResId: Int = DefaultStyleIds.defaultTheme) : Dialog(context, themeResId) {
    /**
     * 偏移量以 dp 为单位。
     */
    fun showAsDropDown(
        anchor: View,
        xDipOffset: Int,
        yDipOffset: Int,
        gravity: Int = Gravity.START or Gravity.TOP
    ) {
        showAtAnchor(
            anchor,
            ScreenUtils.dpToPx(xDipOffset.toFloat()),
            ScreenUtils.dpToPx(yDipOffset.toFloat()),
            gravity
        )
    }

    /**
     * Unwraps ContextWrapper.baseContext until an Activity turns up; any other non-wrapper context
     * gives null.
     */
    private fun findActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    /**
     * 偏移量以 px 为单位；能找到 Activity 时显示在 anchor 下方。
     */
    fun showAtAnchor(
        anchor: View,
        xOffset: Int,
        yOffset: Int,
        gravity: Int
    ) {
        super.show()

        val dlgWindow = window ?: return
        val wl = dlgWindow.attributes

        val context = anchor.context

        // Fallback without an Activity: the offsets are added to the anchor's raw screen position,
        // with no height, gap or frame adjustment.
        fun simplePop() = let {
            val anchorLoc = IntArray(2)
            anchor.getLocationOnScreen(anchorLoc)
            wl.gravity = gravity
            wl.x = anchorLoc[0] + xOffset
            wl.y = anchorLoc[1] + yOffset
            dlgWindow.attributes = wl
        }

        val activity = (findActivity(context) ?: return simplePop())
        val decorView = activity.window.decorView

        var showX: Int
        var showY: Int

        // 获取anchor的坐标
        val anchorLoc = IntArray(2)
        anchor.getLocationOnScreen(anchorLoc)

        // 获取decorView可见区域
        val visibleFrame = Rect() //可见区域的rect
        decorView.getWindowVisibleDisplayFrame(visibleFrame)

        showX = anchorLoc[0] + xOffset - visibleFrame.left
        // Example: anchor at (100, 400), height 48, zero offsets, visible frame left 0 and top 60,
        // 8dp = 24px: y = 400 + 48 − 60 + 24 = 412 and x = 100, which is 24px below the anchor's
        // bottom within the frame.
        showY =
            anchorLoc[1] + yOffset + anchor.height - visibleFrame.top + ScreenUtils.dpToPx(8f)

        wl.gravity = gravity
        wl.x = showX
        wl.y = showY

        dlgWindow.attributes = wl

    }

    companion object
}
