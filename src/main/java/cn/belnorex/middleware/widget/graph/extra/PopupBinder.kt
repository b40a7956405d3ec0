/*
 * Binds InfoItem entries into popup rows for a multitype list. A holder is inflated once per row
 * view, and each bind fills the title from a string resource, optionally followed by titleExtra.
 * It also fills the detail text by calling the item's valueGetter with the row's context.
 */
package cn.belnorex.middleware.widget.graph.extra

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.DefaultStyleIds
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.ui.item.InfoItem
import com.drakeet.multitype.ItemViewBinder

class PopupBinder : ItemViewBinder<InfoItem, PopupBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(ResourceIds.viewIdTitle)
        val detailView: AppCompatTextView = itemView.findViewById(ResourceIds.viewIdDetail)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val view = inflater.inflate(ResourceIds2.popupItemLayout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: InfoItem) {
        // Null and empty titleExtra both give the bare resource string; otherwise the extra is
        // appended directly, with no separator.
        if (item.titleExtra.isNullOrEmpty()) {
            holder.titleView.text = holder.itemView.context.getString(item.titleRes)
        } else {
            holder.titleView.text = holder.itemView.context.getString(item.titleRes) + item.titleExtra
        }
        holder.titleView.setTextAppearance(holder.itemView.context, DefaultStyleIds.textAppearanceStyle)
        holder.detailView.text = item.valueGetter.invoke(holder.itemView.context)
        holder.detailView.setTextColor(item.valueColor)
    }
}
