/*
 * Binds a DoubleSelectorItem into one list row with two text cells side by side, for the multitype
 * ItemViewBinder adapter. onCreateViewHolder inflates the row, and the ViewHolder looks up its
 * three views once. onBindViewHolder then fills each cell through bindTextView and pads and
 * colours the shared container. The row's vertical padding comes from the left item only.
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
import ui.selector.DoubleSelectorItem
import ui.selector.SingleSelectorItem

class DoubleSelectorViewBinder : ItemViewBinder<DoubleSelectorItem, DoubleSelectorViewBinder.ViewHolder>() {

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		val root = inflater.inflate(LayoutIds.item_jockey_ui_selector_double, parent, false)
		return ViewHolder(root)
	}

	override fun onBindViewHolder(holder: ViewHolder, item: DoubleSelectorItem) {
		bindTextView(holder.firstView, item.leftContent)
		bindTextView(holder.secondView, item.rightContent)
		// The right item's top and bottom padding affect only its own cell, never the row height
		// around both cells.
		holder.container.also { view ->
			view.setPadding(0, ScreenUtils.dpToPx(item.leftContent.topPadding), 0,
				ScreenUtils.dpToPx(item.leftContent.bottomPadding))
			view.setBackgroundResource(item.lineColor)
		}
	}

	fun bindTextView(tvContent: TextView, model: SingleSelectorItem) {
		tvContent.text = model.content
		// An explicit colour wins; the text appearance style is applied only when jockeyTextColor
		// is null.
		model.jockeyTextColor?.also {
			tvContent.setTextColor(it.toInt())
		} ?: kotlin.run {
			tvContent.setTextAppearance(tvContent.context, model.textStyle)
		}
		// Set after any setTextAppearance call, so model.textSize replaces whatever size the style
		// carried.
		tvContent.textSize = model.textSize

		tvContent.setBackgroundResource(model.backgroundDrawableRes)

		// A cell is enabled only when it has a listener, so items without one render and behave as
		// disabled.
		model.itemClickListener?.also {
			tvContent.setOnClickListener(it)
			tvContent.isEnabled = true
		} ?: kotlin.run {
			tvContent.isEnabled = false
		}

		tvContent.gravity = model.gravity
		// Model paddings are in dp and are converted to pixels here.
		tvContent.setPadding(ScreenUtils.dpToPx(model.startPadding), ScreenUtils.dpToPx(model.topPadding),
			ScreenUtils.dpToPx(model.endPadding), ScreenUtils.dpToPx(model.bottomPadding))
	}

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val firstView: TextView = itemView.findViewById(ResourceIds.tv_left_content)
		val secondView: TextView = itemView.findViewById(ResourceIds.tv_right_content)
		val container: TextView = itemView.findViewById(ResourceIds.tv_container)
	}
}
