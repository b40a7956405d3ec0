/*
 * Draws a list of grid cells; one method, so lambdas fit.
 */
package cn.belnorex.ui.core.gesturepassword.cell

import android.graphics.Canvas

/**
 * 单元格绘制
 */
fun interface CellRenderer<T> {
    fun draw(drawParamsModelList: List<T>, canvas: Canvas)
}
