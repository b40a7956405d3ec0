/*
 * Renders a label/value row in the fund holding detail from a TextValueItem. The item drives
 * nearly everything: background, value text, text style, arrow and divider visibility, row height
 * and click action. onBindViewHolder sets all of these on each bind, so a recycled row never keeps
 * the previous item's settings. Taps go through handleItemClick, which logs the tap and then runs
 * the item's optional action.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.applyTextAppearance
import cn.belnorex.logger.Logs
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.ItemViewBinder
import app.asset.model.TextValueItem
import app.resources2.LayoutIds
import app.resources2.ViewIds

class FundHoldingDetailOtherInfoItemViewBinder : ItemViewBinder<TextValueItem, FundHoldingDetailOtherInfoItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.fundHoldingDetailOtherInfoItem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TextValueItem) {
        holder.itemView.setBackgroundResource(item.bgColorRes)
        holder.titleView.text = item.title
        // The value text is computed by the item's getter, which receives the TextView itself and
        // can read from it.
        holder.valueView.text = item.valueGetter(holder.valueView)
        holder.valueView.applyTextAppearance(item.valueColorStyleRes)
        holder.iconView.visibility = if (item.showArrow) View.VISIBLE else View.GONE
        holder.dividerView.visibility = if (item.showLine) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { view -> handleItemClick(item, holder, view) }

        // apply changes the existing params object in place, and assigning it back in also makes
        // the view request a new layout. That is what lets the new height take effect on a reused
        // row; itemHeight goes through ScreenUtils.dpToPx before use.
        holder.itemView.layoutParams.apply {
            height = ScreenUtils.dpToPx(item.itemHeight)
        }.also {
            holder.itemView.layoutParams = it
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.itemTitle)
        val valueView: TextView = itemView.findViewById(ViewIds.itemValue)
        val iconView: ImageView = itemView.findViewById(ViewIds.arrow)
        val dividerView: View = itemView.findViewById(ViewIds.divider)
    }

    companion object {
        /**
         * When clickAction is null the tap is only logged. Otherwise the action is invoked with
         * the row's context.
         */
        fun handleItemClick(item: TextValueItem, holder: ViewHolder, view: View) {
            Logs.wtf("on fund holding detail other info item click")
            item.clickAction?.invoke(holder.itemView.context)
        }
    }
}
