/*
 * Draws an on/off toggle whose thumb sits at the left end of its back when unchecked and at the
 * right end when checked, while CompoundButton supplies the checked state and the click toggling.
 * The setters store drawables or colour resource ids and redraw, and onDraw resolves colours
 * against the current drawable state on every frame. The listener is also kept in a field so that
 * setCheckedNoEvent can detach it and reattach it around a state change.
 */
package cn.belnorex.ui.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.core.content.ContextCompat

/**
 * A switch: a rounded back with a thumb at its left end when off and at its right end when on.
 * The thumb and back are drawables when given, else plain shapes in their colours; a colour
 * resource may be a state list, read for the checked state. Without a back colour the back takes
 * the tint colour when on and a light grey when off.
 */
open class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private var thumbDrawable: Drawable? = null
    private var backDrawable: Drawable? = null
    /**
     * These three fields hold colour resource ids, not colours; 0 means the fallback chosen in
     * onDraw.
     */
    private var thumbColorRes = 0
    private var backColorRes = 0
    private var tintColorRes = 0
    /**
     * Defaults to 20dp in pixels, e.g. 40px at density 2.0; thumbHeight only feeds onMeasure.
     */
    private var thumbWidth = 20 * resources.displayMetrics.density
    private var thumbHeight = 20 * resources.displayMetrics.density

    /**
     * CompoundButton has no getter for its listener, so a copy is kept here for setCheckedNoEvent
     * to restore.
     */
    private var checkedChangeListener: OnCheckedChangeListener? = null

    init {
        // Clickable so that taps reach CompoundButton's click handling, which toggles the state;
        // the background is removed so that only onDraw paints the switch.
        isClickable = true
        background = null
    }

    /** Sets every part of the look at once; ids of 0 leave that part to its default. */
    open fun setAppearance(
        thumbDrawableRes: Int,
        thumbColor: Int,
        thumbWidth: Float,
        thumbHeight: Float,
        backDrawableRes: Int,
        backColor: Int,
        tintColor: Int
    ) {
        thumbDrawable = if (thumbDrawableRes != 0) ContextCompat.getDrawable(context, thumbDrawableRes) else null
        backDrawable = if (backDrawableRes != 0) ContextCompat.getDrawable(context, backDrawableRes) else null
        thumbColorRes = thumbColor
        backColorRes = backColor
        tintColorRes = tintColor
        this.thumbWidth = thumbWidth
        this.thumbHeight = thumbHeight
        requestLayout()
        invalidate()
    }

    open fun setBackColorRes(color: Int) {
        backColorRes = color
        invalidate()
    }

    open fun setBackDrawableRes(drawable: Int) {
        backDrawable = if (drawable != 0) ContextCompat.getDrawable(context, drawable) else null
        invalidate()
    }

    open fun setThumbColorRes(color: Int) {
        thumbColorRes = color
        invalidate()
    }

    open fun setThumbDrawableRes(drawable: Int) {
        thumbDrawable = if (drawable != 0) ContextCompat.getDrawable(context, drawable) else null
        invalidate()
    }

    open fun setTintColorRes(color: Int) {
        tintColorRes = color
        invalidate()
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }

    /** Changes the state without telling the listener. */
    fun setCheckedNoEvent(checked: Boolean) {
        val listener = checkedChangeListener
        // With the listener detached, the state change below fires no callback; it is then put
        // back, even when it was null.
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        super.setOnCheckedChangeListener(listener)
    }

    /** Changes the state at once (this switch does not animate). */
    fun setCheckedImmediately(checked: Boolean) {
        isChecked = checked
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for two thumbs side by side plus padding, e.g. a 40px thumb and no padding give 80
        // by 40; resolveSize lets an exact or at-most spec override this.
        val width = (thumbWidth * 2).toInt() + paddingLeft + paddingRight
        val height = thumbHeight.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    /**
     * Looks up the colour for the current state, which includes checked, and falls back when the
     * id is 0 or no list is returned.
     */
    private fun colorOf(res: Int, fallback: Int): Int {
        if (res == 0) return fallback
        val list = ContextCompat.getColorStateList(context, res) ?: return fallback
        return list.getColorForState(drawableState, list.defaultColor)
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val back = backDrawable
        if (back != null) {
            back.state = drawableState
            back.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            back.draw(canvas)
        } else {
            val off = Color.rgb(0xDD, 0xDD, 0xDD)
            // A set back colour wins in both states; otherwise the tint colour, or its fixed
            // fallback, shows when checked and the grey shows when not.
            paint.color = if (backColorRes != 0) colorOf(backColorRes, off)
            else if (isChecked) colorOf(tintColorRes, Color.rgb(0x3D, 0x7E, 0xFF)) else off
            rect.set(left, top, right, bottom)
            val radius = (bottom - top) / 2
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
        // The thumb is a square no taller than the padded height, e.g. thumbWidth 40 in a
        // 30px-tall area gives a 30px thumb.
        val thumbSize = minOf(thumbWidth, bottom - top)
        val thumbLeft = if (isChecked) right - thumbSize else left
        val thumbTop = top + (bottom - top - thumbSize) / 2
        val thumb = thumbDrawable
        if (thumb != null) {
            thumb.state = drawableState
            thumb.setBounds(thumbLeft.toInt(), thumbTop.toInt(), (thumbLeft + thumbSize).toInt(), (thumbTop + thumbSize).toInt())
            thumb.draw(canvas)
        } else {
            paint.color = colorOf(thumbColorRes, Color.WHITE)
            // The plain circle is shrunk by a tenth of the size, e.g. 30px gives a radius of 15 -
            // 3 = 12, which leaves a rim of back around it.
            val inset = thumbSize * 0.1f
            canvas.drawCircle(thumbLeft + thumbSize / 2, thumbTop + thumbSize / 2, thumbSize / 2 - inset, paint)
        }
    }
}
