/*
 * Draws an image clipped to rounded corners, optionally tinted by a mask colour, with two stroked
 * border rings on top. Attribute values are read once in init, with the companion's colour
 * resources as fallbacks, and each setter replaces one colour and redraws. onDraw clips and paints
 * the image and the mask inside a saved canvas state, restores that state, then strokes the
 * borders on the shared rect, which it shrinks in place.
 */
package cn.belnorex.ui.core.circularview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import cn.belnorex.ui.core.R

/**
 * An image with rounded corners, an outer and an inner border line and a colour laid over it.
 * Colours are set as resource ids; a transparent colour draws nothing.
 */
open class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Fallback colour resources for the attributes read in init; JvmStatic makes these static
     * methods for Java callers.
     */
    companion object {
        @JvmStatic
        @ColorRes
        fun defaultBorderColorRes(): Int = R.color.round_image_border

        @JvmStatic
        @ColorRes
        fun defaultInnerBorderColorRes(): Int = R.color.round_image_inner_border

        @JvmStatic
        @ColorRes
        fun defaultMaskColorRes(): Int = R.color.round_image_mask
    }

    private val clipPath = Path()
    private val rect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var cornerRadius = 0f
    private var borderWidth = 0f

    @ColorInt
    private var borderColor = 0

    @ColorInt
    private var innerBorderColor = 0

    @ColorInt
    private var maskColor = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        cornerRadius = a.getDimension(R.styleable.RoundImageView_cornerRadius, 0f)
        borderWidth = a.getDimension(R.styleable.RoundImageView_borderWidth, 0f)
        borderColor = a.getColor(R.styleable.RoundImageView_borderColor, ContextCompat.getColor(context, defaultBorderColorRes()))
        innerBorderColor = a.getColor(R.styleable.RoundImageView_innerBorderColor, ContextCompat.getColor(context, defaultInnerBorderColorRes()))
        maskColor = a.getColor(R.styleable.RoundImageView_maskColor, ContextCompat.getColor(context, defaultMaskColorRes()))
        a.recycle()
    }

    open fun setBorderColorRes(@ColorRes borderColor: Int) {
        this.borderColor = ContextCompat.getColor(context, borderColor)
        invalidate()
    }

    open fun setInnerBorderColorRes(@ColorRes innerBorderColor: Int) {
        this.innerBorderColor = ContextCompat.getColor(context, innerBorderColor)
        invalidate()
    }

    open fun setMaskColorRes(@ColorRes maskColor: Int) {
        this.maskColor = ContextCompat.getColor(context, maskColor)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Reset to the full view on every frame because the border step below insets this same
        // rect.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        val save = canvas.save()
        if (cornerRadius > 0f) {
            clipPath.reset()
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
        // ushr 24 takes the alpha byte, so a fully transparent mask gives 0 and skips the fill;
        // 0x80FF0000 gives 0x80 and is drawn.
        if (maskColor ushr 24 != 0) canvas.drawColor(maskColor)
        // Restoring drops the clip before the borders, so the rounded path does not cut their
        // strokes.
        canvas.restoreToCount(save)
        if (borderWidth > 0f) {
            // The outer line sits on the edge; the inner one just inside it.
            val half = borderWidth / 2
            paint.strokeWidth = borderWidth
            paint.color = borderColor
            // A stroke straddles its path, so an inset of half the width puts the outer line flush
            // with the edge: borderWidth 4 on a 100px view strokes 0 to 4.
            rect.inset(half, half)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            paint.color = innerBorderColor
            // A further full width moves the path to 6, so the inner line covers 4 to 8.
            rect.inset(borderWidth, borderWidth)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
    }
}
