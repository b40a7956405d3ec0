/*
 * Builds anti-aliased, dithered Paint objects for stroking and filling, each starting from
 * applyPaintDefaults for its colour and flags. Stroke variants differ only in width and in whether
 * corners are rounded by a path effect. The Int extensions let a colour value build its own paint.
 */
package app.chart

import android.graphics.CornerPathEffect
import android.graphics.Paint
import androidx.annotation.ColorInt

fun createStrokePaint(@ColorInt color: Int): Paint =
    createRoundedStrokePaint(1, color)

fun createRoundedStrokePaint(strokeWidth: Int, @ColorInt color: Int): Paint {
    return Paint().apply {
        applyPaintDefaults(color)
        // Joins between path segments are rounded with a radius of 5, so polyline corners are
        // drawn smooth.
        pathEffect = CornerPathEffect(5f)
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth.toFloat()
    }
}

fun createFillPaint(@ColorInt color: Int): Paint = Paint().apply {
    applyPaintDefaults(color)
    style = Paint.Style.FILL
}

fun Paint.applyPaintDefaults(@ColorInt color: Int) {
    this.color = color
    // Assigning flags replaces any earlier flags with anti-alias alone, and the setters that
    // follow add the filter and dither bits.
    flags = Paint.ANTI_ALIAS_FLAG
    isAntiAlias = true
    isFilterBitmap = true
    isDither = true
}


fun createDefaultStrokePaint(@ColorInt color: Int): Paint =
    createStrokePaintWithWidth(1, color)

/**
 * 创建带线宽的 Stroke Paint
 */
fun createStrokePaintWithWidth(strokeWidth: Int, @ColorInt color: Int): Paint {
    return Paint().apply {
        applyPaintDefaults(color)
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth.toFloat()
    }
}

/**
 * Distinct JVM names are needed because this extension and the top-level createStrokePaint(Int)
 * would otherwise compile to the same static signature. The same applies to the two below.
 */
@JvmName("strokePaintOf")
fun @receiver:ColorInt Int.createStrokePaint(): Paint = createStrokePaint(this)

@JvmName("fillPaintOf")
fun @receiver:ColorInt Int.createFillPaint(): Paint = createFillPaint(this)

@JvmName("defaultStrokePaintOf")
fun @receiver:ColorInt Int.createDefaultStrokePaint(): Paint = createDefaultStrokePaint(this)
