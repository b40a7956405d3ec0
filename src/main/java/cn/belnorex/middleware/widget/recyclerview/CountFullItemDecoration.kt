/*
 * Adds a fixed gap of span pixels before every item except adapter position 0. The gap goes on the
 * left when orientation is HORIZONTAL and on top for any other value.
 */
package cn.belnorex.middleware.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @desc 列表项间隔，首项除外
 */
class CountFullItemDecoration(
    private val span: Int = 0,
    private val orientation: Int = RecyclerView.HORIZONTAL
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view with no adapter position gets -1 here, so it also receives the gap.
        val position = parent.getChildAdapterPosition(view)
        if (orientation == RecyclerView.HORIZONTAL) {
            if (position != 0) outRect.left = span
        } else {
            if (position != 0) outRect.top = span
        }
    }
}
