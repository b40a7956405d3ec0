/*
 * Shows each TabItem as a row with a checkbox and its name. A tap anywhere on the row toggles the
 * checkbox. The checkbox listener then writes the new state into item.selected and passes the item
 * to onCheckedAction, so row taps and direct checkbox taps reach the caller the same way.
 */
package cn.belnorex.watchlist.module.group.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistLayouts
import com.drakeet.multitype.ItemViewBinder
import app.tabs.TabItem

class SelectGroupItemViewBinder(
    private val onCheckedAction: (TabItem) -> Unit,
) : ItemViewBinder<TabItem, SelectGroupItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(WatchlistLayouts.itemSelectGroupLayout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: TabItem) {
        // The row click only toggles the checkbox, so its checked-change listener is where both
        // kinds of tap update the item.
        holder.itemView.setOnClickListener {
            holder.checkBox.toggle()
        }

        // Holders are recycled, so the old listener still points at the previously bound item.
        // Removing it first keeps the isChecked assignment below from changing that item or
        // calling onCheckedAction during binding.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = item.selected
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.selected = isChecked
            onCheckedAction(item)
        }

        holder.textView.text = item.name
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(WatchlistIds.cbGroupSelectId)
        val textView: TextView = itemView.findViewById(WatchlistIds.tvGroupNameId)
    }
}
