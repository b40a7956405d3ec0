/*
 * Sets padding, backgrounds and text styling on views. A second group of functions forwards to the
 * first group under other names.
 */
package cn.belnorex.base.extension

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

//region View
fun View.bottomPadding(value: Int) =
    setPadding(paddingLeft, paddingTop, paddingRight, value)

/**
 * Changes only the top padding and reads the other three paddings back from the view.
 */
fun View.topPadding(value: Int) =
    setPadding(paddingLeft, value, paddingRight, paddingBottom)

fun View.backgroundDrawable(value: Drawable?) {
    // Calls the deprecated setter, and the suppression keeps its warning out of the build.
    @Suppress("DEPRECATION")
    setBackgroundDrawable(value)
}

/**
 * Resolves the color through the view's own context resources, not through getResourcesInstance.
 */
fun View.backgroundColorResource(colorId: Int) =
    setBackgroundColor(context.resources.getColor(colorId))
//endregion

//region TextView

fun TextView.textAppearance(value: Int) {
    // Takes a style resource id and applies it with setTextAppearance(int).
    setTextAppearance(value)
}

fun TextView.textColorResource(resId: Int) =
    setTextColor(context.resources.getColor(resId))
//endregion

//region The same setters under the names their callers use
fun View.setTopPadding(value: Int) = topPadding(value)

fun View.setBottomPadding(value: Int) = bottomPadding(value)

fun View.setBackgroundCompat(value: Drawable?) = backgroundDrawable(value)

fun TextView.setTextAppearanceCompat(value: Int) = textAppearance(value)

fun TextView.applyTextAppearance(value: Int) = textAppearance(value)

fun TextView.setTextColorRes(resId: Int) = textAppearance(resId)

/**
 * Forwards to textColorResource, which resolves the id through the view's context.
 */
fun TextView.setTextColorResource(resId: Int) = textColorResource(resId)
//endregion
