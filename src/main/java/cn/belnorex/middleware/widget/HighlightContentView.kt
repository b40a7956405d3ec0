package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.belnorex.middleware.helper.SkinColorHelper

/**
 * The pop-up a chart shows beside its highlighted point: one row per entry of [setData], the title
 * on the left and its value on the right, in the map's order. The first row's title takes the
 * colour given to [setFirstTitleColor], if any.
 */
class HighlightContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var firstTitleColor: Int? = null

    init {
        orientation = VERTICAL
        val padding = dp(6f)
        setPadding(padding, padding, padding, padding)
    }

    fun setFirstTitleColor(color: Int) {
        firstTitleColor = color
        (getChildAt(0) as? LinearLayout)?.let { row -> (row.getChildAt(0) as? TextView)?.setTextColor(color) }
    }

    fun setData(data: Map<CharSequence, CharSequence>) {
        removeAllViews()
        val textColor = SkinColorHelper.getNeutralColor(context)
        data.entries.forEachIndexed { index, (title, value) ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            row.addView(text(title, if (index == 0) firstTitleColor ?: textColor else textColor, Gravity.START),
                LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            row.addView(text(value, textColor, Gravity.END).apply { setPadding(dp(8f), 0, 0, 0) },
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun text(content: CharSequence, color: Int, textGravity: Int) = TextView(context).apply {
        text = content
        gravity = textGravity
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
