/*
 * A RecyclerView that drops the size hint from an UNSPECIFIED height spec before measuring, so
 * UNSPECIFIED with size 500 becomes UNSPECIFIED with size 0. Every other spec passes through
 * unchanged.
 */
package cn.belnorex.ui.core

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class FixUnspecifiedHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) :
    RecyclerView(context, attrs, defStyle) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var verticalSpec = heightSpec
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(heightSpec) != 0) {
            verticalSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }

        super.onMeasure(widthSpec, verticalSpec)
    }

}
