/*
 * Renders gesture-lock cells for the CellRenderer contract: each cell gets an outer ring at its
 * centre, plus a filled inner circle when checked. One paint created by GestureConfig.createPaint
 * serves every circle, so style and colour are set again before each one.
 */
package cn.belnorex.ui.core.gesturepassword.cell

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.gesture2.GestureConfig
import gesturemodel.GestureCell

/**
 * 普通实现: a ring per cell, and a filled inner dot once the cell is checked.
 */
class CommonCellImpl(private val context: Context) : CellRenderer<GestureCell> {

    private val paint = GestureConfig.createPaint()

    override fun draw(drawParamsModelList: List<GestureCell>, canvas: Canvas) {
        for (cell in drawParamsModelList) {
            val x = cell.getCenter().x.toFloat()
            val y = cell.getCenter().y.toFloat()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = cell.outerStrokeWidth
            // Colours come as resource ids on each cell and are resolved on every draw.
            paint.color = ContextCompat.getColor(context, cell.outerColorRes)
            canvas.drawCircle(x, y, cell.outerRadius, paint)
            if (cell.isChecked) {
                paint.style = Paint.Style.FILL
                paint.color = ContextCompat.getColor(context, cell.innerColorRes)
                canvas.drawCircle(x, y, cell.innerRadius, paint)
            }
        }
    }
}
