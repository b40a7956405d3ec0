/*
 * Binds a SingleSelectorItem into one text cell inside a ScrollView. At bind time, containerWidth
 * minus the item's paddings is used to count how many lines the text wraps to, and that count
 * picks the alignment. The tip drawable and the scroll height each have an else branch that
 * restores defaults, because reused holders would otherwise keep an earlier item's drawable or
 * height.
 */
package cn.belnorex.middleware.bridge.jockey.view.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.resources.ResourceIds
import cn.belnorex.base.utils.LayoutUtils
import cn.belnorex.middleware.widget.ParentTouchInterceptor
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.ItemViewBinder
import ui.selector.SingleSelectorItem

/**
 * containerWidth is in pixels, since pixel paddings are subtracted from it.
 */
class SingleSelectorViewBinder(val containerWidth: Int) : ItemViewBinder<SingleSelectorItem, SingleSelectorViewBinder.ViewHolder>() {

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		val root = inflater.inflate(LayoutIds.item_jockey_ui_selector_single, parent, false)
		return ViewHolder(root)
	}

	override fun onBindViewHolder(holder: ViewHolder, item: SingleSelectorItem) {
		val startPadding = ScreenUtils.dpToPx(item.startPadding)
		val topPadding = ScreenUtils.dpToPx(item.topPadding)
		val endPadding = ScreenUtils.dpToPx(item.endPadding)
		val bottomPadding = ScreenUtils.dpToPx(item.bottomPadding)

		holder.contentView.also { contentView->
			contentView.text = item.content
			contentView.setTextAppearance(contentView.context, item.textStyle)
			contentView.textSize = item.textSize
			contentView.setBackgroundResource(item.backgroundDrawableRes)

			contentView.setPadding(
				startPadding,
				topPadding,
				endPadding,
				bottomPadding
			)

			// For example, a 1000 px container with 40 px start and end padding leaves 920 px for
			// the text.
			val widthSum = containerWidth - startPadding - endPadding
			val line = LayoutUtils.countLines(item.content, contentView, widthSum)
			// Text of three or more lines is start-aligned; one or two lines are centred.
			contentView.gravity = if (line >= 3) {
				Gravity.START
			} else {
				Gravity.CENTER
			}
		}

		item.itemClickListener?.also {
			holder.contentView.setOnClickListener(it)
			holder.contentView.isEnabled = true
		} ?: kotlin.run {
			holder.contentView.isEnabled = false
		}

		// The tip drawable sits above the text with a 10 dp gap; a null tipDrawableRes removes any
		// drawable and gap left from an earlier bind.
		item.tipDrawableRes?.also { res ->
			holder.contentView.setCompoundDrawablesWithIntrinsicBounds(
				null,
				ContextCompat.getDrawable(holder.itemView.context, res),
				null,
				null
			)
			holder.contentView.compoundDrawablePadding = ScreenUtils.dpToPx(10f)
		} ?: kotlin.run {
			holder.contentView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
			holder.contentView.compoundDrawablePadding = ScreenUtils.dpToPx(0f)
		}

		// itemHeight is assigned directly as a pixel height; with it set, the ScrollView gets
		// ParentTouchInterceptor as its touch listener.
		item.itemHeight?.also {
			holder.scrollView.setOnTouchListener(ParentTouchInterceptor())
			holder.scrollView.layoutParams.height = it
		} ?: kotlin.run {
			// Without itemHeight, the layout's own height is restored, and a listener that returns
			// true consumes every touch so the ScrollView does not scroll.
			holder.scrollView.layoutParams.height = holder.defaultScrollHeight
			holder.scrollView.setOnTouchListener { _, _ ->
				true
			}
		}
	}

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val contentView: TextView = itemView.findViewById(ResourceIds.tv_content)
		val scrollView: ScrollView = itemView.findViewById(ResourceIds.sv_item)
		val defaultScrollHeight: Int = scrollView.layoutParams.height
	}
}
