/*
 * Renders an EmptyModel as a blank spacer whose width comes from the model and whose height
 * matches the parent.
 */
package cn.belnorex.middleware.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds2
import cn.belnorex.middleware.model.EmptyModel
import com.drakeet.multitype.ItemViewBinder

/**
 * 空白占位元素
 */
class EmptyViewBinder : ItemViewBinder<EmptyModel, EmptyViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: EmptyViewBinder.ViewHolder, item: EmptyModel) {
        // Widths are compared first so the layout params are replaced only when they differ, which
        // avoids a new layout pass on rebinds with an unchanged width.
        val alreadyMatch = holder.container.layoutParams.width == item.width
        if (!alreadyMatch) {
            // The new params are plain ViewGroup.LayoutParams, so any other fields of the inflated
            // params are dropped, and the height is always MATCH_PARENT.
            holder.container.layoutParams = ViewGroup.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(ResourceIds2.middleware_item_empty, parent, false)
        return ViewHolder(root)
    }

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val container: View = root
    }
}
