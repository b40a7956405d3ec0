/*
 * Binds a LineItem as a divider row by setting the inflated view's background to the item's colour
 * resource and its height to the item's dp height converted to pixels.
 */
package cn.belnorex.middleware.bridge.jockey.view.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.resources.ResourceIds
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.ItemViewBinder
import ui.selector.LineItem

/**
 * 分割线
 */
class LineItemViewBinder : ItemViewBinder<LineItem, LineItemViewBinder.ViewHolder>() {

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		val root = inflater.inflate(LayoutIds.item_jockey_ui_line, parent, false)
		return ViewHolder(root)
	}

	override fun onBindViewHolder(holder: ViewHolder, item: LineItem) {
		holder.lineView.setBackgroundResource(item.lineColor)
		// The layout params are assigned back after the height changes, because setLayoutParams is
		// what makes the view request a new layout.
		holder.lineView.layoutParams.also {
			it.height = ScreenUtils.dpToPx(item.lineHeight)
			holder.lineView.layoutParams = it
		}
	}

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val lineView: TextView = itemView.findViewById(ResourceIds.view_line)
	}
}
