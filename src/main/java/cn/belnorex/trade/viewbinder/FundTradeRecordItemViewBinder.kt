/*
 * Binds one row of the fund trade record list from an OrderItem: an optional coloured label badge,
 * the title, an amount and status pair, and a status line with an icon. The amount and status
 * texts come from TradeRecordFormatter.buildRecordLabels and go into a TwoTextAutoRowView. The
 * status line joins the formatter's status description with the order time. Tapping the row passes
 * the orderId to the supplied click callback.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.asset.model.OrderItem
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.trade.order.TradeRecordFormatter

import cn.belnorex.base.extension.setTextColorResource
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.TwoTextAutoRowView
import cn.belnorex.ui.core.roundview.RoundTextView

import com.drakeet.multitype.ItemViewBinder

/**
 * 基金交易记录列表渲染 Item 的 ViewBinder。
 */
class FundTradeRecordItemViewBinder(
    private val clickAction: (orderId: String) -> Unit
) : ItemViewBinder<OrderItem, FundTradeRecordItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val badgeView: RoundTextView = itemView.findViewById(ViewIds.recordLabel)
        val titleView: TextView = itemView.findViewById(ViewIds.recordTitle)
        val infoRow: TwoTextAutoRowView = itemView.findViewById(ViewIds.recordInfoRow)
        val dateView: TextView = itemView.findViewById(ViewIds.recordStatusTime)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: OrderItem) {
        // The badge is hidden for an empty labelText. Otherwise text, fill and text colour are all
        // set again so recycled rows carry no old style.
        if (item.labelText.isEmpty()) {
            holder.badgeView.isVisible = false
        } else {
            holder.badgeView.isVisible = true
            holder.badgeView.text = item.labelText
            // Here the fill is given as a colour resource id straight to the delegate, with no
            // resolution step in this binder.
            holder.badgeView.delegate.setFillColorRes(item.labelTextBgColorRes)
            holder.badgeView.setTextColorResource(item.labelTextColorRes)
        }

        holder.titleView.text = item.title
        val (amountText, statusText) = TradeRecordFormatter.buildRecordLabels(holder.itemView.context, item)
        // Both strings go to the auto-row view unchanged, even when empty. How empty texts are
        // laid out is left to TwoTextAutoRowView.
        holder.infoRow.setTexts(amountText, statusText)
        // The status description and orderTime are joined with a single space, so the line reads
        // as the status followed by the time.
        holder.dateView.text = "${TradeRecordFormatter.describeRecordStatus(holder.itemView.context, item.type, item.orderStatus)} ${item.orderTime}"

        // statusIconRes is placed at the start edge. The zeros leave the top, end and bottom edges
        // without a drawable.
        holder.dateView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.statusIconRes, 0, 0, 0)
        // The listener is replaced on each bind so the callback always receives the orderId of the
        // item now in this row.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    private fun onItemClick(data: OrderItem) {
        Logs.wtf("on fund trade record item click")
        clickAction.invoke(data.orderId)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds.fundTradeRecordItem, parent, false)
        return ViewHolder(view)
    }
}
