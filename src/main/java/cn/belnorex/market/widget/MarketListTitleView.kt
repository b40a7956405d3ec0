/*
 * Builds a header row of column titles from SortableColumn models. Each column has a sort icon and
 * an extra index-sort icon that callers show or hide by column index. Clicking a sortable column
 * moves the sort state stored in its icon tag to the next value and resets every other column to
 * the none icon with tag -1. It then passes the new state to that column's sortListener. Column
 * widths come from layout weights.
 */
package cn.belnorex.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.market.MarketTabBuilder
import res.DrawableIds
import app.res2.LayoutIds2
import app.res2.ViewIds
import market.model.SortableColumn

class MarketListTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * One entry per column in title order, including columns that are not sortable, so onSortClick
     * can match entries to the clicked column by position.
     */
    private val sortViews = mutableListOf<ImageView>()
    /**
     * Keyed by column index for setSortVisibility. An index with no entry is ignored because of
     * the safe call.
     */
    private val indexedSortViews = mutableMapOf<Int, ImageView>()

    fun setSortVisibility(index: Int, visible: Int) {
        indexedSortViews[index]?.visibility = visible
    }

    fun setTitles(titles: List<SortableColumn>) {
        // Clearing the views and both collections lets a repeated setTitles rebuild from scratch
        // with indices aligned to the new titles.
        removeAllViews()
        sortViews.clear()
        indexedSortViews.clear()
        titles.forEachIndexed { index, titleModel ->
            val itemView = View.inflate(context, LayoutIds2.item_market_list_title, null) as LinearLayout
            val titleText = itemView.findViewById<TextView>(ViewIds.tv_title)
            val sortImageView = itemView.findViewById<ImageView>(ViewIds.iv_sort)
            val indexSortImageView = itemView.findViewById<ImageView>(ViewIds.iv_index_sort)
            sortViews.add(sortImageView)
            indexedSortViews[index] = indexSortImageView
            //设置标题
            titleText.text = context.getString(titleModel.titleRes)
            if (titleModel.isSortable) {
                sortImageView.visibility = View.VISIBLE
                sortImageView.setImageResource(MarketTabBuilder.getStateIcon(titleModel.sortType))
                // The tag holds the column's current sort state, and onSortClick reads it back as
                // an Int.
                sortImageView.tag = titleModel.sortType
                itemView.setOnClickListener {
                    onSortClick(sortImageView, this, titleModel, index, it)
                }
            } else {
                sortImageView.visibility = View.GONE
            }
            // weightSum is reset at the first column so that repeated calls do not keep adding.
            // With 3 columns it totals 140+105+105 = 350, giving the first column 40% of the width
            // and each other column 30%.
            val layoutParams = if (index == 0) {
                weightSum = 140f
                LayoutParams(0, LayoutParams.MATCH_PARENT, 140f)
            } else {
                weightSum += 105f
                itemView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                LayoutParams(0, LayoutParams.MATCH_PARENT, 105f)
            }
            itemView.layoutParams = layoutParams
            addView(itemView)
        }
    }

    private fun onSortClick(
        sortView: ImageView,
        titleView: MarketListTitleView,
        titleModel: SortableColumn,
        index: Int,
        view: View
    ) {
        // 0 becomes 1, 1 becomes 0 and -1 becomes 0; any other tag maps to -1.
        val sortType = when (sortView.tag as Int) {
            0 -> 1
            1 -> 0
            -1 -> 0
            else -> -1
        }
        // Every other column goes back to tag -1, so a later click on it starts from -1 and
        // becomes 0. Repeated clicks on one column then alternate between 1 and 0.
        titleView.sortViews.forEachIndexed { sortViewIndex, imageView ->
            if (sortViewIndex == index) {
                imageView.setImageResource(MarketTabBuilder.getStateIcon(sortType))
                imageView.tag = sortType
            } else {
                imageView.setImageResource(DrawableIds.ic_sort_none)
                imageView.tag = -1
            }
        }
        // Runs after the icons are updated, and only if the column has a listener.
        titleModel.sortListener?.invoke(sortType)
    }
}
