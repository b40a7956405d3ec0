/*
 * Shows a MenuEntry as a row with an icon and a name. Tapping anywhere on the row runs the entry's
 * click action, using the tapped view's context.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.MenuEntry
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.drakeet.multitype.ItemViewBinder

class AggregateFuncEntryItemViewBinder : ItemViewBinder<MenuEntry, AggregateFuncEntryItemViewBinder.ViewHolder>() {

    /**
     * The row is inflated without attaching it to the parent, because RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.aggregateFuncEntryItem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MenuEntry) {
        holder.icon.setImageResource(item.iconRes)
        holder.title.setText(item.entryName)
        // The listener is set again on every bind, so a recycled row never keeps the previous
        // entry's action. When clickAction is null, the tap is consumed and nothing happens.
        holder.itemView.setOnClickListener { item.clickAction?.invoke(it.context) }
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        /**
         * Both views are looked up once per holder and reused on every bind.
         */
        val icon = v.findViewById<ImageView>(ViewIds.entryIcon)
        val title = v.findViewById<TextView>(ViewIds.entryName)
    }
}
