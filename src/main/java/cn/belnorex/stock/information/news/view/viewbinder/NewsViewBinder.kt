/*
 * Binds InfoListModel rows of a MultiType list into title, subtitle and time text views. When a
 * row is tapped, it hands that row's item to the callback given at construction. Each holder looks
 * up its three views once when it is created, so binding only sets text and the click listener.
 */
package cn.belnorex.stock.information.news.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import model.info.InfoListModel
import app.res.ResourceIds
import app.res.ViewIds

class NewsViewBinder(private val onClick: (InfoListModel) -> Unit) : ItemViewBinder<InfoListModel, NewsViewBinder.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(ViewIds.newsTitle)
        var contentView: TextView = itemView.findViewById(ViewIds.newsContent)
        var timeView: TextView = itemView.findViewById(ViewIds.newsTime)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: InfoListModel) {
        holder.titleView.text = item.title
        holder.contentView.text = item.subtitle
        holder.timeView.text = item.time
        // The listener is replaced on every bind, so a recycled view always reports the item it
        // currently shows, not one bound earlier.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The view is inflated without being attached to the parent; the RecyclerView adds it
        // itself.
        val view = inflater.inflate(ResourceIds.infoNewsItem, parent, false)
        return ViewHolder(view)
    }
}
