/*
 * Binds a DialogListItemModel to a dialog list row that shows its content text and, when
 * non-empty, its hint text. A tap on the row is routed through the companion's onItemClick, which
 * calls the item's clickAction with the tapped view's context.
 */
package cn.belnorex.middleware.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.resources.ResourceIds2
import cn.belnorex.middleware.model.DialogListItemModel
import com.drakeet.multitype.ItemViewBinder

/**
 * 默认 Dialog 列表元素 item binder
 */
class DialogListItemViewBinder : ItemViewBinder<DialogListItemModel, DialogListItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(ResourceIds2.middleware_item_dialog_list, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DialogListItemModel) {
        holder.content.text = item.content
        // Hint visibility is set in both branches so a recycled row never shows a hint left from
        // an earlier item; GONE also frees the hint's space.
        if (item.hintText.isNotEmpty()) {
            holder.hint.text = item.hintText
            holder.hint.visibility = View.VISIBLE
        } else {
            holder.hint.visibility = View.GONE
        }
        // The listener is replaced on each bind so that it captures the current item.
        holder.itemView.setOnClickListener {
            onItemClick(item, it)
        }
    }


    private companion object {
        fun onItemClick(item: DialogListItemModel, v: View) {
            // The context comes from the clicked row view, so the action runs against the row's
            // own context.
            item.clickAction(v.context)
        }
    }

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val content: TextView = root.findViewById(ResourceIds.content)
        val hint: TextView = root.findViewById(ResourceIds.hint)
    }
}
