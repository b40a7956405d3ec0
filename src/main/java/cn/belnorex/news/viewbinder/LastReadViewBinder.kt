/*
 * Shows a fixed last-read row whose only behaviour is a click that runs the bound item's
 * clickAction.
 */
package cn.belnorex.news.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.news.ClickActionHolder
import res.strings.LayoutIdConstants

class LastReadViewBinder : ItemViewBinder<ClickActionHolder, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(
        inflater.inflate(LayoutIdConstants.item_last_read, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ClickActionHolder) {
        // The listener is replaced on every bind, so a recycled row always runs the action of the
        // item bound now.
        holder.itemView.setOnClickListener { item.clickAction.invoke() }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
