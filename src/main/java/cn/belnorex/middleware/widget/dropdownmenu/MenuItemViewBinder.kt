/*
 * Renders MenuItemConfig entries as text rows with an optional leading icon, and forwards each row
 * click to the item's click action along with the row's adapter position.
 */
package cn.belnorex.middleware.widget.dropdownmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.dropdown.MenuItemConfig
import resources.LayoutIds
import app.resources.ResourceIds

internal class MenuItemViewBinder : ItemViewBinder<MenuItemConfig, MenuItemViewBinder.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, item: MenuItemConfig) {
        holder.textView.run {
            (item.iconId ?: 0).let {
                setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
            }
            compoundDrawablePadding = item.drawablePadding
            text = item.content
            setOnClickListener {
                onItemClick(item, holder, it)
            }
        }
    }

    private fun onItemClick(item: MenuItemConfig, holder: ViewHolder, view: View) {
        // The position is read at click time rather than bind time, so it reflects moves since
        // binding, and it may be RecyclerView.NO_POSITION while the row is being removed. A null
        // clickAction makes the click do nothing.
        item.clickAction?.invoke(holder.adapterPosition)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val view = inflater.inflate(LayoutIds.menuItem, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(ResourceIds.menuItemText)
    }

}
