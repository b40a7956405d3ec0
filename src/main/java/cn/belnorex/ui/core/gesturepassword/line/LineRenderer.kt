/*
 * Contract for drawing the selection line from cell models, ordered checked indices, touch point
 * and gesture flag.
 */
package cn.belnorex.ui.core.gesturepassword.line

import android.graphics.Canvas
import android.graphics.Point

/**
 * 线条绘制
 */
fun interface LineRenderer<T> {
    fun draw(
        drawParamsModelList: List<T>,
        checkCellIndexList: List<Int>,
        finalPoint: Point,
        isGesturing: Boolean,
        canvas: Canvas
    )
}
