/*
 * Binds a group of shortcut options as a title above a nested vertical list. Each holder builds
 * its own MultiTypeAdapter once and registers CountShortcutItemViewBinder with this binder's
 * itChangeListener. A tap on any option in any group therefore reaches the same callback. Each
 * bind only swaps the adapter's items and background and then redraws the nested list.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.ItemGroup
import app.asset.model.OptionItemModel2
import app.resources2.LayoutIds
import app.resources2.ViewIds
import cn.belnorex.base.extension.getDrawableValue
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class CountShortcutViewBinder(private val itChangeListener: (OptionItemModel2) -> Unit) :
    ItemViewBinder<ItemGroup, CountShortcutViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(LayoutIds.countShortcut, parent, false)
        return ViewHolder(itemView, itChangeListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ItemGroup) {
        holder.titleView.setText(item.title)
        // The group's list is handed to the adapter as is, replacing what the previous group
        // showed.
        holder.adapter.items = item.itemList
        holder.recyclerView.background = item.backgroundRes.getDrawableValue()
        // A full refresh is used because the whole item list has been replaced.
        holder.adapter.notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View, itChangeListener: (OptionItemModel2) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<AppCompatTextView>(ViewIds.shortcutTitle)
        val recyclerView = itemView.findViewById<RecyclerView>(ViewIds.shortcutList)
        /**
         * One adapter per holder is created here. Binding reuses it instead of building a new one.
         */
        val adapter = MultiTypeAdapter()

        init {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = adapter
            adapter.register(
                OptionItemModel2::class.java,
                CountShortcutItemViewBinder(itChangeListener)
            )
        }
    }
}
