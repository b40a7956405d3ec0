/*
 * Caps the measured height at a maxHeight read from the MaxHeightRecyclerView styleable or set
 * later through setMaxHeight. Whenever the cap is positive, onMeasure swaps in an AT_MOST spec.
 */
package cn.belnorex.middleware.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.resources.StyleableAttrs

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle:Int = 0
) : RecyclerView(context,attrs,defStyle) {

    private var maxHeight: Int = 0

    init {
        loadAttributes(context,attrs,defStyle)
    }

    private fun loadAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) {
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.MaxHeightRecyclerView,
            defStyle,
            0
        )
        // Defaults to 0, which leaves the parent's height spec untouched.
        maxHeight = a.getDimensionPixelSize(
            StyleableAttrs.MaxHeightRecyclerView_maxHeight,
            0
        )
        a.recycle()
    }


    fun setMaxHeight(height: Int) {
        maxHeight = height
        // invalidate only redraws; the new cap is applied in onMeasure on the next measure pass.
        invalidate()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var heightPresetorSpec = heightSpec
        if (maxHeight > 0) {
            // Replaces the parent's spec outright: maxHeight 300 yields at most 300 px whether the
            // parent offered EXACTLY 500 or AT_MOST 200.
            heightPresetorSpec = MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.AT_MOST
            )
        }
        super.onMeasure(widthSpec, heightPresetorSpec)
    }

}
