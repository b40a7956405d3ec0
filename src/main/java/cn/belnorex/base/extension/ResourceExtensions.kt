/*
 * Reads colors, drawables, strings and sizes from a Resources instance that getResourcesInstance
 * picks on each call: the current activity first, then the application context, then system
 * resources. Forms with an Int receiver forward to the plain functions, and the px helpers convert
 * using the display metrics.
 */
package cn.belnorex.base.extension

import android.content.res.Resources
import android.util.TypedValue

import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import app.activity.ActivityStackManager
import cn.belnorex.base.component.BaseApp

/**
 * alphaPercent is a fraction of 255 that goes into the top byte over the color's RGB; for example
 * 0.5 gives 127 (0x7F), so 0xFF0000 becomes 0x7FFF0000.
 */
fun withAlpha(alphaPercent: Float, color: Int): Int =
    ((alphaPercent * 255).toInt() shl 24 or (color and 0x00ffffff))


@ColorInt
fun getColorValue(@ColorRes id: Int) = getResourcesInstance().getColor(id, null)

@ColorInt
@JvmName("colorValueOf")
fun @receiver:ColorRes Int.getColorValue() = getColorValue(this)

/**
 * Rounds to the nearest pixel by adding 0.5 before truncating; at density 2.75, 10dp gives 27.5 +
 * 0.5, which truncates to 28.
 */
fun dpToPx(dp: Float) = getResourcesInstance().run {
    (dp * displayMetrics.density + 0.5f).toInt()
}

@JvmName("floatDpToPx")
fun Float.dpToPx() = dpToPx(this)

fun getDrawableValue(@DrawableRes id: Int) = getResourcesInstance().getDrawable(id)

@JvmName("drawableValueOf")
fun @receiver:DrawableRes Int.getDrawableValue() = getDrawableValue(this)

// 优先取当前 Activity，其次 Application，最后使用系统资源
fun getResourcesInstance(): Resources {
    // Resolved on every call, so the values follow whichever activity is current at that moment.
    val context = ActivityStackManager.instance.currentActivity ?: BaseApp.getAppContext()
    return context.resources ?: Resources.getSystem()
}

/**
 * Uses the display's scaled density and truncates the result, with no 0.5 rounding as in dpToPx.
 */
fun Int.spToPx() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP, toFloat(),
    getResourcesInstance().displayMetrics
).toInt()

fun getStringArrayValue(@ArrayRes id: Int) = getResourcesInstance().getStringArray(id)

/**
 * An id of 0 gives an empty string and skips the lookup.
 */
fun getStringValue(@StringRes id: Int) =
    if (id == 0) "" else getResourcesInstance().getString(id)

@JvmName("stringValueOf")
fun @receiver:StringRes Int.getStringValue() = getStringValue(this)

fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any?) =
    if (id == 0) "" else getResourcesInstance().getString(id, *formatArgs)

/** The same, for callers that write the string id first: `StringIds.holdCount.getFormattedString(n)`. */
@JvmName("getFormattedStringOf")
fun Int.getFormattedString(vararg formatArgs: Any?): String = cn.belnorex.base.extension.getFormattedString(this, *formatArgs)
