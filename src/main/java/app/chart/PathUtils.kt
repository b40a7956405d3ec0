/*
 * Path and RectF helpers for chart drawing. The IfValid variants skip points whose y is NaN
 * instead of adding geometry at NaN.
 */
package app.chart

import android.graphics.Path
import android.graphics.RectF

fun Path.addCircleIfValid(x: Float, y: Float, radius: Float) {
    if (y.isNaN()) return
    addCircle(x, y, radius, Path.Direction.CW)
}

fun Path.lineOrMoveTo(x: Float, y: Float) {
    // The first point of an empty path becomes a moveTo, so a polyline does not start with a
    // segment from the origin. After lineToIfValid skips a NaN point, the next valid point still
    // joins the previous one.
    if (isEmpty) moveTo(x, y) else lineTo(x, y)
}

fun Path.lineToIfValid(x: Float, y: Float) {
    if (y.isNaN()) return
    lineOrMoveTo(x, y)
}

fun Path.moveAndLineTo(x1: Float, y1: Float, x2: Float, y2: Float) {
    moveTo(x1, y1)
    lineTo(x2, y2)
}

fun Path.addRectPath(left: Float, top: Float, right: Float, bottom: Float) {
    addRect(left, top, right, bottom, Path.Direction.CW)
}

fun Path.addRectFToPath(rectF: RectF) {
    addRect(rectF, Path.Direction.CW)
}

/**
 * For example, centre (10, 10) with width 4 and height 2 gives left 8, top 9, right 12 and bottom
 * 11.
 */
fun RectF.setCentered(x: Float, y: Float, width: Float, height: Float) {
    val halfWidth = width / 2f
    val halfHeight = height / 2f
    set(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight)
}
