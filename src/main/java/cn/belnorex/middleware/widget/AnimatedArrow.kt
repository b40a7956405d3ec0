/*
 * Draws a two-segment stroked arrow whose tip slides sideways with a progress value, from a flat
 * vertical line at 0 to a right-pointing chevron at 1. onMeasure fixes the drawing rectangle and
 * parks the tip on its left edge. setProgress moves the tip inside that rectangle and invalidates,
 * and onDraw rebuilds one reused Path from the rectangle corners and the tip on each frame.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import cn.belnorex.utils.android.ScreenUtils
import resources.ColorIds
import app.resources.StyleableAttrs

class AnimatedArrow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Stroke width in pixels, from the styled attribute or 3dp; it also insets the bounds and
     * shortens the tip's travel.
     */
    private val strokeWidth: Float
    private val paint: Paint
    private val bounds: RectF
    private val path: Path
    private val tipPoint: PointF

    init {
        val ta = context.obtainStyledAttributes(attrs, StyleableAttrs.animatedArrow)
        strokeWidth = ta.getDimensionPixelSize(
            StyleableAttrs.animatedArrowStrokeWidth,
            ScreenUtils.dpToPx(3f)
        ).toFloat()
        val color = ta.getColor(
            StyleableAttrs.animatedArrowColor,
            ContextCompat.getColor(context, ColorIds.accent)
        )
        ta.recycle()

        paint = TextPaint().apply {
            isAntiAlias = true
            isDither = true
            this.color = color
            style = Paint.Style.STROKE
            this.strokeWidth = this@AnimatedArrow.strokeWidth
            strokeJoin = Paint.Join.MITER
        }
        bounds = RectF()
        path = Path()
        tipPoint = PointF()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        path.reset()
        path.moveTo(bounds.left, bounds.top)
        path.lineTo(tipPoint.x, tipPoint.y)
        path.lineTo(bounds.left, bounds.bottom)

        canvas.drawPath(path, paint)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val desiredWidth = ScreenUtils.dpToPx(18f)
        val desiredHeight = ScreenUtils.dpToPx(36f)

        val width = resolveSize(desiredWidth, widthMeasureSpec)
        val height = resolveSize(desiredHeight, heightMeasureSpec)

        // Half the stroke lies outside the path, so insetting by half keeps the stroke edges
        // inside the padding.
        val inset = strokeWidth / 2
        bounds.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset
        )
        // Each measure pass puts the tip back at the left edge, which is progress 0.
        tipPoint.set(bounds.left, bounds.centerY())

        setMeasuredDimension(width, height)
    }


    /**
     * 设置箭头动画进度
     *
     * @param progress 进度值，范围为 0.0 到 1.0
     */
    fun setProgress(progress: Float) {
        // Needs bounds from onMeasure. The tip travels the width minus one stroke: with a 9px
        // stroke, 54px width and no padding, bounds run from 4.5 to 49.5, so progress 1 puts the
        // tip at 4.5 + 36 = 40.5.
        tipPoint.set(bounds.left + (bounds.width() - strokeWidth) * progress, bounds.centerY())
        invalidate()
    }
}
