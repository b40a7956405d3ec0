/*
 * Paints a filled shape in iconColor: a circle centred within the shorter side when iconShape is
 * 0, otherwise a rectangle over the whole view, with an optional smaller inner circle in
 * innerCircleColor. Colours start from resource defaults and may be overridden by XML in init.
 * After that, with* methods change them without a redraw and set*Res methods change them and
 * redraw.
 */
package cn.belnorex.ui.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * 内外圆颜色生效
 */
@SuppressLint("CustomViewStyleable")
open class ShapeIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {

        /**
         * 默认图标颜色
         */
        @ColorRes
        val defaultIconColor: Int = R.color.f_arrow

        /**
         * 默认内部圆颜色
         */
        @ColorRes
        val defaultInnerCircleColor: Int = R.color.f_transparent
    }

    /**
     * 图标颜色
     */
    @ColorInt
    var iconColor: Int = ContextCompat.getColor(context, defaultIconColor)

    /**
     * 图标形状
     */
    var iconShape: Int = 0

    /**
     * 内部圆是否开启
     */
    var innerCircleEnabled: Boolean = false

    /**
     * 内部圆颜色，需要在[innerCircleEnabled]为真时才生效
     */
    @ColorInt
    var innerCircleColor: Int = ContextCompat.getColor(context, defaultInnerCircleColor)

    /**
     * The inner circle is drawn only while this radius is positive and smaller than the outer
     * radius.
     */
    private var innerCircleRadius: Int = 0

    private var paint: Paint? = null

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // The paint is created here and dereferenced with !! in both draw paths, so drawing relies
        // on init having run; anti-aliasing smooths the circle edges.
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeIcon)

        // Property initialisers run before the init block, so the resource defaults serve as
        // fallbacks when attributes are absent.
        iconColor = array.getColor(R.styleable.ShapeIcon_iconColor, iconColor)
        innerCircleColor = array.getColor(R.styleable.ShapeIcon_innerCircleColor, innerCircleColor)
        iconShape = array.getInt(R.styleable.ShapeIcon_iconShape, iconShape)

        array.recycle()
    }

    private fun drawCircleShape(canvas: Canvas) {
        val height = height
        val width = width

        // The radius is half the shorter side, and the canvas shifts along the longer side to
        // centre the circle; e.g. 100 × 60 shifts x by 20 with radius 30, putting the centre at
        // (50, 30).
        val radius = if (height > width) {
            canvas.translate(0f, ((height - width) / 2).toFloat())
            width / 2
        } else {
            canvas.translate(((width - height) / 2).toFloat(), 0f)
            height / 2
        }

        paint!!.color = iconColor
        paint!!.style = Paint.Style.FILL
        val radiusF = radius.toFloat()
        canvas.drawCircle(radiusF, radiusF, radiusF, paint!!)

        if (innerCircleEnabled && innerCircleRadius > 0 && innerCircleRadius < radius) {
            paint!!.color = innerCircleColor
            paint!!.style = Paint.Style.FILL
            canvas.drawCircle(radiusF, radiusF, innerCircleRadius.toFloat(), paint!!)
        }
    }

    fun drawRectShape(canvas: Canvas) {
        paint!!.color = iconColor
        paint!!.style = Paint.Style.FILL

        // The rectangle covers the full bounds, ignoring padding.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint!!)
    }

    init {
        initAttributes(context, attrs)
    }

    /**
     * 设置颜色
     */
    open fun withIconColor(@ColorRes iconColor: Int): ShapeIconView {
        // Returns this for chaining; without invalidate, the new colour shows only on the next
        // draw.
        this.iconColor = ContextCompat.getColor(context, iconColor)
        return this
    }

    /**
     * 设置内部圆颜色
     */
    open fun withInnerCircleColor(@ColorRes innerCircleColor: Int): ShapeIconView {
        this.innerCircleColor = ContextCompat.getColor(context, innerCircleColor)
        return this
    }

    override fun onDraw(canvas: Canvas) {
        // Any iconShape other than 0 draws the rectangle.
        when (iconShape) {
            0 -> drawCircleShape(canvas)
            else -> drawRectShape(canvas)
        }
    }

    /**
     * Unlike withIconColor, this repaints immediately.
     */
    open fun setIconColorRes(@ColorRes iconColor: Int) {
        this.iconColor = ContextCompat.getColor(context, iconColor)
        invalidate()
    }

    open fun setInnerCircleColorRes(@ColorRes innerCircleColor: Int) {
        this.innerCircleColor = ContextCompat.getColor(context, innerCircleColor)
        invalidate()
    }
}
