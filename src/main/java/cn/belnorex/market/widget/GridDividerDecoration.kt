/*
 * Spaces grid items by splitting one divider width across the columns of every row and adding that
 * width above every row except the first.
 */
package cn.belnorex.market.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.utils.DensityUtils

class GridDividerDecoration(
    private val mContext: Context, private val spanCount: Int,
    dividerWidthDp: Int
) : RecyclerView.ItemDecoration() {
    private val dividerWidth = DensityUtils.dpToPx(mContext, dividerWidthDp)
    override fun getItemOffsets(outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, child, parent, state)
        val position = parent.getChildAdapterPosition(child)
        val col = position % spanCount

        // With spanCount 3 and dividerWidth 30px: column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, and column 2 gets 20 and 0, so each gap between neighbours totals 30.
        outRect.left = col * dividerWidth / spanCount
        outRect.right = dividerWidth - (col + 1) * dividerWidth / spanCount

        if (position >= spanCount) {
            //非第一行
            outRect.top = dividerWidth //top 间距
        }
    }


}
