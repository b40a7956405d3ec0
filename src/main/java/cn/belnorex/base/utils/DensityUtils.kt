/*
 * Converts dp and sp to pixels and reads screen sizes and the navigation-bar height. The dp
 * conversion rounds half up by adding 0.5 before truncating. The sp conversion rounds to the
 * nearest integer and includes the user's font scale through scaledDensity. The null-context dp2px
 * falls back to the system display metrics.
 */
package cn.belnorex.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * dp/sp conversions and screen sizes; the overloads without a context use the system display
 * metrics.
 */
object DensityUtils {

    /**
     * Adding 0.5 and then truncating rounds half up for positive values. For example, 10dp at
     * density 2.75 gives 27.5 + 0.5 = 28. A negative value truncates toward zero instead: -10dp
     * gives -27.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    /**
     * A null context uses Resources.getSystem(). Its density can differ from the activity's
     * context.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        if (context == null) dp(dp) else dpToPx(context, dp)

    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dp(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dp(dp.toFloat())

    /**
     * roundToInt throws on NaN. scaledDensity scales with the font size the user chose, so 14sp
     * grows when the user picks larger text.
     */
    @JvmStatic
    fun sp(sp: Float): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity).roundToInt()

    /**
     * These are the context's current display metrics, which track orientation, not fixed physical
     * sizes.
     */
    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidth(context: Context): Int = screenWidth(context)

    @JvmStatic
    fun getScreenHeight(context: Context): Int = screenHeight(context)

    /** The height of the navigation bar as the system declares it, 0 when it declares none. */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the platform declares no such dimension. That is why the
        // check below tests id > 0.
        val res = context.resources
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getNavBarHeight(context: Context): Int = getNavigationBarHeight(context)
}
