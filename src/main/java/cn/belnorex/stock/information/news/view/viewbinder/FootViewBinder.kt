/*
 * Binds footer rows of a MultiType list, each a ResourceText shown in a single text view inflated
 * from infoFootItem. When a string resource id is present, it takes priority over the literal
 * text.
 */
package cn.belnorex.stock.information.news.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import model.info.ResourceText
import app.res.ResourceIds
import app.res.ViewIds

class FootViewBinder : ItemViewBinder<ResourceText, FootViewBinder.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.footTitle)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ResourceText) {
        // 优先展示 titleResId，如果没有，就展示 text
        if (item.titleResId != null) {
            holder.titleView.text = holder.itemView.context.getString(item.titleResId)
        } else {
            holder.titleView.text = item.text
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false for attachToRoot leaves attaching the view to the RecyclerView.
        val view = inflater.inflate(ResourceIds.infoFootItem, parent, false)
        return ViewHolder(view)
    }
}
