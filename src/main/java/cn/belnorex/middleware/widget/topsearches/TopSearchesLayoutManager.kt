/*
 * Once three or more items exist, sets the list's height to exactly the summed heights of its
 * first three rows, so only three rows show at a time.
 */
package cn.belnorex.middleware.widget.topsearches

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 有 3 条及以上数据时，按前 3 条的高度之和测量列表高度
 */
internal class TopSearchesLayoutManager(private val plugin: TopSearchesPlugin) : LinearLayoutManager(null) {

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        // Takes the smaller of the state and adapter counts so that positions 0 to 2 exist in both
        // before their views are fetched.
        if (minOf(state.itemCount, plugin.adapter.itemCount) >= 3) {
            var maxWidth = 0
            var totalHeight = 0
            for (i in 0 until 3) {
                val child = recycler.getViewForPosition(i)
                measureChild(child, 0, 0)
                // The width comes from the incoming spec, not from the child, and its mode is
                // kept; only the height is forced to EXACTLY.
                val width = View.MeasureSpec.getSize(widthSpec)
                val height = child.measuredHeight
                maxWidth = maxOf(maxWidth, width)
                totalHeight += height
            }
            super.onMeasure(
                    recycler, state,
                    View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.getMode(widthSpec)),
                    View.MeasureSpec.makeMeasureSpec(totalHeight, View.MeasureSpec.EXACTLY)
            )
        } else {
            // With fewer than three items, the list measures normally and wraps its rows.
            super.onMeasure(recycler, state, widthSpec, heightSpec)
        }
    }
}
