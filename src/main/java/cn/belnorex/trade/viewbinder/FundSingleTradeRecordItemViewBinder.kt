/*
 * Binds one fund trade record row. A label badge, amount and status lines, a time, a status
 * description and a divider are all derived from an OrderItem. The amount and status lines come as
 * a pair from TradeRecordFormatter.buildRecordLabels, and each part is hidden when empty. A tap
 * passes the item's orderId to the click callback supplied at construction.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.asset.model.OrderItem
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.trade.order.TradeRecordFormatter

import cn.belnorex.base.extension.setTextColorResource
import cn.belnorex.logger.Logs
import cn.belnorex.ui.core.roundview.RoundTextView

import com.drakeet.multitype.ItemViewBinder

/**
 * 单条基金交易记录渲染 Item 的 ViewBinder。
 */
class FundSingleTradeRecordItemViewBinder(
    private val clickAction: (orderId: String) -> Unit
) : ItemViewBinder<OrderItem, FundSingleTradeRecordItemViewBinder.ViewHolder>() {

    /**
     * Note the field names: amountView shows the order time and dateView shows the status
     * description.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val badgeView: RoundTextView = itemView.findViewById(ViewIds.recordLabel)
        val primaryText: TextView = itemView.findViewById(ViewIds.recordPrimaryText)
        val amountView: TextView = itemView.findViewById(ViewIds.recordAmount)
        val dateView: TextView = itemView.findViewById(ViewIds.recordStatus)
        val secondaryText: TextView = itemView.findViewById(ViewIds.recordSecondaryText)
        val divider: View = itemView.findViewById(ViewIds.recordDivider)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: OrderItem) {
        val context = holder.itemView.context

        // An empty labelText hides the whole badge. Otherwise the text, fill colour and text
        // colour are all reset, so a recycled badge keeps no stale styling.
        if (item.labelText.isEmpty()) {
            holder.badgeView.isVisible = false
        } else {
            holder.badgeView.isVisible = true
            holder.badgeView.text = item.labelText
            // The fill colour id is resolved to a colour value through ContextCompat before it is
            // handed to the badge delegate.
            holder.badgeView.delegate.setFillColor(
                ContextCompat.getColor(
                    context, item.labelTextBgColorRes
                )
            )
            holder.badgeView.setTextColorResource(item.labelTextColorRes)
        }

        // The pair is destructured in order. The first part drives primaryText and the second
        // drives secondaryText, and each view is hidden independently when its string is empty.
        val (amountText, statusText) = TradeRecordFormatter.buildRecordLabels(holder.itemView.context, item)
        if (amountText.isEmpty()) {
            holder.primaryText.isVisible = false
        } else {
            holder.primaryText.isVisible = true
            holder.primaryText.text = amountText
        }
        if (statusText.isEmpty()) {
            holder.secondaryText.isVisible = false
        } else {
            holder.secondaryText.isVisible = true
            holder.secondaryText.text = statusText
        }

        holder.amountView.text = item.orderTime
        // Unlike the list binder, this call passes true as the fourth argument to
        // describeRecordStatus.
        holder.dateView.text =
            TradeRecordFormatter.describeRecordStatus(context, item.type, item.orderStatus, true)
        // The divider hides only on the final adapter item. With 5 items, position 4 equals size
        // minus 1 and hides it, while positions 0 to 3 show it.
        holder.divider.isVisible = holder.bindingAdapterPosition != adapterItems.size - 1

        // The listener is set again on every bind and captures this item, so a recycled row
        // reports the order it currently shows.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    /**
     * Logs the tap, then forwards only the orderId to the callback supplied to the constructor.
     */
    private fun onItemClick(data: OrderItem) {
        Logs.wtf("on single trade record item click")
        clickAction.invoke(data.orderId)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds.fundSingleTradeRecordItem, parent, false)
        return ViewHolder(view)
    }
}
