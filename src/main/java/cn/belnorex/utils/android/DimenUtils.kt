package cn.belnorex.utils.android

/** The callers that say DimenUtils mean ScreenUtils. */
typealias DimenUtils = ScreenUtils

/** dp in pixels of the screen's density, unrounded. */
fun dpToPx(dp: Float): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density
