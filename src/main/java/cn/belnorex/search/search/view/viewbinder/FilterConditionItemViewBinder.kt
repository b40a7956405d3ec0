/*
 * Binds one filter group to a list row: a title, a divider, an expand icon and a TagLayout filled
 * from the group's conditions by the nested FilterConditionTagAdapter. Each bind builds a fresh
 * tag adapter, caps it at the layout's defaultItemCount and rewires the listeners. Selections
 * reach selectListener as the group plus the selected indices, and tag clicks go to the optional
 * tagClickListener. The expand icon flips the adapter's looping state and redraws it.
 */
package cn.belnorex.search.search.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chart.res.DrawableRes2
import app.chart.res.LayoutIds
import app.chart.res.ViewIds
import cn.belnorex.ui.core.taglayout.TagLayout
import com.drakeet.multitype.ItemViewBinder
import grid.GridPagerAdapter
import grid.UniformGridLayout
import search.FilterGroupModel

internal class FilterConditionItemViewBinder(
    private val selectListener: (FilterGroupModel, MutableList<Int>) -> Unit,
    private val tagClickListener: ((View, Int, UniformGridLayout) -> Boolean)? = null
) : ItemViewBinder<FilterGroupModel, FilterConditionItemViewBinder.ViewHolder>() {

    class FilterConditionTagAdapter(
        list: MutableList<String>,
        private val holder: ViewHolder,
        private val condition: FilterGroupModel,
        spans: List<Int>
    ) : GridPagerAdapter<String>(list, false, spans) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses convertView when one is given; otherwise it inflates LayoutIds.i with the tag
            // layout as the parent for layout params, without attaching it.
            val view = convertView ?: LayoutInflater.from(holder.itemView.context)
                .inflate(LayoutIds.i, holder.tagLayout, false)
            val text = view.findViewById<TextView>(ViewIds.H1)
            text.text = getItem(position)
            applyLineLimits(text)
            return view
        }

        /**
         * A value of zero or less skips that setting. For example, initItemTextLines 2 with
         * itemTextMaxLines 0 fixes the text at two lines and leaves max lines as they were.
         */
        private fun applyLineLimits(tv: TextView) {
            if (condition.initItemTextLines > 0) {
                tv.setLines(condition.initItemTextLines)
            }
            if (condition.itemTextMaxLines > 0) {
                tv.maxLines = condition.itemTextMaxLines
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FilterGroupModel) {
        holder.apply {
            title.text = item.title
            // With 5 rows, only position 4 equals itemCount - 1, so only that row loses its
            // divider.
            divider.visibility =
                if (adapterPosition == adapter.itemCount - 1) View.GONE else View.VISIBLE
            val list: MutableList<String> = item.conditions.toMutableList()
            applySpacing(item, tagLayout)
            // The icon shows only when there are more conditions than the default count, e.g. 8
            // conditions with defaultItemCount 6.
            if (list.size <= tagLayout.defaultItemCount) {
                expandIcon.visibility = View.GONE
            } else {
                expandIcon.visibility = View.VISIBLE
                expandIcon.setImageResource(DrawableRes2.a)
            }
            val spans = item.lineNumbers
            val tagAdapter = FilterConditionTagAdapter(list, holder, item, spans)
            tagAdapter.setItemCountLimit(tagLayout.defaultItemCount)
            tagLayout.adapter = tagAdapter
            tagLayout.setOnSelectListener { selected -> selectListener(item, selected) }
            if (tagClickListener != null) {
                tagLayout.setOnTagClickListener { view, index, parent ->
                    tagClickListener.invoke(view, index, parent)
                }
            } else {
                tagLayout.setOnTagClickListener(null)
            }
            expandIcon.setOnClickListener {
                // The icon is chosen from the state before toggleLooping: DrawableRes2.a, also set
                // at bind time, when it was looping, and DrawableRes2.b otherwise.
                if (tagAdapter.isLooping) {
                    expandIcon.setImageResource(DrawableRes2.a)
                } else {
                    expandIcon.setImageResource(DrawableRes2.b)
                }
                tagAdapter.toggleLooping()
                // spans takes the layout's current selectedList in place of the lineNumbers given
                // at bind time.
                tagAdapter.spans = holder.tagLayout.selectedList
                tagAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun applySpacing(condition: FilterGroupModel, tagLayout: TagLayout) {
        // Zero or less keeps the columns or rows the layout already has, which on a recycled
        // holder come from the item bound before.
        if (condition.itemCountInLine > 0) {
            tagLayout.setColumns(condition.itemCountInLine)
        }
        if (condition.initItemLineNum > 0) {
            tagLayout.setRows(condition.initItemLineNum)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds.j, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(ViewIds.I1)
        val expandIcon = itemView.findViewById<ImageView>(ViewIds.O)
        val tagLayout = itemView.findViewById<TagLayout>(ViewIds.B0)
        val divider = itemView.findViewById<View>(ViewIds.P1)
    }

}
