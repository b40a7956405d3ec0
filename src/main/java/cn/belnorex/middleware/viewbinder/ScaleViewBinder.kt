/*
 * Binds a ScaleModel to one tick of a scale list. The number label's text and selected state come
 * from the model, and the row's width is set per item with full parent height.
 */
package cn.belnorex.middleware.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.resources.ResourceIds2
import cn.belnorex.middleware.model.ScaleModel
import com.drakeet.multitype.ItemViewBinder

/**
 * 刻度尺 view binder
 */
class ScaleViewBinder : ItemViewBinder<ScaleModel, ScaleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(ResourceIds2.middleware_item_scale, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ScaleModel) {
        holder.number.setText(item.number)
        // The selected state is set on every bind so a recycled label never keeps an earlier
        // tick's selection.
        holder.number.isSelected = item.isSelect

        // The layout params are rebuilt only when the width changes, which spares a layout pass;
        // rebuilt params always get MATCH_PARENT height.
        val alreadyMatch = holder.itemView.layoutParams.width == item.width
        if (!alreadyMatch) {
            holder.itemView.layoutParams = ViewGroup.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById(ResourceIds.container)
        val number: TextView = itemView.findViewById(ResourceIds.number)
    }

}
