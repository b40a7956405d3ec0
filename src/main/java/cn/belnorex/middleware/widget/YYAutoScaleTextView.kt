package cn.belnorex.middleware.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue

/**
 * A text view that shrinks its text to fit its width: from the size set in the layout down to
 * 8 sp at most, to within half a pixel.
 */
class YYAutoScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaxAutoScaleTextView(context, attrs) {

    init {
        precision = 0.5f
        maxTextSize = textSize
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, resources.displayMetrics)
        measurePaint = Paint()
    }
}
