package cn.belnorex.utils.android

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.WindowManager
import kotlin.math.roundToInt

/**
 * Screen sizes and dp/sp conversions. The conversions without a context use the system display
 * metrics.
 */
object ScreenUtils {

    private val metrics get() = Resources.getSystem().displayMetrics

    /** dp to px, truncated (as TypedValue.complexToDimensionPixelOffset). */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * metrics.density).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    /** dp to px, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPxRounded(dp: Float): Int = (dp * metrics.density).roundToInt()

    @JvmStatic
    fun dpToPxRounded(dp: Int): Int = dpToPxRounded(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPxRounded(dp)

    @JvmStatic
    fun spToPx(sp: Float): Int = (sp * metrics.scaledDensity).roundToInt()

    @JvmStatic
    fun spToPx(sp: Int): Int = spToPx(sp.toFloat())

    @JvmStatic
    fun pxToDp(px: Int): Int = (px / metrics.density).roundToInt()

    @JvmStatic
    fun pxToDp(px: Float): Int = (px / metrics.density).roundToInt()

    @JvmStatic
    fun px2dp(px: Int): Int = pxToDp(px)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The size of the app window area of the default display. */
    @JvmStatic
    fun getWindowSize(context: Context): Point {
        val dm = context.resources.displayMetrics
        return Point(dm.widthPixels, dm.heightPixels)
    }

    /** The full size of the display, system bars included. */
    @JvmStatic
    fun getRealScreenSize(context: Context): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = wm.maximumWindowMetrics.bounds
            point.set(bounds.width(), bounds.height())
        } else {
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getRealSize(point)
        }
        return point
    }

    /** The window size in portrait order: x is the shorter side. */
    @JvmStatic
    fun getAdjustedScreenSize(context: Context): Point {
        val size = getWindowSize(context)
        return if (size.x > size.y) Point(size.y, size.x) else size
    }

    @JvmStatic
    fun setHeight(view: View, height: Int) {
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setStatusBarHidden(activity: Activity?, hidden: Boolean) {
        val window = activity?.window ?: return
        if (hidden) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
