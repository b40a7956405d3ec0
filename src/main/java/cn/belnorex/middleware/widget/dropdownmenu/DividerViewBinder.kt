/*
 * Binds DividerConfig items in a multitype list to a divider row. onCreateViewHolder inflates the
 * row and caches the divider view, and each bind applies the config's background resource, line
 * height and horizontal margins to it.
 */
package cn.belnorex.middleware.widget.dropdownmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.dropdown.DividerConfig
import resources.LayoutIds
import app.resources.ResourceIds

internal class DividerViewBinder : ItemViewBinder<DividerConfig, DividerViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: DividerConfig) {
        holder.dividerView.run {
            setBackgroundResource(item.lineColorRes)
            layoutParams.height = item.lineSize
            (layoutParams as RecyclerView.LayoutParams).run {
                marginStart = item.marginStart
                marginEnd = item.marginEnd
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds.dividerItem, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dividerView: View = itemView.findViewById(ResourceIds.dividerView)
    }
}
