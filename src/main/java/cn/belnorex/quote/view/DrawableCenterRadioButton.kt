package cn.belnorex.quote.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A radio button that draws its start drawable and its text together in its centre (the chart page's
 * minute tabs, which carry a drop-down mark).
 */
class DrawableCenterRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRadioButton(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        val drawable = compoundDrawables[0] ?: compoundDrawables[2]
        if (drawable != null) {
            val content = paint.measureText(text.toString()) + drawable.intrinsicWidth + compoundDrawablePadding
            canvas.translate((width - content) / 2 - paddingLeft, 0f)
        }
        super.onDraw(canvas)
    }
}
