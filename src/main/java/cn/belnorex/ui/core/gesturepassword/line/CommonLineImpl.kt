/*
 * Draws the selection as one stroked path through the centers of the checked cells, in selection
 * order. While a gesture is in progress, it adds a trailing segment to the finger.
 */
package cn.belnorex.ui.core.gesturepassword.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import androidx.core.content.ContextCompat
import gesturemodel.GestureCell
import app.gesture2.GestureConfig

/**
 * 普通实现
 * @property context Context
 * @constructor
 */
 class CommonLineImpl(private val context: Context) :
    LineRenderer<GestureCell> {

    /**
     * One paint is reused for every draw and always strokes, never fills.
     */
    private val paint = GestureConfig.createPaint().apply {
        style = Paint.Style.STROKE
    }
    private val path = Path()

    override fun draw(
        drawParamsModelList: List<GestureCell>,
        checkCellIndexList: List<Int>,
        finalPoint: Point,
        isGesturing: Boolean,
        canvas: Canvas
    ) {
        // The path field is reused, so it is emptied first; otherwise segments from earlier frames
        // would pile up.
        path.reset()
        checkCellIndexList.forEachIndexed { index, position ->
            val params: GestureCell = drawParamsModelList[position]
            // Color and stroke width come from the first selected cell only and apply to the whole
            // path. For indices [2, 5, 8] the path moves to center 2, then runs to 5 and 8.
            if (index == 0) {
                paint.color = ContextCompat.getColor(context, params.getColorRes())
                paint.strokeWidth = params.getStrokeWidth()
                path.moveTo(params.getCenter().x.toFloat(), params.getCenter().y.toFloat())
            } else {
                path.lineTo(params.getCenter().x.toFloat(), params.getCenter().y.toFloat())
            }
        }
        // With no selection nothing is drawn toward the finger; after release the line ends at the
        // last cell.
        if (checkCellIndexList.isNotEmpty() && isGesturing) {
            path.lineTo(finalPoint.x.toFloat(), finalPoint.y.toFloat())
        }
        canvas.drawPath(path, paint)
    }
}
