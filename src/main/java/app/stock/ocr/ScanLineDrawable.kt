/*
 * Draws an animated scanning frame: a hairline rectangle in the neutral colour inset from the
 * bounds, corner marks at its four corners, and a bitmap line that moves down 5 pixels per draw
 * and wraps back to the top. draw computes all the geometry from the current bounds and, while
 * running, invalidates itself so it is redrawn continuously. boundsF and path are reused across
 * frames, and boundsF holds first the frame rectangle and then the scan line position within a
 * single draw. start and stop only change the flag that controls this self-invalidation.
 */
package app.stock.ocr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.chart.res.DrawableRes2
import app.chart.res.ResColor
import cn.belnorex.middleware.helper.SkinColorHelper

class ScanLineDrawable(context: Context, overPaddingDp: Int) : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val scanLine = BitmapFactory.decodeResource(context.resources, DrawableRes2.scanLine)
    /**
     * The same dp value sets both the inset of the frame from the bounds and the length of each
     * corner arm.
     */
    private val cornerLength = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        overPaddingDp.toFloat(),
        context.resources.displayMetrics
    )
    private val cornerWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        2f,
        context.resources.displayMetrics
    )
    /**
     * The scan line extends this far beyond both the left and the right edge of the bounds.
     */
    private val scanLineOverflow = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        10f,
        context.resources.displayMetrics
    )
    private val cornerColor = ContextCompat.getColor(context, ResColor.corner)
    private val frameColor = SkinColorHelper.getNeutralColor(context)
    private val boundsF = RectF()
    private val path = Path()
    private var scrollY = 0f
    /**
     * Starts as true, so the animation runs from the first draw without any call to start.
     */
    private var running = true

    fun updateScanRect(width: Int, height: Int): RectF {
        val lineHeight = scanLine.height.toFloat()
        // The rectangle begins one line height above the top, so at scrollY 0 the line is fully
        // hidden above the drawable.
        boundsF.set(
            -scanLineOverflow,
            -lineHeight,
            width + scanLineOverflow,
            0f
        )
        // Example: with height 300 and a 20 pixel line, scrollY rises by 5 per draw and reaches
        // 320 after 64 draws; the 65th draw makes it 325, which exceeds 320 and resets it to 0.
        scrollY += 5f
        if (scrollY > height + lineHeight) {
            scrollY = 0f
        }
        boundsF.offset(0f, scrollY)
        return boundsF
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        val cornerStep = cornerLength

        // A stroke width of 0 draws a one-pixel hairline whatever the canvas scale.
        paint.strokeWidth = 0f
        paint.color = frameColor
        boundsF.set(0f, 0f, width.toFloat(), height.toFloat())
        boundsF.inset(cornerStep, cornerStep)
        canvas.drawRect(boundsF, paint)

        path.reset()
        paint.strokeWidth = cornerWidth
        paint.color = cornerColor
        // Each corner is an L made of two arms, each cornerStep long, that meet at a corner of the
        // inset frame.
        path.moveTo(boundsF.left, boundsF.top + cornerStep)
        path.lineTo(boundsF.left, boundsF.top)
        path.lineTo(boundsF.left + cornerStep, boundsF.top)
        canvas.drawPath(path, paint)

        path.moveTo(boundsF.right - cornerStep, boundsF.top)
        path.lineTo(boundsF.right, boundsF.top)
        path.lineTo(boundsF.right, boundsF.top + cornerStep)
        canvas.drawPath(path, paint)

        path.moveTo(boundsF.right, boundsF.bottom - cornerStep)
        path.lineTo(boundsF.right, boundsF.bottom)
        path.lineTo(boundsF.right - cornerStep, boundsF.bottom)
        canvas.drawPath(path, paint)

        path.moveTo(boundsF.left, boundsF.bottom - cornerStep)
        path.lineTo(boundsF.left, boundsF.bottom)
        path.lineTo(boundsF.left + cornerStep, boundsF.bottom)
        canvas.drawPath(path, paint)

        // The bitmap is scaled into the moving rectangle; calling updateScanRect here advances
        // scrollY, so the line's speed depends on how often draw runs.
        canvas.drawBitmap(scanLine, null, updateScanRect(width, height), paint)
        // While running, invalidateSelf asks for another draw, which keeps the line moving; after
        // stop, the current draw is the last one.
        if (isRunning) invalidateSelf()
    }

    /**
     * Alpha and colour filter requests are ignored, so the colours come only from the fixed frame
     * and corner colours.
     */
    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    /**
     * start only invalidates when the drawable is stopped, since a running drawable already
     * schedules its next frame from draw.
     */
    override fun start() { if (!isRunning) { running = true; invalidateSelf() } }
    override fun stop() { running = false }
    override fun isRunning(): Boolean = running
}
