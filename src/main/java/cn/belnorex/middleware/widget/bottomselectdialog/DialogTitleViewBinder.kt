/*
 * Binds the dialog's title row. It sets the title text and shows the divider under it unless the
 * title is the last row, which happens when there are no options.
 */
package cn.belnorex.middleware.widget.bottomselectdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import ui.option.TitleItem
import app.resources.ResourceIds
import app.resources.ResourceIds2

class DialogTitleViewBinder : ItemViewBinder<TitleItem, DialogTitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val inflate = inflater.inflate(ResourceIds2.itemDialogTitle, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TitleItem) {
        holder.titleView.text = item.titleText
        // With a title and two options, the title is at position 0 of 3, so its divider shows.
        if (holder.adapterPosition == adapter.itemCount - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ResourceIds.dialogTitle)
        val divider: View = itemView.findViewById(ResourceIds.itemDivider)
    }
}
